/*
 * Binds the views of a TransferRenewalPoint screen to that object's fields and sends clicks on
 * three of them to its onViewClicked method, then undoes all of this in unbind. The constructor
 * looks up each view by id inside the source view, and ButterKnife's lookups throw if an id is
 * missing or the view has a different type. The three clickable views are kept here so their
 * listeners can be removed later. unbind may run only once after construction.
 */
package com.valrevan.immediateposition.ui.activity.me;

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

public class TransferRenewalPoint_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the marker that the bindings are already cleared.
   */
  private TransferRenewalPoint target;

  /**
   * Kept only so unbind can detach the confirm button's listener; the same holds for the two
   * fields below.
   */
  private View confirmView;

  private View currentCustomerView;

  private View cardTypeView;

  @UiThread
  public TransferRenewalPoint_ViewBinding(final TransferRenewalPoint target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // The description names both the field and the method, so an error on a missing view tells
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    confirmView = view;
    // The debouncing listener ignores a click that arrives before an earlier debounced click has
    // been re-enabled on the main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    // The back icon gets no listener here, so any click handling for it is set up elsewhere.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.current_customerLv, "field 'current_customerLv' and method 'onViewClicked'");
    target.current_customerLv = Utils.castView(view, R.id.current_customerLv, "field 'current_customerLv'", LinearLayout.class);
    currentCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_typeLy, "field 'card_typeLy' and method 'onViewClicked'");
    target.card_typeLy = Utils.castView(view, R.id.card_typeLy, "field 'card_typeLy'", LinearLayout.class);
    cardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are bound as fields only, with no listeners.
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
    TransferRenewalPoint target = this.target;
    // A second call fails here instead of clearing the fields again.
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

    // The anonymous listeners capture target, so removing them lets the screen be freed even if
    // these views outlive it.
    confirmView.setOnClickListener(null);
    confirmView = null;
    currentCustomerView.setOnClickListener(null);
    currentCustomerView = null;
    cardTypeView.setOnClickListener(null);
    cardTypeView = null;
  }
}
