/*
 * Binds CarRemarkEditActivity's back icon, title, save text and remark field by id, and routes
 * taps on the save text to onViewClicked. The back icon is only looked up here; the activity sets
 * its click handler itself. unbind nulls all four fields and detaches the one listener installed
 * here, and may be called only once.
 */
package com.valrevan.immediateposition.ui.activity.monitor.info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class CarRemarkEditActivity_ViewBinding implements Unbinder {
  private CarRemarkEditActivity target;

  private View tvConfirmView;

  @UiThread
  public CarRemarkEditActivity_ViewBinding(CarRemarkEditActivity target, View source) {
    this.target = target;

    View view;
    // Views with no click method use findRequiredViewAsType, which looks up and casts in one call
    // and keeps no separate view reference.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.remarksEt = Utils.findRequiredViewAsType(source, R.id.remarksEt, "field 'remarksEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarRemarkEditActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.tv_confirm = null;
    target.remarksEt = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
