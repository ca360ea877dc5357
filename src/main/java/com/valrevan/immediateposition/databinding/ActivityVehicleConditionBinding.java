/*
 * Binds the activity_vehicle_condition layout, whose root is a LinearLayout, to seven child views:
 * a LinearLayout, a CommonTitleView, three value text views and two RecyclerViews. inflate creates
 * the tree and passes its root to bind. bind looks up ll_vin, title_view, tv_value1 to tv_value3
 * and view_recycler1 and view_recycler2 in that order. It builds an instance only when all seven
 * are found, and otherwise throws with the name of the first missing id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivityVehicleConditionBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llVin;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final RecyclerView viewRecycler1;

  @NonNull
  public final RecyclerView viewRecycler2;

  /**
   * Private, so instances come only from bind, with every argument already checked as non-null.
   */
  private ActivityVehicleConditionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llVin, @NonNull CommonTitleView titleView,
      @NonNull TextView tvValue1, @NonNull TextView tvValue2, @NonNull TextView tvValue3,
      @NonNull RecyclerView viewRecycler1, @NonNull RecyclerView viewRecycler2) {
    this.rootView = rootView;
    this.llVin = llVin;
    this.titleView = titleView;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.viewRecycler1 = viewRecycler1;
    this.viewRecycler2 = viewRecycler2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching. The caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off so that LayoutInflater returns the new root, which bind requires. If
    // it attached, it would return the parent instead. When attachToParent is true, the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_vehicle_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleConditionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break leaves id set to the view that was not found.
    // For example, if only view_recycler2 is absent, the first six checks pass and
    // R.id.view_recycler2 is reported.
    missingId: {
      id = R.id.ll_vin;
      LinearLayout llVin = ViewBindings.findChildViewById(rootView, id);
      if (llVin == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.view_recycler1;
      RecyclerView viewRecycler1 = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler1 == null) {
        break missingId;
      }

      id = R.id.view_recycler2;
      RecyclerView viewRecycler2 = ViewBindings.findChildViewById(rootView, id);
      if (viewRecycler2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityVehicleConditionBinding((LinearLayout) rootView, llVin, titleView, tvValue1,
          tvValue2, tvValue3, viewRecycler1, viewRecycler2);
    }
    // Runs only after a break. getResourceName resolves the id to its full name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
