/*
 * Binds the batch sales layout, whose root is a ConstraintLayout, and exposes its twelve required
 * children as final fields. Both inflate overloads inflate without attaching and then call bind,
 * so every path runs the same checks. Bind looks up each id in a fixed order and throws at the
 * first missing one, naming its resource. Once an instance exists, none of its fields is null.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class MeDeviceBatchSalesBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the passed root cast to ConstraintLayout, not a looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardTypeTv;

  @NonNull
  public final ImageView chooseCustomerIv;

  @NonNull
  public final EditText imeiDeviceEt;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final LinearLayout targetCustomerLy;

  @NonNull
  public final TextView targetCustomerTv;

  /**
   * Its id is read from the banner library's R class, so the layout's title view must use that id
   * value and be a CommonTitleView.
   */
  @NonNull
  public final CommonTitleView title;

  /**
   * Called only from bind once all twelve lookups succeeded.
   */
  private MeDeviceBatchSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardTypeTv, @NonNull ImageView chooseCustomerIv,
      @NonNull EditText imeiDeviceEt, @NonNull ImageView ivCar, @NonNull ImageView ivPerson,
      @NonNull ImageView ivSign, @NonNull Button okBtn, @NonNull ImageView scanIv,
      @NonNull ScrollView svContainer, @NonNull LinearLayout targetCustomerLy,
      @NonNull TextView targetCustomerTv, @NonNull CommonTitleView title) {
    this.rootView = rootView;
    this.cardTypeTv = cardTypeTv;
    this.chooseCustomerIv = chooseCustomerIv;
    this.imeiDeviceEt = imeiDeviceEt;
    this.ivCar = ivCar;
    this.ivPerson = ivPerson;
    this.ivSign = ivSign;
    this.okBtn = okBtn;
    this.scanIv = scanIv;
    this.svContainer = svContainer;
    this.targetCustomerLy = targetCustomerLy;
    this.targetCustomerTv = targetCustomerTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeDeviceBatchSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not applied against a container, and the caller
    // adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeDeviceBatchSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root rather than the parent, which is what
    // bind must cast and search.
    View root = inflater.inflate(R.layout.me_device_batch_sales, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeDeviceBatchSalesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the failed view; if card_typeTv
    // and choose_customerIv are found but imei_deviceEt is not, the third check breaks with id
    // equal to R.id.imei_deviceEt.
    missingId: {
      id = R.id.card_typeTv;
      TextView cardTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeTv == null) {
        break missingId;
      }

      id = R.id.choose_customerIv;
      ImageView chooseCustomerIv = ViewBindings.findChildViewById(rootView, id);
      if (chooseCustomerIv == null) {
        break missingId;
      }

      id = R.id.imei_deviceEt;
      EditText imeiDeviceEt = ViewBindings.findChildViewById(rootView, id);
      if (imeiDeviceEt == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_person;
      ImageView ivPerson = ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.scanIv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.target_customerLy;
      LinearLayout targetCustomerLy = ViewBindings.findChildViewById(rootView, id);
      if (targetCustomerLy == null) {
        break missingId;
      }

      id = R.id.target_customerTv;
      TextView targetCustomerTv = ViewBindings.findChildViewById(rootView, id);
      if (targetCustomerTv == null) {
        break missingId;
      }

      id = com.youth.banner.R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; a root that is not a ConstraintLayout
      // fails at this cast with a ClassCastException.
      return new MeDeviceBatchSalesBinding((ConstraintLayout) rootView, cardTypeTv,
          chooseCustomerIv, imeiDeviceEt, ivCar, ivPerson, ivSign, okBtn, scanIv, svContainer,
          targetCustomerLy, targetCustomerTv, title);
    }
    // Runs only after a break, converting the numeric id into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
