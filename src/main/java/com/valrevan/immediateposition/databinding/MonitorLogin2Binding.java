/*
 * Wraps the monitor_login2 layout, whose RelativeLayout root doubles as the login bar, plus one
 * TextView child. inflate builds the view tree and hands it to bind, which checks the single
 * required child and returns the holder. loginBarRt and getRoot() therefore return the same
 * object.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class MonitorLogin2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView; it is never looked up by ID, so it exists whenever the root does.
   */
  @NonNull
  public final RelativeLayout loginBarRt;

  @NonNull
  public final TextView loginTv;

  private MonitorLogin2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loginBarRt, @NonNull TextView loginTv) {
    this.rootView = rootView;
    this.loginBarRt = loginBarRt;
    this.loginTv = loginTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.monitor_login2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorLogin2Binding bind(@NonNull View rootView) {
    // Child lookups search only beneath the root, so the bar that is the root itself is taken by
    // casting rather than by ID. A root that is not a RelativeLayout throws ClassCastException
    // here, before loginTv is checked.
    RelativeLayout loginBarRt = (RelativeLayout) rootView;

    TextView loginTv = ViewBindings.findChildViewById(rootView, R.id.loginTv);
    if (loginTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.loginTv)));
    }

    return new MonitorLogin2Binding((RelativeLayout) rootView, loginBarRt, loginTv);
  }
}
