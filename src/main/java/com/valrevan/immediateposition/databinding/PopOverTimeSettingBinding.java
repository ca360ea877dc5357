/*
 * Binds the pop_over_time_setting layout: a LinearLayout root containing an EditText and four
 * TextViews. The inflate overloads build the tree and then call bind. bind finds the five children
 * in a fixed order and throws on the first one that is missing. It constructs the instance only
 * when every child is present, so each final field is non-null, and the object stores only these
 * view references.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class PopOverTimeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOverSpeed;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind creates instances, and only after all five views have been found.
   */
  private PopOverTimeSettingBinding(@NonNull LinearLayout rootView, @NonNull EditText etOverSpeed,
      @NonNull TextView tvCancel, @NonNull TextView tvContentTitle, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etOverSpeed = etOverSpeed;
    this.tvCancel = tvCancel;
    this.tvContentTitle = tvContentTitle;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static PopOverTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no attach, and the root takes its layout params only from its
    // own layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOverTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params suit it; adding the root happens
    // below, if at all.
    View root = inflater.inflate(R.layout.pop_over_time_setting, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static PopOverTimeSettingBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its ID.
    int id;
    // With tv_cancel missing, id is tv_cancel when the block breaks, and the three later IDs are
    // not looked up.
    missingId: {
      id = R.id.et_over_speed;
      // The lookup searches beneath the root only, and the result is taken as an EditText by
      // assignment.
      EditText etOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (etOverSpeed == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed; the root must be a LinearLayout for the cast
      // to pass.
      return new PopOverTimeSettingBinding((LinearLayout) rootView, etOverSpeed, tvCancel,
          tvContentTitle, tvSubmit, tvTitle);
    }
    // Reached only by a break; the first missing ID becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
