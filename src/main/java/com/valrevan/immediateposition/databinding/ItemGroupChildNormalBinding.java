/*
 * Binds the views of the item_group_child_normal layout: a ConstraintLayout holding a
 * CustomCheckBoxView, two images, two MediumBoldTextView labels and a plain View. inflate loads
 * the layout and passes its root to bind. bind looks up six children in order, reuses the root as
 * listItemLv, and throws with the resource name of the first absent id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.CustomCheckBoxView;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ItemGroupChildNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCheckBoxView cbSelect;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final RoundedImageView ivCar;

  /**
   * Same object as rootView, because bind casts the root into this field instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout listItemLv;

  @NonNull
  public final MediumBoldTextView tvCarName;

  @NonNull
  public final MediumBoldTextView tvStatus;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, once each child lookup has returned non-null.
   */
  private ItemGroupChildNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCheckBoxView cbSelect, @NonNull ImageView ivCamera,
      @NonNull RoundedImageView ivCar, @NonNull ConstraintLayout listItemLv,
      @NonNull MediumBoldTextView tvCarName, @NonNull MediumBoldTextView tvStatus,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivCamera = ivCamera;
    this.ivCar = ivCar;
    this.listItemLv = listItemLv;
    this.tvCarName = tvCarName;
    this.tvStatus = tvStatus;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupChildNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root stays detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupChildNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but left unattached, so layout params come from the parent while
    // attaching is decided by attachToParent.
    View root = inflater.inflate(R.layout.item_group_child_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupChildNormalBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.cb_select;
      // findChildViewById yields null for an absent id, and each null leads to the break and the
      // error below.
      CustomCheckBoxView cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_car;
      RoundedImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      // A cast of the root, not a lookup, so no null check follows; a root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout listItemLv = (ConstraintLayout) rootView;

      id = R.id.tv_car_name;
      MediumBoldTextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MediumBoldTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemGroupChildNormalBinding((ConstraintLayout) rootView, cbSelect, ivCamera, ivCar,
          listItemLv, tvCarName, tvStatus, viewLine);
    }
    // Reached only through a break, when id holds the lookup that failed. For example, a missing
    // tv_status gives a message ending in id/tv_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
