/*
 * Connects ContactTelEditActivity's fields to views found by id in the given root, and forwards
 * clicks on the confirm text and back icon to onViewClicked. unbind later clears every field and
 * both listeners, and it can succeed only once.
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

public class ContactTelEditActivity_ViewBinding implements Unbinder {
  private ContactTelEditActivity target;

  /**
   * Kept so unbind can remove the click listeners installed on these views.
   */
  private View confirmView;

  private View imageMessageView;

  @UiThread
  public ContactTelEditActivity_ViewBinding(final ContactTelEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so a missing view fails at binding time
    // instead of as a later null.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    confirmView = view;
    // Both listeners call the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_message, "field 'image_message' and method 'onViewClicked'");
    target.image_message = Utils.castView(view, R.id.image_message, "field 'image_message'", ImageView.class);
    imageMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.telEt = Utils.findRequiredViewAsType(source, R.id.telEt, "field 'telEt'", EditText.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactTelEditActivity target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_confirm = null;
    target.image_message = null;
    target.telEt = null;
    target.titleTv = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    imageMessageView.setOnClickListener(null);
    imageMessageView = null;
  }
}
