/*
 * Binds the layout_refresh_time_view tree: a FrameLayout root exposed both through getRoot and as
 * flRefreshTime, holding the count-down text view. inflate builds the tree and bind finds
 * tv_count_down by id, throwing with its resource name when it is absent.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutRefreshTimeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Identical to rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final FrameLayout flRefreshTime;

  @NonNull
  public final TextView tvCountDown;

  private LayoutRefreshTimeViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRefreshTime, @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.flRefreshTime = flRefreshTime;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefreshTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefreshTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so the root is added only when attachToParent is true,
    // while still getting layout params from parent.
    View root = inflater.inflate(R.layout.layout_refresh_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefreshTimeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a non-FrameLayout root throws ClassCastException
      // before the missing-view check runs.
      FrameLayout flRefreshTime = (FrameLayout) rootView;

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      return new LayoutRefreshTimeViewBinding((FrameLayout) rootView, flRefreshTime, tvCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
