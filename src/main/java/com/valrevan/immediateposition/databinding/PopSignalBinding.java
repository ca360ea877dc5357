/*
 * Binds the pop_signal layout, whose root is a ConstraintLayout, to three MediumBoldTextView
 * fields. inflate creates the tree from the layout and hands its root to bind. bind resolves each
 * child by id and builds the binding through the private constructor. A child that cannot be found
 * makes bind throw a NullPointerException naming that child's resource.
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

public final class PopSignalBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldTextView tvConfirm;

  @NonNull
  public final MediumBoldTextView tvContent;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private PopSignalBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView tvConfirm, @NonNull MediumBoldTextView tvContent,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but the root is added to it only by
    // the explicit step below.
    View root = inflater.inflate(R.layout.pop_signal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSignalBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The lookups are typed as MediumBoldTextView, so a view with the right id but another class
    // throws ClassCastException on assignment instead of breaking out.
    missingId: {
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

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three children exist at this point; the root must be a ConstraintLayout for the cast
      // to hold.
      return new PopSignalBinding((ConstraintLayout) rootView, tvConfirm, tvContent, tvTitle);
    }
    // id still holds the last id tried, so the message names tv_confirm, tv_content or tv_title,
    // whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
