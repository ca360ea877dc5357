/*
 * Holds the view tree of the stop time mark icon layout: a LinearLayout root plus one TextView,
 * numTv. Both inflate overloads funnel into bind, which requires numTv to be present and otherwise
 * throws an exception carrying the id's resource name.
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

public final class StopTimeMarkIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numTv;

  private StopTimeMarkIconBinding(@NonNull LinearLayout rootView, @NonNull TextView numTv) {
    this.rootView = rootView;
    this.numTv = numTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopTimeMarkIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopTimeMarkIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stop_time_mark_icon, parent, false);
    // addView needs parent to be non-null whenever attachToParent is true. With the
    // single-argument overload, parent is null and attachToParent is false, so the view stays
    // detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopTimeMarkIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind only accepts a tree whose top view is one.
      return new StopTimeMarkIconBinding((LinearLayout) rootView, numTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
