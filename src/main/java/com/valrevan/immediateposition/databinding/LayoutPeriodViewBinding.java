/*
 * Wraps the layout_period_view layout, a LinearLayout root with a start and an end TextView, so
 * callers reach those two views through fields instead of repeated lookups. Either inflate
 * overload builds the view tree and passes it to bind, and bind can also be called on a tree
 * inflated elsewhere. A missing child stops binding with a NullPointerException naming that id.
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

public final class LayoutPeriodViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  private LayoutPeriodViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEnd,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeriodViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeriodViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for that parent, while false makes it
    // return the layout's own root, which bind needs; attaching happens in the next step and only
    // when asked.
    View root = inflater.inflate(R.layout.layout_period_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeriodViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of this block past the
    // constructor to the throw below, so only the first missing id is reported.
    missingId: {
      id = R.id.tv_end;
      TextView tvEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new LayoutPeriodViewBinding((LinearLayout) rootView, tvEnd, tvStart);
    }
    // Reached only through a break; if tv_end is found but tv_start is not, id still holds
    // R.id.tv_start and getResourceName gives a name of the form package:id/tv_start for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
