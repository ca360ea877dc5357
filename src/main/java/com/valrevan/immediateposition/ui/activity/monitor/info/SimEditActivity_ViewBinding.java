/*
 * Binds SimEditActivity's four view fields from the inflated layout. Through debouncing listeners,
 * it routes taps on the confirm text and the back icon to the activity's onViewClicked. The two
 * clickable views are kept here so unbind can detach their listeners. unbind also nulls the
 * activity's fields and throws if called a second time.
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

public class SimEditActivity_ViewBinding implements Unbinder {
  private SimEditActivity target;

  private View confirmView;

  private View imageMessageView;

  @UiThread
  public SimEditActivity_ViewBinding(SimEditActivity target, View source) {
    this.target = target;

    View view;
    // Found once as a View and then cast, so the same object is stored on the activity and given
    // the listener; a missing id or wrong type throws with this description.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    confirmView = view;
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
    target.simEt = Utils.findRequiredViewAsType(source, R.id.simEt, "field 'simEt'", EditText.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a later call finds null and throws at the check above.
    this.target = null;

    target.tv_confirm = null;
    target.image_message = null;
    target.simEt = null;
    target.titleTv = null;

    // The listeners hold the constructor's target, so they are removed to stop taps from reaching
    // the activity after unbinding.
    confirmView.setOnClickListener(null);
    confirmView = null;
    imageMessageView.setOnClickListener(null);
    imageMessageView = null;
  }
}
