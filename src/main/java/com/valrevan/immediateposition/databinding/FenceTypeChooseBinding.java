/*
 * Holds typed references to the three TextViews of the fence_type_choose layout and its
 * LinearLayout root. Inflating goes through bind, which looks up each view by ID in order and
 * throws on the first that is absent. Otherwise it returns an immutable holder built by the
 * private constructor.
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

public final class FenceTypeChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allFenceTv;

  @NonNull
  public final TextView bicycleFenceTv;

  @NonNull
  public final TextView fleetFenceTv;

  /**
   * Called only by bind after all three lookups have returned non-null TextViews.
   */
  private FenceTypeChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView allFenceTv,
      @NonNull TextView bicycleFenceTv, @NonNull TextView fleetFenceTv) {
    this.rootView = rootView;
    this.allFenceTv = allFenceTv;
    this.bicycleFenceTv = bicycleFenceTv;
    this.fleetFenceTv = fleetFenceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenceTypeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceTypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams for the root; attaching is explicit below, and a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fence_type_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceTypeChooseBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of this block, skipping the return, so reaching the lines after it
    // always means one view was not found.
    missingId: {
      id = R.id.all_fenceTv;
      TextView allFenceTv = ViewBindings.findChildViewById(rootView, id);
      if (allFenceTv == null) {
        break missingId;
      }

      id = R.id.bicycle_fenceTv;
      TextView bicycleFenceTv = ViewBindings.findChildViewById(rootView, id);
      if (bicycleFenceTv == null) {
        break missingId;
      }

      id = R.id.fleet_fenceTv;
      TextView fleetFenceTv = ViewBindings.findChildViewById(rootView, id);
      if (fleetFenceTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated or supplied root is not a
      // LinearLayout.
      return new FenceTypeChooseBinding((LinearLayout) rootView, allFenceTv, bicycleFenceTv,
          fleetFenceTv);
    }
    // If all_fenceTv and bicycle_fenceTv are found but fleet_fenceTv is not, id is
    // R.id.fleet_fenceTv and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
