/*
 * Connects CarNameEditActivity's annotated fields to the views in its layout and routes taps on
 * the confirm text and back icon to its onViewClicked. The constructor looks each view up by id in
 * the source view and assigns the cast result to the target's field. It also keeps the two
 * clickable views so unbind can detach their listeners. unbind clears every field and listener and
 * may run only once per binder.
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

public class CarNameEditActivity_ViewBinding implements Unbinder {
  private CarNameEditActivity target;

  private View tvConfirmView;

  private View imageMessageView;

  @UiThread
  public CarNameEditActivity_ViewBinding(CarNameEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is absent. A
    // layout missing tv_confirm therefore breaks at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    // Both listeners call the same onViewClicked, which tells the two views apart by id.
    // DebouncingOnClickListener drops repeated taps that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_message, "field 'image_message' and method 'onViewClicked'");
    target.image_message = Utils.castView(view, R.id.image_message, "field 'image_message'", ImageView.class);
    imageMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.carNameEt = Utils.findRequiredViewAsType(source, R.id.carNameEt, "field 'carNameEt'", EditText.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarNameEditActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_confirm = null;
    target.image_message = null;
    target.carNameEt = null;
    target.titleTv = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    imageMessageView.setOnClickListener(null);
    imageMessageView = null;
  }
}
