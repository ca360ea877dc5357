/*
 * Binds the pop_multi_video_select_camera_new layout: a LinearLayout root with a FlexboxLayout, a
 * bottom LinearLayout and eight TextViews, six of them camera entries. Both inflate overloads
 * create the tree and hand it to bind. bind resolves the ten children one ID at a time and builds
 * the object only if none is missing. Otherwise it throws, naming the first missing ID. The
 * resulting fields are final and non-null, and the instance keeps no state beyond these
 * references.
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

import com.google.android.flexbox.FlexboxLayout;
import com.valrevan.gljdw.R;

public final class PopMultiVideoSelectCameraNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flowLayout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCamera1;

  @NonNull
  public final TextView tvCamera2;

  @NonNull
  public final TextView tvCamera3;

  @NonNull
  public final TextView tvCamera4;

  @NonNull
  public final TextView tvCamera5;

  @NonNull
  public final TextView tvCamera6;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Reachable only from bind, once all ten lookups have succeeded.
   */
  private PopMultiVideoSelectCameraNewBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flowLayout, @NonNull LinearLayout llBottom,
      @NonNull TextView tvCamera1, @NonNull TextView tvCamera2, @NonNull TextView tvCamera3,
      @NonNull TextView tvCamera4, @NonNull TextView tvCamera5, @NonNull TextView tvCamera6,
      @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.llBottom = llBottom;
    this.tvCamera1 = tvCamera1;
    this.tvCamera2 = tvCamera2;
    this.tvCamera3 = tvCamera3;
    this.tvCamera4 = tvCamera4;
    this.tvCamera5 = tvCamera5;
    this.tvCamera6 = tvCamera6;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root exactly as bind cast it.
    return rootView;
  }

  @NonNull
  public static PopMultiVideoSelectCameraNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params come from the layout alone and no attach
    // can happen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMultiVideoSelectCameraNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent here lets the inflater derive layout params from it, while the false
    // argument defers adding the root to the lines below.
    View root = inflater.inflate(R.layout.pop_multi_video_select_camera_new, parent, false);
    // If this is true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a bind failure leaves the root already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static PopMultiVideoSelectCameraNewBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its ID.
    int id;
    // Ten lookups in fixed order. For example, if tv_camera5 is missing, id holds tv_camera5 when
    // the block breaks, and tv_camera6, tv_cancel and tv_ok are never looked up.
    missingId: {
      id = R.id.flow_layout;
      // Each lookup searches below the root only, at any depth, and the generic return is taken as
      // the declared type of the local.
      FlexboxLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_camera1;
      TextView tvCamera1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera1 == null) {
        break missingId;
      }

      id = R.id.tv_camera2;
      TextView tvCamera2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera2 == null) {
        break missingId;
      }

      id = R.id.tv_camera3;
      TextView tvCamera3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera3 == null) {
        break missingId;
      }

      id = R.id.tv_camera4;
      TextView tvCamera4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera4 == null) {
        break missingId;
      }

      id = R.id.tv_camera5;
      TextView tvCamera5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera5 == null) {
        break missingId;
      }

      id = R.id.tv_camera6;
      TextView tvCamera6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera6 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Reached only with all ten children found; the cast fails with ClassCastException unless
      // the layout's root is a LinearLayout.
      return new PopMultiVideoSelectCameraNewBinding((LinearLayout) rootView, flowLayout, llBottom,
          tvCamera1, tvCamera2, tvCamera3, tvCamera4, tvCamera5, tvCamera6, tvCancel, tvOk);
    }
    // Only a break reaches here; id is the ID of the first missing view, and getResourceName gives
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
