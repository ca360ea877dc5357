/*
 * Binds the period mode setting pop-up layout. inflate builds the tree and passes its root to
 * bind, which finds a RecyclerView, two text views and an included section in that order and keeps
 * them in public final fields. The included section is wrapped by
 * LayoutBottomButtonsPartBinding.bind before the binding is built. The first missing id is
 * reported in a NullPointerException.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutPeriodModeSettingPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvMode;

  /**
   * Held as a nested binding rather than a View, so callers reach the included section through
   * that binding.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private LayoutPeriodModeSettingPopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvView, @NonNull TextView titleTv, @NonNull TextView tvMode,
      @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.rvView = rvView;
    this.titleTv = titleTv;
    this.tvMode = tvMode;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeriodModeSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeriodModeSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it after inflating
    // unattached.
    View root = inflater.inflate(R.layout.layout_period_mode_setting_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeriodModeSettingPopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_view;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      // The include is first found as a plain View; only once it exists is it passed to the nested
      // bind, and any exception that call throws leaves this method unchanged.
      id = R.id.useless_include_id;
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      return new LayoutPeriodModeSettingPopBinding((LinearLayout) rootView, rvView, titleTv, tvMode,
          binduselessIncludeId);
    }
    // If rv_view is the first id absent, id still holds R.id.rv_view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
