/*
 * Binds the warning tip popup layout: inflate creates the tree, and bind checks that its single
 * text view exists before wrapping the LinearLayout root together with it.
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

public final class TipWarningPopBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView warningTipTv;

  private TipWarningPopBinding(@NonNull LinearLayout rootView, @NonNull TextView warningTipTv) {
    this.rootView = rootView;
    this.warningTipTv = warningTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipWarningPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipWarningPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tip_warning_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipWarningPopBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id still holds R.id.warningTipTv, which the exception message then
    // names.
    missingId: {
      id = R.id.warningTipTv;
      TextView warningTipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (warningTipTv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new TipWarningPopBinding((LinearLayout) rootView, warningTipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
