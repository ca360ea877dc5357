/*
 * Binds the item_warning_inform layout, a LinearLayout holding a CheckBox, two ImageViews, four
 * TextViews and one plain View, to typed final fields. Either inflate overload creates the tree
 * and passes its root to bind, which checks each required child in a fixed order. Bind builds the
 * object through the private constructor only if none is missing, so a live instance never holds a
 * null view.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemWarningInformBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBtn;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvOccurrenceTime;

  @NonNull
  public final TextView tvStatusContent;

  @NonNull
  public final View vRed;

  /**
   * Reached only from bind, so each argument has already been checked against null.
   */
  private ItemWarningInformBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbBtn,
      @NonNull ImageView ivLocation, @NonNull ImageView ivStatus, @NonNull TextView tvAddress,
      @NonNull TextView tvCarName, @NonNull TextView tvOccurrenceTime,
      @NonNull TextView tvStatusContent, @NonNull View vRed) {
    this.rootView = rootView;
    this.cbBtn = cbBtn;
    this.ivLocation = ivLocation;
    this.ivStatus = ivStatus;
    this.tvAddress = tvAddress;
    this.tvCarName = tvCarName;
    this.tvOccurrenceTime = tvOccurrenceTime;
    this.tvStatusContent = tvStatusContent;
    this.vRed = vRed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningInformBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here, because a true value would make inflate hand back
    // the parent and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.item_warning_inform, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningInformBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Any break skips the constructor call and jumps to the error path, where id still names the
    // view that failed, e.g. R.id.tv_address if cb_btn, iv_location and iv_status were all found.
    missingId: {
      id = R.id.cb_btn;
      CheckBox cbBtn = ViewBindings.findChildViewById(rootView, id);
      if (cbBtn == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_occurrence_time;
      TextView tvOccurrenceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOccurrenceTime == null) {
        break missingId;
      }

      id = R.id.tv_status_content;
      TextView tvStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusContent == null) {
        break missingId;
      }

      id = R.id.v_red;
      // Typed as a plain View, so any view class with this ID satisfies the lookup.
      View vRed = ViewBindings.findChildViewById(rootView, id);
      if (vRed == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException only here, after all eight
      // lookups pass.
      return new ItemWarningInformBinding((LinearLayout) rootView, cbBtn, ivLocation, ivStatus,
          tvAddress, tvCarName, tvOccurrenceTime, tvStatusContent, vRed);
    }
    // Converts the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
