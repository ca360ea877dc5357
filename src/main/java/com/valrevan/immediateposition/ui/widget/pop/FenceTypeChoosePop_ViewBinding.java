/*
 * A ButterKnife binding for FenceTypeChoosePop. It finds the three option text views in the
 * popup's content view and stores them in the popup's fields. Each view gets a debouncing click
 * listener that forwards to onViewClicked. The views are also kept here so that unbind can detach
 * the listeners and clear the fields.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class FenceTypeChoosePop_ViewBinding implements Unbinder {
  private FenceTypeChoosePop target;

  private View circleTvView;

  private View polyTvView;

  private View areaTvView;

  @UiThread
  public FenceTypeChoosePop_ViewBinding(final FenceTypeChoosePop target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.circle_tv, "field 'circleTv' and method 'onViewClicked'");
    // castView checks the view is a TextView before it is assigned to the package-visible field.
    target.circleTv = Utils.castView(view, R.id.circle_tv, "field 'circleTv'", TextView.class);
    circleTvView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.poly_tv, "field 'polyTv' and method 'onViewClicked'");
    target.polyTv = Utils.castView(view, R.id.poly_tv, "field 'polyTv'", TextView.class);
    polyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_tv, "field 'areaTv' and method 'onViewClicked'");
    target.areaTv = Utils.castView(view, R.id.area_tv, "field 'areaTv'", TextView.class);
    areaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FenceTypeChoosePop target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleTv = null;
    target.polyTv = null;
    target.areaTv = null;

    // Removing the listeners stops the views from calling back into a popup that has already been
    // unbound.
    circleTvView.setOnClickListener(null);
    circleTvView = null;
    polyTvView.setOnClickListener(null);
    polyTvView = null;
    areaTvView.setOnClickListener(null);
    areaTvView = null;
  }
}
