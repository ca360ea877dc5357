/*
 * Gives typed references to the activity_custom_rank layout: a RecyclerView and an included title
 * whose views are reached through a nested LayoutCommonTitleBinding. inflate builds the layout and
 * passes its root to bind, which throws naming the first of the two ids it cannot find.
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

public final class ActivityCustomRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final LayoutCommonTitleBinding title;

  private ActivityCustomRankBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRank,
      @NonNull LayoutCommonTitleBinding title) {
    this.rootView = rootView;
    this.rvRank = rvRank;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root; attaching to parent, which
    // must then be non-null, happens by hand.
    View root = inflater.inflate(R.layout.activity_custom_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = com.youth.banner.R.id.title;
      // Looked up as a plain View because the field exposes the included layout through its own
      // binding rather than as a widget; the id constant comes from com.youth.banner.R.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so LayoutCommonTitleBinding.bind is never
      // given a missing view.
      LayoutCommonTitleBinding binding_title = LayoutCommonTitleBinding.bind(title);

      return new ActivityCustomRankBinding((LinearLayout) rootView, rvRank, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
