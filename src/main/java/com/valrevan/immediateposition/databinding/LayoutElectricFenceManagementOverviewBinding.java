/*
 * Binds a card layout whose root is itself the card container and which holds one required
 * LinearLayout child. Both inflate methods lead into bind, which casts the root, looks up the
 * child by id and throws a NullPointerException naming the id when the child is absent.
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

public final class LayoutElectricFenceManagementOverviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final CardView cvElectricFenceManagementOverviewContainer;

  @NonNull
  public final LinearLayout llElectricFenceManagementStartContainer;

  private LayoutElectricFenceManagementOverviewBinding(@NonNull CardView rootView,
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
  public static LayoutElectricFenceManagementOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutElectricFenceManagementOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_electric_fence_management_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutElectricFenceManagementOverviewBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a CardView fails here with a
    // ClassCastException rather than with the missing-view exception.
    CardView cvElectricFenceManagementOverviewContainer = (CardView) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_electric_fence_management_start_container;
      LinearLayout llElectricFenceManagementStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (llElectricFenceManagementStartContainer == null) {
        break missingId;
      }

      return new LayoutElectricFenceManagementOverviewBinding((CardView) rootView,
          cvElectricFenceManagementOverviewContainer, llElectricFenceManagementStartContainer);
    }
    // Reached only through the break, since the block otherwise ends in a return. getResourceName
    // turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
