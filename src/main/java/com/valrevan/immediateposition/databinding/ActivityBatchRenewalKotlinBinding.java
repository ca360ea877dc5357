/*
 * Binds the batch-renewal screen layout to typed fields. Both inflate overloads load the layout
 * and pass its root to bind. bind finds ten required child views by id in a fixed order and either
 * builds the binding or throws a NullPointerException naming the first one it could not find. All
 * fields are final, so an instance always reflects the one view tree it was bound to, and callers
 * read the public fields or getRoot().
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivityBatchRenewalKotlinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etDeviceRenewalImeiList;

  @NonNull
  public final TextView gtvLifelong;

  @NonNull
  public final TextView gtvYearlong;

  @NonNull
  public final ImageView ivGotoChoseDevices;

  @NonNull
  public final ImageView ivGotoScanDevice;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final LinearLayout rlDeviceRenewalTargetCardType;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final CommonTitleView title;

  @NonNull
  public final TextView tvDeviceRenewalTargetCardType;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the stored
   * fields is null.
   */
  private ActivityBatchRenewalKotlinBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etDeviceRenewalImeiList, @NonNull TextView gtvLifelong,
      @NonNull TextView gtvYearlong, @NonNull ImageView ivGotoChoseDevices,
      @NonNull ImageView ivGotoScanDevice, @NonNull Button okBtn,
      @NonNull LinearLayout rlDeviceRenewalTargetCardType, @NonNull ScrollView svContainer,
      @NonNull CommonTitleView title, @NonNull TextView tvDeviceRenewalTargetCardType) {
    this.rootView = rootView;
    this.etDeviceRenewalImeiList = etDeviceRenewalImeiList;
    this.gtvLifelong = gtvLifelong;
    this.gtvYearlong = gtvYearlong;
    this.ivGotoChoseDevices = ivGotoChoseDevices;
    this.ivGotoScanDevice = ivGotoScanDevice;
    this.okBtn = okBtn;
    this.rlDeviceRenewalTargetCardType = rlDeviceRenewalTargetCardType;
    this.svContainer = svContainer;
    this.title = title;
    this.tvDeviceRenewalTargetCardType = tvDeviceRenewalTargetCardType;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers can use the root without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchRenewalKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates the root without layout params from a parent and leaves it
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchRenewalKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because inflating with attach true returns the
    // parent rather than the layout's root, and bind needs the root. The parent is still passed so
    // the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_batch_renewal_kotlin, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null; a null parent throws
      // NullPointerException here before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchRenewalKotlinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so after a break, id holds exactly the view that
    // was not found. For example, if okBtn is absent, the first five lookups pass and the sixth
    // breaks, so the message names okBtn even when later views are also absent. Reaching the
    // return means all ten lookups succeeded.
    missingId: {
      id = R.id.et_device_renewal_imei_list;
      EditText etDeviceRenewalImeiList = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceRenewalImeiList == null) {
        break missingId;
      }

      id = R.id.gtv_lifelong;
      TextView gtvLifelong = ViewBindings.findChildViewById(rootView, id);
      if (gtvLifelong == null) {
        break missingId;
      }

      id = R.id.gtv_yearlong;
      TextView gtvYearlong = ViewBindings.findChildViewById(rootView, id);
      if (gtvYearlong == null) {
        break missingId;
      }

      id = R.id.iv_goto_chose_devices;
      ImageView ivGotoChoseDevices = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoChoseDevices == null) {
        break missingId;
      }

      id = R.id.iv_goto_scan_device;
      ImageView ivGotoScanDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivGotoScanDevice == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.rl_device_renewal_target_card_type;
      LinearLayout rlDeviceRenewalTargetCardType = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceRenewalTargetCardType == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      // This id constant is read from the banner library's R class rather than the app's R. Both
      // the lookup and any error message use whatever value it holds.
      id = com.youth.banner.R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_device_renewal_target_card_type;
      TextView tvDeviceRenewalTargetCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceRenewalTargetCardType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout. That can happen
      // only after every lookup has succeeded.
      return new ActivityBatchRenewalKotlinBinding((RelativeLayout) rootView,
          etDeviceRenewalImeiList, gtvLifelong, gtvYearlong, ivGotoChoseDevices, ivGotoScanDevice,
          okBtn, rlDeviceRenewalTargetCardType, svContainer, title, tvDeviceRenewalTargetCardType);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
