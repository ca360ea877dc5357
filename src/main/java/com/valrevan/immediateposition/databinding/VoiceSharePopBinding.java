/*
 * Binds the voice_share_pop layout, whose LinearLayout root holds a cancel TextView, a
 * HorizontalGridView and a LinearLayout, and exposes those three as final fields. The inflate
 * overloads delegate to bind. bind checks the ids in field order and either builds the instance or
 * throws a NullPointerException naming the first absent view.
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
import com.valrevan.immediateposition.ui.widget.view.horizontalGV.HorizontalGridView;

public final class VoiceSharePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final HorizontalGridView hgvList;

  @NonNull
  public final LinearLayout navigationMapListLl;

  private VoiceSharePopBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull HorizontalGridView hgvList, @NonNull LinearLayout navigationMapListLl) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.hgvList = hgvList;
    this.navigationMapListLl = navigationMapListLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSharePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSharePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. Attaching is left to the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.voice_share_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSharePopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if several views are missing, the error names cancel_tv ahead of
      // hgv_list or navigation_map_list_ll.
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.hgv_list;
      HorizontalGridView hgvList = ViewBindings.findChildViewById(rootView, id);
      if (hgvList == null) {
        break missingId;
      }

      id = R.id.navigation_map_list_ll;
      LinearLayout navigationMapListLl = ViewBindings.findChildViewById(rootView, id);
      if (navigationMapListLl == null) {
        break missingId;
      }

      // The cast assumes bind was given this layout's LinearLayout root; any other view type
      // throws ClassCastException.
      return new VoiceSharePopBinding((LinearLayout) rootView, cancelTv, hgvList,
          navigationMapListLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
