/*
 * Provides typed references to the views of a service provider layout with a ConstraintLayout
 * root: a button, four text views, two images, three linear layouts and a relative layout. inflate
 * creates the view tree from the layout resource and passes its root to bind, which can also be
 * called on a tree that already exists. bind checks the eleven required children in a fixed order
 * and throws at the first missing one, naming its resource id. No included sub-layouts are wrapped
 * here, so every field is a direct view reference.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ActivityCarServiceProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btPhone;

  /**
   * findChildViewById is generic, so the view with this id is returned as a TextView; a view of an
   * unrelated class under this id fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TextView etEmail;

  @NonNull
  public final TextView etName;

  @NonNull
  public final TextView etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout rlMenu5;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the single caller and passes only views whose lookups returned non-null.
   */
  private ActivityCarServiceProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btPhone, @NonNull TextView etEmail, @NonNull TextView etName,
      @NonNull TextView etPhone, @NonNull ImageView ivBack, @NonNull ImageView ivTop,
      @NonNull LinearLayout llMiddle, @NonNull LinearLayout llTitle, @NonNull LinearLayout rlMenu5,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btPhone = btPhone;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.llMiddle = llMiddle;
    this.llTitle = llTitle;
    this.rlMenu5 = rlMenu5;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarServiceProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarServiceProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root itself and
    // the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_car_service_provider, parent, false);
    // This branch calls addView on parent, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarServiceProviderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // A labelled block stands in for eleven nested ifs: every failed check breaks to the throw
    // below, and id then holds the id whose lookup returned null, such as R.id.iv_top if the back
    // image was found but the top image was not.
    missingId: {
      id = R.id.bt_phone;
      Button btPhone = ViewBindings.findChildViewById(rootView, id);
      if (btPhone == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextView etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rl_menu5;
      LinearLayout rlMenu5 = ViewBindings.findChildViewById(rootView, id);
      if (rlMenu5 == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a ConstraintLayout, matching the type getRoot
      // declares.
      return new ActivityCarServiceProviderBinding((ConstraintLayout) rootView, btPhone, etEmail,
          etName, etPhone, ivBack, ivTop, llMiddle, llTitle, rlMenu5, rlTitle, tvTitle);
    }
    // The resource name, not the numeric id, goes into the exception, so the failure can be traced
    // to the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
