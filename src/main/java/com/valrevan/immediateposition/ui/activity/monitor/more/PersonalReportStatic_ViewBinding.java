/*
 * Connects PersonalReportStatic's annotated fields and its click handler to the views of an
 * inflated layout. The constructor looks up each required id, checks it is the expected widget
 * type, and stores it in the activity field. For each clickable entry, it also keeps the view and
 * attaches a debouncing listener that forwards to onViewClicked. unbind reverses all of this. It
 * can run only once per binding, because it clears target first and throws if target is already
 * null.
 */
package com.valrevan.immediateposition.ui.activity.monitor.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class PersonalReportStatic_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. A null value marks the binding as
   * already cleared.
   */
  private PersonalReportStatic target;

  /**
   * Kept separately from the activity fields so unbind can still detach this listener after the
   * activity field is set to null. The nine fields below serve the same purpose.
   */
  private View mileageLvView;

  private View speedingLvView;

  private View stayingLvView;

  private View alarmLvView;

  private View accLvView;

  private View idleSpeedLvView;

  private View fuelLvView;

  private View temperatureLvView;

  private View barCodeLvView;

  private View moreDataLvView;

  @UiThread
  public PersonalReportStatic_ViewBinding(final PersonalReportStatic target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from source or the view is not a TextView,
    // so the layout must contain each of these ids.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    // The description string names both the field and the method, so a lookup failure reports
    // which binding needed the view.
    view = Utils.findRequiredView(source, R.id.mileageLv, "field 'mileageLv' and method 'onViewClicked'");
    target.mileageLv = Utils.castView(view, R.id.mileageLv, "field 'mileageLv'", LinearLayout.class);
    mileageLvView = view;
    // DebouncingOnClickListener drops clicks that come too soon after the last one and passes the
    // rest to doClick. The activity's ClickGuard then applies its own check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.speedingLv, "field 'speedingLv' and method 'onViewClicked'");
    target.speedingLv = Utils.castView(view, R.id.speedingLv, "field 'speedingLv'", LinearLayout.class);
    speedingLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stayingLv, "field 'stayingLv' and method 'onViewClicked'");
    target.stayingLv = Utils.castView(view, R.id.stayingLv, "field 'stayingLv'", LinearLayout.class);
    stayingLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarmLv, "field 'alarmLv' and method 'onViewClicked'");
    target.alarmLv = Utils.castView(view, R.id.alarmLv, "field 'alarmLv'", LinearLayout.class);
    alarmLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accLv, "field 'accLv' and method 'onViewClicked'");
    target.accLv = Utils.castView(view, R.id.accLv, "field 'accLv'", LinearLayout.class);
    accLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.idle_speedLv, "field 'idle_speedLv' and method 'onViewClicked'");
    target.idle_speedLv = Utils.castView(view, R.id.idle_speedLv, "field 'idle_speedLv'", LinearLayout.class);
    idleSpeedLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fuelLv, "field 'fuelLv' and method 'onViewClicked'");
    target.fuelLv = Utils.castView(view, R.id.fuelLv, "field 'fuelLv'", LinearLayout.class);
    fuelLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.temperatureLv, "field 'temperatureLv' and method 'onViewClicked'");
    target.temperatureLv = Utils.castView(view, R.id.temperatureLv, "field 'temperatureLv'", LinearLayout.class);
    temperatureLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.barCodeLv, "field 'barCodeLv' and method 'onViewClicked'");
    target.barCodeLv = Utils.castView(view, R.id.barCodeLv, "field 'barCodeLv'", LinearLayout.class);
    barCodeLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four summary TextViews only display values and get no listener, so there is no stored
    // view for them.
    target.mile_dayTv = Utils.findRequiredViewAsType(source, R.id.mile_dayTv, "field 'mile_dayTv'", TextView.class);
    target.mile_monthTv = Utils.findRequiredViewAsType(source, R.id.mile_monthTv, "field 'mile_monthTv'", TextView.class);
    target.oil_three_dayTv = Utils.findRequiredViewAsType(source, R.id.oil_three_dayTv, "field 'oil_three_dayTv'", TextView.class);
    target.oil_100_mileTv = Utils.findRequiredViewAsType(source, R.id.oil_100_mileTv, "field 'oil_100_mileTv'", TextView.class);
    // more_dataLv is wired to the same onViewClicked as the report entries, and the method's
    // switch tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.more_dataLv, "field 'more_dataLv' and method 'onViewClicked'");
    target.more_dataLv = Utils.castView(view, R.id.more_dataLv, "field 'more_dataLv'", LinearLayout.class);
    moreDataLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalReportStatic target = this.target;
    // A second unbind fails here instead of clearing references twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the state counts as cleared even if a later step
    // throws.
    this.target = null;

    // Setting the activity's view fields to null releases the view hierarchy, and any later use of
    // them in the activity throws NullPointerException.
    target.titleTv = null;
    target.backIv = null;
    target.mileageLv = null;
    target.speedingLv = null;
    target.stayingLv = null;
    target.alarmLv = null;
    target.accLv = null;
    target.idle_speedLv = null;
    target.fuelLv = null;
    target.temperatureLv = null;
    target.barCodeLv = null;
    target.mile_dayTv = null;
    target.mile_monthTv = null;
    target.oil_three_dayTv = null;
    target.oil_100_mileTv = null;
    target.more_dataLv = null;

    // Removes each listener before dropping the stored view, so a click after unbind can no longer
    // reach the detached activity.
    mileageLvView.setOnClickListener(null);
    mileageLvView = null;
    speedingLvView.setOnClickListener(null);
    speedingLvView = null;
    stayingLvView.setOnClickListener(null);
    stayingLvView = null;
    alarmLvView.setOnClickListener(null);
    alarmLvView = null;
    accLvView.setOnClickListener(null);
    accLvView = null;
    idleSpeedLvView.setOnClickListener(null);
    idleSpeedLvView = null;
    fuelLvView.setOnClickListener(null);
    fuelLvView = null;
    temperatureLvView.setOnClickListener(null);
    temperatureLvView = null;
    barCodeLvView.setOnClickListener(null);
    barCodeLvView = null;
    moreDataLvView.setOnClickListener(null);
    moreDataLvView = null;
  }
}
