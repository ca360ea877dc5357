/*
 * Binds a time-range layout whose ConstraintLayout root holds an ImageView and three TextViews:
 * tvStartTime, tvTo and tvEndTime. inflate builds layout_statistic_time and hands the root to
 * bind, which checks the four children by id in order. It returns a holder in which llTime and
 * rootView are the same root, or throws naming the first child it could not find.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutStatisticTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Not a child: bind fills this with the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout llTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTo;

  private LayoutStatisticTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull ConstraintLayout llTime, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartTime, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llTime = llTime;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatisticTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatisticTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the inflated root is returned; when attachToParent is true, the
    // caller must supply a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_statistic_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order iv_image, tv_end_time, tv_start_time, tv_to, and the first one
   * missing is reported. For example, if tv_start_time and tv_to are both absent, the message
   * names tv_start_time because it is checked first.
   */
  @NonNull
  public static LayoutStatisticTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // This root cast sits after the iv_image check. So a missing iv_image is reported as a
      // missing view before a root of the wrong type could raise ClassCastException here.
      ConstraintLayout llTime = (ConstraintLayout) rootView;

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      return new LayoutStatisticTimeBinding((ConstraintLayout) rootView, ivImage, llTime,
          tvEndTime, tvStartTime, tvTo);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
