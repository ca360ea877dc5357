/*
 * Binds the activity_supple_data_info layout to typed final fields, among them a LineChart, a
 * FlexboxLayout and a nested binding built for the view with id rl_no_data. Callers inflate
 * through one of the inflate overloads, which delegate to bind, or call bind on a root they
 * already hold. bind resolves twenty-four required entries in a fixed order and wraps the
 * rl_no_data view in its own binding as soon as that view is found. It builds the object only if
 * nothing is missing; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.flexbox.FlexboxLayout;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ActivitySuppleDataInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as FrameLayout, so the fl_chart view in the layout must be a FrameLayout or a
   * subclass of it.
   */
  @NonNull
  public final FrameLayout flChart;

  @NonNull
  public final FlexboxLayout flLegendContainer;

  /**
   * Typed as the charting library's LineChart, so the lc_temperature_statistics view must be that
   * chart class for the assignment in bind to succeed.
   */
  @NonNull
  public final LineChart lcTemperatureStatistics;

  @NonNull
  public final LinearLayout llHumidityLegend;

  @NonNull
  public final LinearLayout llTempOne;

  @NonNull
  public final LinearLayout llTempThree;

  @NonNull
  public final LinearLayout llTempTwo;

  @NonNull
  public final LinearLayout llTempZero;

  /**
   * This field holds a nested binding, not a view. bind finds the rl_no_data view and passes it to
   * LayoutNoDataBinding.bind, so the children inside that part of the layout are reached through
   * this object.
   */
  @NonNull
  public final LayoutNoDataBinding rlNoData;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final MediumBoldTextView tvConfirm;

  @NonNull
  public final TextView tvHumidityLegend;

  @NonNull
  public final MediumBoldTextView tvSubIdContent;

  @NonNull
  public final MediumBoldTextView tvSubIdTitle;

  @NonNull
  public final MediumBoldTextView tvTemperatureContent;

  @NonNull
  public final TextView tvTemperatureOne;

  @NonNull
  public final TextView tvTemperatureThree;

  @NonNull
  public final MediumBoldTextView tvTemperatureTitle;

  @NonNull
  public final TextView tvTemperatureTwo;

  @NonNull
  public final TextView tvTemperatureZero;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final MediumBoldTextView tvTimeSelectTitle;

  @NonNull
  public final MediumBoldTextView tvUpdateTime;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vTemperatureStatistics;

  /**
   * Called only from bind, after every lookup has succeeded and the nested no-data binding has
   * been created.
   */
  private ActivitySuppleDataInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flChart, @NonNull FlexboxLayout flLegendContainer,
      @NonNull LineChart lcTemperatureStatistics, @NonNull LinearLayout llHumidityLegend,
      @NonNull LinearLayout llTempOne, @NonNull LinearLayout llTempThree,
      @NonNull LinearLayout llTempTwo, @NonNull LinearLayout llTempZero,
      @NonNull LayoutNoDataBinding rlNoData, @NonNull CommonTitleView titleView,
      @NonNull MediumBoldTextView tvConfirm, @NonNull TextView tvHumidityLegend,
      @NonNull MediumBoldTextView tvSubIdContent, @NonNull MediumBoldTextView tvSubIdTitle,
      @NonNull MediumBoldTextView tvTemperatureContent, @NonNull TextView tvTemperatureOne,
      @NonNull TextView tvTemperatureThree, @NonNull MediumBoldTextView tvTemperatureTitle,
      @NonNull TextView tvTemperatureTwo, @NonNull TextView tvTemperatureZero,
      @NonNull TextView tvTime, @NonNull MediumBoldTextView tvTimeSelectTitle,
      @NonNull MediumBoldTextView tvUpdateTime, @NonNull View vTemperatureStatistics) {
    this.rootView = rootView;
    this.flChart = flChart;
    this.flLegendContainer = flLegendContainer;
    this.lcTemperatureStatistics = lcTemperatureStatistics;
    this.llHumidityLegend = llHumidityLegend;
    this.llTempOne = llTempOne;
    this.llTempThree = llTempThree;
    this.llTempTwo = llTempTwo;
    this.llTempZero = llTempZero;
    this.rlNoData = rlNoData;
    this.titleView = titleView;
    this.tvConfirm = tvConfirm;
    this.tvHumidityLegend = tvHumidityLegend;
    this.tvSubIdContent = tvSubIdContent;
    this.tvSubIdTitle = tvSubIdTitle;
    this.tvTemperatureContent = tvTemperatureContent;
    this.tvTemperatureOne = tvTemperatureOne;
    this.tvTemperatureThree = tvTemperatureThree;
    this.tvTemperatureTitle = tvTemperatureTitle;
    this.tvTemperatureTwo = tvTemperatureTwo;
    this.tvTemperatureZero = tvTemperatureZero;
    this.tvTime = tvTime;
    this.tvTimeSelectTitle = tvTimeSelectTitle;
    this.tvUpdateTime = tvUpdateTime;
    this.vTemperatureStatistics = vTemperatureStatistics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was given to bind, already narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySuppleDataInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuppleDataInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and parent only supplies layout parameters. If
    // attachToParent is true, parent must be non-null, because addView is called on it on the next
    // line.
    View root = inflater.inflate(R.layout.activity_supple_data_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuppleDataInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, skipping construction and leaving id set to the
    // missing view. Lookups run in field order, so if both tv_time and tv_update_time were absent,
    // the message would name only tv_time.
    missingId: {
      id = R.id.fl_chart;
      FrameLayout flChart = ViewBindings.findChildViewById(rootView, id);
      if (flChart == null) {
        break missingId;
      }

      id = R.id.fl_legend_container;
      FlexboxLayout flLegendContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLegendContainer == null) {
        break missingId;
      }

      id = R.id.lc_temperature_statistics;
      LineChart lcTemperatureStatistics = ViewBindings.findChildViewById(rootView, id);
      if (lcTemperatureStatistics == null) {
        break missingId;
      }

      id = R.id.ll_humidity_legend;
      LinearLayout llHumidityLegend = ViewBindings.findChildViewById(rootView, id);
      if (llHumidityLegend == null) {
        break missingId;
      }

      id = R.id.ll_temp_one;
      LinearLayout llTempOne = ViewBindings.findChildViewById(rootView, id);
      if (llTempOne == null) {
        break missingId;
      }

      id = R.id.ll_temp_three;
      LinearLayout llTempThree = ViewBindings.findChildViewById(rootView, id);
      if (llTempThree == null) {
        break missingId;
      }

      id = R.id.ll_temp_two;
      LinearLayout llTempTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTempTwo == null) {
        break missingId;
      }

      id = R.id.ll_temp_zero;
      LinearLayout llTempZero = ViewBindings.findChildViewById(rootView, id);
      if (llTempZero == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      // Looked up as a plain View first, so an absent rl_no_data is reported by its id before any
      // nested binding work is attempted.
      View rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }
      // The nested bind runs right away. Anything LayoutNoDataBinding.bind throws therefore
      // surfaces here, before title_view and the later ids are checked.
      LayoutNoDataBinding binding_rlNoData = LayoutNoDataBinding.bind(rlNoData);

      id = R.id.title_view;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      MediumBoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_humidity_legend;
      TextView tvHumidityLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityLegend == null) {
        break missingId;
      }

      id = R.id.tv_sub_id_content;
      MediumBoldTextView tvSubIdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubIdContent == null) {
        break missingId;
      }

      id = R.id.tv_sub_id_title;
      MediumBoldTextView tvSubIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_temperature_content;
      MediumBoldTextView tvTemperatureContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureContent == null) {
        break missingId;
      }

      id = R.id.tv_temperature_one;
      TextView tvTemperatureOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureOne == null) {
        break missingId;
      }

      id = R.id.tv_temperature_three;
      TextView tvTemperatureThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureThree == null) {
        break missingId;
      }

      id = R.id.tv_temperature_title;
      MediumBoldTextView tvTemperatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureTitle == null) {
        break missingId;
      }

      id = R.id.tv_temperature_two;
      TextView tvTemperatureTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureTwo == null) {
        break missingId;
      }

      id = R.id.tv_temperature_zero;
      TextView tvTemperatureZero = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureZero == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_select_title;
      MediumBoldTextView tvTimeSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      MediumBoldTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.v_temperature_statistics;
      View vTemperatureStatistics = ViewBindings.findChildViewById(rootView, id);
      if (vTemperatureStatistics == null) {
        break missingId;
      }

      // Stores binding_rlNoData, not the raw rl_no_data view, in the rlNoData field. The cast
      // requires a ConstraintLayout root, or it throws a ClassCastException.
      return new ActivitySuppleDataInfoBinding((ConstraintLayout) rootView, flChart, flLegendContainer,
          lcTemperatureStatistics, llHumidityLegend, llTempOne, llTempThree, llTempTwo, llTempZero,
          binding_rlNoData, titleView, tvConfirm, tvHumidityLegend, tvSubIdContent, tvSubIdTitle,
          tvTemperatureContent, tvTemperatureOne, tvTemperatureThree, tvTemperatureTitle,
          tvTemperatureTwo, tvTemperatureZero, tvTime, tvTimeSelectTitle, tvUpdateTime,
          vTemperatureStatistics);
    }
    // Converts the failing id to its package:type/name form for the message. For example, if
    // v_temperature_statistics were the only missing view, every earlier lookup would pass and the
    // message would end with id/v_temperature_statistics.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
