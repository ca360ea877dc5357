/*
 * Fills the five widget fields of one FenceAdapter row holder from that row's view, and clears
 * them again on unbind. The holder's constructor calls ButterKnife.bind, which leads here. All
 * five ids must be present in the row layout, or the lookup fails.
 */
package com.valrevan.immediateposition.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class FenceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FenceAdapter.ViewHolder target;

  /**
   * Runs once per holder construction against the inflated row view, so each row gets its own
   * binding instance.
   */
  @UiThread
  public FenceAdapter$ViewHolder_ViewBinding(FenceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.inFenceLy = Utils.findRequiredViewAsType(source, R.id.in_fence_ly, "field 'inFenceLy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind on the same instance finds target already null and throws.
    FenceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNum = null;
    target.checkBox = null;
    target.tvType = null;
    target.inFenceLy = null;
  }
}
