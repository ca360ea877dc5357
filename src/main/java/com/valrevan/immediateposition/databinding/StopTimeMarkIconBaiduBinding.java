/*
 * Binds the stop time mark icon layout, whose LinearLayout root holds a single TextView exposed as
 * numTv. Inflating always goes through bind, which finds numTv by id and throws with its resource
 * name if it is absent.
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

public final class StopTimeMarkIconBaiduBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView numTv;

  private StopTimeMarkIconBaiduBinding(@NonNull LinearLayout rootView, @NonNull TextView numTv) {
    this.rootView = rootView;
    this.numTv = numTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopTimeMarkIconBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopTimeMarkIconBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself while still giving it
    // layout params from parent. Attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.stop_time_mark_icon_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopTimeMarkIconBaiduBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      return new StopTimeMarkIconBaiduBinding((LinearLayout) rootView, numTv);
    }
    // Reachable only when numTv was not found; the exception names it by its resource name rather
    // than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
