/*
 * Binds the view tree of R.layout.activity_driver_edit_car to typed fields, so calling code
 * reaches each form view through a field instead of repeated lookups. Both inflate overloads build
 * the tree and pass its root to bind. bind finds each required child by ID in a fixed order, casts
 * it, and passes them all to the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing ID, so no partly filled instance is returned.
 * Fields are final and set once, and getRoot returns the LinearLayout at the top of the tree.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ActivityDriverEditCarBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to LinearLayout, so a layout whose
   * top element is another class fails with ClassCastException instead of being stored here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAadhar;

  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  /**
   * Typed as TextView, unlike the EditText fields around it, and bind casts to TextView to match.
   * Only TextView methods are available here, whatever subclass the layout uses.
   */
  @NonNull
  public final TextView etLicense;

  @NonNull
  public final EditText etLicenseNo;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * rlDate1, rlDate2 and rlDate3 are each required on their own. bind checks them in that order
   * and stops at the first one that is missing.
   */
  @NonNull
  public final RelativeLayout rlDate1;

  @NonNull
  public final RelativeLayout rlDate2;

  @NonNull
  public final RelativeLayout rlDate3;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAadhar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvLicense;

  @NonNull
  public final TextView tvLicenseExpiryDate;

  @NonNull
  public final TextView tvLicenseIssueDate;

  @NonNull
  public final TextView tvLicenseNo;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStar1;

  @NonNull
  public final TextView tvStar2;

  @NonNull
  public final TextView tvStar3;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Private, so instances come only through bind. It stores each argument without checks, relying
   * on bind having already rejected every null lookup. Many parameters share the TextView type, so
   * swapping two in the call from bind would still compile but would put views in the wrong
   * fields.
   */
  private ActivityDriverEditCarBinding(@NonNull LinearLayout rootView, @NonNull EditText etAadhar,
      @NonNull EditText etAge, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull TextView etLicense, @NonNull EditText etLicenseNo, @NonNull EditText etPhone,
      @NonNull ImageView ivBack, @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlDate1,
      @NonNull RelativeLayout rlDate2, @NonNull RelativeLayout rlDate3,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvAadhar, @NonNull TextView tvAge,
      @NonNull TextView tvBirthDate, @NonNull TextView tvFirstName, @NonNull TextView tvLabel1,
      @NonNull TextView tvLabel2, @NonNull TextView tvLabel3, @NonNull TextView tvLastName,
      @NonNull TextView tvLicense, @NonNull TextView tvLicenseExpiryDate,
      @NonNull TextView tvLicenseIssueDate, @NonNull TextView tvLicenseNo, @NonNull TextView tvPhone,
      @NonNull TextView tvSave, @NonNull TextView tvStar1, @NonNull TextView tvStar2,
      @NonNull TextView tvStar3, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.etAadhar = etAadhar;
    this.etAge = etAge;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etLicense = etLicense;
    this.etLicenseNo = etLicenseNo;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.llTitle = llTitle;
    this.rlDate1 = rlDate1;
    this.rlDate2 = rlDate2;
    this.rlDate3 = rlDate3;
    this.rlTitle = rlTitle;
    this.tvAadhar = tvAadhar;
    this.tvAge = tvAge;
    this.tvBirthDate = tvBirthDate;
    this.tvFirstName = tvFirstName;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLastName = tvLastName;
    this.tvLicense = tvLicense;
    this.tvLicenseExpiryDate = tvLicenseExpiryDate;
    this.tvLicenseIssueDate = tvLicenseIssueDate;
    this.tvLicenseNo = tvLicenseNo;
    this.tvPhone = tvPhone;
    this.tvSave = tvSave;
    this.tvStar1 = tvStar1;
    this.tvStar2 = tvStar2;
    this.tvStar3 = tvStar3;
    this.tvTopTitle = tvTopTitle;
  }

  /**
   * Returns the same LinearLayout that bind received. Every other field is a view found below it,
   * so adding this root to a window or parent brings all of them along.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout_
   * attributes are dropped. The view is not attached anywhere, and the caller must add getRoot
   * itself.
   */
  @NonNull
  public static ActivityDriverEditCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverEditCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return the parent instead
    // of the layout root, and bind needs the root. parent is still passed so that layout params
    // are built for it.
    View root = inflater.inflate(R.layout.activity_driver_edit_car, parent, false);
    // When attachToParent is true the parent must be non-null, or this addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be used on a tree inflated elsewhere, as long as its root is a LinearLayout and all
   * thirty-one required IDs exist beneath it.
   */
  @NonNull
  public static ActivityDriverEditCarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the ID that
    // failed. The success path never falls out of the block, because it returns from inside.
    missingId: {
      id = R.id.et_aadhar;
      // findChildViewById looks only below rootView, never at rootView itself. A view that is
      // found but belongs to a different class than the cast fails here with ClassCastException,
      // not with the missing-view error.
      EditText etAadhar = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAadhar == null) {
        break missingId;
      }

      id = R.id.et_age;
      EditText etAge = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      EditText etFirstName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_license;
      TextView etLicense = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etLicense == null) {
        break missingId;
      }

      id = R.id.et_license_no;
      EditText etLicenseNo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etLicenseNo == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_date1;
      RelativeLayout rlDate1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDate1 == null) {
        break missingId;
      }

      id = R.id.rl_date2;
      RelativeLayout rlDate2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDate2 == null) {
        break missingId;
      }

      id = R.id.rl_date3;
      RelativeLayout rlDate3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDate3 == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_aadhar;
      TextView tvAadhar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAadhar == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_birth_date;
      TextView tvBirthDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tv_first_name;
      TextView tvFirstName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView tvLabel1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      TextView tvLabel2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label3;
      TextView tvLabel3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_last_name;
      TextView tvLastName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tv_license;
      TextView tvLicense = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLicense == null) {
        break missingId;
      }

      id = R.id.tv_license_expiry_date;
      TextView tvLicenseExpiryDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseExpiryDate == null) {
        break missingId;
      }

      id = R.id.tv_license_issue_date;
      TextView tvLicenseIssueDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseIssueDate == null) {
        break missingId;
      }

      id = R.id.tv_license_no;
      TextView tvLicenseNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseNo == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_star1;
      TextView tvStar1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStar1 == null) {
        break missingId;
      }

      id = R.id.tv_star2;
      TextView tvStar2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStar2 == null) {
        break missingId;
      }

      id = R.id.tv_star3;
      TextView tvStar3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStar3 == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups succeed. The cast of rootView happens here,
      // after the children, so a wrong root class is reported only once every child has been
      // found.
      return new ActivityDriverEditCarBinding((LinearLayout) rootView, etAadhar, etAge, etFirstName,
          etLastName, etLicense, etLicenseNo, etPhone, ivBack, llTitle, rlDate1, rlDate2, rlDate3,
          rlTitle, tvAadhar, tvAge, tvBirthDate, tvFirstName, tvLabel1, tvLabel2, tvLabel3,
          tvLastName, tvLicense, tvLicenseExpiryDate, tvLicenseIssueDate, tvLicenseNo, tvPhone,
          tvSave, tvStar1, tvStar2, tvStar3, tvTopTitle);
    }
    // getResourceName turns the numeric ID back into its full name. For example, if et_aadhar and
    // et_age are found but et_first_name is not, id still holds R.id.et_first_name and the message
    // ends with <package>:id/et_first_name. Only the first missing view in lookup order is named,
    // even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws instead of returning null, callers of bind and of both inflate overloads
    // either get every field set or get this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
