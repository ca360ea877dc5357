/*
 * Gives typed access to the item_home_child_normal layout, a ConstraintLayout root holding a
 * custom checkbox, several images, two bold text views, an inner container and a line view. A
 * caller either inflates the layout with inflate, which builds the tree and calls bind, or passes
 * an existing root to bind. bind resolves nine children by id in a fixed order and also casts the
 * root into listItemLv, and it reaches the private constructor only when every lookup succeeds.
 * The binding has no other state and never changes after it is built.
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

public final class ItemHomeChildNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCheckBoxView cbSelect;

  @NonNull
  public final ImageView ivBaseIcon;

  @NonNull
  public final ImageView ivCamera;

  /**
   * The layout element with id iv_car must be a RoundedImageView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivCar;

  @NonNull
  public final ImageView ivMore;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout listItemLv;

  @NonNull
  public final ConstraintLayout llCarName;

  @NonNull
  public final MediumBoldTextView tvCarName;

  @NonNull
  public final MediumBoldTextView tvStatus;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private ItemHomeChildNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCheckBoxView cbSelect, @NonNull ImageView ivBaseIcon,
      @NonNull ImageView ivCamera, @NonNull RoundedImageView ivCar, @NonNull ImageView ivMore,
      @NonNull ConstraintLayout listItemLv, @NonNull ConstraintLayout llCarName,
      @NonNull MediumBoldTextView tvCarName, @NonNull MediumBoldTextView tvStatus,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivBaseIcon = ivBaseIcon;
    this.ivCamera = ivCamera;
    this.ivCar = ivCar;
    this.ivMore = ivMore;
    this.listItemLv = listItemLv;
    this.llCarName = llCarName;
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
  public static ItemHomeChildNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container; use the
    // three-argument form when those params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeChildNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_home_child_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeChildNormalBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing id; for
    // example, if iv_camera and view_line are both absent, the block stops at iv_camera and only
    // that id is reported.
    missingId: {
      id = R.id.cb_select;
      // findChildViewById searches the root's children, not the root itself, and its generic
      // result is cast to the declared type, so a view of the wrong class throws
      // ClassCastException instead of breaking out.
      CustomCheckBoxView cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_base_icon;
      ImageView ivBaseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseIcon == null) {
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

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The root is cast, not looked up; this throws ClassCastException if the layout's top
      // element is not a ConstraintLayout.
      ConstraintLayout listItemLv = (ConstraintLayout) rootView;

      id = R.id.ll_car_name;
      ConstraintLayout llCarName = ViewBindings.findChildViewById(rootView, id);
      if (llCarName == null) {
        break missingId;
      }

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

      // Reached only after all nine lookups succeed; rootView and listItemLv receive the same
      // object.
      return new ItemHomeChildNormalBinding((ConstraintLayout) rootView, cbSelect, ivBaseIcon,
          ivCamera, ivCar, ivMore, listItemLv, llCarName, tvCarName, tvStatus, viewLine);
    }
    // getResourceName turns the numeric id into its readable resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
