/*
 * Binds the layout for a map point-of-interest icon, a LinearLayout root holding a label and a
 * type image. Both inflate overloads inflate without attaching and call bind. Bind looks up the
 * two ids in order and throws with the resource name of the first one missing, so a binding is
 * returned only when both views exist.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class MonitorFragmentPoiIconBaiduBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView poiIconTv;

  @NonNull
  public final ImageView poiTypeIv;

  private MonitorFragmentPoiIconBaiduBinding(@NonNull LinearLayout rootView,
      @NonNull TextView poiIconTv, @NonNull ImageView poiTypeIv) {
    this.rootView = rootView;
    this.poiIconTv = poiIconTv;
    this.poiTypeIv = poiTypeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonitorFragmentPoiIconBaiduBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorFragmentPoiIconBaiduBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root rather than the parent; addView then
    // attaches it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.monitor_fragment_poi_icon_baidu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorFragmentPoiIconBaiduBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup; if poi_iconTv is found but poi_typeIv is not, the break
    // leaves id equal to R.id.poi_typeIv, which the message then names.
    missingId: {
      id = R.id.poi_iconTv;
      TextView poiIconTv = ViewBindings.findChildViewById(rootView, id);
      if (poiIconTv == null) {
        break missingId;
      }

      id = R.id.poi_typeIv;
      ImageView poiTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (poiTypeIv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type raises a ClassCastException here.
      return new MonitorFragmentPoiIconBaiduBinding((LinearLayout) rootView, poiIconTv, poiTypeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
