/*
 * Gives typed access to the ConstraintLayout root of the xpopup_event_center layout and to
 * thirteen of its child views: an EditText, four MediumBoldTextView items, two nested
 * ConstraintLayout groups and plain image, text and View children. The inflate overloads create
 * the tree and then hand it to bind. bind finds every child by ID and either returns a fully
 * populated binding or throws before anything is built. The fields are final and the private
 * constructor sets them once.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class XpopupEventCenterBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout only after all thirteen lookups succeed, so a
   * different root type throws ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEventDetail;

  @NonNull
  public final ConstraintLayout clRemark;

  /**
   * EditText that the user can type into. It is reached through this field, and the binding itself
   * keeps no copy of its text.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivBlank;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvEnter;

  /**
   * These four fields are assigned from findChildViewById through an unchecked generic cast. Each
   * view with these IDs must be a MediumBoldTextView or bind throws ClassCastException.
   */
  @NonNull
  public final MediumBoldTextView tvProcessingResult;

  @NonNull
  public final MediumBoldTextView tvProcessingResultContent;

  @NonNull
  public final MediumBoldTextView tvProcessingWay;

  @NonNull
  public final MediumBoldTextView tvProcessingWayContent;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts any view class that carries the v_line1 ID.
   */
  @NonNull
  public final View vLine1;

  /**
   * Private, so bind is the only way to construct one. bind calls it only after a non-null check
   * on each view.
   */
  private XpopupEventCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEventDetail, @NonNull ConstraintLayout clRemark,
      @NonNull EditText etRemark, @NonNull ImageView ivBlank, @NonNull ImageView ivClose,
      @NonNull TextView tvEnter, @NonNull MediumBoldTextView tvProcessingResult,
      @NonNull MediumBoldTextView tvProcessingResultContent,
      @NonNull MediumBoldTextView tvProcessingWay,
      @NonNull MediumBoldTextView tvProcessingWayContent, @NonNull TextView tvRemarkTitle,
      @NonNull TextView tvTitle, @NonNull View vLine1) {
    this.rootView = rootView;
    this.clEventDetail = clEventDetail;
    this.clRemark = clRemark;
    this.etRemark = etRemark;
    this.ivBlank = ivBlank;
    this.ivClose = ivClose;
    this.tvEnter = tvEnter;
    this.tvProcessingResult = tvProcessingResult;
    this.tvProcessingResultContent = tvProcessingResultContent;
    this.tvProcessingWay = tvProcessingWay;
    this.tvProcessingWayContent = tvProcessingWayContent;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvTitle = tvTitle;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML have nothing to be generated against,
   * and the view is left unattached for the caller to place.
   */
  @NonNull
  public static XpopupEventCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater even when attaching makes it return the layout root rather than
   * parent, so bind always checks the right tree. Attaching then happens through addView.
   */
  @NonNull
  public static XpopupEventCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_event_center, parent, false);
    // parent is nullable in the signature but must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupEventCenterBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id keeps the
    // value assigned just before the break.
    missingId: {
      id = R.id.cl_event_detail;
      ConstraintLayout clEventDetail = ViewBindings.findChildViewById(rootView, id);
      if (clEventDetail == null) {
        break missingId;
      }

      id = R.id.cl_remark;
      ConstraintLayout clRemark = ViewBindings.findChildViewById(rootView, id);
      if (clRemark == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_blank;
      ImageView ivBlank = ViewBindings.findChildViewById(rootView, id);
      if (ivBlank == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_processing_result;
      MediumBoldTextView tvProcessingResult = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingResult == null) {
        break missingId;
      }

      // If tv_processing_result is found but this ID is not, id holds
      // R.id.tv_processing_result_content, and the message names that entry, not the earlier one.
      id = R.id.tv_processing_result_content;
      MediumBoldTextView tvProcessingResultContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingResultContent == null) {
        break missingId;
      }

      id = R.id.tv_processing_way;
      MediumBoldTextView tvProcessingWay = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingWay == null) {
        break missingId;
      }

      id = R.id.tv_processing_way_content;
      MediumBoldTextView tvProcessingWayContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingWayContent == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      return new XpopupEventCenterBinding((ConstraintLayout) rootView, clEventDetail, clRemark,
          etRemark, ivBlank, ivClose, tvEnter, tvProcessingResult, tvProcessingResultContent,
          tvProcessingWay, tvProcessingWayContent, tvRemarkTitle, tvTitle, vLine1);
    }
    // The full resource name gives the failing ID in package:id/name form. An id unknown to these
    // Resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
