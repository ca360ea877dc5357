/*
 * Connects PointHistoryTransferGeneration to its layout by finding each of its fourteen views by
 * id in the source view and storing it in the matching activity field.
 * Utils.findRequiredViewAsType throws when an id is missing or the view is not of the requested
 * class, so the layout must provide every one of these ids with a matching view type. unbind drops
 * the activity reference first and then nulls all fourteen fields; after that the object cannot be
 * unbound again.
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

public class PointHistoryTransferGeneration_ViewBinding implements Unbinder {
  /**
   * Keeps the bound activity until unbind; null means the bindings are gone and another unbind
   * call throws.
   */
  private PointHistoryTransferGeneration target;

  @UiThread
  public PointHistoryTransferGeneration_ViewBinding(PointHistoryTransferGeneration target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the exception message if the lookup fails.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    target.card_typeTv = Utils.findRequiredViewAsType(source, R.id.card_typeTv, "field 'card_typeTv'", TextView.class);
    target.operatingTv = Utils.findRequiredViewAsType(source, R.id.operatingTv, "field 'operatingTv'", TextView.class);
    target.quantityNumberTv = Utils.findRequiredViewAsType(source, R.id.quantityNumberTv, "field 'quantityNumberTv'", TextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balanceTv, "field 'balanceTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.target_customersTv = Utils.findRequiredViewAsType(source, R.id.target_customersTv, "field 'target_customersTv'", TextView.class);
    target.remarksTv = Utils.findRequiredViewAsType(source, R.id.remarksTv, "field 'remarksTv'", TextView.class);
    // These three rows are bound as LinearLayouts so the activity can hide them whole, while their
    // inner TextViews are bound separately below.
    target.imeiLv = Utils.findRequiredViewAsType(source, R.id.imeiLv, "field 'imeiLv'", LinearLayout.class);
    target.before_renewalLv = Utils.findRequiredViewAsType(source, R.id.before_renewalLv, "field 'before_renewalLv'", LinearLayout.class);
    target.after_renewalLv = Utils.findRequiredViewAsType(source, R.id.after_renewalLv, "field 'after_renewalLv'", LinearLayout.class);
    target.before_renewalTv = Utils.findRequiredViewAsType(source, R.id.before_renewalTv, "field 'before_renewalTv'", TextView.class);
    target.after_renewalTv = Utils.findRequiredViewAsType(source, R.id.after_renewalTv, "field 'after_renewalTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointHistoryTransferGeneration target = this.target;
    // A second unbind fails here instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before any field is touched, so the guard above catches every later
    // call.
    this.target = null;

    // Every view field is nulled, so the activity no longer holds on to the view tree and must not
    // use these views after unbind.
    target.titleTv = null;
    target.backIv = null;
    target.card_typeTv = null;
    target.operatingTv = null;
    target.quantityNumberTv = null;
    target.balanceTv = null;
    target.timeTv = null;
    target.target_customersTv = null;
    target.remarksTv = null;
    target.imeiLv = null;
    target.before_renewalLv = null;
    target.after_renewalLv = null;
    target.before_renewalTv = null;
    target.after_renewalTv = null;
  }
}
