/*
 * Binds the views of the alarm_collections_setting_pop layout to typed fields, so callers reach
 * its switches, icons, labels and included bottom-button part without looking them up again. Both
 * inflate overloads inflate the layout and pass the root to bind. bind finds each child by ID,
 * turns the include into a LayoutBottomButtonsPartBinding, and passes everything to the private
 * constructor. Because bind is the only way to get an instance, an existing binding has every
 * field set. If a child is absent, bind throws rather than return a partly filled binding.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class AlarmCollectionsSettingPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * There are seven platform switches and four SMS switches. The SMS group has no Overpressure,
   * PRD or Undervoltage counterpart, so code that pairs the two groups must handle those three on
   * their own.
   */
  @NonNull
  public final SwitchCompat platformNotificACCSC;

  @NonNull
  public final SwitchCompat platformNotificOilSC;

  @NonNull
  public final SwitchCompat platformNotificOverpressureSC;

  @NonNull
  public final SwitchCompat platformNotificPRDSC;

  @NonNull
  public final SwitchCompat platformNotificPowerOffSC;

  @NonNull
  public final SwitchCompat platformNotificSOSSC;

  @NonNull
  public final SwitchCompat platformNotificUndervoltageSC;

  @NonNull
  public final SwitchCompat smsNotificACCSC;

  @NonNull
  public final SwitchCompat smsNotificOilSC;

  @NonNull
  public final SwitchCompat smsNotificPowerOffSC;

  @NonNull
  public final SwitchCompat smsNotificSOSSC;

  /**
   * Icon and label pairs exist only for ACC, Oil, PowerOff and SOS, the four names that have both
   * a platform and an SMS switch.
   */
  @NonNull
  public final ImageView titleACCIv;

  @NonNull
  public final TextView titleACCTv;

  @NonNull
  public final ImageView titleOilIv;

  @NonNull
  public final TextView titleOilTv;

  @NonNull
  public final ImageView titlePowerOffIv;

  @NonNull
  public final TextView titlePowerOffTv;

  @NonNull
  public final ImageView titleSOSIv;

  @NonNull
  public final TextView titleSOSTv;

  /**
   * Holds a nested binding, not a raw View, so the buttons inside the included layout are reached
   * through that binding's own fields.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  /**
   * Private, so every instance comes from bind, which has already rejected a null for each
   * argument.
   */
  private AlarmCollectionsSettingPopBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat platformNotificACCSC, @NonNull SwitchCompat platformNotificOilSC,
      @NonNull SwitchCompat platformNotificOverpressureSC,
      @NonNull SwitchCompat platformNotificPRDSC,
      @NonNull SwitchCompat platformNotificPowerOffSC, @NonNull SwitchCompat platformNotificSOSSC,
      @NonNull SwitchCompat platformNotificUndervoltageSC, @NonNull SwitchCompat smsNotificACCSC,
      @NonNull SwitchCompat smsNotificOilSC, @NonNull SwitchCompat smsNotificPowerOffSC,
      @NonNull SwitchCompat smsNotificSOSSC, @NonNull ImageView titleACCIv,
      @NonNull TextView titleACCTv, @NonNull ImageView titleOilIv, @NonNull TextView titleOilTv,
      @NonNull ImageView titlePowerOffIv, @NonNull TextView titlePowerOffTv,
      @NonNull ImageView titleSOSIv, @NonNull TextView titleSOSTv,
      @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.platformNotificACCSC = platformNotificACCSC;
    this.platformNotificOilSC = platformNotificOilSC;
    this.platformNotificOverpressureSC = platformNotificOverpressureSC;
    this.platformNotificPRDSC = platformNotificPRDSC;
    this.platformNotificPowerOffSC = platformNotificPowerOffSC;
    this.platformNotificSOSSC = platformNotificSOSSC;
    this.platformNotificUndervoltageSC = platformNotificUndervoltageSC;
    this.smsNotificACCSC = smsNotificACCSC;
    this.smsNotificOilSC = smsNotificOilSC;
    this.smsNotificPowerOffSC = smsNotificPowerOffSC;
    this.smsNotificSOSSC = smsNotificSOSSC;
    this.titleACCIv = titleACCIv;
    this.titleACCTv = titleACCTv;
    this.titleOilIv = titleOilIv;
    this.titleOilTv = titleOilTv;
    this.titlePowerOffIv = titlePowerOffIv;
    this.titlePowerOffTv = titlePowerOffTv;
    this.titleSOSIv = titleSOSIv;
    this.titleSOSTv = titleSOSTv;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the XML root element are not resolved
   * against any container, and the caller must attach getRoot itself.
   */
  @NonNull
  public static AlarmCollectionsSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmCollectionsSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent generate LayoutParams for the root, while the
    // returned view stays the inflated root and not the parent; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.alarm_collections_setting_pop, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmCollectionsSettingPopBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the ID being sought,
    // so the code after the block can name it. A full success returns from inside and never
    // reaches the throw.
    missingId: {
      // Lookups run in this fixed order, and only the first miss is reported. For example, if both
      // platformNotificOilSC and titleSOSTv are absent, the message names platformNotificOilSC.
      id = R.id.platformNotificACCSC;
      SwitchCompat platformNotificACCSC = ViewBindings.findChildViewById(rootView, id);
      if (platformNotificACCSC == null) {
        break missingId;
      }

      id = R.id.platformNotificOilSC;
      SwitchCompat platformNotificOilSC = ViewBindings.findChildViewById(rootView, id);
      if (platformNotificOilSC == null) {
        break missingId;
      }

      id = R.id.platformNotificOverpressureSC;
      SwitchCompat platformNotificOverpressureSC = ViewBindings.findChildViewById(rootView, id);
      if (platformNotificOverpressureSC == null) {
        break missingId;
      }

      id = R.id.platformNotificPRDSC;
      SwitchCompat platformNotificPRDSC = ViewBindings.findChildViewById(rootView, id);
      if (platformNotificPRDSC == null) {
        break missingId;
      }

      id = R.id.platformNotificPowerOffSC;
      SwitchCompat platformNotificPowerOffSC = ViewBindings.findChildViewById(rootView, id);
      if (platformNotificPowerOffSC == null) {
        break missingId;
      }

      id = R.id.platformNotificSOSSC;
      SwitchCompat platformNotificSOSSC = ViewBindings.findChildViewById(rootView, id);
      if (platformNotificSOSSC == null) {
        break missingId;
      }

      id = R.id.platformNotificUndervoltageSC;
      SwitchCompat platformNotificUndervoltageSC = ViewBindings.findChildViewById(rootView, id);
      if (platformNotificUndervoltageSC == null) {
        break missingId;
      }

      id = R.id.smsNotificACCSC;
      SwitchCompat smsNotificACCSC = ViewBindings.findChildViewById(rootView, id);
      if (smsNotificACCSC == null) {
        break missingId;
      }

      id = R.id.smsNotificOilSC;
      SwitchCompat smsNotificOilSC = ViewBindings.findChildViewById(rootView, id);
      if (smsNotificOilSC == null) {
        break missingId;
      }

      id = R.id.smsNotificPowerOffSC;
      SwitchCompat smsNotificPowerOffSC = ViewBindings.findChildViewById(rootView, id);
      if (smsNotificPowerOffSC == null) {
        break missingId;
      }

      id = R.id.smsNotificSOSSC;
      SwitchCompat smsNotificSOSSC = ViewBindings.findChildViewById(rootView, id);
      if (smsNotificSOSSC == null) {
        break missingId;
      }

      id = R.id.titleACCIv;
      ImageView titleACCIv = ViewBindings.findChildViewById(rootView, id);
      if (titleACCIv == null) {
        break missingId;
      }

      id = R.id.titleACCTv;
      TextView titleACCTv = ViewBindings.findChildViewById(rootView, id);
      if (titleACCTv == null) {
        break missingId;
      }

      id = R.id.titleOilIv;
      ImageView titleOilIv = ViewBindings.findChildViewById(rootView, id);
      if (titleOilIv == null) {
        break missingId;
      }

      id = R.id.titleOilTv;
      TextView titleOilTv = ViewBindings.findChildViewById(rootView, id);
      if (titleOilTv == null) {
        break missingId;
      }

      id = R.id.titlePowerOffIv;
      ImageView titlePowerOffIv = ViewBindings.findChildViewById(rootView, id);
      if (titlePowerOffIv == null) {
        break missingId;
      }

      id = R.id.titlePowerOffTv;
      TextView titlePowerOffTv = ViewBindings.findChildViewById(rootView, id);
      if (titlePowerOffTv == null) {
        break missingId;
      }

      id = R.id.titleSOSIv;
      ImageView titleSOSIv = ViewBindings.findChildViewById(rootView, id);
      if (titleSOSIv == null) {
        break missingId;
      }

      id = R.id.titleSOSTv;
      TextView titleSOSTv = ViewBindings.findChildViewById(rootView, id);
      if (titleSOSTv == null) {
        break missingId;
      }

      // The include's ID is found as a plain View and then bound as its own layout. A failure
      // inside that nested bind is not caught here and propagates straight to the caller.
      id = R.id.useless_include_id;
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      // The cast requires the layout's root element to be a LinearLayout; any other root class
      // raises ClassCastException here, after all lookups have succeeded.
      return new AlarmCollectionsSettingPopBinding((LinearLayout) rootView, platformNotificACCSC,
          platformNotificOilSC, platformNotificOverpressureSC, platformNotificPRDSC,
          platformNotificPowerOffSC, platformNotificSOSSC, platformNotificUndervoltageSC,
          smsNotificACCSC, smsNotificOilSC, smsNotificPowerOffSC, smsNotificSOSSC, titleACCIv,
          titleACCTv, titleOilIv, titleOilTv, titlePowerOffIv, titlePowerOffTv, titleSOSIv,
          titleSOSTv, binduselessIncludeId);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message shows
    // a readable name and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException whose message is the fixed
    // prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
