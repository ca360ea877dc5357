/*
 * Gives typed access to the views of the item_group_child_home layout, whose root is a
 * ConstraintLayout. inflate loads the layout and hands the root to bind. bind finds eleven
 * required children by id, reuses the root as listItemLv, and throws an exception naming the first
 * id it cannot find. Some views use custom widget types, and two ids come from the banner
 * library's R class rather than the app's.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CustomInfoView;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ItemGroupChildHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomInfoView customView;

  @NonNull
  public final ImageView ivBaseIcon;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final RoundedImageView ivCar;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final View line1;

  /**
   * Aliases rootView, because bind stores the root ConstraintLayout here instead of looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout listItemLv;

  @NonNull
  public final ConstraintLayout llCarName;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final MediumBoldTextView tvStatus;

  /**
   * Private, so instances come only from bind, and only after all eleven lookups return non-null.
   */
  private ItemGroupChildHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomInfoView customView, @NonNull ImageView ivBaseIcon, @NonNull ImageView ivCamera,
      @NonNull RoundedImageView ivCar, @NonNull ImageView ivMore, @NonNull View line1,
      @NonNull ConstraintLayout listItemLv, @NonNull ConstraintLayout llCarName,
      @NonNull TextView subTitle, @NonNull MediumBoldTextView title, @NonNull TextView tvBottom,
      @NonNull MediumBoldTextView tvStatus) {
    this.rootView = rootView;
    this.customView = customView;
    this.ivBaseIcon = ivBaseIcon;
    this.ivCamera = ivCamera;
    this.ivCar = ivCar;
    this.ivMore = ivMore;
    this.line1 = line1;
    this.listItemLv = listItemLv;
    this.llCarName = llCarName;
    this.subTitle = subTitle;
    this.title = title;
    this.tvBottom = tvBottom;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupChildHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupChildHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it.
    // Attaching, if asked for, happens on the next line and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_child_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupChildHomeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.custom_view;
      // findChildViewById returns the view as the declared type. A view with this id but of
      // another class fails the cast with ClassCastException rather than yielding null.
      CustomInfoView customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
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

      // The constant comes from com.youth.banner.R, so the lookup matches the layout's view only
      // if it uses the id that library defines. The same holds for title below.
      id = com.youth.banner.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // Cast rather than looked up, with no null check; a root of another type throws
      // ClassCastException here.
      ConstraintLayout listItemLv = (ConstraintLayout) rootView;

      id = R.id.ll_car_name;
      ConstraintLayout llCarName = ViewBindings.findChildViewById(rootView, id);
      if (llCarName == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = com.youth.banner.R.id.title;
      MediumBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MediumBoldTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is passed both as rootView and as listItemLv, so the two fields are one object.
      return new ItemGroupChildHomeBinding((ConstraintLayout) rootView, customView, ivBaseIcon,
          ivCamera, ivCar, ivMore, line1, listItemLv, llCarName, subTitle, title, tvBottom,
          tvStatus);
    }
    // Reached only through a break, with id still naming the failed lookup. For example, with
    // iv_more missing, the views after it are never searched and the message ends with id/iv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
