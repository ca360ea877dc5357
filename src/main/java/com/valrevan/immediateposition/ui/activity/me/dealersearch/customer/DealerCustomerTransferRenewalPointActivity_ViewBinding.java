/*
 * Binds the views of the transfer-renewal-point screen into its activity's fields and sends taps
 * on the confirm text and the two selector rows to the activity's one onViewClicked handler. The
 * constructor finds each view by id under the given root and must run on the UI thread. unbind
 * undoes this once: it nulls every bound field and detaches the three click listeners. The three
 * tappable views are also held in this object's own fields, so unbind can still reach them after
 * the activity's fields are cleared.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class DealerCustomerTransferRenewalPointActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null in unbind, and a null value here is how a second
   * unbind call is detected.
   */
  private DealerCustomerTransferRenewalPointActivity target;

  /**
   * Raw views that received click listeners. Only these three need their listeners removed in
   * unbind; the other views only get fields.
   */
  private View tvConfirmView;
  private View currentCustomerLvView;
  private View cardTypeLyView;

  @UiThread
  public DealerCustomerTransferRenewalPointActivity_ViewBinding(
      final DealerCustomerTransferRenewalPointActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception whose message includes the description string if
    // the id is missing from the inflated layout, so binding fails at once rather than leaving a
    // null field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one has been
    // handled. All three views pass the tapped view to the same handler, which must tell them
    // apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.current_customerLv, "field 'current_customerLv' and method 'onViewClicked'");
    target.current_customerLv = Utils.castView(view, R.id.current_customerLv, "field 'current_customerLv'", LinearLayout.class);
    currentCustomerLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_typeLy, "field 'card_typeLy' and method 'onViewClicked'");
    target.card_typeLy = Utils.castView(view, R.id.card_typeLy, "field 'card_typeLy'", LinearLayout.class);
    cardTypeLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.current_customerTv = Utils.findRequiredViewAsType(source, R.id.current_customerTv, "field 'current_customerTv'", TextView.class);
    target.card_typeTv = Utils.findRequiredViewAsType(source, R.id.card_typeTv, "field 'card_typeTv'", TextView.class);
    target.import_cardTv = Utils.findRequiredViewAsType(source, R.id.import_cardTv, "field 'import_cardTv'", TextView.class);
    target.ordinary_pointTv = Utils.findRequiredViewAsType(source, R.id.ordinary_pointTv, "field 'ordinary_pointTv'", TextView.class);
    target.ordinary_import_pointTv = Utils.findRequiredViewAsType(source, R.id.ordinary_import_pointTv, "field 'ordinary_import_pointTv'", TextView.class);
    target.lifetime_pointTv = Utils.findRequiredViewAsType(source, R.id.lifetime_pointTv, "field 'lifetime_pointTv'", TextView.class);
    target.lifetime_import_pointTv = Utils.findRequiredViewAsType(source, R.id.lifetime_import_pointTv, "field 'lifetime_import_pointTv'", TextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balanceTv, "field 'balanceTv'", TextView.class);
    target.quantityEt = Utils.findRequiredViewAsType(source, R.id.quantityEt, "field 'quantityEt'", EditText.class);
    target.remarksEt = Utils.findRequiredViewAsType(source, R.id.remarksEt, "field 'remarksEt'", EditText.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerCustomerTransferRenewalPointActivity target = this.target;
    // A second call throws instead of passing silently, because the target was already released on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tv_confirm = null;
    target.backIv = null;
    target.current_customerLv = null;
    target.card_typeLy = null;
    target.current_customerTv = null;
    target.card_typeTv = null;
    target.import_cardTv = null;
    target.ordinary_pointTv = null;
    target.ordinary_import_pointTv = null;
    target.lifetime_pointTv = null;
    target.lifetime_import_pointTv = null;
    target.balanceTv = null;
    target.quantityEt = null;
    target.remarksEt = null;
    target.topbar = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the target activity.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    currentCustomerLvView.setOnClickListener(null);
    currentCustomerLvView = null;
    cardTypeLyView.setOnClickListener(null);
    cardTypeLyView = null;
  }
}
