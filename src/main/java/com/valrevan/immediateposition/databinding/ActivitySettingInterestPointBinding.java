/*
 * Binds the views of the activity_setting_interest_point layout to typed fields. inflate builds
 * the view tree from that layout and hands its root to bind. bind looks up the RecyclerView and
 * then the title view by id below that root, and stops at the first one that is missing. When both
 * are found, they go into a new instance whose root is the LinearLayout. The title view is wrapped
 * in a LayoutCommonTitleBinding, so callers reach that included layout through the title field.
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

public final class ActivitySettingInterestPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInterestPoint;

  @NonNull
  public final LayoutCommonTitleBinding title;

  private ActivitySettingInterestPointBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvInterestPoint, @NonNull LayoutCommonTitleBinding title) {
    this.rootView = rootView;
    this.rvInterestPoint = rvInterestPoint;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingInterestPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingInterestPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the returned view is the layout's own root, which bind
    // needs. A given parent only supplies layout params. A true attachToParent needs a non-null
    // parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_setting_interest_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingInterestPointBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that failed.
    int id;
    missingId: {
      id = R.id.rv_interest_point;
      RecyclerView rvInterestPoint = ViewBindings.findChildViewById(rootView, id);
      if (rvInterestPoint == null) {
        break missingId;
      }

      // The title id is read from the com.youth.banner R class, not from the app's own R.
      id = com.youth.banner.R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_title = LayoutCommonTitleBinding.bind(title);

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySettingInterestPointBinding((LinearLayout) rootView, rvInterestPoint,
          binding_title);
    }
    // Turns the failed id into its resource name. For example, a missing rv_interest_point gives
    // "Missing required view with ID: " followed by a name ending in id/rv_interest_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
