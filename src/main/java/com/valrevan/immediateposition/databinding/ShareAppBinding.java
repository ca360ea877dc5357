/*
 * Wraps the share_app layout so callers get its three option rows, the shareAppLy container and
 * the cancel label as typed fields. inflate reads the layout and passes the root to bind. bind
 * finds each child by ID and builds the instance, or throws naming the first ID not found.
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

/**
 * Holds no state beyond the view references set once in the private constructor.
 */
public final class ShareAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final LinearLayout llWhatsApp;

  @NonNull
  public final LinearLayout shareAppLy;

  @NonNull
  public final TextView tvCancel;

  private ShareAppBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCopy,
      @NonNull LinearLayout llLine, @NonNull LinearLayout llWhatsApp,
      @NonNull LinearLayout shareAppLy, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.llCopy = llCopy;
    this.llLine = llLine;
    this.llWhatsApp = llWhatsApp;
    this.shareAppLy = shareAppLy;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static ShareAppBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    // The lookups run in the order written, and the first null wins. For example, if ll_line and
    // tv_cancel are both missing, ll_copy is found, ll_line fails, and the message names ll_line.
    missingId: {
      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.ll_line;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.ll_whats_app;
      LinearLayout llWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsApp == null) {
        break missingId;
      }

      id = R.id.shareAppLy;
      LinearLayout shareAppLy = ViewBindings.findChildViewById(rootView, id);
      if (shareAppLy == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other type throws
      // ClassCastException.
      return new ShareAppBinding((LinearLayout) rootView, llCopy, llLine, llWhatsApp, shareAppLy,
          tvCancel);
    }
    // Converts the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the layout root instead of the parent. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.share_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
