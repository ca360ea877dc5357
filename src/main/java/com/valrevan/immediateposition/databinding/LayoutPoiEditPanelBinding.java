/*
 * Binds the layout_poi_edit_panel layout, a ConstraintLayout panel built from text and image
 * views, a FrameLayout, two LinearLayouts, a RecyclerView and an included divider wrapped by
 * LineF6f6f61DpHeightBinding. The inflate overloads build the tree and delegate to bind. bind
 * resolves all fifteen children in a fixed order before calling the private constructor, so a
 * binding object exists only when every view was found. Callers keep the binding and read its
 * public final fields; getRoot returns the ConstraintLayout to place on screen.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutPoiEditPanelBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGroupContent;

  @NonNull
  public final ImageView ivGroupName;

  @NonNull
  public final ImageView ivRemark;

  /**
   * Holds a nested binding rather than a view: the include with id line_view is wrapped by
   * LineF6f6f61DpHeightBinding, and its own root and fields are reached through it.
   */
  @NonNull
  public final LineF6f6f61DpHeightBinding lineView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llRemarkContainer;

  /**
   * bind sets no adapter or layout manager on this RecyclerView; it only finds and casts it.
   */
  @NonNull
  public final RecyclerView rvIcon;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvIconTitle;

  @NonNull
  public final TextView tvPoiNameContent;

  @NonNull
  public final TextView tvPoiNameTitle;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor just stores them.
   */
  private LayoutPoiEditPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flGroupContent, @NonNull ImageView ivGroupName,
      @NonNull ImageView ivRemark, @NonNull LineF6f6f61DpHeightBinding lineView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llRemarkContainer,
      @NonNull RecyclerView rvIcon, @NonNull TextView tvGroupName, @NonNull TextView tvGroupTitle,
      @NonNull TextView tvIconTitle, @NonNull TextView tvPoiNameContent,
      @NonNull TextView tvPoiNameTitle, @NonNull TextView tvRemark, @NonNull TextView tvReset,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.flGroupContent = flGroupContent;
    this.ivGroupName = ivGroupName;
    this.ivRemark = ivRemark;
    this.lineView = lineView;
    this.llBottom = llBottom;
    this.llRemarkContainer = llRemarkContainer;
    this.rvIcon = rvIcon;
    this.tvGroupName = tvGroupName;
    this.tvGroupTitle = tvGroupTitle;
    this.tvIconTitle = tvIconTitle;
    this.tvPoiNameContent = tvPoiNameContent;
    this.tvPoiNameTitle = tvPoiNameTitle;
    this.tvRemark = tvRemark;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPoiEditPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes are not applied against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPoiEditPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the panel's root itself in both cases
    // and bind receives the right view.
    View root = inflater.inflate(R.layout.layout_poi_edit_panel, parent, false);
    // Adding to the parent is done only here, after inflation; parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPoiEditPanelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup, so a null result carries exactly that id to the throw
    // below; the first missing id ends the search and later ids are not checked.
    missingId: {
      id = R.id.fl_group_content;
      FrameLayout flGroupContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flGroupContent == null) {
        break missingId;
      }

      id = R.id.iv_group_name;
      ImageView ivGroupName = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGroupName == null) {
        break missingId;
      }

      id = R.id.iv_remark;
      ImageView ivRemark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRemark == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }
      // The include is wrapped into its binding as soon as it is found, and this binding, not the
      // raw view, is what the constructor receives as lineView.
      LineF6f6f61DpHeightBinding binditView = LineF6f6f61DpHeightBinding.bind(lineView);

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_remark_container;
      LinearLayout llRemarkContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRemarkContainer == null) {
        break missingId;
      }

      id = R.id.rv_icon;
      RecyclerView rvIcon = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvIcon == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_icon_title;
      TextView tvIconTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIconTitle == null) {
        break missingId;
      }

      id = R.id.tv_poi_name_content;
      TextView tvPoiNameContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPoiNameContent == null) {
        break missingId;
      }

      id = R.id.tv_poi_name_title;
      TextView tvPoiNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPoiNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast fixes the root type: a layout whose root is not a ConstraintLayout fails here
      // with ClassCastException even though every child was found.
      return new LayoutPoiEditPanelBinding((ConstraintLayout) rootView, flGroupContent, ivGroupName,
          ivRemark, binditView, llBottom, llRemarkContainer, rvIcon, tvGroupName, tvGroupTitle,
          tvIconTitle, tvPoiNameContent, tvPoiNameTitle, tvRemark, tvReset, tvSave);
    }
    // Reached only after a break; for example, if tv_save alone is absent, the fourteen earlier
    // lookups succeed, id ends as R.id.tv_save, and the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
