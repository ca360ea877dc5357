/*
 * Binds the views of the item_sub_tags_alarm layout to typed final fields so callers reach each
 * one without their own lookups. The inflate overloads build the view tree from the layout and
 * hand its root to bind, which is also the entry point for a tree that already exists. bind takes
 * the root and then resolves 33 children by id in a fixed order. It builds an instance only once
 * every lookup has found a view, and the first missing id stops it with an exception naming that
 * id. Once built, an instance only holds references and never looks anything up again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

/**
 * 子标签报警项
 */
public final class ItemSubTagsAlarmBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind passes the same object here and as clLayout,
   * so both fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself, so this is always the same instance as
   * getRoot(), and anything set on it applies to the whole item.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  /**
   * Resolved from cl_sub_item below the root, so it is a second ConstraintLayout distinct from
   * clLayout.
   */
  @NonNull
  public final ConstraintLayout clSubItem;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivCutOff;

  @NonNull
  public final ImageView ivDividingLine1;

  @NonNull
  public final ImageView ivDividingLine2;

  /**
   * Declared and looked up as a LinearLayout, not an ImageView, so code using it gets only
   * LinearLayout methods. ivTempBackground below is typed the same way.
   */
  @NonNull
  public final LinearLayout ivHumidityBackground;

  @NonNull
  public final ImageView ivSubEdit;

  @NonNull
  public final LinearLayout ivTempBackground;

  /**
   * The four ll groups are looked up by id like every other child. A layout missing any one of
   * them makes bind throw rather than leave the field empty.
   */
  @NonNull
  public final LinearLayout llAlarmTime;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llHighTemperature;

  @NonNull
  public final LinearLayout llLowTemperature;

  /**
   * Content and unit fields are typed MediumBoldTextView while the matching title fields are plain
   * TextView. A layout that declares one of them as another view class makes bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView tvBatteryContent;

  @NonNull
  public final TextView tvBatteryTitle;

  @NonNull
  public final MediumBoldTextView tvHighTemperatureAlarmContent;

  @NonNull
  public final MediumBoldTextView tvHighTemperatureAlarmContentUnit;

  @NonNull
  public final TextView tvHighTemperatureAlarmTitle;

  @NonNull
  public final MediumBoldTextView tvHumidityContent;

  @NonNull
  public final MediumBoldTextView tvHumidityContentUnit;

  @NonNull
  public final TextView tvHumidityTitle;

  @NonNull
  public final MediumBoldTextView tvIdContent;

  @NonNull
  public final TextView tvIdTitle;

  @NonNull
  public final MediumBoldTextView tvLowTemperatureAlarmContent;

  @NonNull
  public final MediumBoldTextView tvLowTemperatureAlarmContentUnit;

  @NonNull
  public final TextView tvLowTemperatureAlarmTitle;

  @NonNull
  public final MediumBoldTextView tvSubNameContent;

  @NonNull
  public final TextView tvSubNameTitle;

  @NonNull
  public final MediumBoldTextView tvTemperatureContent;

  @NonNull
  public final MediumBoldTextView tvTemperatureContentUnit;

  @NonNull
  public final TextView tvTemperatureTitle;

  @NonNull
  public final MediumBoldTextView tvTipContent;

  @NonNull
  public final MediumBoldTextView tvTipContentUnit;

  @NonNull
  public final TextView tvTipTitle;

  private ItemSubTagsAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ConstraintLayout clSubItem,
      @NonNull ImageView ivCircle, @NonNull ImageView ivCutOff, @NonNull ImageView ivDividingLine1,
      @NonNull ImageView ivDividingLine2, @NonNull LinearLayout ivHumidityBackground,
      @NonNull ImageView ivSubEdit, @NonNull LinearLayout ivTempBackground,
      @NonNull LinearLayout llAlarmTime, @NonNull LinearLayout llBattery,
      @NonNull LinearLayout llHighTemperature, @NonNull LinearLayout llLowTemperature,
      @NonNull MediumBoldTextView tvBatteryContent, @NonNull TextView tvBatteryTitle,
      @NonNull MediumBoldTextView tvHighTemperatureAlarmContent,
      @NonNull MediumBoldTextView tvHighTemperatureAlarmContentUnit,
      @NonNull TextView tvHighTemperatureAlarmTitle,
      @NonNull MediumBoldTextView tvHumidityContent, @NonNull MediumBoldTextView tvHumidityContentUnit,
      @NonNull TextView tvHumidityTitle, @NonNull MediumBoldTextView tvIdContent,
      @NonNull TextView tvIdTitle, @NonNull MediumBoldTextView tvLowTemperatureAlarmContent,
      @NonNull MediumBoldTextView tvLowTemperatureAlarmContentUnit,
      @NonNull TextView tvLowTemperatureAlarmTitle, @NonNull MediumBoldTextView tvSubNameContent,
      @NonNull TextView tvSubNameTitle, @NonNull MediumBoldTextView tvTemperatureContent,
      @NonNull MediumBoldTextView tvTemperatureContentUnit, @NonNull TextView tvTemperatureTitle,
      @NonNull MediumBoldTextView tvTipContent, @NonNull MediumBoldTextView tvTipContentUnit,
      @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.clSubItem = clSubItem;
    this.ivCircle = ivCircle;
    this.ivCutOff = ivCutOff;
    this.ivDividingLine1 = ivDividingLine1;
    this.ivDividingLine2 = ivDividingLine2;
    this.ivHumidityBackground = ivHumidityBackground;
    this.ivSubEdit = ivSubEdit;
    this.ivTempBackground = ivTempBackground;
    this.llAlarmTime = llAlarmTime;
    this.llBattery = llBattery;
    this.llHighTemperature = llHighTemperature;
    this.llLowTemperature = llLowTemperature;
    this.tvBatteryContent = tvBatteryContent;
    this.tvBatteryTitle = tvBatteryTitle;
    this.tvHighTemperatureAlarmContent = tvHighTemperatureAlarmContent;
    this.tvHighTemperatureAlarmContentUnit = tvHighTemperatureAlarmContentUnit;
    this.tvHighTemperatureAlarmTitle = tvHighTemperatureAlarmTitle;
    this.tvHumidityContent = tvHumidityContent;
    this.tvHumidityContentUnit = tvHumidityContentUnit;
    this.tvHumidityTitle = tvHumidityTitle;
    this.tvIdContent = tvIdContent;
    this.tvIdTitle = tvIdTitle;
    this.tvLowTemperatureAlarmContent = tvLowTemperatureAlarmContent;
    this.tvLowTemperatureAlarmContentUnit = tvLowTemperatureAlarmContentUnit;
    this.tvLowTemperatureAlarmTitle = tvLowTemperatureAlarmTitle;
    this.tvSubNameContent = tvSubNameContent;
    this.tvSubNameTitle = tvSubNameTitle;
    this.tvTemperatureContent = tvTemperatureContent;
    this.tvTemperatureContentUnit = tvTemperatureContentUnit;
    this.tvTemperatureTitle = tvTemperatureTitle;
    this.tvTipContent = tvTipContent;
    this.tvTipContentUnit = tvTipContentUnit;
    this.tvTipTitle = tvTipTitle;
  }

  /**
   * Returns the same view object bind received, never a new one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. The layout root's layout_ attributes get no
   * parent to produce LayoutParams from, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ItemSubTagsAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true it is dereferenced for
   * addView.
   */
  @NonNull
  public static ItemSubTagsAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, so inflate returns the layout's own
    // root rather than the parent. parent only supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.item_sub_tags_alarm, parent, false);
    // Example: inflate(inflater, list, true) adds the new root as the last child of list and
    // returns a binding whose getRoot() is that root, not list.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws after the root is already inside the
    // parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree whose root must be a ConstraintLayout holding all 33 ids
   * below. It neither inflates nor attaches anything.
   */
  @NonNull
  public static ItemSubTagsAlarmBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way. Each step assigns it before searching, so after a
    // break it names the view that was missing.
    int id;
    // Labeled block: every break jumps past the return to the error path, so the return is reached
    // only when all lookups succeed.
    missingId: {
      // The root itself is cast, not searched for. A root of another class throws
      // ClassCastException here before any id lookup, and this step can never break.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      id = R.id.cl_sub_item;
      // findChildViewById searches below rootView and returns its generic type, so a null result
      // means the id is absent. A view of the wrong class instead throws ClassCastException at
      // this assignment rather than taking the break.
      ConstraintLayout clSubItem = ViewBindings.findChildViewById(rootView, id);
      if (clSubItem == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_cut_off;
      ImageView ivCutOff = ViewBindings.findChildViewById(rootView, id);
      if (ivCutOff == null) {
        break missingId;
      }

      id = R.id.iv_dividing_line1;
      ImageView ivDividingLine1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDividingLine1 == null) {
        break missingId;
      }

      id = R.id.iv_dividing_line2;
      ImageView ivDividingLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDividingLine2 == null) {
        break missingId;
      }

      id = R.id.iv_humidity_background;
      LinearLayout ivHumidityBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivHumidityBackground == null) {
        break missingId;
      }

      id = R.id.iv_sub_edit;
      ImageView ivSubEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivSubEdit == null) {
        break missingId;
      }

      id = R.id.iv_temp_background;
      LinearLayout ivTempBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTempBackground == null) {
        break missingId;
      }

      id = R.id.ll_alarm_time;
      LinearLayout llAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmTime == null) {
        break missingId;
      }

      id = R.id.ll_battery;
      LinearLayout llBattery = ViewBindings.findChildViewById(rootView, id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.ll_high_temperature;
      LinearLayout llHighTemperature = ViewBindings.findChildViewById(rootView, id);
      if (llHighTemperature == null) {
        break missingId;
      }

      id = R.id.ll_low_temperature;
      LinearLayout llLowTemperature = ViewBindings.findChildViewById(rootView, id);
      if (llLowTemperature == null) {
        break missingId;
      }

      // The order of the lookups only decides which id gets reported when several are missing. It
      // does not change the result on success.
      id = R.id.tv_battery_content;
      MediumBoldTextView tvBatteryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryContent == null) {
        break missingId;
      }

      id = R.id.tv_battery_title;
      TextView tvBatteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTitle == null) {
        break missingId;
      }

      id = R.id.tv_high_temperature_alarm_content;
      MediumBoldTextView tvHighTemperatureAlarmContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHighTemperatureAlarmContent == null) {
        break missingId;
      }

      id = R.id.tv_high_temperature_alarm_content_unit;
      MediumBoldTextView tvHighTemperatureAlarmContentUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHighTemperatureAlarmContentUnit == null) {
        break missingId;
      }

      id = R.id.tv_high_temperature_alarm_title;
      TextView tvHighTemperatureAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHighTemperatureAlarmTitle == null) {
        break missingId;
      }

      id = R.id.tv_humidity_content;
      MediumBoldTextView tvHumidityContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityContent == null) {
        break missingId;
      }

      id = R.id.tv_humidity_content_unit;
      MediumBoldTextView tvHumidityContentUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityContentUnit == null) {
        break missingId;
      }

      id = R.id.tv_humidity_title;
      TextView tvHumidityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityTitle == null) {
        break missingId;
      }

      id = R.id.tv_id_content;
      MediumBoldTextView tvIdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIdContent == null) {
        break missingId;
      }

      id = R.id.tv_id_title;
      TextView tvIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_low_temperature_alarm_content;
      MediumBoldTextView tvLowTemperatureAlarmContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLowTemperatureAlarmContent == null) {
        break missingId;
      }

      id = R.id.tv_low_temperature_alarm_content_unit;
      MediumBoldTextView tvLowTemperatureAlarmContentUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLowTemperatureAlarmContentUnit == null) {
        break missingId;
      }

      id = R.id.tv_low_temperature_alarm_title;
      TextView tvLowTemperatureAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLowTemperatureAlarmTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_name_content;
      MediumBoldTextView tvSubNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubNameContent == null) {
        break missingId;
      }

      id = R.id.tv_sub_name_title;
      TextView tvSubNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_temperature_content;
      MediumBoldTextView tvTemperatureContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureContent == null) {
        break missingId;
      }

      id = R.id.tv_temperature_content_unit;
      MediumBoldTextView tvTemperatureContentUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureContentUnit == null) {
        break missingId;
      }

      id = R.id.tv_temperature_title;
      TextView tvTemperatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      MediumBoldTextView tvTipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.tv_tip_content_unit;
      MediumBoldTextView tvTipContentUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTipContentUnit == null) {
        break missingId;
      }

      // Last lookup. If it returns a view, every local passed to the constructor below is
      // non-null.
      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as clLayout, because both came from the
      // same cast view.
      return new ItemSubTagsAlarmBinding((ConstraintLayout) rootView, clLayout, clSubItem, ivCircle,
          ivCutOff, ivDividingLine1, ivDividingLine2, ivHumidityBackground, ivSubEdit,
          ivTempBackground, llAlarmTime, llBattery, llHighTemperature, llLowTemperature,
          tvBatteryContent, tvBatteryTitle, tvHighTemperatureAlarmContent,
          tvHighTemperatureAlarmContentUnit, tvHighTemperatureAlarmTitle, tvHumidityContent,
          tvHumidityContentUnit, tvHumidityTitle, tvIdContent, tvIdTitle,
          tvLowTemperatureAlarmContent, tvLowTemperatureAlarmContentUnit, tvLowTemperatureAlarmTitle,
          tvSubNameContent, tvSubNameTitle, tvTemperatureContent, tvTemperatureContentUnit,
          tvTemperatureTitle, tvTipContent, tvTipContentUnit, tvTipTitle);
    }
    // Turns the numeric id into its full resource name for the message. Example: with iv_cut_off
    // absent, the first two lookups pass and id is left at R.id.iv_cut_off, so the message ends
    // with "<package>:id/iv_cut_off". The later 30 lookups never run, so other missing views go
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, so callers handling layout errors must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
