/*
 * Binds the pop_normal_cancel_confirm layout, whose root is a ConstraintLayout holding two
 * TextViews and two MediumBoldTextViews. The inflate overloads build the tree and call bind. bind
 * finds the four children in a fixed order and constructs the instance only when all of them
 * exist. If any is absent, bind throws a NullPointerException naming the first missing ID. The
 * object just holds these final references.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class PopNormalCancelConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final MediumBoldTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Private; bind is the only caller and calls it only after every child is found.
   */
  private PopNormalCancelConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull MediumBoldTextView tvConfirm,
      @NonNull TextView tvContent, @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static PopNormalCancelConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no attach takes place and the root keeps only the layout params its own
    // layout gives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopNormalCancelConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root fitting layout params; the false flag keeps the inflater from
    // adding it.
    View root = inflater.inflate(R.layout.pop_normal_cancel_confirm, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, so in that case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopNormalCancelConfirmBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its ID.
    int id;
    // If tv_content is the first absent child, id equals tv_content at the break and tv_title is
    // not searched for.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // findChildViewById's generic result is assigned as MediumBoldTextView, so a view of another
      // type under this ID would fail the implicit cast.
      MediumBoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded; the cast needs the inflated root to be a
      // ConstraintLayout.
      return new PopNormalCancelConfirmBinding((ConstraintLayout) rootView, tvCancel, tvConfirm,
          tvContent, tvTitle);
    }
    // Reached only by a break; getResourceName turns the first missing ID into a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
