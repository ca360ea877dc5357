/*
 * Holds typed references to the three TextViews of the fence_type_choose_pop layout and its
 * LinearLayout root. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the children by ID, stops with an exception at the first one missing, and otherwise
 * returns an immutable holder.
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

public final class FenceTypeChoosePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final TextView circleTv;

  @NonNull
  public final TextView polyTv;

  /**
   * Reached only from bind once areaTv, circleTv and polyTv have all been found.
   */
  private FenceTypeChoosePopBinding(@NonNull LinearLayout rootView, @NonNull TextView areaTv,
      @NonNull TextView circleTv, @NonNull TextView polyTv) {
    this.rootView = rootView;
    this.areaTv = areaTv;
    this.circleTv = circleTv;
    this.polyTv = polyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenceTypeChoosePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceTypeChoosePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only contributes LayoutParams, and the root is returned
    // unattached until addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fence_type_choose_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceTypeChoosePopBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks here past the return, leaving id set to the lookup that failed.
    missingId: {
      id = R.id.areaTv;
      TextView areaTv = ViewBindings.findChildViewById(rootView, id);
      if (areaTv == null) {
        break missingId;
      }

      id = R.id.circleTv;
      TextView circleTv = ViewBindings.findChildViewById(rootView, id);
      if (circleTv == null) {
        break missingId;
      }

      id = R.id.polyTv;
      TextView polyTv = ViewBindings.findChildViewById(rootView, id);
      if (polyTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found.
      return new FenceTypeChoosePopBinding((LinearLayout) rootView, areaTv, circleTv, polyTv);
    }
    // If circleTv is the first absent view, id is R.id.circleTv, polyTv is never looked up, and
    // the message names circleTv's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
