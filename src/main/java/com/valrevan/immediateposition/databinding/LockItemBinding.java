/*
 * Binds the lock_item layout into an object holding its LinearLayout root, an inner LinearLayout
 * and a text view. The inflate overloads build the tree and delegate to bind, which finds the two
 * children by id in order. If one is absent, bind throws a NullPointerException naming the first
 * missing view.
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

public final class LockItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a separate view from rootView, found by its own id beneath the root.
   */
  @NonNull
  public final LinearLayout lockLinearlayout;

  @NonNull
  public final TextView lockText;

  private LockItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lockLinearlayout, @NonNull TextView lockText) {
    this.rootView = rootView;
    this.lockLinearlayout = lockLinearlayout;
    this.lockText = lockText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the root is added to the parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.lock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If lock_linearlayout is missing, id still equals it at the break and lock_text is never
    // searched.
    missingId: {
      id = R.id.lock_linearlayout;
      LinearLayout lockLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLinearlayout == null) {
        break missingId;
      }

      id = R.id.lock_text;
      TextView lockText = ViewBindings.findChildViewById(rootView, id);
      if (lockText == null) {
        break missingId;
      }

      return new LockItemBinding((LinearLayout) rootView, lockLinearlayout, lockText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
