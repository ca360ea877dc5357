/*
 * Binds the batch transfer layout, whose root is a ConstraintLayout, and exposes its twelve
 * required children as final fields. Both inflate overloads inflate without attaching and pass the
 * root to bind. Bind resolves the ids in a fixed order and throws with the resource name of the
 * first id it cannot find. Once an instance exists, none of its fields is null.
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

public final class MeDeviceBatchTransferBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the passed root, with no id lookup.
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

  /**
   * Its id comes from the banner library's R class, so the layout's title view must carry that id
   * value and be a CommonTitleView.
   */
  @NonNull
  public final CommonTitleView title;

  @NonNull
  public final LinearLayout userChooseLy;

  @NonNull
  public final TextView userChooseTv;

  /**
   * Called only from bind once all twelve lookups succeeded.
   */
  private MeDeviceBatchTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardTypeTv, @NonNull ImageView chooseCustomerIv,
      @NonNull EditText imeiDeviceEt, @NonNull ImageView ivCar, @NonNull ImageView ivPerson,
      @NonNull ImageView ivSign, @NonNull Button okBtn, @NonNull ImageView scanIv,
      @NonNull ScrollView svContainer, @NonNull CommonTitleView title,
      @NonNull LinearLayout userChooseLy, @NonNull TextView userChooseTv) {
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
    this.title = title;
    this.userChooseLy = userChooseLy;
    this.userChooseTv = userChooseTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeDeviceBatchTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params from the root's XML are not applied against a container, so
    // the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeDeviceBatchTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root rather than the parent, which bind then
    // casts and searches.
    View root = inflater.inflate(R.layout.me_device_batch_transfer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeDeviceBatchTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so after a break id names the first absent view;
    // if everything up to title is found but user_chooseLy is not, the break leaves id equal to
    // R.id.user_chooseLy.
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

      id = com.youth.banner.R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_chooseLy;
      LinearLayout userChooseLy = ViewBindings.findChildViewById(rootView, id);
      if (userChooseLy == null) {
        break missingId;
      }

      id = R.id.user_chooseTv;
      TextView userChooseTv = ViewBindings.findChildViewById(rootView, id);
      if (userChooseTv == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; a root of another type fails at this cast
      // with a ClassCastException.
      return new MeDeviceBatchTransferBinding((ConstraintLayout) rootView, cardTypeTv,
          chooseCustomerIv, imeiDeviceEt, ivCar, ivPerson, ivSign, okBtn, scanIv, svContainer,
          title, userChooseLy, userChooseTv);
    }
    // Runs only after a break, turning the stored id into its full resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
