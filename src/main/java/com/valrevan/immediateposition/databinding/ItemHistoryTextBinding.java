/*
 * Gives typed access to the item_history_text layout, a ConstraintLayout root holding an ImageView
 * and a MediumBoldTextView. inflate builds the tree and passes its root to bind, and bind looks up
 * both children and calls the private constructor only when both are found. Callers therefore
 * always get non-null ivArrow and tvName references.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ItemHistoryTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final MediumBoldTextView tvName;

  /**
   * Private, so the only way to get an instance is through bind, after its null checks.
   */
  private ItemHistoryTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull MediumBoldTextView tvName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_text, parent, false);
    if (attachToParent) {
      // Reached only with a non-null parent when attachToParent is true; otherwise addView fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both children are missing the exception names iv_arrow.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The generic result is cast to MediumBoldTextView, so an element with this id but a
      // different class throws ClassCastException rather than the missing-view exception.
      MediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ItemHistoryTextBinding((ConstraintLayout) rootView, ivArrow, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
