/*
 * Wraps the record_detail layout in typed references to its header, device and record text views.
 * inflate builds the tree and defers to bind. bind finds each required child under the root in a
 * fixed order, turns the included status bar into a nested LayoutStatusBarBinding, and passes all
 * of them to the private constructor. Callers read and fill the public final fields after that,
 * and use getRoot to place the tree. If any required view is absent, bind throws, naming the first
 * missing id, and no binding is returned.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gljdw.R;

/**
 * Only bind can create an instance because the constructor is private, so every public field is
 * non-null once a caller holds one.
 */
public final class RecordDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carNoTv;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final TextView commandTv;

  /**
   * A nested binding rather than a View; the status bar's own children are reached through its
   * fields.
   */
  @NonNull
  public final LayoutStatusBarBinding flViewStatusBar;

  @NonNull
  public final ImageView ivCopyImei;

  @NonNull
  public final ImageView ivCopySimno;

  /**
   * Typed as RoundedImageView, so the view with this id must be that class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final RoundedImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivDeviceIconBg;

  /**
   * Each *TitleTv field is a view separate from the matching *Tv field, for example
   * machineNameTitleTv and machineNameTv, and bind checks both.
   */
  @NonNull
  public final TextView machineNameTitleTv;

  @NonNull
  public final TextView machineNameTv;

  @NonNull
  public final TextView orderName;

  @NonNull
  public final TextView orderNameTv;

  @NonNull
  public final TextView respTimeTitleTv;

  @NonNull
  public final TextView respTimeTv;

  @NonNull
  public final TextView responseContentTitleTv;

  @NonNull
  public final TextView responseContentTv;

  @NonNull
  public final TextView responseDescTv;

  @NonNull
  public final TextView responseTv;

  @NonNull
  public final TextView sendTimeTitleTv;

  @NonNull
  public final TextView sendTimeTv;

  @NonNull
  public final TextView sendTypeTv;

  @NonNull
  public final TextView stateTitleTv;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView tvDeviceImei;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSimno;

  /**
   * Only stores references. Most parameters share the TextView type, so swapping two arguments in
   * bind's call still compiles but wires fields to the wrong views; keep the call's order matched
   * to this list.
   */
  private RecordDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView carNoTv,
      @NonNull ConstraintLayout clTop, @NonNull TextView commandTv,
      @NonNull LayoutStatusBarBinding flViewStatusBar, @NonNull ImageView ivCopyImei,
      @NonNull ImageView ivCopySimno, @NonNull RoundedImageView ivDeviceIcon,
      @NonNull ImageView ivDeviceIconBg, @NonNull TextView machineNameTitleTv,
      @NonNull TextView machineNameTv, @NonNull TextView orderName, @NonNull TextView orderNameTv,
      @NonNull TextView respTimeTitleTv, @NonNull TextView respTimeTv,
      @NonNull TextView responseContentTitleTv, @NonNull TextView responseContentTv,
      @NonNull TextView responseDescTv, @NonNull TextView responseTv,
      @NonNull TextView sendTimeTitleTv, @NonNull TextView sendTimeTv,
      @NonNull TextView sendTypeTv, @NonNull TextView stateTitleTv, @NonNull TextView stateTv,
      @NonNull TextView tvDeviceImei, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceSimno) {
    this.rootView = rootView;
    this.carNoTv = carNoTv;
    this.clTop = clTop;
    this.commandTv = commandTv;
    this.flViewStatusBar = flViewStatusBar;
    this.ivCopyImei = ivCopyImei;
    this.ivCopySimno = ivCopySimno;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDeviceIconBg = ivDeviceIconBg;
    this.machineNameTitleTv = machineNameTitleTv;
    this.machineNameTv = machineNameTv;
    this.orderName = orderName;
    this.orderNameTv = orderNameTv;
    this.respTimeTitleTv = respTimeTitleTv;
    this.respTimeTv = respTimeTv;
    this.responseContentTitleTv = responseContentTitleTv;
    this.responseContentTv = responseContentTv;
    this.responseDescTv = responseDescTv;
    this.responseTv = responseTv;
    this.sendTimeTitleTv = sendTimeTitleTv;
    this.sendTimeTv = sendTimeTv;
    this.sendTypeTv = sendTypeTv;
    this.stateTitleTv = stateTitleTv;
    this.stateTv = stateTv;
    this.tvDeviceImei = tvDeviceImei;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSimno = tvDeviceSimno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that bind received, not a copy, so adding it to a parent moves this
    // exact view tree.
    return rootView;
  }

  /**
   * Gives a detached root with no parent; the caller must attach getRoot itself.
   */
  @NonNull
  public static RecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false for attach lets the inflater build the root's layout
    // params from the parent without adding it yet.
    View root = inflater.inflate(R.layout.record_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first absent view, so later ids are never
   * checked in that call. findChildViewById returns a generic type that the assignment casts, so a
   * view of the wrong class fails with ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static RecordDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept in id.
    int id;
    missingId: {
      id = R.id.carNoTv;
      TextView carNoTv = ViewBindings.findChildViewById(rootView, id);
      if (carNoTv == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.commandTv;
      TextView commandTv = ViewBindings.findChildViewById(rootView, id);
      if (commandTv == null) {
        break missingId;
      }

      // The include is fetched as a plain View because only its nested binding is kept.
      id = R.id.fl_view_status_bar;
      View flViewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (flViewStatusBar == null) {
        break missingId;
      }
      // Bound midway through the lookups. If this nested bind throws, its exception replaces this
      // method's message, and the ids from iv_copy_imei onward go unchecked.
      LayoutStatusBarBinding binding_flViewStatusBar = LayoutStatusBarBinding.bind(flViewStatusBar);

      id = R.id.iv_copy_imei;
      ImageView ivCopyImei = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyImei == null) {
        break missingId;
      }

      id = R.id.iv_copy_simno;
      ImageView ivCopySimno = ViewBindings.findChildViewById(rootView, id);
      if (ivCopySimno == null) {
        break missingId;
      }

      // A mismatch between the layout's view class here and RoundedImageView surfaces as a cast
      // failure on this assignment, before the null check runs.
      id = R.id.iv_device_icon;
      RoundedImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_device_icon_bg;
      ImageView ivDeviceIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIconBg == null) {
        break missingId;
      }

      id = R.id.machineNameTitleTv;
      TextView machineNameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (machineNameTitleTv == null) {
        break missingId;
      }

      id = R.id.machineNameTv;
      TextView machineNameTv = ViewBindings.findChildViewById(rootView, id);
      if (machineNameTv == null) {
        break missingId;
      }

      id = R.id.orderName;
      TextView orderName = ViewBindings.findChildViewById(rootView, id);
      if (orderName == null) {
        break missingId;
      }

      id = R.id.orderNameTv;
      TextView orderNameTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNameTv == null) {
        break missingId;
      }

      id = R.id.respTimeTitleTv;
      TextView respTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (respTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.respTimeTv;
      TextView respTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (respTimeTv == null) {
        break missingId;
      }

      id = R.id.responseContentTitleTv;
      TextView responseContentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (responseContentTitleTv == null) {
        break missingId;
      }

      id = R.id.responseContentTv;
      TextView responseContentTv = ViewBindings.findChildViewById(rootView, id);
      if (responseContentTv == null) {
        break missingId;
      }

      id = R.id.responseDescTv;
      TextView responseDescTv = ViewBindings.findChildViewById(rootView, id);
      if (responseDescTv == null) {
        break missingId;
      }

      id = R.id.responseTv;
      TextView responseTv = ViewBindings.findChildViewById(rootView, id);
      if (responseTv == null) {
        break missingId;
      }

      id = R.id.sendTimeTitleTv;
      TextView sendTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.sendTimeTv;
      TextView sendTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTimeTv == null) {
        break missingId;
      }

      id = R.id.sendTypeTv;
      TextView sendTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTypeTv == null) {
        break missingId;
      }

      id = R.id.stateTitleTv;
      TextView stateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTitleTv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.tv_device_imei;
      TextView tvDeviceImei = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceImei == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_simno;
      TextView tvDeviceSimno = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSimno == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // even though all lookups succeeded.
      return new RecordDetailBinding((LinearLayout) rootView, carNoTv, clTop, commandTv,
          binding_flViewStatusBar, ivCopyImei, ivCopySimno, ivDeviceIcon, ivDeviceIconBg,
          machineNameTitleTv, machineNameTv, orderName, orderNameTv, respTimeTitleTv, respTimeTv,
          responseContentTitleTv, responseContentTv, responseDescTv, responseTv, sendTimeTitleTv,
          sendTimeTv, sendTypeTv, stateTitleTv, stateTv, tvDeviceImei, tvDeviceName, tvDeviceSimno);
    }
    // The resource name is the full package:type/entry form. For example, if cl_top and stateTv
    // are both missing, only cl_top is reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view raises a NullPointerException, so callers can tell which view was absent
    // only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
