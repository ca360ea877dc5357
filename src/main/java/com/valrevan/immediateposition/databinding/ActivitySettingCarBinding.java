/*
 * Holds typed references to the eleven required children of the activity_setting_car layout, plus
 * its root LinearLayout. The children include two CheckBox toggles and three AppCompat
 * SwitchCompat controls. Inflation through either inflate overload ends in bind, which resolves
 * the children in a fixed order. If any is missing, bind throws naming the first missing ID
 * instead of returning a partly filled binding.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ActivitySettingCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout flForUs;

  @NonNull
  public final CheckBox ibList;

  @NonNull
  public final CheckBox ibMonitor;

  @NonNull
  public final TextView langaugeTv;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlUnit;

  /**
   * Typed as SwitchCompat, so sc_anim in the layout must be that class or a subclass. A platform
   * Switch does not extend it, and bind would throw ClassCastException.
   */
  @NonNull
  public final SwitchCompat scAnim;

  @NonNull
  public final SwitchCompat scLine;

  @NonNull
  public final SwitchCompat scWindow;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView valueAbout;

  /**
   * Only bind calls this, after every lookup returned a view, so no field is ever null.
   */
  private ActivitySettingCarBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout flForUs,
      @NonNull CheckBox ibList, @NonNull CheckBox ibMonitor, @NonNull TextView langaugeTv,
      @NonNull RelativeLayout rlLanguage, @NonNull RelativeLayout rlUnit,
      @NonNull SwitchCompat scAnim, @NonNull SwitchCompat scLine, @NonNull SwitchCompat scWindow,
      @NonNull TextView tvUnit, @NonNull TextView valueAbout) {
    this.rootView = rootView;
    this.flForUs = flForUs;
    this.ibList = ibList;
    this.ibMonitor = ibMonitor;
    this.langaugeTv = langaugeTv;
    this.rlLanguage = rlLanguage;
    this.rlUnit = rlUnit;
    this.scAnim = scAnim;
    this.scLine = scLine;
    this.scWindow = scWindow;
    this.tvUnit = tvUnit;
    this.valueAbout = valueAbout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. A true attachToParent is handled by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingCarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each null lookup breaks out with id still set to the ID that was tried. For example, if
    // ib_monitor is missing, id is R.id.ib_monitor at the break, so the message names ib_monitor
    // even when sc_line is missing too.
    missingId: {
      id = R.id.fl_for_us;
      RelativeLayout flForUs = ViewBindings.findChildViewById(rootView, id);
      if (flForUs == null) {
        break missingId;
      }

      id = R.id.ib_list;
      // Returns null if no descendant of rootView carries ib_list. A view with that ID that is not
      // a CheckBox makes this assignment throw ClassCastException.
      CheckBox ibList = ViewBindings.findChildViewById(rootView, id);
      if (ibList == null) {
        break missingId;
      }

      id = R.id.ib_monitor;
      CheckBox ibMonitor = ViewBindings.findChildViewById(rootView, id);
      if (ibMonitor == null) {
        break missingId;
      }

      id = R.id.langaugeTv;
      TextView langaugeTv = ViewBindings.findChildViewById(rootView, id);
      if (langaugeTv == null) {
        break missingId;
      }

      id = R.id.rl_language;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rl_unit;
      RelativeLayout rlUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlUnit == null) {
        break missingId;
      }

      id = R.id.sc_anim;
      SwitchCompat scAnim = ViewBindings.findChildViewById(rootView, id);
      if (scAnim == null) {
        break missingId;
      }

      id = R.id.sc_line;
      SwitchCompat scLine = ViewBindings.findChildViewById(rootView, id);
      if (scLine == null) {
        break missingId;
      }

      id = R.id.sc_window;
      SwitchCompat scWindow = ViewBindings.findChildViewById(rootView, id);
      if (scWindow == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.value_about;
      TextView valueAbout = ViewBindings.findChildViewById(rootView, id);
      if (valueAbout == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a LinearLayout, matching the type
      // of getRoot.
      return new ActivitySettingCarBinding((LinearLayout) rootView, flForUs, ibList, ibMonitor,
          langaugeTv, rlLanguage, rlUnit, scAnim, scLine, scWindow, tvUnit, valueAbout);
    }
    // getResourceName converts the failed int ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
