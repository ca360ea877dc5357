/*
 * Has the same shape as the overview card binding but for a separate layout resource: the root
 * CardView doubles as the container field, and one LinearLayout child is required. inflate
 * delegates to bind, which resolves the child or throws with its resource name. Both classes look
 * the child up under the same view id, so code holding either binding reaches the container the
 * same way.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutElectricFenceManagementOverviewForeignVersionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set from the same cast root as rootView, so getRoot() and this field return one object.
   */
  @NonNull
  public final CardView cvElectricFenceManagementOverviewContainer;

  @NonNull
  public final LinearLayout llElectricFenceManagementStartContainer;

  private LayoutElectricFenceManagementOverviewForeignVersionBinding(@NonNull CardView rootView,
      @NonNull CardView cvElectricFenceManagementOverviewContainer,
      @NonNull LinearLayout llElectricFenceManagementStartContainer) {
    this.rootView = rootView;
    this.cvElectricFenceManagementOverviewContainer = cvElectricFenceManagementOverviewContainer;
    this.llElectricFenceManagementStartContainer = llElectricFenceManagementStartContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutElectricFenceManagementOverviewForeignVersionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutElectricFenceManagementOverviewForeignVersionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives layout params suited to that parent.
    // The returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_electric_fence_management_overview_foreign_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutElectricFenceManagementOverviewForeignVersionBinding bind(
      @NonNull View rootView) {
    CardView cvElectricFenceManagementOverviewContainer = (CardView) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_electric_fence_management_start_container;
      LinearLayout llElectricFenceManagementStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (llElectricFenceManagementStartContainer == null) {
        // Breaking leaves id set to the child's id, which the code after the block turns into the
        // exception message.
        break missingId;
      }

      return new LayoutElectricFenceManagementOverviewForeignVersionBinding((CardView) rootView,
          cvElectricFenceManagementOverviewContainer, llElectricFenceManagementStartContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
