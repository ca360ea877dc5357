/*
 * Binds the pop_off_line_alarm_setting layout: a LinearLayout root holding one EditText and four
 * TextViews. Both inflate overloads produce the tree and delegate to bind. bind resolves the five
 * children by ID in a fixed order. It returns an instance only when all five are found; otherwise
 * it throws on the first missing one. The fields are final and non-null once the object exists,
 * and nothing else is stored.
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

public final class PopOffLineAlarmSettingBinding implements ViewBinding {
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
   * Only bind calls this, and it does so only after it has resolved all five views.
   */
  private PopOffLineAlarmSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etOverSpeed, @NonNull TextView tvCancel, @NonNull TextView tvContentTitle,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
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
    // Returns the view that bind received, typed as the LinearLayout it was cast to.
    return rootView;
  }

  @NonNull
  public static PopOffLineAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller is left to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOffLineAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; the false flag defers attaching to the
    // step below.
    View root = inflater.inflate(R.layout.pop_off_line_alarm_setting, parent, false);
    // When this is true, parent has to be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before binding, so a missing child throws with the root already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static PopOffLineAlarmSettingBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its ID.
    int id;
    // Example: if et_over_speed and tv_cancel are found but tv_content_title is not, id stays
    // tv_content_title at the break and the last two IDs are never looked up.
    missingId: {
      id = R.id.et_over_speed;
      // The search covers the root's descendants but not the root, and the result is cast to
      // EditText by assignment.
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

      // Reached only when all five children exist; a root that is not a LinearLayout makes the
      // cast throw.
      return new PopOffLineAlarmSettingBinding((LinearLayout) rootView, etOverSpeed, tvCancel,
          tvContentTitle, tvSubmit, tvTitle);
    }
    // Reached only through a break; the first missing ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
