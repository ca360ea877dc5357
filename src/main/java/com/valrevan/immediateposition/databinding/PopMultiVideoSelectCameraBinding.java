/*
 * Gives typed access to the views of the pop_multi_video_select_camera layout: a LinearLayout root
 * holding a FlexboxLayout, a bottom LinearLayout and six TextViews. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each child by ID, stops at the first one that
 * is absent, and builds the instance only after all of them are found. Each public field is
 * therefore set once and is non-null for the life of the object, and the class holds no other
 * state.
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

public final class PopMultiVideoSelectCameraBinding implements ViewBinding {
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
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Private, so an instance exists only after bind has found all eight child views.
   */
  private PopMultiVideoSelectCameraBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flowLayout, @NonNull LinearLayout llBottom,
      @NonNull TextView tvCamera1, @NonNull TextView tvCamera2, @NonNull TextView tvCamera3,
      @NonNull TextView tvCamera4, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.llBottom = llBottom;
    this.tvCamera1 = tvCamera1;
    this.tvCamera2 = tvCamera2;
    this.tvCamera3 = tvCamera3;
    this.tvCamera4 = tvCamera4;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the view that bind received and cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static PopMultiVideoSelectCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to base the root's layout params on, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopMultiVideoSelectCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; the false flag leaves
    // attaching to the step below.
    View root = inflater.inflate(R.layout.pop_multi_video_select_camera, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws when the root has already been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static PopMultiVideoSelectCameraBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its ID.
    int id;
    // Lookups run in field order. If tv_camera2 and tv_ok are both absent, id still holds
    // tv_camera2's value at the break, so only that one is reported and the later lookups never
    // run.
    missingId: {
      id = R.id.flow_layout;
      // findChildViewById searches the root's children and their descendants, so a view may sit at
      // any depth but cannot be the root itself.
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

      // Reached only when every lookup returned non-null; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new PopMultiVideoSelectCameraBinding((LinearLayout) rootView, flowLayout, llBottom,
          tvCamera1, tvCamera2, tvCamera3, tvCamera4, tvCancel, tvOk);
    }
    // Reached only through a break, with id set to the first absent view; getResourceName turns it
    // into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
