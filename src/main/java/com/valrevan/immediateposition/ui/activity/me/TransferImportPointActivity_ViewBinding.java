/*
 * Binds TransferImportPointActivity's views from a root view, connects its three clickable views
 * to onViewClicked, and undoes all of it in unbind. Each required lookup fails with a message
 * naming the field when the id is absent or has the wrong type. The clickable views are also held
 * here so unbind can remove their listeners.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class TransferImportPointActivity_ViewBinding implements Unbinder {
  private TransferImportPointActivity target;
  
  /**
   * Held only so unbind can clear the click listener set in the constructor.
   */
  private View cardTypeLyView;
  
  private View currentCustomerLvView;
  
  private View tvConfirmView;
  
  /**
   * Every field must exist in the layout passed as source. Plain views are found and cast in one
   * step, while clickable ones are found first so the same View can be kept and given a listener.
   */
  @UiThread
  public TransferImportPointActivity_ViewBinding(final TransferImportPointActivity target, View source) {
    this.target = target;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    View view;
    target.tv_confirm = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'"), R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    // ButterKnife's debouncing listener forwards the click to onViewClicked, which switches on the
    // view id, so all three clickable views share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.current_customerLv = Utils.castView(view = Utils.findRequiredView(source, R.id.current_customerLv, "field 'current_customerLv' and method 'onViewClicked'"), R.id.current_customerLv, "field 'current_customerLv'", LinearLayout.class);
    currentCustomerLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.card_typeLy = Utils.castView(view = Utils.findRequiredView(source, R.id.card_typeLy, "field 'card_typeLy' and method 'onViewClicked'"), R.id.card_typeLy, "field 'card_typeLy'", LinearLayout.class);
    cardTypeLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.current_customerTv = Utils.findRequiredViewAsType(source, R.id.current_customerTv, "field 'current_customerTv'", TextView.class);
    target.card_typeTv = Utils.findRequiredViewAsType(source, R.id.card_typeTv, "field 'card_typeTv'", TextView.class);
    target.ordinary_import_pointTv = Utils.findRequiredViewAsType(source, R.id.ordinary_import_pointTv, "field 'ordinary_import_pointTv'", TextView.class);
    target.lifetime_import_pointTv = Utils.findRequiredViewAsType(source, R.id.lifetime_import_pointTv, "field 'lifetime_import_pointTv'", TextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balanceTv, "field 'balanceTv'", TextView.class);
    target.quantityEt = Utils.findRequiredViewAsType(source, R.id.quantityEt, "field 'quantityEt'", EditText.class);
    target.remarksEt = Utils.findRequiredViewAsType(source, R.id.remarksEt, "field 'remarksEt'", EditText.class);
  }
  
  /**
   * Clears every bound field and listener; a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    TransferImportPointActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared."); 
    // Nulled before the fields so the guard above trips on any repeat call.
    this.target = null;
    target.titleTv = null;
    target.backIv = null;
    target.tv_confirm = null;
    target.current_customerLv = null;
    target.card_typeLy = null;
    target.current_customerTv = null;
    target.card_typeTv = null;
    target.ordinary_import_pointTv = null;
    target.lifetime_import_pointTv = null;
    target.balanceTv = null;
    target.quantityEt = null;
    target.remarksEt = null;
    // Listeners are removed too, so the views no longer call into the activity after unbinding.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    currentCustomerLvView.setOnClickListener(null);
    currentCustomerLvView = null;
    cardTypeLyView.setOnClickListener(null);
    cardTypeLyView = null;
  }
}
