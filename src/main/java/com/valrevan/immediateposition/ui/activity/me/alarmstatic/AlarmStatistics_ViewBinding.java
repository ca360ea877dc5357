/*
 * Connects the AlarmStatistics screen to its layout through ButterKnife's Unbinder contract. The
 * constructor looks up each view by id under source and stores typed references in the target's
 * fields. It also routes eleven clickable views to the target's single onViewClicked handler.
 * unbind reverses that work and must run once, after the constructor; a second call throws. The
 * private View fields exist so unbind can reach and detach every listener it installed, including
 * those on views that have no field on the target.
 */
package com.valrevan.immediateposition.ui.activity.me.alarmstatic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class AlarmStatistics_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private AlarmStatistics target;

  /**
   * Kept so unbind can remove the click listener; the same view is also held in target.rightIv,
   * which unbind clears separately.
   */
  private View rightIvView;

  private View todayTvView;

  private View three_dayTvView;

  private View one_weekTvView;

  private View one_monthTvView;

  /**
   * This view is bound for clicks only and has no matching field on the target, so this reference
   * is the only handle unbind has to detach it.
   */
  private View show_start_timerLvView;

  private View show_end_timerLvView;

  private View time_select_left_monthIvView;

  private View time_select_left_dayIvView;

  private View time_select_right_monthIvView;

  private View time_select_right_dayIvView;

  /**
   * Must run on the UI thread after the layout holding every listed id is in source's hierarchy. A
   * missing id, or a view of the wrong class, makes the lookup throw with the quoted description,
   * so a mismatched layout fails at bind time rather than later on a null field.
   */
  @UiThread
  public AlarmStatistics_ViewBinding(AlarmStatistics target, View source) {
    this.target = target;

    // Reused for each clickable lookup; views that need both a field and a listener go through
    // findRequiredView and then castView.
    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rightIv, "field 'rightIv' and method 'onViewClicked'");
    target.rightIv = Utils.castView(view, R.id.rightIv, "field 'rightIv'", ImageView.class);
    rightIvView = view;
    // Every clickable view forwards to the same target.onViewClicked, which must tell them apart
    // by the clicked view's id. ButterKnife's debouncing base class filters rapid repeat clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // These six are display-only views: typed lookups with no listener and no entry among the
    // private View fields.
    target.time_show_leftTv = Utils.findRequiredViewAsType(source, R.id.time_show_leftTv, "field 'time_show_leftTv'", TextView.class);
    target.time_show_rightTv = Utils.findRequiredViewAsType(source, R.id.time_show_rightTv, "field 'time_show_rightTv'", TextView.class);
    target.choose_deviceLv = Utils.findRequiredViewAsType(source, R.id.choose_deviceLv, "field 'choose_deviceLv'", LinearLayout.class);
    target.alarm_statistics_recycle = Utils.findRequiredViewAsType(source, R.id.alarm_statistics_recycle, "field 'alarm_statistics_recycle'", RecyclerView.class);
    target.deviceNumTv = Utils.findRequiredViewAsType(source, R.id.deviceNumTv, "field 'deviceNumTv'", TextView.class);
    target.show_tipTv = Utils.findRequiredViewAsType(source, R.id.show_tipTv, "field 'show_tipTv'", TextView.class);
    // The description names only the method because this view is never assigned to a target field.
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
    view = Utils.findRequiredView(source, R.id.time_select_left_monthIv, "method 'onViewClicked'");
    time_select_left_monthIvView = view;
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
  }

  /**
   * Clearing this.target before anything else makes any later call throw instead of touching the
   * views a second time.
   */
  @Override
  @CallSuper
  public void unbind() {
    AlarmStatistics target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the target's view references so the screen object no longer points into the released
    // layout.
    target.titleTv = null;
    target.backIv = null;
    target.rightIv = null;
    target.todayTv = null;
    target.three_dayTv = null;
    target.one_weekTv = null;
    target.one_monthTv = null;
    target.time_show_leftTv = null;
    target.time_show_rightTv = null;
    target.choose_deviceLv = null;
    target.alarm_statistics_recycle = null;
    target.deviceNumTv = null;
    target.show_tipTv = null;

    // Each anonymous listener holds the target, so removing them keeps a view that outlives the
    // screen from keeping it reachable.
    rightIvView.setOnClickListener(null);
    rightIvView = null;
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
    time_select_left_monthIvView.setOnClickListener(null);
    time_select_left_monthIvView = null;
    time_select_left_dayIvView.setOnClickListener(null);
    time_select_left_dayIvView = null;
    time_select_right_monthIvView.setOnClickListener(null);
    time_select_right_monthIvView = null;
    time_select_right_dayIvView.setOnClickListener(null);
    time_select_right_dayIvView = null;
  }
}
