/*
 * Wraps the monitor_line layout, exposing its LinearLayout root and the single child view with ID
 * m_line. Inflation hands off to bind, which requires that child. If it is absent, bind throws
 * NullPointerException with the full resource name, one ending in id/m_line.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class MonitorLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View mLine;

  private MonitorLineBinding(@NonNull LinearLayout rootView, @NonNull View mLine) {
    this.rootView = rootView;
    this.mLine = mLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; addView then attaches it when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.monitor_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorLineBinding bind(@NonNull View rootView) {
    View mLine = ViewBindings.findChildViewById(rootView, R.id.m_line);
    if (mLine == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.m_line)));
    }

    // The root must be a LinearLayout or this cast throws.
    return new MonitorLineBinding((LinearLayout) rootView, mLine);
  }
}
