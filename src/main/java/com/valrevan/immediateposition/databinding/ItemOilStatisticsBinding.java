/*
 * Wraps the item_oil_statistics layout, a LinearLayout holding two ImageViews and three TextViews,
 * in an object whose final fields reference those views. Callers either inflate through one of the
 * inflate overloads or hand an existing view to bind. Both paths end in bind, which resolves the
 * five ids in order and returns only when every one is present. The first missing id ends the
 * lookup and raises a NullPointerException naming it.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemOilStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final ImageView oilIv;

  @NonNull
  public final TextView oilNumTv;

  @NonNull
  public final TextView timeTv;

  private ItemOilStatisticsBinding(@NonNull LinearLayout rootView, @NonNull ImageView locationIv,
      @NonNull TextView numTv, @NonNull ImageView oilIv, @NonNull TextView oilNumTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.locationIv = locationIv;
    this.numTv = numTv;
    this.oilIv = oilIv;
    this.oilNumTv = oilNumTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOilStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOilStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, but attaching is left to the next step so
    // that root stays the inflated item.
    View root = inflater.inflate(R.layout.item_oil_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOilStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.locationIv;
      ImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      // The R constant must equal the id declared in the layout. Renaming only one side makes this
      // lookup return null, and bind then throws with this id.
      id = R.id.oil_Iv;
      ImageView oilIv = ViewBindings.findChildViewById(rootView, id);
      if (oilIv == null) {
        break missingId;
      }

      id = R.id.oil_numTv;
      TextView oilNumTv = ViewBindings.findChildViewById(rootView, id);
      if (oilNumTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type fails with ClassCastException,
      // not the missing-view message.
      return new ItemOilStatisticsBinding((LinearLayout) rootView, locationIv, numTv, oilIv,
          oilNumTv, timeTv);
    }
    // For example, if only timeTv is absent, the message ends with the resource name of timeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
