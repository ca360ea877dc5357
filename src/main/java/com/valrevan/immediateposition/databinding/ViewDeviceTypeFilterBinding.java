/*
 * Wraps the filter panel layout and gives callers typed references to its views: a ScrollView
 * root, two buttons, a flex container and four text views. Callers either call inflate, which
 * builds the hierarchy from the layout resource and passes its root to bind, or call bind on a
 * view inflated elsewhere. bind looks up all seven children by id and constructs the object only
 * when every one is found, so each public field is non-null once a binding exists.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.valrevan.gljdw.R;

/**
 * Instances cannot change after creation. Every field is set once in the private constructor, and
 * only bind calls that constructor.
 */
public final class ViewDeviceTypeFilterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final FlexboxLayout flType;

  @NonNull
  public final TextView tvTypeOnlineOrOffline;

  @NonNull
  public final TextView tvTypeVideo;

  @NonNull
  public final TextView tvWired;

  @NonNull
  public final TextView tvWireless;

  /**
   * Stores the views exactly as given. By this point bind has already checked that none of them is
   * null.
   */
  private ViewDeviceTypeFilterBinding(@NonNull ScrollView rootView, @NonNull Button btnReset,
      @NonNull Button btnSure, @NonNull FlexboxLayout flType,
      @NonNull TextView tvTypeOnlineOrOffline, @NonNull TextView tvTypeVideo,
      @NonNull TextView tvWired, @NonNull TextView tvWireless) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.flType = flType;
    this.tvTypeOnlineOrOffline = tvTypeOnlineOrOffline;
    this.tvTypeVideo = tvTypeVideo;
    this.tvWired = tvWired;
    this.tvWireless = tvWireless;
  }

  /**
   * Create binding from a view group which includes the target view.
   */
  @NonNull
  public static ViewDeviceTypeFilterBinding bind(@NonNull View view) {
    // Holds the id of the view currently being looked up. After a break it therefore names the
    // view that was missing.
    int id;
    // Any break out of this labelled block skips the return and falls through to the exception
    // below. The lookups run in field order and stop at the first miss, so if both buttons are
    // absent, only btn_reset is reported.
    missingId: {
      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(view, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(view, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.fl_type;
      FlexboxLayout flType = ViewBindings.findChildViewById(view, id);
      if (flType == null) {
        break missingId;
      }

      id = R.id.tv_type_online_or_offline;
      TextView tvTypeOnlineOrOffline = ViewBindings.findChildViewById(view, id);
      if (tvTypeOnlineOrOffline == null) {
        break missingId;
      }

      id = R.id.tv_type_video;
      TextView tvTypeVideo = ViewBindings.findChildViewById(view, id);
      if (tvTypeVideo == null) {
        break missingId;
      }

      id = R.id.tv_wired;
      TextView tvWired = ViewBindings.findChildViewById(view, id);
      if (tvWired == null) {
        break missingId;
      }

      id = R.id.tv_wireless;
      TextView tvWireless = ViewBindings.findChildViewById(view, id);
      if (tvWireless == null) {
        break missingId;
      }

      // The cast assumes the passed view is the ScrollView root of this layout. Any other root
      // type throws ClassCastException here, even after every child was found.
      return new ViewDeviceTypeFilterBinding((ScrollView) view, btnReset, btnSure, flType,
          tvTypeOnlineOrOffline, tvTypeVideo, tvWired, tvWireless);
    }
    // getResourceName turns the numeric id back into its package:type/name form, which makes the
    // error message readable.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static ViewDeviceTypeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to resolve the root's layout_* attributes
    // against and drops them. Nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw {@link
   * NullPointerException} if {@code attachToParent} is true and {@code parent} is {@code null}.
   */
  @NonNull
  public static ViewDeviceTypeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the view. A non-null
    // parent still supplies the root's layout params, and attaching, when asked for, happens in
    // the addView below.
    View root = inflater.inflate(R.layout.view_device_type_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
