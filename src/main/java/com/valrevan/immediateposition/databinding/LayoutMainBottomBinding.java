/*
 * Binds the main screen's bottom bar layout, exposing its message, monitor and me entries with
 * their icons and labels as typed fields. Either inflate overload inflates the layout and then
 * calls bind. bind resolves each child by ID in a fixed order and throws on the first one that is
 * absent. The root LinearLayout is exposed twice, through getRoot and as leftLy, because bind
 * assigns leftLy from the root view itself.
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

/**
 * All fields are final and assigned only by the private constructor, so bind is the single way to
 * obtain a fully populated instance.
 */
public final class LayoutMainBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final LinearLayout layoutMe;

  @NonNull
  public final ImageView layoutMeIv;

  @NonNull
  public final LinearLayout layoutMonitor;

  @NonNull
  public final LinearLayout layoutMsg;

  /**
   * This is the same object as rootView; it is taken from the root rather than looked up, so it
   * can never be reported as missing.
   */
  @NonNull
  public final LinearLayout leftLy;

  @NonNull
  public final ImageView messageAlarm;

  @NonNull
  public final TextView tvMe;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMonitor;

  private LayoutMainBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMsg,
      @NonNull LinearLayout layoutMe, @NonNull ImageView layoutMeIv,
      @NonNull LinearLayout layoutMonitor, @NonNull LinearLayout layoutMsg,
      @NonNull LinearLayout leftLy, @NonNull ImageView messageAlarm, @NonNull TextView tvMe,
      @NonNull TextView tvMessage, @NonNull TextView tvMonitor) {
    this.rootView = rootView;
    this.ivMsg = ivMsg;
    this.layoutMe = layoutMe;
    this.layoutMeIv = layoutMeIv;
    this.layoutMonitor = layoutMonitor;
    this.layoutMsg = layoutMsg;
    this.leftLy = leftLy;
    this.messageAlarm = messageAlarm;
    this.tvMe = tvMe;
    this.tvMessage = tvMessage;
    this.tvMonitor = tvMonitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root keeps only the layout params declared in the layout and
   * stays detached.
   */
  @NonNull
  public static LayoutMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflater.inflate with attachToRoot true would return the parent instead of the layout's root,
   * so the code inflates detached and attaches by hand, which keeps root available for bind; with
   * attachToParent true a null parent fails at addView.
   */
  @NonNull
  public static LayoutMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.iv_msg;
      // findChildViewById looks only among descendants of rootView and returns null when the ID is
      // absent, which triggers the break.
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.layout_me;
      LinearLayout layoutMe = ViewBindings.findChildViewById(rootView, id);
      if (layoutMe == null) {
        break missingId;
      }

      id = R.id.layout_meIv;
      ImageView layoutMeIv = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeIv == null) {
        break missingId;
      }

      id = R.id.layout_monitor;
      LinearLayout layoutMonitor = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonitor == null) {
        break missingId;
      }

      id = R.id.layout_msg;
      LinearLayout layoutMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsg == null) {
        break missingId;
      }

      // No lookup or null check is needed here: the root is already known to exist, and
      // findChildViewById skips the root, so it could not return this view anyway.
      LinearLayout leftLy = (LinearLayout) rootView;

      id = R.id.message_alarm;
      ImageView messageAlarm = ViewBindings.findChildViewById(rootView, id);
      if (messageAlarm == null) {
        break missingId;
      }

      id = R.id.tv_me;
      TextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_monitor;
      TextView tvMonitor = ViewBindings.findChildViewById(rootView, id);
      if (tvMonitor == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root element is one; a different root type
      // throws ClassCastException rather than the missing-view error.
      return new LayoutMainBottomBinding((LinearLayout) rootView, ivMsg, layoutMe, layoutMeIv,
          layoutMonitor, layoutMsg, leftLy, messageAlarm, tvMe, tvMessage, tvMonitor);
    }
    // id holds whichever lookup failed first; if only tv_monitor were absent, the message would
    // end with the resource name for id/tv_monitor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
