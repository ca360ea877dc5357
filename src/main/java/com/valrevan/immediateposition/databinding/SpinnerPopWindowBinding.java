/*
 * Binds the spinner_pop_window layout, exposing its single ListView as lvSpinner. inflate reads
 * the layout and hands the root to bind, which throws naming the ID if that list is missing.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class SpinnerPopWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvSpinner;

  private SpinnerPopWindowBinding(@NonNull LinearLayout rootView, @NonNull ListView lvSpinner) {
    this.rootView = rootView;
    this.lvSpinner = lvSpinner;
  }

  @NonNull
  public static SpinnerPopWindowBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, the exception below names its ID.
    int id;
    missingId: {
      id = R.id.lv_spinner;
      ListView lvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (lvSpinner == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new SpinnerPopWindowBinding((LinearLayout) rootView, lvSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SpinnerPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of the parent; attaching then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.spinner_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
