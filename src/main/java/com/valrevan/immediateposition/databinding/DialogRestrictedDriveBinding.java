/*
 * Gives typed access to the dialog_restricted_drive layout: a LinearLayout root with submit and
 * cancel labels and a container LinearLayout. bind looks up the children in order and builds the
 * binding, throwing a NullPointerException that names the first missing ID. The constantId field
 * is not looked up but is the root itself, and the container ID comes from the QMUI library's R
 * class.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class DialogRestrictedDriveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout constantId;

  @NonNull
  public final LinearLayout container;

  private DialogRestrictedDriveBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull TextView cancel, @NonNull LinearLayout constantId, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cancel = cancel;
    this.constantId = constantId;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestrictedDriveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestrictedDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root is returned; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_restricted_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestrictedDriveBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // constantId is the root itself, the same object getRoot returns; this cast throws
      // ClassCastException for a non-LinearLayout root before container is searched.
      LinearLayout constantId = (LinearLayout) rootView;

      // The ID is read from the QMUI library's R class instead of the imported app R, so the
      // lookup only finds a view whose ID equals that library int.
      id = com.qmuiteam.qmui.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new DialogRestrictedDriveBinding((LinearLayout) rootView, btnSubmit, cancel,
          constantId, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
