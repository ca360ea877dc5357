/*
 * Connects CarNoEditActivity's fields to its layout views by id and sends taps on the confirm text
 * and back icon to onViewClicked. The constructor stores each lookup in the target's field and
 * keeps the two clickable views. unbind uses those stored views to remove their listeners after
 * nulling the target's fields. A binder can be unbound once; a second attempt throws.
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

public class CarNoEditActivity_ViewBinding implements Unbinder {
  private CarNoEditActivity target;

  private View tvConfirmView;

  private View imageMessageView;

  @UiThread
  public CarNoEditActivity_ViewBinding(CarNoEditActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the lookup reports when the id is missing from the layout,
    // naming the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    // Confirm and back share one handler on the activity, which switches on the view id. Each
    // listener captures the target passed to this constructor.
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
    target.carNoEt = Utils.findRequiredViewAsType(source, R.id.carNoEt, "field 'carNoEt'", EditText.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarNoEditActivity target = this.target;
    // Because target was set to null by the first unbind, a repeated call stops here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_confirm = null;
    target.image_message = null;
    target.carNoEt = null;
    target.titleTv = null;

    // Removing the listeners releases the anonymous classes' hold on the activity, which each
    // captured when the binder was built.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    imageMessageView.setOnClickListener(null);
    imageMessageView = null;
  }
}
