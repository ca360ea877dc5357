/*
 * Binds the views of the alarm_wakeup_setting_pop layout: five numbered TextViews, five numbered
 * LinearLayouts, five numbered ImageViews, a title TextView and an included bottom-buttons layout.
 * The inflate overloads create the tree and hand its root to bind. bind checks seventeen ids in a
 * fixed order, wraps useless_include_id in a LayoutBottomButtonsPartBinding, and builds the object
 * through the private constructor. Numbered views are separate fields, not an array, so code that
 * treats them uniformly must address clock1 to clock5 and their partners by name.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class AlarmWakeupSettingPopBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the inflated root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clock1;

  @NonNull
  public final TextView clock2;

  @NonNull
  public final TextView clock3;

  @NonNull
  public final TextView clock4;

  @NonNull
  public final TextView clock5;

  @NonNull
  public final LinearLayout clockAwakeTime1Ll;

  @NonNull
  public final LinearLayout clockAwakeTime2Ll;

  @NonNull
  public final LinearLayout clockAwakeTime3Ll;

  @NonNull
  public final LinearLayout clockAwakeTime4Ll;

  @NonNull
  public final LinearLayout clockAwakeTime5Ll;

  @NonNull
  public final ImageView ivClear1;

  @NonNull
  public final ImageView ivClear2;

  @NonNull
  public final ImageView ivClear3;

  @NonNull
  public final ImageView ivClear4;

  @NonNull
  public final ImageView ivClear5;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores the nested binding for the included layout, not the included View; that View is
   * available through uselessIncludeId.getRoot().
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  /**
   * Private so instances come only from bind. The fifteen numbered parameters share three types,
   * so passing clock2 where clock3 is expected would compile; the call in bind must keep this
   * order.
   */
  private AlarmWakeupSettingPopBinding(@NonNull LinearLayout rootView, @NonNull TextView clock1,
      @NonNull TextView clock2, @NonNull TextView clock3, @NonNull TextView clock4,
      @NonNull TextView clock5, @NonNull LinearLayout clockAwakeTime1Ll,
      @NonNull LinearLayout clockAwakeTime2Ll, @NonNull LinearLayout clockAwakeTime3Ll,
      @NonNull LinearLayout clockAwakeTime4Ll, @NonNull LinearLayout clockAwakeTime5Ll,
      @NonNull ImageView ivClear1, @NonNull ImageView ivClear2, @NonNull ImageView ivClear3,
      @NonNull ImageView ivClear4, @NonNull ImageView ivClear5, @NonNull TextView titleTv,
      @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.clock1 = clock1;
    this.clock2 = clock2;
    this.clock3 = clock3;
    this.clock4 = clock4;
    this.clock5 = clock5;
    this.clockAwakeTime1Ll = clockAwakeTime1Ll;
    this.clockAwakeTime2Ll = clockAwakeTime2Ll;
    this.clockAwakeTime3Ll = clockAwakeTime3Ll;
    this.clockAwakeTime4Ll = clockAwakeTime4Ll;
    this.clockAwakeTime5Ll = clockAwakeTime5Ll;
    this.ivClear1 = ivClear1;
    this.ivClear2 = ivClear2;
    this.ivClear3 = ivClear3;
    this.ivClear4 = ivClear4;
    this.ivClear5 = ivClear5;
    this.titleTv = titleTv;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmWakeupSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params declared on the root in XML may not be applied until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmWakeupSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached because passing true would make the inflater return the
    // parent instead of the layout root. It is attached manually afterwards, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alarm_wakeup_setting_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmWakeupSettingPopBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks follow a fixed order (clocks, then containers, then clear icons, then title and
      // include), which sets which id the error reports when several are absent.
      id = R.id.clock1;
      TextView clock1 = ViewBindings.findChildViewById(rootView, id);
      if (clock1 == null) {
        break missingId;
      }

      id = R.id.clock2;
      TextView clock2 = ViewBindings.findChildViewById(rootView, id);
      if (clock2 == null) {
        break missingId;
      }

      id = R.id.clock3;
      TextView clock3 = ViewBindings.findChildViewById(rootView, id);
      if (clock3 == null) {
        break missingId;
      }

      id = R.id.clock4;
      TextView clock4 = ViewBindings.findChildViewById(rootView, id);
      if (clock4 == null) {
        break missingId;
      }

      id = R.id.clock5;
      TextView clock5 = ViewBindings.findChildViewById(rootView, id);
      if (clock5 == null) {
        break missingId;
      }

      id = R.id.clock_awake_time_1_ll;
      LinearLayout clockAwakeTime1Ll = ViewBindings.findChildViewById(rootView, id);
      if (clockAwakeTime1Ll == null) {
        break missingId;
      }

      id = R.id.clock_awake_time_2_ll;
      LinearLayout clockAwakeTime2Ll = ViewBindings.findChildViewById(rootView, id);
      if (clockAwakeTime2Ll == null) {
        break missingId;
      }

      id = R.id.clock_awake_time_3_ll;
      LinearLayout clockAwakeTime3Ll = ViewBindings.findChildViewById(rootView, id);
      if (clockAwakeTime3Ll == null) {
        break missingId;
      }

      id = R.id.clock_awake_time_4_ll;
      LinearLayout clockAwakeTime4Ll = ViewBindings.findChildViewById(rootView, id);
      if (clockAwakeTime4Ll == null) {
        break missingId;
      }

      id = R.id.clock_awake_time_5_ll;
      LinearLayout clockAwakeTime5Ll = ViewBindings.findChildViewById(rootView, id);
      if (clockAwakeTime5Ll == null) {
        break missingId;
      }

      id = R.id.iv_clear1;
      ImageView ivClear1 = ViewBindings.findChildViewById(rootView, id);
      if (ivClear1 == null) {
        break missingId;
      }

      id = R.id.iv_clear2;
      ImageView ivClear2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClear2 == null) {
        break missingId;
      }

      id = R.id.iv_clear3;
      ImageView ivClear3 = ViewBindings.findChildViewById(rootView, id);
      if (ivClear3 == null) {
        break missingId;
      }

      id = R.id.iv_clear4;
      ImageView ivClear4 = ViewBindings.findChildViewById(rootView, id);
      if (ivClear4 == null) {
        break missingId;
      }

      id = R.id.iv_clear5;
      ImageView ivClear5 = ViewBindings.findChildViewById(rootView, id);
      if (ivClear5 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      // Looked up as a plain View since only the nested binding needs its concrete type; a null
      // here ends the block before LayoutBottomButtonsPartBinding.bind is reached.
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      LayoutBottomButtonsPartBinding binding_uselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      // Reached only when all seventeen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new AlarmWakeupSettingPopBinding((LinearLayout) rootView, clock1, clock2, clock3,
          clock4, clock5, clockAwakeTime1Ll, clockAwakeTime2Ll, clockAwakeTime3Ll,
          clockAwakeTime4Ll, clockAwakeTime5Ll, ivClear1, ivClear2, ivClear3, ivClear4, ivClear5,
          titleTv, binding_uselessIncludeId);
    }
    // id names the first absent view. For example, if iv_clear3 and titleTv are both absent, the
    // message names iv_clear3 because the clear icons are checked before the title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
