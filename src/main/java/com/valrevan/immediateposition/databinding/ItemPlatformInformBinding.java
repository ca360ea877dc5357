/*
 * Maps the item_platform_inform layout, rooted in a ConstraintLayout, to typed fields for two
 * ImageViews, four TextViews and three plain Views. inflate builds the view tree detached,
 * optionally adds it to the given parent, and passes it to bind. bind resolves the nine children
 * by id in declaration order and calls the private constructor only after the last one is found.
 * The first missing id stops the search and is reported in a NullPointerException. getRoot returns
 * the ConstraintLayout itself, so callers that need the root's type get it without a cast.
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

import com.valrevan.gljdw.R;

public final class ItemPlatformInformBinding implements ViewBinding {
  /**
   * A ConstraintLayout, unlike the LinearLayout roots of the other item bindings here; the cast in
   * bind must match the layout's root element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivInformType;

  @NonNull
  public final TextView tvClickDetail;

  @NonNull
  public final TextView tvInformContent;

  @NonNull
  public final TextView tvInformName;

  @NonNull
  public final TextView tvInformTime;

  /**
   * v8, vLine and vRed are plain Views, so any widget type with the matching id satisfies bind.
   */
  @NonNull
  public final View v8;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vRed;

  /**
   * Private, so the only way to obtain an instance is bind, after all nine lookups have succeeded.
   */
  private ItemPlatformInformBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCircle, @NonNull ImageView ivInformType,
      @NonNull TextView tvClickDetail, @NonNull TextView tvInformContent,
      @NonNull TextView tvInformName, @NonNull TextView tvInformTime, @NonNull View v8,
      @NonNull View vLine, @NonNull View vRed) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.ivInformType = ivInformType;
    this.tvClickDetail = tvClickDetail;
    this.tvInformContent = tvInformContent;
    this.tvInformName = tvInformName;
    this.tvInformTime = tvInformTime;
    this.v8 = v8;
    this.vLine = vLine;
    this.vRed = vRed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformInformBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root get no layout params until the view is
    // attached to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformInformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_platform_inform, parent, false);
    if (attachToParent) {
      // Added after inflation because with attachToRoot true the inflater would return parent, and
      // bind would then search parent instead of the item.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformInformBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are missing the error names the
      // earliest; for example, iv_circle is reported before v_red.
      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_inform_type;
      ImageView ivInformType = ViewBindings.findChildViewById(rootView, id);
      if (ivInformType == null) {
        break missingId;
      }

      id = R.id.tv_click_detail;
      TextView tvClickDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvClickDetail == null) {
        break missingId;
      }

      id = R.id.tv_inform_content;
      TextView tvInformContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInformContent == null) {
        break missingId;
      }

      id = R.id.tv_inform_name;
      TextView tvInformName = ViewBindings.findChildViewById(rootView, id);
      if (tvInformName == null) {
        break missingId;
      }

      id = R.id.tv_inform_time;
      TextView tvInformTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInformTime == null) {
        break missingId;
      }

      // The constant is v_8 and the field is v8; only the constant has to match the id in the
      // layout.
      id = R.id.v_8;
      View v8 = ViewBindings.findChildViewById(rootView, id);
      if (v8 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Once v_red is found all nine views exist, so the constructor below never receives null.
      id = R.id.v_red;
      View vRed = ViewBindings.findChildViewById(rootView, id);
      if (vRed == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view error, if the layout root is not a
      // ConstraintLayout.
      return new ItemPlatformInformBinding((ConstraintLayout) rootView, ivCircle, ivInformType,
          tvClickDetail, tvInformContent, tvInformName, tvInformTime, v8, vLine, vRed);
    }
    // For example, if only tv_inform_time is absent, the message ends with its resource name in
    // package:id/tv_inform_time form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
