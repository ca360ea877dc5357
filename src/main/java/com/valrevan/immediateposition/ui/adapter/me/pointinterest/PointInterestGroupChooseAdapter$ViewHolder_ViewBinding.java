/*
 * Attaches the group-name text view of a group-choice row to its view holder by looking it up by
 * id in the inflated row. unbind releases that reference again.
 */
package com.valrevan.immediateposition.ui.adapter.me.pointinterest;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class PointInterestGroupChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PointInterestGroupChooseAdapter.ViewHolder target;

  @UiThread
  public PointInterestGroupChooseAdapter$ViewHolder_ViewBinding(PointInterestGroupChooseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.group_nameTv = Utils.findRequiredViewAsType(source, R.id.group_name_tv, "field 'group_nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointInterestGroupChooseAdapter.ViewHolder target = this.target;
    // The target is cleared before the field is released, so a repeated unbind throws rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group_nameTv = null;
  }
}
