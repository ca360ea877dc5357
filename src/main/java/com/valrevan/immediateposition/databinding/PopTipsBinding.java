/*
 * Holds typed references to the pop_tips layout: a ConstraintLayout root with a ScrollView and
 * three MediumBoldTextView children. Both inflate methods route through bind. bind finds the four
 * views in a fixed order and either builds the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class PopTipsBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type follows from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scView;

  @NonNull
  public final MediumBoldTextView tvConfirm;

  @NonNull
  public final MediumBoldTextView tvContent;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private PopTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView scView,
      @NonNull MediumBoldTextView tvConfirm, @NonNull MediumBoldTextView tvContent,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.scView = scView;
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
  public static PopTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.pop_tips, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTipsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so a break leaves it naming the one that was missing.
    missingId: {
      id = R.id.sc_view;
      ScrollView scView = ViewBindings.findChildViewById(rootView, id);
      if (scView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // The lookup's generic result is cast to MediumBoldTextView. If the view under this id is
      // another class, this throws ClassCastException instead of taking the missing-id path.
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

      // Built only after all four lookups succeed. A root that is not a ConstraintLayout fails the
      // cast.
      return new PopTipsBinding((ConstraintLayout) rootView, scView, tvConfirm, tvContent, tvTitle);
    }
    // Example: if tv_content is missing, sc_view and tv_confirm were found, id equals
    // R.id.tv_content, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
