/*
 * Exposes the four TextViews of the delete_custorm layout as fields of a binding rooted at a
 * LinearLayout. Either inflate method creates the layout and calls bind. bind checks cancelTv,
 * delete_contentTv, delete_titleTv and determineTv in that order and throws a NullPointerException
 * naming the first one missing.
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

public final class DeleteCustormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView deleteContentTv;

  @NonNull
  public final TextView deleteTitleTv;

  @NonNull
  public final TextView determineTv;

  private DeleteCustormBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView deleteContentTv, @NonNull TextView deleteTitleTv,
      @NonNull TextView determineTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.deleteContentTv = deleteContentTv;
    this.deleteTitleTv = deleteTitleTv;
    this.determineTv = determineTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteCustormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so the root gets its layout parameters; it may be null
   * only when attachToParent is false, because addView is called on it otherwise.
   */
  @NonNull
  public static DeleteCustormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delete_custorm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all four TextViews are present; the root must be a LinearLayout,
   * or the cast in the constructor call throws.
   */
  @NonNull
  public static DeleteCustormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.delete_contentTv;
      TextView deleteContentTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteContentTv == null) {
        break missingId;
      }

      id = R.id.delete_titleTv;
      TextView deleteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTitleTv == null) {
        break missingId;
      }

      id = R.id.determineTv;
      TextView determineTv = ViewBindings.findChildViewById(rootView, id);
      if (determineTv == null) {
        break missingId;
      }

      return new DeleteCustormBinding((LinearLayout) rootView, cancelTv, deleteContentTv,
          deleteTitleTv, determineTv);
    }
    // Reached only via a break. If both delete_titleTv and determineTv are missing, id holds
    // R.id.delete_titleTv, because that one is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
