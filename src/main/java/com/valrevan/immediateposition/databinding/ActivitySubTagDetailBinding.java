/*
 * Binds the views of the activity_sub_tag_detail layout to typed final fields, so callers reach
 * each child without repeated lookups. A caller can inflate the layout through either inflate
 * overload, which hands the new root to bind, or can pass an already inflated root to bind
 * directly. bind resolves all twenty-three required children in a fixed order and builds the
 * object only when every one is present. The first absent id stops it with a NullPointerException
 * that names that id. Every field is set once in the private constructor and is final afterwards.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ActivitySubTagDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind casts the
   * root it receives to ConstraintLayout before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Bound as an ImageView, so the view carrying et_tag_name in the layout must be an ImageView.
   * Otherwise the generic lookup in bind fails with a ClassCastException when the result is
   * assigned.
   */
  @NonNull
  public final ImageView etTagName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBaseBackground;

  @NonNull
  public final ImageView ivBindBackground;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHumidityBackground;

  /**
   * Declared as FrameLayout, so the layout view with id iv_status must be a FrameLayout or a
   * subclass of it.
   */
  @NonNull
  public final FrameLayout ivStatus;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivTempBackground;

  @NonNull
  public final ImageView ivUnbind;

  @NonNull
  public final SwitchCompat switchHumidity;

  @NonNull
  public final SwitchCompat switchTemperature;

  @NonNull
  public final TextView tvAlarmTitle;

  @NonNull
  public final TextView tvBaseMsg;

  @NonNull
  public final MediumBoldTextView tvBindDevice;

  @NonNull
  public final MediumBoldTextView tvHumidity;

  @NonNull
  public final MediumBoldTextView tvHumidityTitle;

  @NonNull
  public final MediumBoldTextView tvTagName;

  @NonNull
  public final MediumBoldTextView tvTemp;

  @NonNull
  public final MediumBoldTextView tvTempTitle;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Only bind calls this constructor, and only after checking every view for null. That is why
   * each public field can be treated as non-null for the lifetime of the binding.
   */
  private ActivitySubTagDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull View divider2, @NonNull ImageView etTagName,
      @NonNull ImageView ivBack, @NonNull ImageView ivBaseBackground,
      @NonNull ImageView ivBindBackground, @NonNull ImageView ivDelete,
      @NonNull ImageView ivHumidityBackground, @NonNull FrameLayout ivStatus,
      @NonNull ImageView ivSwitch, @NonNull ImageView ivTempBackground,
      @NonNull ImageView ivUnbind, @NonNull SwitchCompat switchHumidity,
      @NonNull SwitchCompat switchTemperature, @NonNull TextView tvAlarmTitle,
      @NonNull TextView tvBaseMsg, @NonNull MediumBoldTextView tvBindDevice,
      @NonNull MediumBoldTextView tvHumidity, @NonNull MediumBoldTextView tvHumidityTitle,
      @NonNull MediumBoldTextView tvTagName, @NonNull MediumBoldTextView tvTemp,
      @NonNull MediumBoldTextView tvTempTitle, @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.etTagName = etTagName;
    this.ivBack = ivBack;
    this.ivBaseBackground = ivBaseBackground;
    this.ivBindBackground = ivBindBackground;
    this.ivDelete = ivDelete;
    this.ivHumidityBackground = ivHumidityBackground;
    this.ivStatus = ivStatus;
    this.ivSwitch = ivSwitch;
    this.ivTempBackground = ivTempBackground;
    this.ivUnbind = ivUnbind;
    this.switchHumidity = switchHumidity;
    this.switchTemperature = switchTemperature;
    this.tvAlarmTitle = tvAlarmTitle;
    this.tvBaseMsg = tvBaseMsg;
    this.tvBindDevice = tvBindDevice;
    this.tvHumidity = tvHumidity;
    this.tvHumidityTitle = tvHumidityTitle;
    this.tvTagName = tvTagName;
    this.tvTemp = tvTemp;
    this.tvTempTitle = tvTempTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a standalone root: with no parent, the root's layout_ attributes are not resolved
   * against any container, and nothing is attached.
   */
  @NonNull
  public static ActivitySubTagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so it never attaches the root by itself. parent is still
    // passed so the root's layout parameters can be generated from it. Attachment is done
    // explicitly on the next lines.
    View root = inflater.inflate(R.layout.activity_sub_tag_detail, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the new root to bind, so inflating and binding an existing view go through the same
    // missing-view checks.
    return bind(root);
  }

  @NonNull
  public static ActivitySubTagDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, control leaves the labeled
    // block with id still set to that value, and the code after the block uses it for the error
    // message.
    int id;
    // This labeled block works as a forward jump: each failed lookup breaks out of it, skips
    // construction and falls through to the throw. Lookups stop at the first missing view, so if
    // both tv_temp and tv_title were absent, the message would name only tv_temp.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.et_tag_name;
      ImageView etTagName = ViewBindings.findChildViewById(rootView, id);
      if (etTagName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_base_background;
      ImageView ivBaseBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseBackground == null) {
        break missingId;
      }

      id = R.id.iv_bind_background;
      ImageView ivBindBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBindBackground == null) {
        break missingId;
      }

      // This id comes from another library's R class instead of the app's, so the layout must use
      // that same id resource for this view to be found.
      id = com.lzf.easyfloat.R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_humidity_background;
      ImageView ivHumidityBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivHumidityBackground == null) {
        break missingId;
      }

      id = R.id.iv_status;
      FrameLayout ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_temp_background;
      ImageView ivTempBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivTempBackground == null) {
        break missingId;
      }

      id = R.id.iv_unbind;
      ImageView ivUnbind = ViewBindings.findChildViewById(rootView, id);
      if (ivUnbind == null) {
        break missingId;
      }

      id = R.id.switch_humidity;
      SwitchCompat switchHumidity = ViewBindings.findChildViewById(rootView, id);
      if (switchHumidity == null) {
        break missingId;
      }

      id = R.id.switch_temperature;
      SwitchCompat switchTemperature = ViewBindings.findChildViewById(rootView, id);
      if (switchTemperature == null) {
        break missingId;
      }

      id = R.id.tv_alarm_title;
      TextView tvAlarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmTitle == null) {
        break missingId;
      }

      id = R.id.tv_base_msg;
      TextView tvBaseMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseMsg == null) {
        break missingId;
      }

      id = R.id.tv_bind_device;
      MediumBoldTextView tvBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBindDevice == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      MediumBoldTextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_humidity_title;
      MediumBoldTextView tvHumidityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityTitle == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      MediumBoldTextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      MediumBoldTextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_title;
      MediumBoldTextView tvTempTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups have succeeded. The cast throws a
      // ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ActivitySubTagDetailBinding((ConstraintLayout) rootView, divider1, divider2,
          etTagName, ivBack, ivBaseBackground, ivBindBackground, ivDelete, ivHumidityBackground,
          ivStatus, ivSwitch, ivTempBackground, ivUnbind, switchHumidity, switchTemperature,
          tvAlarmTitle, tvBaseMsg, tvBindDevice, tvHumidity, tvHumidityTitle, tvTagName, tvTemp,
          tvTempTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // identifies the view. For example, a root without iv_back yields a message ending in
    // id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
