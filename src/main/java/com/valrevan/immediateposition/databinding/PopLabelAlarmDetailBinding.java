/*
 * Maps the pop_label_alarm_detail layout, a ConstraintLayout with temperature and humidity parts,
 * onto nineteen final fields. Each part has high, low and duration values shown in
 * MediumBoldTextView widgets, a background image and a ConstraintLayout Group. The layout also
 * carries a title, a close image and a confirm text. inflate creates the view tree and passes its
 * root to bind, which checks all nineteen views in field order and throws on the first one it
 * cannot find, so a returned binding never holds a null reference.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class PopLabelAlarmDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although prefixed et, this field and the other five et fields are MediumBoldTextView, not
   * EditText, so the prefix implies no input type.
   */
  @NonNull
  public final MediumBoldTextView etHumidityDuration;

  @NonNull
  public final MediumBoldTextView etHumidityHigh;

  @NonNull
  public final MediumBoldTextView etHumidityLow;

  @NonNull
  public final MediumBoldTextView etTempDuration;

  @NonNull
  public final MediumBoldTextView etTempHigh;

  @NonNull
  public final MediumBoldTextView etTempLow;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of each view it
   * references in the layout, so several views can be toggled with one call.
   */
  @NonNull
  public final Group groupHumidity;

  /**
   * Same role as groupHumidity, for the views this Group references.
   */
  @NonNull
  public final Group groupTemp;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHumidityBackground;

  @NonNull
  public final ImageView ivTempBackground;

  @NonNull
  public final MediumBoldTextView tvConfirm;

  @NonNull
  public final MediumBoldTextView tvHumidityDuration;

  @NonNull
  public final MediumBoldTextView tvHumidityHigh;

  @NonNull
  public final MediumBoldTextView tvHumidityLow;

  @NonNull
  public final MediumBoldTextView tvTempDuration;

  @NonNull
  public final MediumBoldTextView tvTempHigh;

  @NonNull
  public final MediumBoldTextView tvTempLow;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Takes every view already resolved; it is private and called only from bind, so a binding
   * cannot be built with absent views.
   */
  private PopLabelAlarmDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView etHumidityDuration, @NonNull MediumBoldTextView etHumidityHigh,
      @NonNull MediumBoldTextView etHumidityLow, @NonNull MediumBoldTextView etTempDuration,
      @NonNull MediumBoldTextView etTempHigh, @NonNull MediumBoldTextView etTempLow,
      @NonNull Group groupHumidity, @NonNull Group groupTemp, @NonNull ImageView ivClose,
      @NonNull ImageView ivHumidityBackground, @NonNull ImageView ivTempBackground,
      @NonNull MediumBoldTextView tvConfirm, @NonNull MediumBoldTextView tvHumidityDuration,
      @NonNull MediumBoldTextView tvHumidityHigh, @NonNull MediumBoldTextView tvHumidityLow,
      @NonNull MediumBoldTextView tvTempDuration, @NonNull MediumBoldTextView tvTempHigh,
      @NonNull MediumBoldTextView tvTempLow, @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.etHumidityDuration = etHumidityDuration;
    this.etHumidityHigh = etHumidityHigh;
    this.etHumidityLow = etHumidityLow;
    this.etTempDuration = etTempDuration;
    this.etTempHigh = etTempHigh;
    this.etTempLow = etTempLow;
    this.groupHumidity = groupHumidity;
    this.groupTemp = groupTemp;
    this.ivClose = ivClose;
    this.ivHumidityBackground = ivHumidityBackground;
    this.ivTempBackground = ivTempBackground;
    this.tvConfirm = tvConfirm;
    this.tvHumidityDuration = tvHumidityDuration;
    this.tvHumidityHigh = tvHumidityHigh;
    this.tvHumidityLow = tvHumidityLow;
    this.tvTempDuration = tvTempDuration;
    this.tvTempHigh = tvTempHigh;
    this.tvTempLow = tvTempLow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLabelAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root gets no parent layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLabelAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false makes the call return the new
    // ConstraintLayout itself, which bind needs, while parent still supplies layout params. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_label_alarm_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLabelAlarmDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    missingId: {
      // Checks run in field order: et views, then Groups, images and tv views. If both
      // et_humidity_duration and tv_title are absent, the block is left at the first check and the
      // message names et_humidity_duration.
      id = R.id.et_humidity_duration;
      MediumBoldTextView etHumidityDuration = ViewBindings.findChildViewById(rootView, id);
      if (etHumidityDuration == null) {
        break missingId;
      }

      id = R.id.et_humidity_high;
      MediumBoldTextView etHumidityHigh = ViewBindings.findChildViewById(rootView, id);
      if (etHumidityHigh == null) {
        break missingId;
      }

      id = R.id.et_humidity_low;
      MediumBoldTextView etHumidityLow = ViewBindings.findChildViewById(rootView, id);
      if (etHumidityLow == null) {
        break missingId;
      }

      id = R.id.et_temp_duration;
      MediumBoldTextView etTempDuration = ViewBindings.findChildViewById(rootView, id);
      if (etTempDuration == null) {
        break missingId;
      }

      id = R.id.et_temp_high;
      MediumBoldTextView etTempHigh = ViewBindings.findChildViewById(rootView, id);
      if (etTempHigh == null) {
        break missingId;
      }

      id = R.id.et_temp_low;
      MediumBoldTextView etTempLow = ViewBindings.findChildViewById(rootView, id);
      if (etTempLow == null) {
        break missingId;
      }

      // A Group is looked up like any other view, so the layout must give it this id or bind
      // fails.
      id = R.id.group_humidity;
      Group groupHumidity = ViewBindings.findChildViewById(rootView, id);
      if (groupHumidity == null) {
        break missingId;
      }

      id = R.id.group_temp;
      Group groupTemp = ViewBindings.findChildViewById(rootView, id);
      if (groupTemp == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_humidity_background;
      ImageView ivHumidityBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivHumidityBackground == null) {
        break missingId;
      }

      id = R.id.iv_temp_background;
      ImageView ivTempBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTempBackground == null) {
        break missingId;
      }

      // All remaining lookups are tv views; each found view is held only in a local until the
      // constructor call, so nothing is kept if a later one is absent.
      id = R.id.tv_confirm;
      MediumBoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_humidity_duration;
      MediumBoldTextView tvHumidityDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityDuration == null) {
        break missingId;
      }

      id = R.id.tv_humidity_high;
      MediumBoldTextView tvHumidityHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityHigh == null) {
        break missingId;
      }

      id = R.id.tv_humidity_low;
      MediumBoldTextView tvHumidityLow = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityLow == null) {
        break missingId;
      }

      id = R.id.tv_temp_duration;
      MediumBoldTextView tvTempDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTempDuration == null) {
        break missingId;
      }

      id = R.id.tv_temp_high;
      MediumBoldTextView tvTempHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvTempHigh == null) {
        break missingId;
      }

      id = R.id.tv_temp_low;
      MediumBoldTextView tvTempLow = ViewBindings.findChildViewById(rootView, id);
      if (tvTempLow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast requires the layout's top view to
      // be a ConstraintLayout and throws ClassCastException for any other type.
      return new PopLabelAlarmDetailBinding((ConstraintLayout) rootView, etHumidityDuration,
          etHumidityHigh, etHumidityLow, etTempDuration, etTempHigh, etTempLow, groupHumidity,
          groupTemp, ivClose, ivHumidityBackground, ivTempBackground, tvConfirm,
          tvHumidityDuration, tvHumidityHigh, tvHumidityLow, tvTempDuration, tvTempHigh, tvTempLow,
          tvTitle);
    }
    // Here id still holds the value set just before the failed lookup, so the resource name
    // matches the first absent view; for example, the iv_close entry when only that image is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
