/*
 * Wraps the item_car_warning_notice layout, exposing its ConstraintLayout root, two ImageViews and
 * six TextViews as non-null fields. inflate builds the tree from the layout and passes it to bind.
 * bind looks up all eight children by ID and only then builds the binding through the private
 * constructor.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemCarWarningNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivWarningIcon;

  @NonNull
  public final TextView tvFenceName;

  @NonNull
  public final TextView tvInformTime;

  @NonNull
  public final TextView tvMachineAddress;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWarningTypeName;

  private ItemCarWarningNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCircle, @NonNull ImageView ivWarningIcon,
      @NonNull TextView tvFenceName, @NonNull TextView tvInformTime,
      @NonNull TextView tvMachineAddress, @NonNull TextView tvRemind,
      @NonNull TextView tvTemperature, @NonNull TextView tvWarningTypeName) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.ivWarningIcon = ivWarningIcon;
    this.tvFenceName = tvFenceName;
    this.tvInformTime = tvInformTime;
    this.tvMachineAddress = tvMachineAddress;
    this.tvRemind = tvRemind;
    this.tvTemperature = tvTemperature;
    this.tvWarningTypeName = tvWarningTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the view stays detached.
   */
  @NonNull
  public static ItemCarWarningNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarWarningNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced to false here and handled by the next lines, so bind always gets the
    // inflated root itself rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.item_car_warning_notice, parent, false);
    // Requires a non-null parent when true; the null passed by the one-argument overload works
    // only because it pairs with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarWarningNoticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so only the first missing view is
      // reported even if several are absent.
      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_warning_icon;
      ImageView ivWarningIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWarningIcon == null) {
        break missingId;
      }

      id = R.id.tv_fence_name;
      TextView tvFenceName = ViewBindings.findChildViewById(rootView, id);
      if (tvFenceName == null) {
        break missingId;
      }

      id = R.id.tv_inform_time;
      TextView tvInformTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInformTime == null) {
        break missingId;
      }

      id = R.id.tv_machine_address;
      TextView tvMachineAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineAddress == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_warning_type_name;
      TextView tvWarningTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTypeName == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException rather than the missing-view error.
      return new ItemCarWarningNoticeBinding((ConstraintLayout) rootView, ivCircle, ivWarningIcon,
          tvFenceName, tvInformTime, tvMachineAddress, tvRemind, tvTemperature, tvWarningTypeName);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/tv_remind
    // when tv_remind is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
