/*
 * Binds WeekdayPickerDialog's views. It fills the layoutStartTime, switchWeekday and items fields
 * from the source view, and routes clicks on the start-time row, the seven day rows,
 * layout_weekday_10, image_close and image_ok to onViewClicked. Each clickable view is also kept
 * in a field of its own so unbind can remove its listener later. unbind clears the dialog's fields
 * first and then every listener, and throws if called a second time.
 */
package com.valrevan.immediateposition.ui.widget.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import com.valrevan.immediateposition.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WeekdayPickerDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null state marks the bindings as
   * cleared.
   */
  private WeekdayPickerDialog target;

  /**
   * The same view as target.layoutStartTime, held here so its listener can still be removed after
   * the target's field is cleared.
   */
  private View startTimeView;

  private View weekday1View;

  private View weekday2View;

  private View weekday3View;

  private View weekday4View;

  private View weekday5View;

  private View weekday6View;

  private View weekday7View;

  /**
   * Gets a click listener but is not part of items, so it never contributes to the command.
   */
  private View weekday10View;

  private View closeView;

  private View okView;

  @UiThread
  public WeekdayPickerDialog_ViewBinding(final WeekdayPickerDialog target, View source) {
    this.target = target;

    View view;
    // The start-time row is both a field and a click source, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.layout_start_time, "field 'layoutStartTime' and method 'onViewClicked'");
    target.layoutStartTime = Utils.castView(view, R.id.layout_start_time, "field 'layoutStartTime'", LinearLayout.class);
    startTimeView = view;
    // Each listener debounces clicks, so a second click that arrives before the first has been
    // handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The switch gets no listener; its state is read only when the command is built.
    target.switchWeekday = Utils.findRequiredViewAsType(source, R.id.switch_weekday, "field 'switchWeekday'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.layout_weekday_1, "method 'onViewClicked'");
    weekday1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_weekday_2, "method 'onViewClicked'");
    weekday2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_weekday_3, "method 'onViewClicked'");
    weekday3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_weekday_4, "method 'onViewClicked'");
    weekday4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_weekday_5, "method 'onViewClicked'");
    weekday5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_weekday_6, "method 'onViewClicked'");
    weekday6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_weekday_7, "method 'onViewClicked'");
    weekday7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This row gets a listener only and is not collected into items below.
    view = Utils.findRequiredView(source, R.id.layout_weekday_10, "method 'onViewClicked'");
    weekday10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_ok, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The seven day rows are looked up a second time as ViewGroups. The list keeps their
    // layout_weekday_1 to _7 order, and because each lookup is required, no null is left to filter
    // out.
    target.items = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.layout_weekday_1, "field 'items'", ViewGroup.class),
        Utils.findRequiredViewAsType(source, R.id.layout_weekday_2, "field 'items'", ViewGroup.class),
        Utils.findRequiredViewAsType(source, R.id.layout_weekday_3, "field 'items'", ViewGroup.class),
        Utils.findRequiredViewAsType(source, R.id.layout_weekday_4, "field 'items'", ViewGroup.class),
        Utils.findRequiredViewAsType(source, R.id.layout_weekday_5, "field 'items'", ViewGroup.class),
        Utils.findRequiredViewAsType(source, R.id.layout_weekday_6, "field 'items'", ViewGroup.class),
        Utils.findRequiredViewAsType(source, R.id.layout_weekday_7, "field 'items'", ViewGroup.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled so that its bound fields can
    // still be cleared.
    WeekdayPickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these stops the dialog from holding views after its view is destroyed.
    target.layoutStartTime = null;
    target.switchWeekday = null;
    target.items = null;

    // Listeners are removed through the references kept here because the target's fields no longer
    // point at these views.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    weekday1View.setOnClickListener(null);
    weekday1View = null;
    weekday2View.setOnClickListener(null);
    weekday2View = null;
    weekday3View.setOnClickListener(null);
    weekday3View = null;
    weekday4View.setOnClickListener(null);
    weekday4View = null;
    weekday5View.setOnClickListener(null);
    weekday5View = null;
    weekday6View.setOnClickListener(null);
    weekday6View = null;
    weekday7View.setOnClickListener(null);
    weekday7View = null;
    weekday10View.setOnClickListener(null);
    weekday10View = null;
    closeView.setOnClickListener(null);
    closeView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
