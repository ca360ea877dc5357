/*
 * Connects the views of OperationStayActivity's layout to its fields and sends clicks on twelve
 * views to its single onViewClicked handler, which must tell them apart by the View it receives.
 * The constructor looks up each required view in the source hierarchy and assigns the typed ones
 * to the activity's fields. It also keeps its own reference to every clickable view so the
 * listener can be removed later. unbind reverses all of this once: it clears the activity's
 * fields, detaches every listener and drops the stored views, and any later call throws.
 */
package com.valrevan.immediateposition.ui.activity.me.reportstatic;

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

public class OperationStayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private OperationStayActivity target;

  /**
   * Clickable views are held here as well as on the target so unbind can remove their listeners,
   * including the six that have no field on the activity.
   */
  private View rightIvView;

  private View timer_intervalTvView;

  private View todayTvView;

  private View three_dayTvView;

  private View one_weekTvView;

  private View one_monthTvView;

  private View show_start_timerLvView;

  private View show_end_timerLvView;

  private View time_select_left_dayIvView;

  private View time_select_right_monthIvView;

  private View time_select_right_dayIvView;

  private View time_select_left_monthIvView;

  @UiThread
  public OperationStayActivity_ViewBinding(OperationStayActivity target, View source) {
    this.target = target;

    // Reused for each view that carries a click listener: it is found untyped first so it can be
    // both cast into the activity's field and stored here for unbind.
    View view;
    // findRequiredViewAsType throws IllegalStateException with the quoted description if the id is
    // absent from source or the view has another type, so a layout that lacks one of these ids
    // fails at bind time rather than later with a NullPointerException.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rightIv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.rightIv, "field 'rightIv'", ImageView.class);
    rightIvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onViewClicked once; each listener passes the
    // clicked View on so the activity can act on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timer_intervalTv, "field 'timer_intervalTv' and method 'onViewClicked'");
    target.timer_intervalTv = Utils.castView(view, R.id.timer_intervalTv, "field 'timer_intervalTv'", TextView.class);
    timer_intervalTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // topbar gets a field but no listener, so it needs no stored reference here.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.todayTv, "field 'todayTv' and method 'onViewClicked'");
    target.todayTv = Utils.castView(view, R.id.todayTv, "field 'todayTv'", TextView.class);
    todayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_dayTv, "field 'three_dayTv' and method 'onViewClicked'");
    target.three_dayTv = Utils.castView(view, R.id.three_dayTv, "field 'three_dayTv'", TextView.class);
    three_dayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_weekTv, "field 'one_weekTv' and method 'onViewClicked'");
    target.one_weekTv = Utils.castView(view, R.id.one_weekTv, "field 'one_weekTv'", TextView.class);
    one_weekTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_monthTv, "field 'one_monthTv' and method 'onViewClicked'");
    target.one_monthTv = Utils.castView(view, R.id.one_monthTv, "field 'one_monthTv'", TextView.class);
    one_monthTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.time_show_leftTv = Utils.findRequiredViewAsType(source, R.id.time_show_leftTv, "field 'time_show_leftTv'", TextView.class);
    target.time_show_rightTv = Utils.findRequiredViewAsType(source, R.id.time_show_rightTv, "field 'time_show_rightTv'", TextView.class);
    target.stay_numTv = Utils.findRequiredViewAsType(source, R.id.stay_numTv, "field 'stay_numTv'", TextView.class);
    target.currentDeviceTv = Utils.findRequiredViewAsType(source, R.id.currentDeviceTv, "field 'currentDeviceTv'", TextView.class);
    target.choose_deviceLv = Utils.findRequiredViewAsType(source, R.id.choose_deviceLv, "field 'choose_deviceLv'", LinearLayout.class);
    target.stay_list_recycle = Utils.findRequiredViewAsType(source, R.id.stay_list_recycle, "field 'stay_list_recycle'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.onLoadmore = Utils.findRequiredViewAsType(source, R.id.onLoadmore, "field 'onLoadmore'", TextView.class);
    target.current_nameLv = Utils.findRequiredViewAsType(source, R.id.current_nameLv, "field 'current_nameLv'", LinearLayout.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    // From here on the views only carry the click handler; the activity has no field for them, so
    // this class's fields are the sole references kept for unbind.
    view = Utils.findRequiredView(source, R.id.show_start_timerLv, "method 'onViewClicked'");
    show_start_timerLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_end_timerLv, "method 'onViewClicked'");
    show_end_timerLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_left_dayIv, "method 'onViewClicked'");
    time_select_left_dayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_right_monthIv, "method 'onViewClicked'");
    time_select_right_monthIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_right_dayIv, "method 'onViewClicked'");
    time_select_right_dayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_left_monthIv, "method 'onViewClicked'");
    time_select_left_monthIvView = view;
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
    // target is read into a local before the field is nulled, so the activity's fields below can
    // still be cleared while a repeated call sees null and throws.
    OperationStayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the views after unbind; code in the activity that
    // reads these fields afterwards gets null.
    target.titleTv = null;
    target.backIv = null;
    target.rightIv = null;
    target.timer_intervalTv = null;
    target.topbar = null;
    target.todayTv = null;
    target.three_dayTv = null;
    target.one_weekTv = null;
    target.one_monthTv = null;
    target.time_show_leftTv = null;
    target.time_show_rightTv = null;
    target.stay_numTv = null;
    target.currentDeviceTv = null;
    target.choose_deviceLv = null;
    target.stay_list_recycle = null;
    target.header = null;
    target.footer = null;
    target.refreshLayout = null;
    target.onLoadmore = null;
    target.current_nameLv = null;
    target.tv_confirm = null;

    // Each anonymous listener holds the target, so removing the listeners stops any view that
    // outlives the binding from keeping the activity reachable.
    rightIvView.setOnClickListener(null);
    rightIvView = null;
    timer_intervalTvView.setOnClickListener(null);
    timer_intervalTvView = null;
    todayTvView.setOnClickListener(null);
    todayTvView = null;
    three_dayTvView.setOnClickListener(null);
    three_dayTvView = null;
    one_weekTvView.setOnClickListener(null);
    one_weekTvView = null;
    one_monthTvView.setOnClickListener(null);
    one_monthTvView = null;
    show_start_timerLvView.setOnClickListener(null);
    show_start_timerLvView = null;
    show_end_timerLvView.setOnClickListener(null);
    show_end_timerLvView = null;
    time_select_left_dayIvView.setOnClickListener(null);
    time_select_left_dayIvView = null;
    time_select_right_monthIvView.setOnClickListener(null);
    time_select_right_monthIvView = null;
    time_select_right_dayIvView.setOnClickListener(null);
    time_select_right_dayIvView = null;
    time_select_left_monthIvView.setOnClickListener(null);
    time_select_left_monthIvView = null;
  }
}
