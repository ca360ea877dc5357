/*
 * Binds the message title bar layout: a ConstraintLayout root with one FrameLayout and four
 * TextViews. Callers either inflate the layout through one of the two inflate methods or pass an
 * existing view to bind. Both paths end in bind, which resolves the five children in order and
 * builds the binding only when every lookup succeeds. A missing child stops the lookups at that
 * point and raises a NullPointerException that carries its resource name.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutMessageTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flDelDialog;

  @NonNull
  public final TextView tvMessageTitleCancel;

  @NonNull
  public final TextView tvMessageTitleCenter;

  @NonNull
  public final TextView tvRightCancel;

  @NonNull
  public final TextView tvRightSetting;

  private LayoutMessageTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDelDialog, @NonNull TextView tvMessageTitleCancel,
      @NonNull TextView tvMessageTitleCenter, @NonNull TextView tvRightCancel,
      @NonNull TextView tvRightSetting) {
    this.rootView = rootView;
    this.flDelDialog = flDelDialog;
    this.tvMessageTitleCancel = tvMessageTitleCancel;
    this.tvMessageTitleCenter = tvMessageTitleCenter;
    this.tvRightCancel = tvRightCancel;
    this.tvRightSetting = tvRightSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because parent is passed, the inflated root gets layout params built from its XML attributes
    // even though it is not attached.
    View root = inflater.inflate(R.layout.layout_message_title, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it; the params
    // set during inflation are kept.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageTitleBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the error path, so the constructor runs only when all
    // five views are non-null.
    missingId: {
      id = R.id.fl_del_dialog;
      FrameLayout flDelDialog = ViewBindings.findChildViewById(rootView, id);
      if (flDelDialog == null) {
        break missingId;
      }

      id = R.id.tv_message_title_cancel;
      TextView tvMessageTitleCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitleCancel == null) {
        break missingId;
      }

      id = R.id.tv_message_title_center;
      TextView tvMessageTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitleCenter == null) {
        break missingId;
      }

      id = R.id.tv_right_cancel;
      TextView tvRightCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightCancel == null) {
        break missingId;
      }

      id = R.id.tv_right_setting;
      TextView tvRightSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvRightSetting == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind accepts only a ConstraintLayout root.
      return new LayoutMessageTitleBinding((ConstraintLayout) rootView, flDelDialog,
          tvMessageTitleCancel, tvMessageTitleCenter, tvRightCancel, tvRightSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
