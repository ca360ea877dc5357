/*
 * Connects PointHistoryConsumption to its layout by finding each of its twelve views by id in the
 * source view and assigning it to the matching activity field. Utils.findRequiredViewAsType checks
 * both that the id exists and that the view has the expected class, and it throws otherwise, so
 * the layout must contain all twelve ids. unbind reverses the constructor: it drops the activity
 * reference and nulls every field, and calling it a second time throws.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class PointHistoryConsumption_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value here means the bindings have already been
   * cleared.
   */
  private PointHistoryConsumption target;

  @UiThread
  public PointHistoryConsumption_ViewBinding(PointHistoryConsumption target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the id is missing or the
    // view has the wrong type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    // This row is bound as a LinearLayout, so the layout's view with this id must be a
    // LinearLayout or a subclass of it.
    target.target_customersLv = Utils.findRequiredViewAsType(source, R.id.target_customersLv, "field 'target_customersLv'", LinearLayout.class);
    target.card_typeTv = Utils.findRequiredViewAsType(source, R.id.card_typeTv, "field 'card_typeTv'", TextView.class);
    target.operatingTv = Utils.findRequiredViewAsType(source, R.id.operatingTv, "field 'operatingTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.imeiTv = Utils.findRequiredViewAsType(source, R.id.imeiTv, "field 'imeiTv'", TextView.class);
    target.quantityNumberTv = Utils.findRequiredViewAsType(source, R.id.quantityNumberTv, "field 'quantityNumberTv'", TextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balanceTv, "field 'balanceTv'", TextView.class);
    target.before_renewalTv = Utils.findRequiredViewAsType(source, R.id.before_renewalTv, "field 'before_renewalTv'", TextView.class);
    target.after_renewalTv = Utils.findRequiredViewAsType(source, R.id.after_renewalTv, "field 'after_renewalTv'", TextView.class);
    target.remarksTv = Utils.findRequiredViewAsType(source, R.id.remarksTv, "field 'remarksTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointHistoryConsumption target = this.target;
    // Guards against a double unbind, which would otherwise null the fields again without any sign
    // of misuse.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind fails at the
    // guard above.
    this.target = null;

    // Nulling each view lets the view tree be released while the activity object is still
    // referenced.
    target.titleTv = null;
    target.backIv = null;
    target.target_customersLv = null;
    target.card_typeTv = null;
    target.operatingTv = null;
    target.timeTv = null;
    target.imeiTv = null;
    target.quantityNumberTv = null;
    target.balanceTv = null;
    target.before_renewalTv = null;
    target.after_renewalTv = null;
    target.remarksTv = null;
  }
}
