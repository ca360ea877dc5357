/*
 * Binds the item_spinner layout: a LinearLayout root, also exposed as llSpinnerItem, holding one
 * TextView with id textView. Both inflate overloads delegate to bind, which throws with that id
 * when the TextView is absent.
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

public final class ItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSpinnerItem;

  @NonNull
  public final TextView textView;

  private ItemSpinnerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSpinnerItem,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.llSpinnerItem = llSpinnerItem;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the item root. Attaching follows by hand and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when textView is present.
    LinearLayout llSpinnerItem = (LinearLayout) rootView;

    // Unlike the other bindings, id is set only on the failure path, just before the break. Java
    // still accepts the read after the block because every path that reaches it assigns id.
    int id;
    missingId: {
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        id = R.id.textView;
        break missingId;
      }

      return new ItemSpinnerBinding((LinearLayout) rootView, llSpinnerItem, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
