/*
 * Connects the point-of-interest group management screen. The swipe-menu recycler list is assigned
 * to the activity. The add button is both assigned and given a debounced click listener that
 * forwards to onViewClicked. The button view is also kept privately, so unbind, which may run
 * once, can remove that listener after nulling the activity's fields.
 */
package com.valrevan.immediateposition.ui.activity.me.pointinterest;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PoiInterestGroupManagementActivity_ViewBinding implements Unbinder {
  private PoiInterestGroupManagementActivity target;

  /**
   * Kept apart from target.add_iconLv so the listener can still be removed after that field is
   * cleared.
   */
  private View addIconView;

  @UiThread
  public PoiInterestGroupManagementActivity_ViewBinding(final PoiInterestGroupManagementActivity target,
      View source) {
    this.target = target;

    View view;
    target.poi_group_recycle = Utils.findRequiredViewAsType(source, R.id.poi_group_recycle, "field 'poi_group_recycle'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_iconLv, "field 'add_iconLv' and method 'onViewClicked'");
    target.add_iconLv = Utils.castView(view, R.id.add_iconLv, "field 'add_iconLv'", FrameLayout.class);
    addIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PoiInterestGroupManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.poi_group_recycle = null;
    target.add_iconLv = null;

    // Removing the listener drops the button's path to the activity through the captured target.
    addIconView.setOnClickListener(null);
    addIconView = null;
  }
}
