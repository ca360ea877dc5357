/*
 * Binds AlertHomeActivity's back frame and title text from the layout by id into the activity's
 * fields, and each lookup fails if the view is missing or of another type. unbind nulls both
 * fields once; a second call throws IllegalStateException. No listeners are set.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class AlertHomeActivity_ViewBinding implements Unbinder {
  private AlertHomeActivity target;

  @UiThread
  public AlertHomeActivity_ViewBinding(AlertHomeActivity target, View source) {
    this.target = target;

    target.flBack = Utils.findRequiredViewAsType(source, R.id.fl_back, "field 'flBack'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBack = null;
    target.tvTitle = null;
  }
}
