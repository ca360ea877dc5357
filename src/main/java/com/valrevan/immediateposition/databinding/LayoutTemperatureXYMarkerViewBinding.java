/*
 * Binds the views of a marker layout (a time text, a humidity text and four temperature rows with
 * their texts) to typed final fields, so callers can reach them without repeated lookups. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind finds each
 * required child by id, stops at the first one missing, and otherwise fills the holder. getRoot
 * returns the top LinearLayout, which is also exposed as llParent.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutTemperatureXYMarkerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ivHumidityBackground;

  /**
   * Holds the same object as rootView, because the layout's root carries this id.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llTempOne;

  @NonNull
  public final LinearLayout llTempThree;

  @NonNull
  public final LinearLayout llTempTwo;

  @NonNull
  public final LinearLayout llTempZero;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvTemperatureOne;

  @NonNull
  public final TextView tvTemperatureThree;

  @NonNull
  public final TextView tvTemperatureTwo;

  @NonNull
  public final TextView tvTemperatureZero;

  @NonNull
  public final TextView tvTime;

  private LayoutTemperatureXYMarkerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ivHumidityBackground, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llTempOne, @NonNull LinearLayout llTempThree,
      @NonNull LinearLayout llTempTwo, @NonNull LinearLayout llTempZero,
      @NonNull TextView tvHumidity, @NonNull TextView tvTemperatureOne,
      @NonNull TextView tvTemperatureThree, @NonNull TextView tvTemperatureTwo,
      @NonNull TextView tvTemperatureZero, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHumidityBackground = ivHumidityBackground;
    this.llParent = llParent;
    this.llTempOne = llTempOne;
    this.llTempThree = llTempThree;
    this.llTempTwo = llTempTwo;
    this.llTempZero = llTempZero;
    this.tvHumidity = tvHumidity;
    this.tvTemperatureOne = tvTemperatureOne;
    this.tvTemperatureThree = tvTemperatureThree;
    this.tvTemperatureTwo = tvTemperatureTwo;
    this.tvTemperatureZero = tvTemperatureZero;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemperatureXYMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for, and nothing is
    // attached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemperatureXYMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters fit it. Attaching is left to the
    // addView below, so attachToParent true needs a non-null parent or that call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_temperature_x_y_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemperatureXYMarkerViewBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    // id is overwritten before every search, so a break leaves it holding the first id that was
    // not found. For example, if only tv_humidity is absent, the five earlier lookups succeed, id
    // is R.id.tv_humidity when the block is left, and the message names that resource.
    missingId: {
      id = R.id.iv_humidity_background;
      LinearLayout ivHumidityBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivHumidityBackground == null) {
        break missingId;
      }

      // The root itself carries this id and is not among its own children, so it is cast instead
      // of searched for. A root that is not a LinearLayout throws ClassCastException here, after
      // ivHumidityBackground was already found.
      LinearLayout llParent = (LinearLayout) rootView;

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

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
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

      // Reached only when every lookup succeeded. The cast root is passed twice, once as rootView
      // and once as llParent.
      return new LayoutTemperatureXYMarkerViewBinding((LinearLayout) rootView,
          ivHumidityBackground, llParent, llTempOne, llTempThree, llTempTwo, llTempZero,
          tvHumidity, tvTemperatureOne, tvTemperatureThree, tvTemperatureTwo, tvTemperatureZero,
          tvTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
