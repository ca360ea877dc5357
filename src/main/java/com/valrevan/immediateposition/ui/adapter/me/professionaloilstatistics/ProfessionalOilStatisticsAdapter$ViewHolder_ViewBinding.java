/*
 * Connects each view field of the oil statistics row holder to its view in the row layout, and
 * releases those references again later. The constructor looks up all five views by id when the
 * row is bound. unbind sets them back to null so the holder no longer points at the row, and each
 * binding object may be unbound only once.
 */
package com.valrevan.immediateposition.ui.adapter.me.professionaloilstatistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class ProfessionalOilStatisticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It becomes null after unbind, which is how a second unbind
   * call is detected.
   */
  private ProfessionalOilStatisticsAdapter.ViewHolder target;

  @UiThread
  public ProfessionalOilStatisticsAdapter$ViewHolder_ViewBinding(ProfessionalOilStatisticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.oil_Iv = Utils.findRequiredViewAsType(source, R.id.oil_Iv, "field 'oil_Iv'", ImageView.class);
    target.oil_numTv = Utils.findRequiredViewAsType(source, R.id.oil_numTv, "field 'oil_numTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.locationIv = Utils.findRequiredViewAsType(source, R.id.locationIv, "field 'locationIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionalOilStatisticsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numTv = null;
    target.oil_Iv = null;
    target.oil_numTv = null;
    target.timeTv = null;
    target.locationIv = null;
  }
}
