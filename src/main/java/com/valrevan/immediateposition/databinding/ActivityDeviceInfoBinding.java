/*
 * Binds the device-info layout, R.layout.activity_device_info, to typed references so callers read
 * fields instead of calling findViewById. Either inflate variant builds the view tree and passes
 * its root to bind. bind looks up each child by id in a fixed order inside one labeled block, then
 * hands the results to a private constructor. The first required view that is absent aborts the
 * block and becomes a NullPointerException naming that id. One text view is looked up without a
 * check and may be null, and the title area is wrapped in its own nested binding.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gljdw.R;

/**
 * Every field is final and set once by the private constructor, so a freshly inflated tree needs a
 * new binding from bind or inflate.
 */
public final class ActivityDeviceInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts its argument to LinearLayout, so a root
   * of another type fails with ClassCastException even after every lookup succeeds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDealerRemark;

  @NonNull
  public final EditText etDeviceContactNumber;

  @NonNull
  public final EditText etDeviceContactPerson;

  @NonNull
  public final EditText etDeviceName;

  @NonNull
  public final EditText etMachinePhoneNumber;

  @NonNull
  public final EditText etNumberPlate;

  @NonNull
  public final TextView infoLogo;

  @NonNull
  public final RoundedImageView ivDeviceImage;

  @NonNull
  public final LinearLayout rlDealerRemark;

  /**
   * Several containers are typed only as View, so callers can change visibility or click handling
   * directly but need a cast for anything layout-specific.
   */
  @NonNull
  public final View rlDeviceContactNumber;

  @NonNull
  public final View rlDeviceContactPerson;

  @NonNull
  public final View rlDeviceImage;

  @NonNull
  public final LinearLayout rlDeviceLogo;

  @NonNull
  public final View rlDeviceName;

  @NonNull
  public final View rlMachinePhoneNumber;

  @NonNull
  public final View rlNumberPlate;

  @NonNull
  public final RecyclerView rvDeviceLogo;

  /**
   * Holds the nested binding of the title layout rather than the raw view; that layout's children
   * are reached through this object.
   */
  @NonNull
  public final LayoutCommonTitleBinding titleView;

  @NonNull
  public final TextView tvDealerRemarkTip;

  @NonNull
  public final TextView tvDeviceContactNumber;

  @NonNull
  public final TextView tvDeviceContactPerson;

  @NonNull
  public final TextView tvDeviceNameTitle;

  @NonNull
  public final TextView tvImageInfo;

  /**
   * The only field that can be null: bind stores whatever its unchecked lookup returns, so code
   * using it must test for null first.
   */
  @Nullable
  public final TextView tvMachinePhoneNumber;

  @NonNull
  public final TextView tvNumberPlate;

  /**
   * Only bind calls this, after each checked lookup has succeeded, so every argument except
   * tvMachinePhoneNumber is non-null when stored.
   */
  private ActivityDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDealerRemark, @NonNull EditText etDeviceContactNumber,
      @NonNull EditText etDeviceContactPerson, @NonNull EditText etDeviceName,
      @NonNull EditText etMachinePhoneNumber, @NonNull EditText etNumberPlate,
      @NonNull TextView infoLogo, @NonNull RoundedImageView ivDeviceImage,
      @NonNull LinearLayout rlDealerRemark, @NonNull View rlDeviceContactNumber,
      @NonNull View rlDeviceContactPerson, @NonNull View rlDeviceImage,
      @NonNull LinearLayout rlDeviceLogo, @NonNull View rlDeviceName,
      @NonNull View rlMachinePhoneNumber, @NonNull View rlNumberPlate,
      @NonNull RecyclerView rvDeviceLogo, @NonNull LayoutCommonTitleBinding titleView,
      @NonNull TextView tvDealerRemarkTip, @NonNull TextView tvDeviceContactNumber,
      @NonNull TextView tvDeviceContactPerson, @NonNull TextView tvDeviceNameTitle,
      @NonNull TextView tvImageInfo, @Nullable TextView tvMachinePhoneNumber,
      @NonNull TextView tvNumberPlate) {
    this.rootView = rootView;
    this.etDealerRemark = etDealerRemark;
    this.etDeviceContactNumber = etDeviceContactNumber;
    this.etDeviceContactPerson = etDeviceContactPerson;
    this.etDeviceName = etDeviceName;
    this.etMachinePhoneNumber = etMachinePhoneNumber;
    this.etNumberPlate = etNumberPlate;
    this.infoLogo = infoLogo;
    this.ivDeviceImage = ivDeviceImage;
    this.rlDealerRemark = rlDealerRemark;
    this.rlDeviceContactNumber = rlDeviceContactNumber;
    this.rlDeviceContactPerson = rlDeviceContactPerson;
    this.rlDeviceImage = rlDeviceImage;
    this.rlDeviceLogo = rlDeviceLogo;
    this.rlDeviceName = rlDeviceName;
    this.rlMachinePhoneNumber = rlMachinePhoneNumber;
    this.rlNumberPlate = rlNumberPlate;
    this.rvDeviceLogo = rvDeviceLogo;
    this.titleView = titleView;
    this.tvDealerRemarkTip = tvDealerRemarkTip;
    this.tvDeviceContactNumber = tvDeviceContactNumber;
    this.tvDeviceContactPerson = tvDeviceContactPerson;
    this.tvDeviceNameTitle = tvDeviceNameTitle;
    this.tvImageInfo = tvImageInfo;
    this.tvMachinePhoneNumber = tvMachinePhoneNumber;
    this.tvNumberPlate = tvNumberPlate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater builds no layout params for the root from a parent and
   * the root is left unattached.
   */
  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can derive layout params for the root;
    // attachment is always false here and done by hand below, so root is the layout's own top view
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches the children of rootView, so every checked id must belong to a
   * descendant, not to rootView itself.
   */
  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing required view can be reported.
    int id;
    // A failed check breaks out of this block, skipping the return, and control falls to the throw
    // with id still set. Checks run in order, so if et_device_name and tv_image_info are both
    // absent, only et_device_name is reported.
    missingId: {
      id = R.id.et_dealer_remark;
      // The declared local type drives the generic cast, so a view that has the right id but the
      // wrong class throws ClassCastException at this assignment rather than the missing-view
      // exception.
      EditText etDealerRemark = ViewBindings.findChildViewById(rootView, id);
      if (etDealerRemark == null) {
        break missingId;
      }

      id = R.id.et_device_contact_number;
      EditText etDeviceContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceContactNumber == null) {
        break missingId;
      }

      id = R.id.et_device_contact_person;
      EditText etDeviceContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceContactPerson == null) {
        break missingId;
      }

      id = R.id.et_device_name;
      EditText etDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceName == null) {
        break missingId;
      }

      id = R.id.et_machine_phone_number;
      EditText etMachinePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMachinePhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_number_plate;
      EditText etNumberPlate = ViewBindings.findChildViewById(rootView, id);
      if (etNumberPlate == null) {
        break missingId;
      }

      id = R.id.info_logo;
      TextView infoLogo = ViewBindings.findChildViewById(rootView, id);
      if (infoLogo == null) {
        break missingId;
      }

      id = R.id.iv_device_image;
      RoundedImageView ivDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImage == null) {
        break missingId;
      }

      id = R.id.rl_dealer_remark;
      LinearLayout rlDealerRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlDealerRemark == null) {
        break missingId;
      }

      id = R.id.rl_device_contact_number;
      View rlDeviceContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceContactNumber == null) {
        break missingId;
      }

      id = R.id.rl_device_contact_person;
      View rlDeviceContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceContactPerson == null) {
        break missingId;
      }

      id = R.id.rl_device_image;
      View rlDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceImage == null) {
        break missingId;
      }

      id = R.id.rl_device_logo;
      LinearLayout rlDeviceLogo = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceLogo == null) {
        break missingId;
      }

      id = R.id.rl_device_name;
      View rlDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceName == null) {
        break missingId;
      }

      id = R.id.rl_machine_phone_number;
      View rlMachinePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlMachinePhoneNumber == null) {
        break missingId;
      }

      id = R.id.rl_number_plate;
      View rlNumberPlate = ViewBindings.findChildViewById(rootView, id);
      if (rlNumberPlate == null) {
        break missingId;
      }

      id = R.id.rv_device_logo;
      RecyclerView rvDeviceLogo = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceLogo == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Looked up as a plain View; LayoutCommonTitleBinding.bind then resolves the nested layout's
      // own children from it.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_titleView = LayoutCommonTitleBinding.bind(titleView);

      id = R.id.tv_dealer_remark_tip;
      TextView tvDealerRemarkTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerRemarkTip == null) {
        break missingId;
      }

      id = R.id.tv_device_contact_number;
      TextView tvDeviceContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_device_contact_person;
      TextView tvDeviceContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceContactPerson == null) {
        break missingId;
      }

      id = R.id.tv_device_name_title;
      TextView tvDeviceNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_image_info;
      TextView tvImageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImageInfo == null) {
        break missingId;
      }

      // Optional view: may be absent, so it is not checked.
      TextView tvMachinePhoneNumber = ViewBindings.findChildViewById(rootView, R.id.tv_machine_phone_number);

      // id is set again here so that a missing tv_number_plate is reported under its own name; the
      // unchecked lookup above left id at tv_image_info.
      id = R.id.tv_number_plate;
      TextView tvNumberPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberPlate == null) {
        break missingId;
      }

      // The root cast runs only here, after the last required lookup; tvMachinePhoneNumber is
      // passed through as found, possibly null.
      return new ActivityDeviceInfoBinding((LinearLayout) rootView, etDealerRemark,
          etDeviceContactNumber, etDeviceContactPerson, etDeviceName, etMachinePhoneNumber,
          etNumberPlate, infoLogo, ivDeviceImage, rlDealerRemark, rlDeviceContactNumber,
          rlDeviceContactPerson, rlDeviceImage, rlDeviceLogo, rlDeviceName, rlMachinePhoneNumber,
          rlNumberPlate, rvDeviceLogo, binding_titleView, tvDealerRemarkTip, tvDeviceContactNumber,
          tvDeviceContactPerson, tvDeviceNameTitle, tvImageInfo, tvMachinePhoneNumber,
          tvNumberPlate);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
