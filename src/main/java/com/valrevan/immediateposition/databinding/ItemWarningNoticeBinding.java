/*
 * Binds the item_warning_notice layout, whose root is a RelativeLayout, to fifteen typed child
 * fields: two ImageViews, eleven TextViews and two plain Views. The inflate overloads create the
 * tree and delegate to bind; bind looks up each child by ID in a fixed order and aborts with a
 * NullPointerException naming the first one absent. The private constructor is reached only when
 * every lookup has succeeded, so all fields of any instance are non-null and fixed for its life.
 * This class has more required views than the others, so a layout edit that drops or renames any
 * one of them breaks bind.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemWarningNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivWarningIcon;

  @NonNull
  public final TextView tvInformNumber;

  @NonNull
  public final TextView tvInformTime;

  @NonNull
  public final TextView tvMachineAddress;

  @NonNull
  public final TextView tvMachineAddressTitle;

  @NonNull
  public final TextView tvMachineName;

  @NonNull
  public final TextView tvMachineNameTitle;

  @NonNull
  public final TextView tvMachineSub;

  @NonNull
  public final TextView tvMachineSubTitle;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvStatusContent;

  @NonNull
  public final TextView tvWarningTypeName;

  /**
   * Declared as a plain View, so bind accepts any view class carrying this ID.
   */
  @NonNull
  public final View v16;

  @NonNull
  public final View vLine;

  /**
   * Private: bind is the only caller and passes only views it has already found.
   */
  private ItemWarningNoticeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCircle,
      @NonNull ImageView ivWarningIcon, @NonNull TextView tvInformNumber,
      @NonNull TextView tvInformTime, @NonNull TextView tvMachineAddress,
      @NonNull TextView tvMachineAddressTitle, @NonNull TextView tvMachineName,
      @NonNull TextView tvMachineNameTitle, @NonNull TextView tvMachineSub,
      @NonNull TextView tvMachineSubTitle, @NonNull TextView tvRemind,
      @NonNull TextView tvStatusContent, @NonNull TextView tvWarningTypeName,
      @NonNull View v16, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.ivWarningIcon = ivWarningIcon;
    this.tvInformNumber = tvInformNumber;
    this.tvInformTime = tvInformTime;
    this.tvMachineAddress = tvMachineAddress;
    this.tvMachineAddressTitle = tvMachineAddressTitle;
    this.tvMachineName = tvMachineName;
    this.tvMachineNameTitle = tvMachineNameTitle;
    this.tvMachineSub = tvMachineSub;
    this.tvMachineSubTitle = tvMachineSubTitle;
    this.tvRemind = tvRemind;
    this.tvStatusContent = tvStatusContent;
    this.tvWarningTypeName = tvWarningTypeName;
    this.v16 = v16;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_* attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held back from inflate, which would otherwise return the parent; the
    // parent is passed only so its layout params apply, and bind always receives the new root.
    View root = inflater.inflate(R.layout.item_warning_notice, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningNoticeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block lets any failed lookup exit through one shared error path; id is updated
    // before each lookup so it names the failing view there.
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest is
      // reported; e.g. if tv_remind and v_line are both absent, the message names tv_remind.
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

      id = R.id.tv_inform_number;
      TextView tvInformNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInformNumber == null) {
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

      id = R.id.tv_machine_address_title;
      TextView tvMachineAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_machine_name;
      TextView tvMachineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineName == null) {
        break missingId;
      }

      id = R.id.tv_machine_name_title;
      TextView tvMachineNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_machine_sub;
      TextView tvMachineSub = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineSub == null) {
        break missingId;
      }

      id = R.id.tv_machine_sub_title;
      TextView tvMachineSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMachineSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_status_content;
      TextView tvStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusContent == null) {
        break missingId;
      }

      id = R.id.tv_warning_type_name;
      TextView tvWarningTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningTypeName == null) {
        break missingId;
      }

      id = R.id.v_16;
      View v16 = ViewBindings.findChildViewById(rootView, id);
      if (v16 == null) {
        break missingId;
      }

      // The fifteenth and last lookup; if it fails after the other fourteen passed, the message
      // names v_line.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup succeeds; a root of another
      // type throws ClassCastException here instead of the missing-view error.
      return new ItemWarningNoticeBinding((RelativeLayout) rootView, ivCircle, ivWarningIcon,
          tvInformNumber, tvInformTime, tvMachineAddress, tvMachineAddressTitle, tvMachineName,
          tvMachineNameTitle, tvMachineSub, tvMachineSubTitle, tvRemind, tvStatusContent,
          tvWarningTypeName, v16, vLine);
    }
    // getResourceName maps the numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
