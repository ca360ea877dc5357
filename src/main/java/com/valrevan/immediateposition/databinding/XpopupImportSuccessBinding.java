/*
 * Gives typed access to the ConstraintLayout root of the xpopup_import_success layout and to its
 * five child views: two images, two TextView items and one MediumBoldTextView. The inflate
 * overloads create the tree and then call bind. bind resolves each child by ID and either returns
 * a complete binding or throws NullPointerException naming the first missing ID.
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
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class XpopupImportSuccessBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout after the five lookups, so the layout's top element
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icImportSuccess;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * Must be a MediumBoldTextView in the layout. bind's generic assignment throws
   * ClassCastException for any other class with this ID.
   */
  @NonNull
  public final MediumBoldTextView tvProductService;

  /**
   * Only bind calls this, once every view has passed its null check.
   */
  private XpopupImportSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icImportSuccess, @NonNull ImageView ivBackground,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull MediumBoldTextView tvProductService) {
    this.rootView = rootView;
    this.icImportSuccess = icImportSuccess;
    this.ivBackground = ivBackground;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvProductService = tvProductService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without parent-derived layout params. The caller adds getRoot()
   * itself.
   */
  @NonNull
  public static XpopupImportSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root. Attaching is a separate
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static XpopupImportSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_import_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupImportSuccessBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    // id is declared before the block so its last value survives a break. For example, a missing
    // tv_confirm leaves id at R.id.tv_confirm.
    missingId: {
      id = R.id.ic_import_success;
      ImageView icImportSuccess = ViewBindings.findChildViewById(rootView, id);
      if (icImportSuccess == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_product_service;
      MediumBoldTextView tvProductService = ViewBindings.findChildViewById(rootView, id);
      if (tvProductService == null) {
        break missingId;
      }

      return new XpopupImportSuccessBinding((ConstraintLayout) rootView, icImportSuccess,
          ivBackground, tvConfirm, tvContent, tvProductService);
    }
    // Turns the numeric id into its full package:id/name form for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
