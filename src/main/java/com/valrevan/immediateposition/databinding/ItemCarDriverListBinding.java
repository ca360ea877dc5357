/*
 * Binds a LinearLayout list row for a driver entry. The row has an ImageButton, a portrait
 * ImageView and eight TextViews. inflate creates the row from its layout resource and passes it to
 * bind. bind looks up the ten children in a fixed order, from bt_more to tv_phone, and stops at
 * the first one missing. It then throws a NullPointerException naming that id; otherwise it casts
 * the root and returns a binding whose fields are all non-null.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemCarDriverListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageButton, so the view with id bt_more must be an ImageButton or a subclass for the
   * generic lookup's assignment to succeed.
   */
  @NonNull
  public final ImageButton btMore;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final TextView tvAadharNo;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvLicenseDriver;

  @NonNull
  public final TextView tvLicenseExpiryDate;

  @NonNull
  public final TextView tvLicenseIssueDate;

  @NonNull
  public final TextView tvLicenseNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so the only way to get an instance is through bind or inflate. These have already
   * checked that every argument is non-null.
   */
  private ItemCarDriverListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btMore,
      @NonNull ImageView ivPortrait, @NonNull TextView tvAadharNo, @NonNull TextView tvBirthDate,
      @NonNull TextView tvLicenseDriver, @NonNull TextView tvLicenseExpiryDate,
      @NonNull TextView tvLicenseIssueDate, @NonNull TextView tvLicenseNo,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btMore = btMore;
    this.ivPortrait = ivPortrait;
    this.tvAadharNo = tvAadharNo;
    this.tvBirthDate = tvBirthDate;
    this.tvLicenseDriver = tvLicenseDriver;
    this.tvLicenseExpiryDate = tvLicenseExpiryDate;
    this.tvLicenseIssueDate = tvLicenseIssueDate;
    this.tvLicenseNo = tvLicenseNo;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarDriverListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarDriverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout params. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_car_driver_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarDriverListBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this labeled block either by returning the binding or by breaking with id
    // set. The throw after it therefore always has a defined id.
    missingId: {
      // Lookups search only below the root, so none of these ids may belong to the root
      // LinearLayout itself.
      ImageButton btMore = ViewBindings.findChildViewById(rootView, R.id.bt_more);
      if (btMore == null) {
        id = R.id.bt_more;
        break missingId;
      }
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, R.id.iv_portrait);
      if (ivPortrait == null) {
        id = R.id.iv_portrait;
        break missingId;
      }
      TextView tvAadharNo = ViewBindings.findChildViewById(rootView, R.id.tv_aadhar_no);
      if (tvAadharNo == null) {
        id = R.id.tv_aadhar_no;
        break missingId;
      }
      TextView tvBirthDate = ViewBindings.findChildViewById(rootView, R.id.tv_birth_date);
      if (tvBirthDate == null) {
        id = R.id.tv_birth_date;
        break missingId;
      }
      TextView tvLicenseDriver = ViewBindings.findChildViewById(rootView, R.id.tv_license_driver);
      if (tvLicenseDriver == null) {
        id = R.id.tv_license_driver;
        break missingId;
      }
      // The two date fields are looked up separately. Each must exist even if only one is shown at
      // a time.
      TextView tvLicenseExpiryDate = ViewBindings.findChildViewById(rootView, R.id.tv_license_expiry_date);
      if (tvLicenseExpiryDate == null) {
        id = R.id.tv_license_expiry_date;
        break missingId;
      }
      TextView tvLicenseIssueDate = ViewBindings.findChildViewById(rootView, R.id.tv_license_issue_date);
      if (tvLicenseIssueDate == null) {
        id = R.id.tv_license_issue_date;
        break missingId;
      }
      TextView tvLicenseNo = ViewBindings.findChildViewById(rootView, R.id.tv_license_no);
      if (tvLicenseNo == null) {
        id = R.id.tv_license_no;
        break missingId;
      }
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      // The tenth and last check. Getting past it means every earlier view was found.
      TextView tvPhone = ViewBindings.findChildViewById(rootView, R.id.tv_phone);
      if (tvPhone == null) {
        id = R.id.tv_phone;
        break missingId;
      }
      // Casting the root happens only after all ten lookups. A non-LinearLayout root raises
      // ClassCastException here, not the missing-id message.
      return new ItemCarDriverListBinding((LinearLayout) rootView, btMore, ivPortrait, tvAadharNo,
          tvBirthDate, tvLicenseDriver, tvLicenseExpiryDate, tvLicenseIssueDate, tvLicenseNo,
          tvName, tvPhone);
    }
    // For example, if tv_name is the first absent view, id is R.id.tv_name and the message ends
    // with "<package>:id/tv_name". Any later missing views are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
