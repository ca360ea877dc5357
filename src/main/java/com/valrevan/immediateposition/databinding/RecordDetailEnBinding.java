/*
 * Binds the record_detail_en layout to typed, non-null view fields, so callers reach each child
 * without their own findViewById calls. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up every required child in a fixed order. It either returns a fully
 * populated instance or throws, naming the first ID it could not find. The included status bar
 * section is held as its own LayoutStatusBarBinding rather than as a plain view, and getRoot
 * exposes the top LinearLayout.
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
 * Instances come only from bind, through the private constructor, so every public field refers to
 * a view that existed under the root when bind ran.
 */
public final class RecordDetailEnBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot. bind casts the passed root to LinearLayout, so a
   * layout whose top element is of another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carNoTv;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final TextView commandTv;

  /**
   * Holds a nested binding for the included status bar section, not the included view itself. The
   * view found under fl_view_status_bar is what bind passed to LayoutStatusBarBinding.bind.
   */
  @NonNull
  public final LayoutStatusBarBinding flViewStatusBar;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivCopyImei;

  @NonNull
  public final ImageView ivCopySimno;

  /**
   * Typed as the makeramen RoundedImageView, so bind's cast fails if the layout declares a plain
   * ImageView under iv_device_icon.
   */
  @NonNull
  public final RoundedImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivDeviceIconBg;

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
   * Only stores the arguments. bind has already checked each one for null before calling this, so
   * no validation is repeated here.
   */
  private RecordDetailEnBinding(@NonNull LinearLayout rootView, @NonNull TextView carNoTv,
      @NonNull ConstraintLayout clTop, @NonNull TextView commandTv,
      @NonNull LayoutStatusBarBinding flViewStatusBar, @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivCopyImei,
      @NonNull ImageView ivCopySimno, @NonNull RoundedImageView ivDeviceIcon,
      @NonNull ImageView ivDeviceIconBg, @NonNull TextView machineNameTitleTv,
      @NonNull TextView machineNameTv, @NonNull TextView orderName, @NonNull TextView orderNameTv,
      @NonNull TextView respTimeTitleTv, @NonNull TextView respTimeTv,
      @NonNull TextView responseContentTitleTv, @NonNull TextView responseContentTv,
      @NonNull TextView responseDescTv, @NonNull TextView responseTv,
      @NonNull TextView sendTimeTitleTv, @NonNull TextView sendTimeTv, @NonNull TextView sendTypeTv,
      @NonNull TextView stateTitleTv, @NonNull TextView stateTv, @NonNull TextView tvDeviceImei,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceSimno) {
    this.rootView = rootView;
    this.carNoTv = carNoTv;
    this.clTop = clTop;
    this.commandTv = commandTv;
    this.flViewStatusBar = flViewStatusBar;
    this.ivArrow = ivArrow;
    this.ivArrowRight = ivArrowRight;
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

  /**
   * Returns the same root that was passed to bind, whether that root came from inflate or from an
   * existing view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordDetailEnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to create LayoutParams for the
    // root, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordDetailEnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root LayoutParams that
    // suit parent's type without adding it. Attachment, if wanted, is done just below by addView.
    View root = inflater.inflate(R.layout.record_detail_en, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    // The root is attached before bind runs, so if bind throws, the root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout missing a required child makes inflate
    // itself throw.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a LinearLayout. Lookups go through
   * ViewBindings.findChildViewById, which searches below rootView. Each result is cast to the
   * field's declared type, so a view of another class under a matching ID throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static RecordDetailEnBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The labeled block gives one exit for every failed lookup. A break skips the constructor call
    // and falls through to the throw, with id still holding the ID that failed.
    missingId: {
      id = R.id.carNoTv;
      TextView carNoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (carNoTv == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.commandTv;
      TextView commandTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commandTv == null) {
        break missingId;
      }

      id = R.id.fl_view_status_bar;
      // Fetched as a plain View because only its presence is checked here. Typed access comes from
      // the nested binding built next.
      View flViewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (flViewStatusBar == null) {
        break missingId;
      }
      // Runs only after the include was found, so the nested bind never receives null, and the
      // included section is bound before the remaining lookups continue.
      LayoutStatusBarBinding binding_flViewStatusBar = LayoutStatusBarBinding.bind(flViewStatusBar);

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_copy_imei;
      ImageView ivCopyImei = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCopyImei == null) {
        break missingId;
      }

      id = R.id.iv_copy_simno;
      ImageView ivCopySimno = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCopySimno == null) {
        break missingId;
      }

      id = R.id.iv_device_icon;
      RoundedImageView ivDeviceIcon = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_device_icon_bg;
      ImageView ivDeviceIconBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIconBg == null) {
        break missingId;
      }

      id = R.id.machineNameTitleTv;
      TextView machineNameTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (machineNameTitleTv == null) {
        break missingId;
      }

      id = R.id.machineNameTv;
      TextView machineNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (machineNameTv == null) {
        break missingId;
      }

      id = R.id.orderName;
      TextView orderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderName == null) {
        break missingId;
      }

      id = R.id.orderNameTv;
      TextView orderNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderNameTv == null) {
        break missingId;
      }

      id = R.id.respTimeTitleTv;
      TextView respTimeTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (respTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.respTimeTv;
      TextView respTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (respTimeTv == null) {
        break missingId;
      }

      id = R.id.responseContentTitleTv;
      TextView responseContentTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (responseContentTitleTv == null) {
        break missingId;
      }

      id = R.id.responseContentTv;
      TextView responseContentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (responseContentTv == null) {
        break missingId;
      }

      id = R.id.responseDescTv;
      TextView responseDescTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (responseDescTv == null) {
        break missingId;
      }

      id = R.id.responseTv;
      TextView responseTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (responseTv == null) {
        break missingId;
      }

      id = R.id.sendTimeTitleTv;
      TextView sendTimeTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.sendTimeTv;
      TextView sendTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendTimeTv == null) {
        break missingId;
      }

      id = R.id.sendTypeTv;
      TextView sendTypeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sendTypeTv == null) {
        break missingId;
      }

      id = R.id.stateTitleTv;
      TextView stateTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateTitleTv == null) {
        break missingId;
      }

      id = R.id.stateTv;
      TextView stateTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.tv_device_imei;
      TextView tvDeviceImei = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceImei == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_simno;
      TextView tvDeviceSimno = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSimno == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what makes the @NonNull
      // fields hold. The cast of rootView happens only here, after all children were found.
      return new RecordDetailEnBinding((LinearLayout) rootView, carNoTv, clTop, commandTv,
          binding_flViewStatusBar, ivArrow, ivArrowRight, ivCopyImei, ivCopySimno, ivDeviceIcon,
          ivDeviceIconBg, machineNameTitleTv, machineNameTv, orderName, orderNameTv, respTimeTitleTv,
          respTimeTv, responseContentTitleTv, responseContentTv, responseDescTv, responseTv,
          sendTimeTitleTv, sendTimeTv, sendTypeTv, stateTitleTv, stateTv, tvDeviceImei, tvDeviceName,
          tvDeviceSimno);
    }
    // Turns the numeric ID left in id into its full resource name. For example, if carNoTv and
    // cl_top are found but commandTv is not, id equals R.id.commandTv and the message ends in a
    // name of the form package:id/commandTv. Views later in the order are never searched, so only
    // the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a missing view surface at bind time, instead of as a null field that
    // breaks later when it is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
