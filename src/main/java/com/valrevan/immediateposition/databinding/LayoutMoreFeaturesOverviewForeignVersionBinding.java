/*
 * Wraps the inflated layout_more_features_overview_foreign_version tree in typed, final fields, so
 * callers reach its CardView root, icon images, their RelativeLayout containers, the title row and
 * a plain View without repeated lookups. Both inflate overloads build the tree and pass its root
 * to bind. bind resolves each child id in a fixed order and either returns a fully populated
 * instance or throws on the first id it cannot find. The constructor is private, so bind is the
 * only way to get an instance, and each field is set once there.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

/**
 * Holds references into a single inflated tree; every public field is non-null once an instance
 * exists, because bind refuses to build one otherwise.
 */
public final class LayoutMoreFeaturesOverviewForeignVersionBinding implements ViewBinding {
  /**
   * Same object as cvMoreFeaturesOverviewContainer, since bind passes the root view for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvMoreFeaturesOverviewContainer;

  @NonNull
  public final ImageView ivAppShare;

  @NonNull
  public final ImageView ivHelpFeedback;

  @NonNull
  public final ImageView ivPlaceholderThree;

  @NonNull
  public final ImageView ivPoiManagement;

  @NonNull
  public final LinearLayout llMoreFeaturesOverviewTitle;

  @NonNull
  public final RelativeLayout rlAppShareContainer;

  @NonNull
  public final RelativeLayout rlHelpFeedbackContainer;

  @NonNull
  public final RelativeLayout rlPlaceholderThreeContainer;

  @NonNull
  public final RelativeLayout rlPoiManagementContainer;

  @NonNull
  public final View vMoreFeatures;

  private LayoutMoreFeaturesOverviewForeignVersionBinding(@NonNull CardView rootView,
      @NonNull CardView cvMoreFeaturesOverviewContainer, @NonNull ImageView ivAppShare,
      @NonNull ImageView ivHelpFeedback, @NonNull ImageView ivPlaceholderThree,
      @NonNull ImageView ivPoiManagement, @NonNull LinearLayout llMoreFeaturesOverviewTitle,
      @NonNull RelativeLayout rlAppShareContainer, @NonNull RelativeLayout rlHelpFeedbackContainer,
      @NonNull RelativeLayout rlPlaceholderThreeContainer,
      @NonNull RelativeLayout rlPoiManagementContainer, @NonNull View vMoreFeatures) {
    // Only stores references; every null check has already happened in bind.
    this.rootView = rootView;
    this.cvMoreFeaturesOverviewContainer = cvMoreFeaturesOverviewContainer;
    this.ivAppShare = ivAppShare;
    this.ivHelpFeedback = ivHelpFeedback;
    this.ivPlaceholderThree = ivPlaceholderThree;
    this.ivPoiManagement = ivPoiManagement;
    this.llMoreFeaturesOverviewTitle = llMoreFeaturesOverviewTitle;
    this.rlAppShareContainer = rlAppShareContainer;
    this.rlHelpFeedbackContainer = rlHelpFeedbackContainer;
    this.rlPlaceholderThreeContainer = rlPlaceholderThreeContainer;
    this.rlPoiManagementContainer = rlPoiManagementContainer;
    this.vMoreFeatures = vMoreFeatures;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Callers add this CardView to their hierarchy or set it as content; the child fields point
    // into this same tree.
    return rootView;
  }

  @NonNull
  public static LayoutMoreFeaturesOverviewForeignVersionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and gets no layout params from a container, so
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreFeaturesOverviewForeignVersionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, and adding happens below, so bind receives the inflated
    // root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.layout_more_features_overview_foreign_version, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a CardView root whose descendants carry every required id; a root of another type
   * fails the first cast with ClassCastException before any id is checked.
   */
  @NonNull
  public static LayoutMoreFeaturesOverviewForeignVersionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Needs no lookup, because the container is the root itself.
      CardView cvMoreFeaturesOverviewContainer = (CardView) rootView;

      // Ids are checked in this order and the first missing one ends the search; if both
      // iv_help_feedback and v_more_features were absent, only iv_help_feedback would be named.
      id = R.id.iv_app_share;
      // findChildViewById searches the root's descendants; a view found with the wrong type fails
      // this assignment with ClassCastException instead of being reported as missing.
      ImageView ivAppShare = ViewBindings.findChildViewById(rootView, id);
      if (ivAppShare == null) {
        break missingId;
      }

      id = R.id.iv_help_feedback;
      ImageView ivHelpFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpFeedback == null) {
        break missingId;
      }

      id = R.id.iv_placeholder_three;
      ImageView ivPlaceholderThree = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholderThree == null) {
        break missingId;
      }

      id = R.id.iv_poi_management;
      ImageView ivPoiManagement = ViewBindings.findChildViewById(rootView, id);
      if (ivPoiManagement == null) {
        break missingId;
      }

      id = R.id.ll_more_features_overview_title;
      LinearLayout llMoreFeaturesOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (llMoreFeaturesOverviewTitle == null) {
        break missingId;
      }

      id = R.id.rl_app_share_container;
      RelativeLayout rlAppShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAppShareContainer == null) {
        break missingId;
      }

      id = R.id.rl_help_feedback_container;
      RelativeLayout rlHelpFeedbackContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlHelpFeedbackContainer == null) {
        break missingId;
      }

      id = R.id.rl_placeholder_three_container;
      RelativeLayout rlPlaceholderThreeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaceholderThreeContainer == null) {
        break missingId;
      }

      id = R.id.rl_poi_management_container;
      RelativeLayout rlPoiManagementContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPoiManagementContainer == null) {
        break missingId;
      }

      id = R.id.v_more_features;
      View vMoreFeatures = ViewBindings.findChildViewById(rootView, id);
      if (vMoreFeatures == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field of the new instance is null.
      return new LayoutMoreFeaturesOverviewForeignVersionBinding((CardView) rootView,
          cvMoreFeaturesOverviewContainer, ivAppShare, ivHelpFeedback, ivPlaceholderThree,
          ivPoiManagement, llMoreFeaturesOverviewTitle, rlAppShareContainer,
          rlHelpFeedbackContainer, rlPlaceholderThreeContainer, rlPoiManagementContainer,
          vMoreFeatures);
    }
    // Reached only through a break, so id is the first missing view; getResourceName turns it into
    // a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a layout lacking any required view ends in this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
