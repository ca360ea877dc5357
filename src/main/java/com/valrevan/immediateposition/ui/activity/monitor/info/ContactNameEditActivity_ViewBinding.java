/*
 * Wires ContactNameEditActivity's fields to its layout by id and forwards taps on the confirm text
 * and back icon to onViewClicked. The constructor keeps the two clickable views alongside the
 * target so unbind can later detach their listeners. unbind nulls the target's four fields, then
 * the listeners. Calling it again after that throws.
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

public class ContactNameEditActivity_ViewBinding implements Unbinder {
  private ContactNameEditActivity target;

  private View tvConfirmView;

  private View imageMessageView;

  @UiThread
  public ContactNameEditActivity_ViewBinding(ContactNameEditActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks tv_confirm, this lookup fails at once with the given description instead
    // of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    // Both listeners forward to the same onViewClicked, which decides by view id whether to finish
    // or save. The debouncing listener ignores taps that follow one another too closely.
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
    // nameEt and titleTv have no click method, so they are looked up and cast in one step and no
    // view reference is kept for unbind.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactNameEditActivity target = this.target;
    // Guards against a second unbind; target is nulled just below, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_confirm = null;
    target.image_message = null;
    target.nameEt = null;
    target.titleTv = null;

    // Detaching listeners drops their captured reference to the activity along with the stored
    // views.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    imageMessageView.setOnClickListener(null);
    imageMessageView = null;
  }
}
