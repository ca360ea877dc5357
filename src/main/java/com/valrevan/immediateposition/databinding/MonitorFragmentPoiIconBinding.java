/*
 * Inflates or wraps the monitor_fragment_poi_icon layout and holds typed references to its
 * LinearLayout root, one TextView and one ImageView. Both inflate overloads end in bind, which
 * looks the two children up beneath the root and builds the holder through the private
 * constructor. So every instance has all three references set once, and none of them is null.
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

public final class MonitorFragmentPoiIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView poiIconTv;

  @NonNull
  public final ImageView poiTypeIv;

  private MonitorFragmentPoiIconBinding(@NonNull LinearLayout rootView, @NonNull TextView poiIconTv,
      @NonNull ImageView poiTypeIv) {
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
  public static MonitorFragmentPoiIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonitorFragmentPoiIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. Attaching is done
    // separately below, so calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.monitor_fragment_poi_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonitorFragmentPoiIconBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a break the message names the first child that
    // was not found; a found child moves on to the next lookup.
    int id;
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

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new MonitorFragmentPoiIconBinding((LinearLayout) rootView, poiIconTv, poiTypeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
