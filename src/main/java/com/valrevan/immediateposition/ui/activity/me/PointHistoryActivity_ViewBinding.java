/*
 * Connects PointHistoryActivity's fields and click handling to the views of its layout;
 * ButterKnife.bind(this) in the activity creates it. The constructor looks up each id in source,
 * casts the view to the field's type and assigns it. For seven views it also installs a listener
 * that forwards taps to onViewClicked. unbind undoes all of this and may run only once.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;

public class PointHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks a binding that is already cleared.
   */
  private PointHistoryActivity target;

  /**
   * Kept only so unbind can detach the click listeners. card_typeLv and the two time layouts have
   * no activity field, so these are the only references to them.
   */
  private View rightIvClick;
  private View historyPointRecycleClick;
  private View cancelTvClick;
  private View okTvClick;
  private View cardTypeLvClick;
  private View layoutStartTimeClick;
  private View layoutEndTimeClick;

  @UiThread
  public PointHistoryActivity_ViewBinding(final PointHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view has another type; the
    // quoted text names the field in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    View view;
    // For a view that is both a field and a click target, the view is found once, cast for the
    // field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.rightIv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.rightIv, "field 'rightIv'", ImageView.class);
    rightIvClick = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread; this runs before the activity's own ClickGuard check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.point_historyPop = Utils.findRequiredViewAsType(source, R.id.point_historyPop, "field 'point_historyPop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.history_point_recycle, "field 'history_point_recycle' and method 'onViewClicked'");
    target.history_point_recycle = Utils.castView(view, R.id.history_point_recycle, "field 'history_point_recycle'", RecyclerView.class);
    historyPointRecycleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.current_customerTv = Utils.findRequiredViewAsType(source, R.id.current_customerTv, "field 'current_customerTv'", TextView.class);
    target.start_time = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextView.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelTv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancelTv, "field 'cancelTv'", TextView.class);
    cancelTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.okTv, "field 'okTv' and method 'onViewClicked'");
    target.okTv = Utils.castView(view, R.id.okTv, "field 'okTv'", TextView.class);
    okTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.onLoadmore = Utils.findRequiredViewAsType(source, R.id.onLoadmore, "field 'onLoadmore'", TextView.class);
    // Bound for the click alone; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.card_typeLv, "method 'onViewClicked'");
    cardTypeLvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_start_time, "method 'onViewClicked'");
    layoutStartTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_end_time, "method 'onViewClicked'");
    layoutEndTimeClick = view;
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
    PointHistoryActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbind.
    target.topbar = null;
    target.titleTv = null;
    target.backIv = null;
    target.rightIv = null;
    target.point_historyPop = null;
    target.history_point_recycle = null;
    target.current_customerTv = null;
    target.start_time = null;
    target.end_time = null;
    target.cancelTv = null;
    target.okTv = null;
    target.header = null;
    target.footer = null;
    target.refreshLayout = null;
    target.onLoadmore = null;

    // Each listener captured the target activity, so removing the listeners drops those references
    // as well.
    rightIvClick.setOnClickListener(null);
    rightIvClick = null;
    historyPointRecycleClick.setOnClickListener(null);
    historyPointRecycleClick = null;
    cancelTvClick.setOnClickListener(null);
    cancelTvClick = null;
    okTvClick.setOnClickListener(null);
    okTvClick = null;
    cardTypeLvClick.setOnClickListener(null);
    cardTypeLvClick = null;
    layoutStartTimeClick.setOnClickListener(null);
    layoutStartTimeClick = null;
    layoutEndTimeClick.setOnClickListener(null);
    layoutEndTimeClick = null;
  }
}
