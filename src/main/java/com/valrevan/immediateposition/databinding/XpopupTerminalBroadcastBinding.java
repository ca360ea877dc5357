/*
 * Gives typed access to the ConstraintLayout root of the xpopup_terminal_broadcast layout and to
 * seven of its children: a nested ConstraintLayout, an EditText, two images and three TextView
 * items. The inflate overloads build the tree and call bind. bind looks up each child by ID in
 * field order. It returns a fully set binding, or throws NullPointerException for the first ID it
 * cannot find.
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

public final class XpopupTerminalBroadcastBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the root to that type after all lookups
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * IDs such as cl_remark and et_remark also appear in XpopupEventCenterBinding. Lookup is
   * confined to rootView's tree, so only views inside this layout are matched.
   */
  @NonNull
  public final ConstraintLayout clRemark;

  /**
   * The binding stores only the view reference. Any text the user enters is read from this
   * EditText directly.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivBlank;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and called only by bind once all seven views are known to be non-null.
   */
  private XpopupTerminalBroadcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRemark, @NonNull EditText etRemark, @NonNull ImageView ivBlank,
      @NonNull ImageView ivClose, @NonNull TextView tvEnter, @NonNull TextView tvRemarkTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRemark = clRemark;
    this.etRemark = etRemark;
    this.ivBlank = ivBlank;
    this.ivClose = ivClose;
    this.tvEnter = tvEnter;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached for the caller to add.
   */
  @NonNull
  public static XpopupTerminalBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is never delegated to the inflater. This keeps the returned view as the layout root,
   * and a true attachToParent requires a non-null parent for addView.
   */
  @NonNull
  public static XpopupTerminalBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpopup_terminal_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupTerminalBroadcastBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    // A break here lands on the throw below, with id still set to the failing ID. For example, a
    // missing tv_enter leaves id at R.id.tv_enter.
    missingId: {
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

      // Runs only when all seven lookups succeeded. The root cast is the final check.
      return new XpopupTerminalBroadcastBinding((ConstraintLayout) rootView, clRemark, etRemark,
          ivBlank, ivClose, tvEnter, tvRemarkTitle, tvTitle);
    }
    // Converts the failing id to its package:id/name form for the error message. An id not found
    // in these Resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
