/*
 * Gives typed access to the views of the activity_sub_main layout, so callers reach them without
 * id lookups. inflate builds the view tree unattached, optionally adds it to a parent, and hands
 * the root to bind; bind can also be called directly on a tree inflated elsewhere. bind resolves
 * each of the thirty required child views in a fixed order and throws on the first one absent. If
 * all are found, it passes them and the root to the private constructor, which stores them in
 * final fields that never change afterwards.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

/**
 * Instances come only from bind, since the constructor is private, and each holds the view
 * references found at bind time for one inflated tree.
 */
public final class ActivitySubMainBinding implements ViewBinding {
  /**
   * The root handed to bind, kept private and exposed only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomView;

  @NonNull
  public final ConstraintLayout clDeviceDetail;

  /**
   * A ConstraintLayout Group: changing its visibility changes that of every view it references, so
   * groupNormal and groupSelect each switch several views at once.
   */
  @NonNull
  public final Group groupNormal;

  @NonNull
  public final Group groupSelect;

  @NonNull
  public final ImageView ivCarIcon;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDividingLine1;

  /**
   * The field type comes from the view in the layout, so this is a LinearLayout and only
   * LinearLayout members are available on it.
   */
  @NonNull
  public final LinearLayout ivHumidityBackground;

  @NonNull
  public final LinearLayout ivTempBackground;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llVoltage;

  /**
   * Bound with no adapter or layout manager, so the caller must set both before the list shows any
   * items.
   */
  @NonNull
  public final RecyclerView rvSubTags;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final MediumBoldTextView tvBatchSettings;

  @NonNull
  public final TextView tvBatteryContent;

  @NonNull
  public final TextView tvBatteryTitle;

  @NonNull
  public final MediumBoldTextView tvCancelAssociated;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvHumidityContent;

  @NonNull
  public final TextView tvHumidityTitle;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final MediumBoldTextView tvImportChanges;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSubTagsNum;

  @NonNull
  public final MediumBoldTextView tvTemperatureAlarm;

  @NonNull
  public final TextView tvTemperatureContent;

  @NonNull
  public final TextView tvTemperatureTitle;

  @NonNull
  public final TextView tvVoltageContent;

  @NonNull
  public final TextView tvVoltageTitle;

