/*
 * Wraps the view_home_talk layout in a holder with typed fields for an animation view and a state
 * label, with a TalkView as the root. The inflate methods build the tree and pass its root to
 * bind. bind finds both children by ID and casts the root, throwing with the name of the first
 * absent ID.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.TalkView;

public final class ViewHomeTalkBinding implements ViewBinding {
  @NonNull
  private final TalkView rootView;

  /**
   * Despite the iv prefix, this field holds a LottieAnimationView. Layout code that puts a plain
   * ImageView under iv_gif fails the typed assignment in bind.
   */
  @NonNull
  public final LottieAnimationView ivGif;

  /**
   * Same object as the root from getRoot; it is set from the root cast, not from a lookup.
   */
  @NonNull
  public final TalkView parent;

  @NonNull
  public final TextView tvState;

  private ViewHomeTalkBinding(@NonNull TalkView rootView, @NonNull LottieAnimationView ivGif,
      @NonNull TalkView parent, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.parent = parent;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public TalkView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; any attaching is done by addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_home_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeTalkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_gif;
      LottieAnimationView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      // This cast runs after the iv_gif lookup. A wrong root type throws ClassCastException only
      // if iv_gif was found.
      TalkView parent = (TalkView) rootView;

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      return new ViewHomeTalkBinding((TalkView) rootView, ivGif, parent, tvState);
    }
    // If tv_state is the absent view, id was set to it just before the break, so the message names
    // id/tv_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
