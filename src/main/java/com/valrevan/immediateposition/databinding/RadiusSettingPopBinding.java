/*
 * Binds the radius_setting_pop layout: two alarm rows, each a RelativeLayout with a text, a
 * SwitchCompat, a number entry row with an EditText and labels, a title, and an included part
 * exposed as a nested binding. inflate builds the tree and bind resolves eleven ids in declaration
 * order, throwing at the first absent one. The plain views are all checked before the include is
 * wrapped, so the nested bind runs only once every direct child has been found. The finished
 * holder's final fields give callers direct access for reading the entered number and toggling the
 * switch.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class RadiusSettingPopBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout alarmModeRv;

  @NonNull
  public final TextView alarmModeTv;

  @NonNull
  public final SwitchCompat alarmSC;

  @NonNull
  public final RelativeLayout alarmTypeRv;

  @NonNull
  public final TextView alarmTypeTv;

  /**
   * The editable number field, so callers read its text from here. The surrounding llNum1 row,
   * tvNum1 label and unit1Tv are separate fields.
   */
  @NonNull
  public final EditText etNum1;

  @NonNull
  public final LinearLayout llNum1;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView unit1Tv;

  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private RadiusSettingPopBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout alarmModeRv, @NonNull TextView alarmModeTv,
      @NonNull SwitchCompat alarmSC, @NonNull RelativeLayout alarmTypeRv,
      @NonNull TextView alarmTypeTv, @NonNull EditText etNum1, @NonNull LinearLayout llNum1,
      @NonNull TextView titleTv, @NonNull TextView tvNum1, @NonNull TextView unit1Tv,
      @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.alarmModeRv = alarmModeRv;
    this.alarmModeTv = alarmModeTv;
    this.alarmSC = alarmSC;
    this.alarmTypeRv = alarmTypeRv;
    this.alarmTypeTv = alarmTypeTv;
    this.etNum1 = etNum1;
    this.llNum1 = llNum1;
    this.titleTv = titleTv;
    this.tvNum1 = tvNum1;
    this.unit1Tv = unit1Tv;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiusSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadiusSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the root bind expects. An attach, when
    // requested, happens afterwards through addView.
    View root = inflater.inflate(R.layout.radius_setting_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadiusSettingPopBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.alarmModeRv;
      // Lookups run in the same order as the fields, so the reported id is always the earliest
      // missing one in that order, not every missing one.
      RelativeLayout alarmModeRv = ViewBindings.findChildViewById(rootView, id);
      if (alarmModeRv == null) {
        break missingId;
      }

      id = R.id.alarmModeTv;
      TextView alarmModeTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmModeTv == null) {
        break missingId;
      }

      id = R.id.alarmSC;
      // SwitchCompat comes from AppCompat, so the layout must use that widget or a subclass here,
      // not the platform Switch.
      SwitchCompat alarmSC = ViewBindings.findChildViewById(rootView, id);
      if (alarmSC == null) {
        break missingId;
      }

      id = R.id.alarmTypeRv;
      RelativeLayout alarmTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTypeRv == null) {
        break missingId;
      }

      id = R.id.alarmTypeTv;
      TextView alarmTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTypeTv == null) {
        break missingId;
      }

      id = R.id.etNum1;
      // findChildViewById resolves the EditText anywhere beneath the root, not only as a direct
      // child, so etNum1 may sit inside llNum1.
      EditText etNum1 = ViewBindings.findChildViewById(rootView, id);
      if (etNum1 == null) {
        break missingId;
      }

      id = R.id.llNum1;
      LinearLayout llNum1 = ViewBindings.findChildViewById(rootView, id);
      if (llNum1 == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvNum1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.unit1Tv;
      TextView unit1Tv = ViewBindings.findChildViewById(rootView, id);
      if (unit1Tv == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      // Checked last among the lookups. If it is found, its root is handed to
      // LayoutBottomButtonsPartBinding.bind, and the holder keeps that binding rather than the raw
      // view.
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      LayoutBottomButtonsPartBinding binduselessIncludeId =
          LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      // Ten views and one nested binding passed in field order. The root cast requires a
      // LinearLayout at the top of the layout.
      return new RadiusSettingPopBinding((LinearLayout) rootView, alarmModeRv, alarmModeTv, alarmSC,
          alarmTypeRv, alarmTypeTv, etNum1, llNum1, titleTv, tvNum1, unit1Tv, binduselessIncludeId);
    }
    // Example: if alarmModeRv, alarmModeTv and alarmSC are found but alarmTypeRv is not, id is
    // R.id.alarmTypeRv here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
