/*
 * Connects an OperationOverview screen to the views in its inflated layout through ButterKnife's
 * Unbinder contract. The constructor looks up 25 views by resource id and stores each one in a
 * field of the target. Eleven of them also get a click listener, and every one of those listeners
 * calls the same target.onViewClicked method. The binding keeps its own references to those eleven
 * views. That lets unbind remove their listeners later, after it has set every target field to
 * null. The constructor must run before the target touches any bound field, and unbind may run
 * only once.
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

public class OperationOverview_ViewBinding implements Unbinder {
  private OperationOverview target;

  /**
   * This field and the ten like it below hold a clickable view, kept only so that unbind can
   * remove its listener even after the matching target field has been set to null.
   */
  private View rightView;

  private View todayView;

  private View threeDayView;

  private View oneWeekView;

  private View oneMonthView;

  private View showStartTimerView;

  private View showEndTimerView;

  private View leftMonthView;

  private View leftDayView;

  private View rightMonthView;

  private View rightDayView;

  /**
   * Runs on the UI thread once the layout holding every id is in the source view hierarchy; a
   * missing id or a view of the wrong class stops binding with an exception instead of leaving a
   * field null.
   */
  @UiThread
  public OperationOverview_ViewBinding(OperationOverview target, View source) {
    this.target = target;

    // The quoted text is used only in the error message when the id is missing from source or the
    // view is not the expected class.
    target.recycleOverview = Utils.findRequiredViewAsType(source, R.id.recycleOverview, "field 'recycleOverview'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    // Reused for each clickable view in turn, so a view is copied into its private field before
    // the next lookup overwrites this variable.
    View view;
    // Looked up untyped first so the same View object can get the listener and be cast for the
    // target field.
    view = Utils.findRequiredView(source, R.id.rightIv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.rightIv, "field 'rightIv'", ImageView.class);
    rightView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeat clicks,
    // before reaching onViewClicked; since all eleven listeners call that one method, it has to
    // tell sources apart by the clicked view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.todayTv, "field 'todayTv' and method 'onViewClicked'");
    target.todayTv = Utils.castView(view, R.id.todayTv, "field 'todayTv'", TextView.class);
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_dayTv, "field 'three_dayTv' and method 'onViewClicked'");
    target.three_dayTv = Utils.castView(view, R.id.three_dayTv, "field 'three_dayTv'", TextView.class);
    threeDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_weekTv, "field 'one_weekTv' and method 'onViewClicked'");
    target.one_weekTv = Utils.castView(view, R.id.one_weekTv, "field 'one_weekTv'", TextView.class);
    oneWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_monthTv, "field 'one_monthTv' and method 'onViewClicked'");
    target.one_monthTv = Utils.castView(view, R.id.one_monthTv, "field 'one_monthTv'", TextView.class);
    oneMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two text views get no listener; only the enclosing show_start_timerLv and
    // show_end_timerLv layouts below react to clicks.
    target.time_show_leftTv = Utils.findRequiredViewAsType(source, R.id.time_show_leftTv, "field 'time_show_leftTv'", TextView.class);
    target.time_show_rightTv = Utils.findRequiredViewAsType(source, R.id.time_show_rightTv, "field 'time_show_rightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_start_timerLv, "field 'show_start_timerLv' and method 'onViewClicked'");
    target.show_start_timerLv = Utils.castView(view, R.id.show_start_timerLv, "field 'show_start_timerLv'", LinearLayout.class);
    showStartTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_end_timerLv, "field 'show_end_timerLv' and method 'onViewClicked'");
    target.show_end_timerLv = Utils.castView(view, R.id.show_end_timerLv, "field 'show_end_timerLv'", LinearLayout.class);
    showEndTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here to tv_confirm the views are only assigned to target fields, with no listeners, so
    // unbind needs no private copy of them.
    target.currentUserTv = Utils.findRequiredViewAsType(source, R.id.currentUserTv, "field 'currentUserTv'", TextView.class);
    target.deviceNumTv = Utils.findRequiredViewAsType(source, R.id.deviceNumTv, "field 'deviceNumTv'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.onLoadmore = Utils.findRequiredViewAsType(source, R.id.onLoadmore, "field 'onLoadmore'", TextView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", RelativeLayout.class);
    target.currentTopLv = Utils.findRequiredViewAsType(source, R.id.currentTopLv, "field 'currentTopLv'", LinearLayout.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    // The four arrow images for the left and right month and day follow the same pattern as the
    // range buttons above and also report to onViewClicked.
    view = Utils.findRequiredView(source, R.id.time_select_left_monthIv, "field 'time_select_left_monthIv' and method 'onViewClicked'");
    target.time_select_left_monthIv = Utils.castView(view, R.id.time_select_left_monthIv, "field 'time_select_left_monthIv'", ImageView.class);
    leftMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_left_dayIv, "field 'time_select_left_dayIv' and method 'onViewClicked'");
    target.time_select_left_dayIv = Utils.castView(view, R.id.time_select_left_dayIv, "field 'time_select_left_dayIv'", ImageView.class);
    leftDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_right_monthIv, "field 'time_select_right_monthIv' and method 'onViewClicked'");
    target.time_select_right_monthIv = Utils.castView(view, R.id.time_select_right_monthIv, "field 'time_select_right_monthIv'", ImageView.class);
    rightMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_select_right_dayIv, "field 'time_select_right_dayIv' and method 'onViewClicked'");
    target.time_select_right_dayIv = Utils.castView(view, R.id.time_select_right_dayIv, "field 'time_select_right_dayIv'", ImageView.class);
    rightDayView = view;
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
    OperationOverview target = this.target;
    // A second call, or a call on a binding whose target was already released, fails here instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target field is cleared before the views, so even if a later step throws, another unbind
    // call still hits the check above.
    this.target = null;

    // Each field the constructor assigned is set to null so the target no longer points at views
    // of a discarded layout.
    target.recycleOverview = null;
    target.titleTv = null;
    target.backIv = null;
    target.rightIv = null;
    target.todayTv = null;
    target.three_dayTv = null;
    target.one_weekTv = null;
    target.one_monthTv = null;
    target.time_show_leftTv = null;
    target.time_show_rightTv = null;
    target.show_start_timerLv = null;
    target.show_end_timerLv = null;
    target.currentUserTv = null;
    target.deviceNumTv = null;
    target.header = null;
    target.footer = null;
    target.refreshLayout = null;
    target.onLoadmore = null;
    target.topbar = null;
    target.currentTopLv = null;
    target.tv_confirm = null;
    target.time_select_left_monthIv = null;
    target.time_select_left_dayIv = null;
    target.time_select_right_monthIv = null;
    target.time_select_right_dayIv = null;

    // Each anonymous listener captured the target, so it is removed from its view; otherwise a
    // view that outlives this binding would still keep the target reachable.
    rightView.setOnClickListener(null);
    rightView = null;
    todayView.setOnClickListener(null);
    todayView = null;
    threeDayView.setOnClickListener(null);
    threeDayView = null;
    oneWeekView.setOnClickListener(null);
    oneWeekView = null;
    oneMonthView.setOnClickListener(null);
    oneMonthView = null;
    showStartTimerView.setOnClickListener(null);
    showStartTimerView = null;
    showEndTimerView.setOnClickListener(null);
    showEndTimerView = null;
    leftMonthView.setOnClickListener(null);
    leftMonthView = null;
    leftDayView.setOnClickListener(null);
    leftDayView = null;
    rightMonthView.setOnClickListener(null);
    rightMonthView = null;
    // The last clickable view is released like the rest; every one of the eleven must be handled
    // here, so adding a bound click view means adding a field and a matching pair of lines.
    rightDayView.setOnClickListener(null);
    rightDayView = null;
  }
}