  /**
   * Receives views that bind has already checked for null; it does no checks itself, so the
   * NonNull contract of every public field rests on bind.
   */
  private ActivitySubMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomView, @NonNull ConstraintLayout clDeviceDetail,
      @NonNull Group groupNormal, @NonNull Group groupSelect, @NonNull ImageView ivCarIcon,
      @NonNull ImageView ivCircle, @NonNull ImageView ivCopy, @NonNull ImageView ivDividingLine1,
      @NonNull LinearLayout ivHumidityBackground, @NonNull LinearLayout ivTempBackground,
      @NonNull LinearLayout llBattery, @NonNull LinearLayout llVoltage,
      @NonNull RecyclerView rvSubTags, @NonNull CommonTitleView titleView,
      @NonNull MediumBoldTextView tvBatchSettings, @NonNull TextView tvBatteryContent,
      @NonNull TextView tvBatteryTitle, @NonNull MediumBoldTextView tvCancelAssociated,
      @NonNull TextView tvCarName, @NonNull TextView tvHumidityContent,
      @NonNull TextView tvHumidityTitle, @NonNull TextView tvImei,
      @NonNull MediumBoldTextView tvImportChanges, @NonNull TextView tvSelect,
      @NonNull TextView tvSubTagsNum, @NonNull MediumBoldTextView tvTemperatureAlarm,
      @NonNull TextView tvTemperatureContent, @NonNull TextView tvTemperatureTitle,
      @NonNull TextView tvVoltageContent, @NonNull TextView tvVoltageTitle) {
    // Parameter order must match the call in bind: many parameters share TextView or ImageView, so
    // a swapped pair would still compile but bind the wrong view.
    this.rootView = rootView;
    this.clBottomView = clBottomView;
    this.clDeviceDetail = clDeviceDetail;
    this.groupNormal = groupNormal;
    this.groupSelect = groupSelect;
    this.ivCarIcon = ivCarIcon;
    this.ivCircle = ivCircle;
    this.ivCopy = ivCopy;
    this.ivDividingLine1 = ivDividingLine1;
    this.ivHumidityBackground = ivHumidityBackground;
    this.ivTempBackground = ivTempBackground;
    this.llBattery = llBattery;
    this.llVoltage = llVoltage;
    this.rvSubTags = rvSubTags;
    this.titleView = titleView;
    this.tvBatchSettings = tvBatchSettings;
    this.tvBatteryContent = tvBatteryContent;
    this.tvBatteryTitle = tvBatteryTitle;
    this.tvCancelAssociated = tvCancelAssociated;
    this.tvCarName = tvCarName;
    this.tvHumidityContent = tvHumidityContent;
    this.tvHumidityTitle = tvHumidityTitle;
    this.tvImei = tvImei;
    this.tvImportChanges = tvImportChanges;
    this.tvSelect = tvSelect;
    this.tvSubTagsNum = tvSubTagsNum;
    this.tvTemperatureAlarm = tvTemperatureAlarm;
    this.tvTemperatureContent = tvTemperatureContent;
    this.tvTemperatureTitle = tvTemperatureTitle;
    this.tvVoltageContent = tvVoltageContent;
    this.tvVoltageTitle = tvVoltageTitle;
  }

  /**
   * The covariant ConstraintLayout return type lets callers use layout members on the root without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build the root's layout params from; this
   * form suits setContentView, which supplies its own.
   */
  @NonNull
  public static ActivitySubMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; with true the inflater would
    // return the parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_sub_main, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout and that contains every required id; the
   * search covers the descendants of rootView.
   */
  @NonNull
  public static ActivitySubMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first one in this
      // sequence is named in the exception.
      id = R.id.cl_bottom_view;
      // findChildViewById is generic, so the assignment casts to the declared type; a view with
      // this id but another class throws ClassCastException instead of taking the missing-view
      // path.
      ConstraintLayout clBottomView = ViewBindings.findChildViewById(rootView, id);
      if (clBottomView == null) {
        break missingId;
      }

      id = R.id.cl_device_detail;
      ConstraintLayout clDeviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (clDeviceDetail == null) {
        break missingId;
      }

      id = R.id.group_normal;
      Group groupNormal = ViewBindings.findChildViewById(rootView, id);
      if (groupNormal == null) {
        break missingId;
      }

      id = R.id.group_select;
      Group groupSelect = ViewBindings.findChildViewById(rootView, id);
      if (groupSelect == null) {
        break missingId;
      }

      id = R.id.iv_car_icon;
      ImageView ivCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCarIcon == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_dividing_line1;
      ImageView ivDividingLine1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDividingLine1 == null) {
        break missingId;
      }

      id = R.id.iv_humidity_background;
      LinearLayout ivHumidityBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivHumidityBackground == null) {
        break missingId;
      }

      id = R.id.iv_temp_background;
      LinearLayout ivTempBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTempBackground == null) {
        break missingId;
      }

      id = R.id.ll_battery;
      LinearLayout llBattery = ViewBindings.findChildViewById(rootView, id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.ll_voltage;
      LinearLayout llVoltage = ViewBindings.findChildViewById(rootView, id);
      if (llVoltage == null) {
        break missingId;
      }

      id = R.id.rv_sub_tags;
      RecyclerView rvSubTags = ViewBindings.findChildViewById(rootView, id);
      if (rvSubTags == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_batch_settings;
      MediumBoldTextView tvBatchSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchSettings == null) {
        break missingId;
      }

      id = R.id.tv_battery_content;
      TextView tvBatteryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryContent == null) {
        break missingId;
      }

      id = R.id.tv_battery_title;
      TextView tvBatteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel_associated;
      MediumBoldTextView tvCancelAssociated = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAssociated == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_humidity_content;
      TextView tvHumidityContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityContent == null) {
        break missingId;
      }

      id = R.id.tv_humidity_title;
      TextView tvHumidityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityTitle == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_import_changes;
      MediumBoldTextView tvImportChanges = ViewBindings.findChildViewById(rootView, id);
      if (tvImportChanges == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_sub_tags_num;
      TextView tvSubTagsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTagsNum == null) {
        break missingId;
      }

      id = R.id.tv_temperature_alarm;
      MediumBoldTextView tvTemperatureAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureAlarm == null) {
        break missingId;
      }

      id = R.id.tv_temperature_content;
      TextView tvTemperatureContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureContent == null) {
        break missingId;
      }

      id = R.id.tv_temperature_title;
      TextView tvTemperatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureTitle == null) {
        break missingId;
      }

      id = R.id.tv_voltage_content;
      TextView tvVoltageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltageContent == null) {
        break missingId;
      }

      id = R.id.tv_voltage_title;
      TextView tvVoltageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltageTitle == null) {
        break missingId;
      }

      // This cast runs only after all thirty lookups succeed, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivitySubMainBinding((ConstraintLayout) rootView, clBottomView, clDeviceDetail,
          groupNormal, groupSelect, ivCarIcon, ivCircle, ivCopy, ivDividingLine1,
          ivHumidityBackground, ivTempBackground, llBattery, llVoltage, rvSubTags, titleView,
          tvBatchSettings, tvBatteryContent, tvBatteryTitle, tvCancelAssociated, tvCarName,
          tvHumidityContent, tvHumidityTitle, tvImei, tvImportChanges, tvSelect, tvSubTagsNum,
          tvTemperatureAlarm, tvTemperatureContent, tvTemperatureTitle, tvVoltageContent,
          tvVoltageTitle);
    }
    // Reached only through a break, so id holds the first absent view; getResourceName turns it
    // into a package:type/entry string, for example one ending in id/tv_imei, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so code that wants to handle a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
