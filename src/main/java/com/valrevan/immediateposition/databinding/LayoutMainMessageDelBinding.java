/*
 * Binds the message deletion bar layout, exposing its delete button and the select-all row
 * together with that row's circle icon and label. Either inflate overload inflates the layout
 * detached and hands the root to bind. bind resolves all four children by ID and throws with the
 * resource name of the first one not found. Unlike the bottom-bar bindings, its root is a
 * ConstraintLayout, and no field aliases the root.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

/**
 * Fields are final and set only by the private constructor, so a binding exists only after bind
 * has found all four children.
 */
public final class LayoutMainMessageDelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMessageDel;

  @NonNull
  public final ImageView ivMessageSelectedCircle;

  @NonNull
  public final LinearLayout llMessageSelectedAll;

  @NonNull
  public final TextView tvMessageSelectedText;

  private LayoutMainMessageDelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMessageDel, @NonNull ImageView ivMessageSelectedCircle,
      @NonNull LinearLayout llMessageSelectedAll, @NonNull TextView tvMessageSelectedText) {
    this.rootView = rootView;
    this.btnMessageDel = btnMessageDel;
    this.ivMessageSelectedCircle = ivMessageSelectedCircle;
    this.llMessageSelectedAll = llMessageSelectedAll;
    this.tvMessageSelectedText = tvMessageSelectedText;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers can use constraint-specific API
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root keeps its declared layout params only and is not attached.
   */
  @NonNull
  public static LayoutMainMessageDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is called with attachToRoot false so that it returns the layout's root rather than the
   * parent; attaching through addView then requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LayoutMainMessageDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_message_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainMessageDelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.btn_message_del;
      // findChildViewById looks only among descendants of rootView and returns null for a missing
      // ID, which jumps to the error below.
      Button btnMessageDel = ViewBindings.findChildViewById(rootView, id);
      if (btnMessageDel == null) {
        break missingId;
      }

      id = R.id.iv_message_selected_circle;
      ImageView ivMessageSelectedCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageSelectedCircle == null) {
        break missingId;
      }

      id = R.id.ll_message_selected_all;
      LinearLayout llMessageSelectedAll = ViewBindings.findChildViewById(rootView, id);
      if (llMessageSelectedAll == null) {
        break missingId;
      }

      id = R.id.tv_message_selected_text;
      TextView tvMessageSelectedText = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSelectedText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new LayoutMainMessageDelBinding((ConstraintLayout) rootView, btnMessageDel,
          ivMessageSelectedCircle, llMessageSelectedAll, tvMessageSelectedText);
    }
    // Only a break reaches this line, so id is the ID of the first missing view, and its resource
    // name, such as one ending in id/btn_message_del, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
