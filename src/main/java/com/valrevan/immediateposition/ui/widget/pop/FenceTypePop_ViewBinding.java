/*
 * A ButterKnife binding for FenceTypePop. It finds the views with ids bicycle_fence_tv,
 * fleet_fence_tv and all_fence_tv, casts them to TextView and assigns them to its fields. Each
 * view gets a debouncing click listener that calls onViewClicked with the clicked view. unbind
 * clears those fields and listeners, and it may run only once.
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

public class FenceTypePop_ViewBinding implements Unbinder {
  private FenceTypePop target;

  private View bicycle_fenceTvView;

  private View fleet_fenceTvView;

  private View all_fenceTvView;

  @UiThread
  public FenceTypePop_ViewBinding(final FenceTypePop target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from source. The text names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.bicycle_fence_tv, "field 'bicycle_fenceTv' and method 'onViewClicked'");
    target.bicycle_fenceTv = Utils.castView(view, R.id.bicycle_fence_tv, "field 'bicycle_fenceTv'", TextView.class);
    bicycle_fenceTvView = view;
    // Clicks are forwarded through DebouncingOnClickListener, which filters rapid repeats, so the
    // target sees the view in doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fleet_fence_tv, "field 'fleet_fenceTv' and method 'onViewClicked'");
    target.fleet_fenceTv = Utils.castView(view, R.id.fleet_fence_tv, "field 'fleet_fenceTv'", TextView.class);
    fleet_fenceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The third view is bound the same way. All three share the one onViewClicked handler, which
    // tells them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.all_fence_tv, "field 'all_fenceTv' and method 'onViewClicked'");
    target.all_fenceTv = Utils.castView(view, R.id.all_fence_tv, "field 'all_fenceTv'", TextView.class);
    all_fenceTvView = view;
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
    FenceTypePop target = this.target;
    // Clearing target first makes any later unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bicycle_fenceTv = null;
    target.fleet_fenceTv = null;
    target.all_fenceTv = null;

    // Listeners are detached before the references are dropped, so the views no longer reach
    // FenceTypePop.
    bicycle_fenceTvView.setOnClickListener(null);
    bicycle_fenceTvView = null;
    fleet_fenceTvView.setOnClickListener(null);
    fleet_fenceTvView = null;
    all_fenceTvView.setOnClickListener(null);
    all_fenceTvView = null;
  }
}
