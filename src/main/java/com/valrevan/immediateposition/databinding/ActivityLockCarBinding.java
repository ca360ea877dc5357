/*
 * Collects the lock screen's six child views into final fields: two buttons, three images and one
 * status text. Callers then reach them without repeating lookups. Both inflate overloads inflate
 * activity_lock_car and hand the root to bind. bind checks the ids in the order bt_lock,
 * bt_unlock, iv_back, iv_filter, iv_status, tv_status. The first absent id ends the search and is
 * reported by name in a NullPointerException; otherwise the holder is built around the
 * LinearLayout root.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

/**
 * Binds activity_lock_car: the oil/power lock state and its lock and unlock buttons.
 */
public final class ActivityLockCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLock;

  @NonNull
  public final Button btUnlock;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvStatus;

  private ActivityLockCarBinding(@NonNull LinearLayout rootView, @NonNull Button btLock,
      @NonNull Button btUnlock, @NonNull ImageView ivBack, @NonNull ImageView ivFilter,
      @NonNull ImageView ivStatus, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btLock = btLock;
    this.btUnlock = btUnlock;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root carries no container layout params and still has to be
    // attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds to the parent only on request; passing attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_lock_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockCarBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it holding exactly the missing
    // view's id; for example, if only iv_status is absent, the message names iv_status.
    missingId: {
      id = R.id.bt_lock;
      Button btLock = ViewBindings.findChildViewById(rootView, id);
      if (btLock == null) {
        break missingId;
      }

      id = R.id.bt_unlock;
      Button btUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btUnlock == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Every reference here is non-null because each null case already left the block; the root
      // must be a LinearLayout or the cast throws.
      return new ActivityLockCarBinding((LinearLayout) rootView, btLock, btUnlock, ivBack, ivFilter,
          ivStatus, tvStatus);
    }
    // Converts the int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
