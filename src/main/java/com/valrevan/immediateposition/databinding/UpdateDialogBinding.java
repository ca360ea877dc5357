/*
 * Binds the update_dialog layout: inflate creates the views and bind collects a RelativeLayout and
 * five TextViews from beneath the LinearLayout root into public final fields. The constructor is
 * private and bind returns only when every view was found, so all fields are non-null. Otherwise
 * bind throws NullPointerException naming the first id it could not find.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Searched first in bind, so if it is missing the error names rl_buttons even when TextViews are
   * missing too.
   */
  @NonNull
  public final RelativeLayout rlButtons;

  @NonNull
  public final TextView textBrowser;

  @NonNull
  public final TextView textNegative;

  @NonNull
  public final TextView textPositive;

  @NonNull
  public final TextView textUpdate;

  @NonNull
  public final TextView title;

  private UpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlButtons,
      @NonNull TextView textBrowser, @NonNull TextView textNegative, @NonNull TextView textPositive,
      @NonNull TextView textUpdate, @NonNull TextView title) {
    this.rootView = rootView;
    this.rlButtons = rlButtons;
    this.textBrowser = textBrowser;
    this.textNegative = textNegative;
    this.textPositive = textPositive;
    this.textUpdate = textUpdate;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout's own root for bind; parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.rl_buttons;
      RelativeLayout rlButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlButtons == null) {
        break missingId;
      }

      id = R.id.text_browser;
      TextView textBrowser = ViewBindings.findChildViewById(rootView, id);
      if (textBrowser == null) {
        break missingId;
      }

      id = R.id.text_negative;
      TextView textNegative = ViewBindings.findChildViewById(rootView, id);
      if (textNegative == null) {
        break missingId;
      }

      id = R.id.text_positive;
      TextView textPositive = ViewBindings.findChildViewById(rootView, id);
      if (textPositive == null) {
        break missingId;
      }

      id = R.id.text_update;
      TextView textUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textUpdate == null) {
        break missingId;
      }

      // This id constant comes from the banner library's R class rather than the app's R, so the
      // lookup matches whichever descendant carries that id value.
      id = com.youth.banner.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root element of update_dialog is a LinearLayout; any other class
      // throws ClassCastException.
      return new UpdateDialogBinding((LinearLayout) rootView, rlButtons, textBrowser, textNegative,
          textPositive, textUpdate, title);
    }
    // The resource name makes the message readable, e.g. a missing text_update yields a name
    // ending in id/text_update.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
