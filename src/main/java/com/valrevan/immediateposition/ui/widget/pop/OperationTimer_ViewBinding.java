/*
 * Wires the twelve duration labels of an OperationTimer. For each id, it finds the view in the
 * inflated layout, casts it to TextView into the popup's matching field, keeps its own reference,
 * and installs a debouncing click listener that forwards the tapped view to onViewClicked.
 * ButterKnife.bind in OperationTimer.initView creates this, so every field is set before initData
 * reads them. unbind reverses the work once: it clears the popup's fields, then detaches and drops
 * every stored view.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class OperationTimer_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private OperationTimer target;

  /**
   * Each stored view is the same object as the popup field bound next to it. The binding keeps its
   * own copy so unbind can still detach the listener after the popup's fields are nulled.
   */
  private View one_minuteTvView;

  private View two_minuteTvView;

  private View three_minuteTvView;

  private View five_minuteTvView;

  private View ten_minuteTvView;

  private View fifteen_minuteTvView;

  private View twenty_minuteTvView;

  private View thirty_minuteTvView;

  /**
   * The last four stored-view names use camel case, while the popup fields use underscores. They
   * pair with their fields through the constructor and unbind statements, not by name.
   */
  private View fortyFiveMinuteTvView;

  private View oneHourTvView;

  private View sixHourTvView;

  private View twelveHourTvView;

  @UiThread
  public OperationTimer_ViewBinding(OperationTimer target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a failure message shows which
    // binding lacked its view.
    view = Utils.findRequiredView(source, R.id.one_minuteTv, "field 'one_minuteTv' and method 'onViewClicked'");
    // castView fails with a message naming the field if the view with this id is not a TextView.
    target.one_minuteTv = Utils.castView(view, R.id.one_minuteTv, "field 'one_minuteTv'", TextView.class);
    one_minuteTvView = view;
    // The clicked view itself is passed through, so onViewClicked can choose its case by
    // view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same find, cast, store and listen sequence repeats for each id, reusing the local
    // variable view.
    view = Utils.findRequiredView(source, R.id.two_minuteTv, "field 'two_minuteTv' and method 'onViewClicked'");
    target.two_minuteTv = Utils.castView(view, R.id.two_minuteTv, "field 'two_minuteTv'", TextView.class);
    two_minuteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.three_minuteTv, "field 'three_minuteTv' and method 'onViewClicked'");
    target.three_minuteTv = Utils.castView(view, R.id.three_minuteTv, "field 'three_minuteTv'", TextView.class);
    three_minuteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.five_minuteTv, "field 'five_minuteTv' and method 'onViewClicked'");
    target.five_minuteTv = Utils.castView(view, R.id.five_minuteTv, "field 'five_minuteTv'", TextView.class);
    five_minuteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ten_minuteTv, "field 'ten_minuteTv' and method 'onViewClicked'");
    target.ten_minuteTv = Utils.castView(view, R.id.ten_minuteTv, "field 'ten_minuteTv'", TextView.class);
    ten_minuteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fifteen_minuteTv, "field 'fifteen_minuteTv' and method 'onViewClicked'");
    target.fifteen_minuteTv = Utils.castView(view, R.id.fifteen_minuteTv, "field 'fifteen_minuteTv'", TextView.class);
    fifteen_minuteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.twenty_minuteTv, "field 'twenty_minuteTv' and method 'onViewClicked'");
    target.twenty_minuteTv = Utils.castView(view, R.id.twenty_minuteTv, "field 'twenty_minuteTv'", TextView.class);
    twenty_minuteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.thirty_minuteTv, "field 'thirty_minuteTv' and method 'onViewClicked'");
    target.thirty_minuteTv = Utils.castView(view, R.id.thirty_minuteTv, "field 'thirty_minuteTv'", TextView.class);
    thirty_minuteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The stored name differs from the popup field here, and unbind must use the same stored field
    // for this view.
    view = Utils.findRequiredView(source, R.id.forty_five_minuteTv, "field 'forty_five_minuteTv' and method 'onViewClicked'");
    target.forty_five_minuteTv = Utils.castView(view, R.id.forty_five_minuteTv, "field 'forty_five_minuteTv'", TextView.class);
    fortyFiveMinuteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_hour_Tv, "field 'one_hour_Tv' and method 'onViewClicked'");
    target.one_hour_Tv = Utils.castView(view, R.id.one_hour_Tv, "field 'one_hour_Tv'", TextView.class);
    oneHourTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.six_hour_Tv, "field 'six_hour_Tv' and method 'onViewClicked'");
    target.six_hour_Tv = Utils.castView(view, R.id.six_hour_Tv, "field 'six_hour_Tv'", TextView.class);
    sixHourTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // After this last binding, all twelve popup fields and all twelve stored views are non-null,
    // which unbind relies on.
    view = Utils.findRequiredView(source, R.id.twelve_hour_Tv, "field 'twelve_hour_Tv' and method 'onViewClicked'");
    target.twelve_hour_Tv = Utils.castView(view, R.id.twelve_hour_Tv, "field 'twelve_hour_Tv'", TextView.class);
    twelveHourTvView = view;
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
    // Taken into a local so this.target can be cleared first; the rest of the method works on the
    // local.
    OperationTimer target = this.target;
    // A second call throws instead of touching stored views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the popup's references to the twelve views.
    target.one_minuteTv = null;
    target.two_minuteTv = null;
    target.three_minuteTv = null;
    target.five_minuteTv = null;
    target.ten_minuteTv = null;
    target.fifteen_minuteTv = null;
    target.twenty_minuteTv = null;
    target.thirty_minuteTv = null;
    target.forty_five_minuteTv = null;
    target.one_hour_Tv = null;
    target.six_hour_Tv = null;
    target.twelve_hour_Tv = null;

    // Removing each listener stops a tap on a view that is still attached from reaching the popup;
    // the reference is then dropped.
    one_minuteTvView.setOnClickListener(null);
    one_minuteTvView = null;
    two_minuteTvView.setOnClickListener(null);
    two_minuteTvView = null;
    three_minuteTvView.setOnClickListener(null);
    three_minuteTvView = null;
    five_minuteTvView.setOnClickListener(null);
    five_minuteTvView = null;
    ten_minuteTvView.setOnClickListener(null);
    ten_minuteTvView = null;
    fifteen_minuteTvView.setOnClickListener(null);
    fifteen_minuteTvView = null;
    twenty_minuteTvView.setOnClickListener(null);
    twenty_minuteTvView = null;
    thirty_minuteTvView.setOnClickListener(null);
    thirty_minuteTvView = null;
    fortyFiveMinuteTvView.setOnClickListener(null);
    fortyFiveMinuteTvView = null;
    oneHourTvView.setOnClickListener(null);
    oneHourTvView = null;
    sixHourTvView.setOnClickListener(null);
    sixHourTvView = null;
    twelveHourTvView.setOnClickListener(null);
    // From here on, the binding holds neither the popup nor any view.
    twelveHourTvView = null;
  }
}
