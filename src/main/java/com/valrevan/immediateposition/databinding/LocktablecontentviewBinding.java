/*
 * Binds the locktablecontentview layout: a LinearLayout root with three RecyclerViews and a
 * CustomHorizontalScrollView, each found by id. Callers inflate through either overload or pass an
 * existing tree to bind. Both paths run the same ordered lookups, so a returned binding always has
 * all four views, and a failed lookup throws a NullPointerException naming the first absent id.
 * The fields are final and public, so callers reach the views directly instead of searching again.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.motorcade.view.locktableview.CustomHorizontalScrollView;

public final class LocktablecontentviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView endRecyclerview;

  @NonNull
  public final RecyclerView lockRecyclerview;

  @NonNull
  public final CustomHorizontalScrollView lockScrollViewParent;

  @NonNull
  public final RecyclerView mainRecyclerview;

  private LocktablecontentviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView endRecyclerview, @NonNull RecyclerView lockRecyclerview,
      @NonNull CustomHorizontalScrollView lockScrollViewParent,
      @NonNull RecyclerView mainRecyclerview) {
    this.rootView = rootView;
    this.endRecyclerview = endRecyclerview;
    this.lockRecyclerview = lockRecyclerview;
    this.lockScrollViewParent = lockScrollViewParent;
    this.mainRecyclerview = mainRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocktablecontentviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocktablecontentviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here. Attachment happens
    // separately, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.locktablecontentview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocktablecontentviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order is end_recyclerview, lock_recyclerview, lockScrollView_parent, main_recyclerview.
    // For example, with lockScrollView_parent absent, the two recycler views before it are found,
    // id is left at lockScrollView_parent, and main_recyclerview is not searched.
    missingId: {
      id = R.id.end_recyclerview;
      RecyclerView endRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (endRecyclerview == null) {
        break missingId;
      }

      id = R.id.lock_recyclerview;
      RecyclerView lockRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (lockRecyclerview == null) {
        break missingId;
      }

      id = R.id.lockScrollView_parent;
      CustomHorizontalScrollView lockScrollViewParent = ViewBindings.findChildViewById(rootView, id);
      if (lockScrollViewParent == null) {
        break missingId;
      }

      id = R.id.main_recyclerview;
      RecyclerView mainRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerview == null) {
        break missingId;
      }

      // The unchecked cast needs a LinearLayout root; otherwise a ClassCastException is thrown
      // after all four lookups succeed.
      return new LocktablecontentviewBinding((LinearLayout) rootView, endRecyclerview,
          lockRecyclerview, lockScrollViewParent, mainRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
