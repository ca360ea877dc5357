/*
 * Binds the pop_cancel_association layout to typed fields: two divider views, five
 * MediumBoldTextView children, and clLayout, which is the root ConstraintLayout itself rather than
 * a child. bind takes the root from an inflate overload or from a caller, looks each child up in a
 * fixed order, and throws naming the first id it cannot find. clLayout and the private root refer
 * to the same object, so the public field and getRoot yield the same view.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class PopCancelAssociationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final View dividingLine;

  @NonNull
  public final View dividingLine2;

  @NonNull
  public final MediumBoldTextView tvCancel;

  @NonNull
  public final MediumBoldTextView tvConfirm;

  @NonNull
  public final MediumBoldTextView tvContent;

  @NonNull
  public final MediumBoldTextView tvLabel;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private PopCancelAssociationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull View dividingLine, @NonNull View dividingLine2,
      @NonNull MediumBoldTextView tvCancel, @NonNull MediumBoldTextView tvConfirm,
      @NonNull MediumBoldTextView tvContent, @NonNull MediumBoldTextView tvLabel,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.dividingLine = dividingLine;
    this.dividingLine2 = dividingLine2;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCancelAssociationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCancelAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_cancel_association, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCancelAssociationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the exception names the first missing view.
    int id;
    missingId: {
      // The root is taken directly instead of being looked up, since findChildViewById searches
      // only below the root. This cast runs before any lookup, so a root that is not a
      // ConstraintLayout fails here first.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      id = R.id.dividing_line;
      View dividingLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.dividing_line2;
      View dividingLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      MediumBoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      MediumBoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MediumBoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_label;
      MediumBoldTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the private field, and clLayout is passed as a second reference
      // to that same view.
      return new PopCancelAssociationBinding((ConstraintLayout) rootView, clLayout, dividingLine,
          dividingLine2, tvCancel, tvConfirm, tvContent, tvLabel, tvTitle);
    }
    // Only reached by a break, and then id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
