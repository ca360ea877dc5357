/*
 * Binds the low-power alarm settings popup layout to typed view references, so callers reach its
 * switch, text rows and title without repeated lookups. Either inflate overload inflates the
 * layout and hands the root to bind, or a caller runs bind on a root it already has. bind resolves
 * every required child by ID and fails fast with the missing resource name. The nested
 * bottom-buttons section becomes its own binding object rather than a plain view.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

/**
 * Every field is final and set once by the private constructor, so an instance can only come from
 * bind and never changes afterwards.
 */
public final class LayoutLowPowerAlarmSettingPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lowPowerAlarmLl;

  @NonNull
  public final SwitchCompat lowPowerAlarmSc;

  @NonNull
  public final TextView lowPowerAlarmTv;

  @NonNull
  public final LinearLayout lowPowerAlarmTypeLl;

  @NonNull
  public final TextView lowPowerAlarmTypeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Holds a binding for the included bottom-buttons section, built from the included root view
   * instead of keeping that view itself.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private LayoutLowPowerAlarmSettingPopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lowPowerAlarmLl, @NonNull SwitchCompat lowPowerAlarmSc,
      @NonNull TextView lowPowerAlarmTv, @NonNull LinearLayout lowPowerAlarmTypeLl,
      @NonNull TextView lowPowerAlarmTypeTv, @NonNull TextView titleTv,
      @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.lowPowerAlarmLl = lowPowerAlarmLl;
    this.lowPowerAlarmSc = lowPowerAlarmSc;
    this.lowPowerAlarmTv = lowPowerAlarmTv;
    this.lowPowerAlarmTypeLl = lowPowerAlarmTypeLl;
    this.lowPowerAlarmTypeTv = lowPowerAlarmTypeTv;
    this.titleTv = titleTv;
    this.uselessIncludeId = uselessIncludeId;
  }

  /**
   * Returns the same LinearLayout that was passed to bind; this is the view to place in a window
   * or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root takes no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static LayoutLowPowerAlarmSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params for the root, and attaching is done separately
   * with addView, so attachToParent true requires a non-null parent.
   */
  @NonNull
  public static LayoutLowPowerAlarmSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_low_power_alarm_setting_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLowPowerAlarmSettingPopBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.low_power_alarm_ll;
      // ViewBindings.findChildViewById searches only below the root, never the root itself, and
      // gives null when no descendant has the ID.
      LinearLayout lowPowerAlarmLl = ViewBindings.findChildViewById(rootView, id);
      if (lowPowerAlarmLl == null) {
        break missingId;
      }

      id = R.id.low_power_alarm_sc;
      SwitchCompat lowPowerAlarmSc = ViewBindings.findChildViewById(rootView, id);
      if (lowPowerAlarmSc == null) {
        break missingId;
      }

      id = R.id.low_power_alarm_tv;
      TextView lowPowerAlarmTv = ViewBindings.findChildViewById(rootView, id);
      if (lowPowerAlarmTv == null) {
        break missingId;
      }

      id = R.id.low_power_alarm_type_ll;
      LinearLayout lowPowerAlarmTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (lowPowerAlarmTypeLl == null) {
        break missingId;
      }

      id = R.id.low_power_alarm_type_tv;
      TextView lowPowerAlarmTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (lowPowerAlarmTypeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      // Any exception thrown while binding the included view propagates straight out and does not
      // go through the missingId report below.
      LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every child has already been found.
      return new LayoutLowPowerAlarmSettingPopBinding((LinearLayout) rootView, lowPowerAlarmLl,
          lowPowerAlarmSc, lowPowerAlarmTv, lowPowerAlarmTypeLl, lowPowerAlarmTypeTv, titleTv,
          binduselessIncludeId);
    }
    // Reached only by a break, so id still holds the first ID whose lookup returned null;
    // getResourceName turns it into a name of the form package:id/entry, for example one ending in
    // id/titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
