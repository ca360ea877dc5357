/*
 * Binds the marker view layout. inflate builds the view tree from its resource and passes the root
 * to bind, which looks up sixteen child views by id in a fixed order and stores them in public
 * final fields for callers to use. The red, blue and cyan parts each have a container, a title and
 * a content text, alongside a divider, icons, tvBlueDown, tvGreenDown and tvTime. Construction is
 * all or nothing: the first id not found stops bind with a NullPointerException naming it, and a
 * root that is not a LinearLayout fails the cast.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutOilMarkerViewBinding implements ViewBinding {
  /**
   * Only getRoot exposes the root; every other view is a public field set once by the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * ivBlue and ivCyan are typed as plain View, so any view type with these ids binds, unlike
   * ivRed, which must be an ImageView.
   */
  @NonNull
  public final View ivBlue;

  @NonNull
  public final View ivCyan;

  @NonNull
  public final ImageView ivRed;

  @NonNull
  public final LinearLayout llBlue;

  @NonNull
  public final LinearLayout llCyan;

  /**
   * llRed is a ConstraintLayout, not a LinearLayout like llBlue and llCyan; a change to its type
   * in the layout must be matched here.
   */
  @NonNull
  public final ConstraintLayout llRed;

  @NonNull
  public final TextView tvBlueContent;

  @NonNull
  public final TextView tvBlueDown;

  @NonNull
  public final TextView tvBlueTitle;

  @NonNull
  public final TextView tvCyanContent;

  @NonNull
  public final TextView tvCyanTitle;

  @NonNull
  public final TextView tvGreenDown;

  @NonNull
  public final TextView tvRedContent;

  @NonNull
  public final TextView tvRedTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private LayoutOilMarkerViewBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull View ivBlue, @NonNull View ivCyan, @NonNull ImageView ivRed,
      @NonNull LinearLayout llBlue, @NonNull LinearLayout llCyan, @NonNull ConstraintLayout llRed,
      @NonNull TextView tvBlueContent, @NonNull TextView tvBlueDown, @NonNull TextView tvBlueTitle,
      @NonNull TextView tvCyanContent, @NonNull TextView tvCyanTitle, @NonNull TextView tvGreenDown,
      @NonNull TextView tvRedContent, @NonNull TextView tvRedTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivBlue = ivBlue;
    this.ivCyan = ivCyan;
    this.ivRed = ivRed;
    this.llBlue = llBlue;
    this.llCyan = llCyan;
    this.llRed = llRed;
    this.tvBlueContent = tvBlueContent;
    this.tvBlueDown = tvBlueDown;
    this.tvBlueTitle = tvBlueTitle;
    this.tvCyanContent = tvCyanContent;
    this.tvCyanTitle = tvCyanTitle;
    this.tvGreenDown = tvGreenDown;
    this.tvRedContent = tvRedContent;
    this.tvRedTitle = tvRedTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOilMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent ends in a NullPointerException at addView; inflating
   * with false first still lets a non-null parent supply layout parameters.
   */
  @NonNull
  public static LayoutOilMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_oil_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is assigned to a variable of its field's type, so a view with the right id but
   * the wrong class throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static LayoutOilMarkerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing: with
      // both divider and tv_time absent, only divider is named.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_blue;
      View ivBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivBlue == null) {
        break missingId;
      }

      id = R.id.iv_cyan;
      View ivCyan = ViewBindings.findChildViewById(rootView, id);
      if (ivCyan == null) {
        break missingId;
      }

      id = R.id.iv_red;
      ImageView ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.ll_blue;
      LinearLayout llBlue = ViewBindings.findChildViewById(rootView, id);
      if (llBlue == null) {
        break missingId;
      }

      id = R.id.ll_cyan;
      LinearLayout llCyan = ViewBindings.findChildViewById(rootView, id);
      if (llCyan == null) {
        break missingId;
      }

      id = R.id.ll_red;
      ConstraintLayout llRed = ViewBindings.findChildViewById(rootView, id);
      if (llRed == null) {
        break missingId;
      }

      id = R.id.tv_blue_content;
      TextView tvBlueContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueContent == null) {
        break missingId;
      }

      id = R.id.tv_blue_down;
      TextView tvBlueDown = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueDown == null) {
        break missingId;
      }

      id = R.id.tv_blue_title;
      TextView tvBlueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueTitle == null) {
        break missingId;
      }

      id = R.id.tv_cyan_content;
      TextView tvCyanContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCyanContent == null) {
        break missingId;
      }

      id = R.id.tv_cyan_title;
      TextView tvCyanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCyanTitle == null) {
        break missingId;
      }

      id = R.id.tv_green_down;
      TextView tvGreenDown = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenDown == null) {
        break missingId;
      }

      id = R.id.tv_red_content;
      TextView tvRedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRedContent == null) {
        break missingId;
      }

      id = R.id.tv_red_title;
      TextView tvRedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRedTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeeded, so no constructor argument is null.
      return new LayoutOilMarkerViewBinding((LinearLayout) rootView, divider, ivBlue, ivCyan, ivRed,
          llBlue, llCyan, llRed, tvBlueContent, tvBlueDown, tvBlueTitle, tvCyanContent,
          tvCyanTitle, tvGreenDown, tvRedContent, tvRedTitle, tvTime);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
