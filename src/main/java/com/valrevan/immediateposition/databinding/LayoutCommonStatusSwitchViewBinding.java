/*
 * Binds layout_common_status_switch_view, a LinearLayout with three TextViews with ids tv_all,
 * tv_offline and tv_online, into a holder of final fields. Both inflate overloads lead into bind,
 * which looks the three up in that order. bind stops at the first missing one with a
 * NullPointerException carrying its resource name.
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

public final class LayoutCommonStatusSwitchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvOnline;

  private LayoutCommonStatusSwitchViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAll, @NonNull TextView tvOffline, @NonNull TextView tvOnline) {
    this.rootView = rootView;
    this.tvAll = tvAll;
    this.tvOffline = tvOffline;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonStatusSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonStatusSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.layout_common_status_switch_view, parent, false);
    // With this flag set, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonStatusSwitchViewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Order matters for the error: if tv_all and tv_online are both missing, only tv_all is
      // reported.
      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutCommonStatusSwitchViewBinding((LinearLayout) rootView, tvAll, tvOffline,
          tvOnline);
    }
    // The resource name replaces the bare int id in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
