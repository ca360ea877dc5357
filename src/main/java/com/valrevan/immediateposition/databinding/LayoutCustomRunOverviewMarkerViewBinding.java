/*
 * Binds the views of the layout_custom_run_overview_marker_view layout to typed fields. inflate
 * builds the view tree from that resource and passes its root to bind. bind finds seven required
 * descendants by id and builds the binding only if all of them are present; otherwise it throws.
 * Callers that already hold an inflated tree can call bind directly, and every field is final, so
 * a binding keeps the views it was built with.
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

public final class LayoutCustomRunOverviewMarkerViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBlue;

  @NonNull
  public final LinearLayout llCyan;

  @NonNull
  public final LinearLayout llRed;

  @NonNull
  public final TextView tvBlueContent;

  @NonNull
  public final TextView tvCyanContent;

  @NonNull
  public final TextView tvRedContent;

  @NonNull
  public final TextView tvTime;

  private LayoutCustomRunOverviewMarkerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBlue, @NonNull LinearLayout llCyan, @NonNull LinearLayout llRed,
      @NonNull TextView tvBlueContent, @NonNull TextView tvCyanContent,
      @NonNull TextView tvRedContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llBlue = llBlue;
    this.llCyan = llCyan;
    this.llRed = llRed;
    this.tvBlueContent = tvBlueContent;
    this.tvCyanContent = tvCyanContent;
    this.tvRedContent = tvRedContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomRunOverviewMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomRunOverviewMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent, while
    // a given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_custom_run_overview_marker_view, parent, false);
    // Attaching is done by hand here, so attachToParent true needs a non-null parent because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomRunOverviewMarkerViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first miss: if ll_blue is found but ll_cyan is
    // not, id still holds ll_cyan when the block exits, tv_time and the rest are never searched,
    // and the message names ll_cyan.
    missingId: {
      id = R.id.ll_blue;
      LinearLayout llBlue = ViewBindings.findChildViewById(rootView, id);
      if (llBlue == null) {
        break missingId;
      }

      id = R.id.ll_cyan;
      LinearLayout llCyan = ViewBindings.findChildViewById(rootView, id);
      if (llCyan == null) {
        break missingId;
      }

      id = R.id.ll_red;
      LinearLayout llRed = ViewBindings.findChildViewById(rootView, id);
      if (llRed == null) {
        break missingId;
      }

      id = R.id.tv_blue_content;
      TextView tvBlueContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueContent == null) {
        break missingId;
      }

      id = R.id.tv_cyan_content;
      TextView tvCyanContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCyanContent == null) {
        break missingId;
      }

      id = R.id.tv_red_content;
      TextView tvRedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRedContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // fails with ClassCastException instead of the missing-view error.
      return new LayoutCustomRunOverviewMarkerViewBinding((LinearLayout) rootView, llBlue, llCyan,
          llRed, tvBlueContent, tvCyanContent, tvRedContent, tvTime);
    }
    // Reached only through a break, with id holding the first absent view; getResourceName turns
    // it into the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
