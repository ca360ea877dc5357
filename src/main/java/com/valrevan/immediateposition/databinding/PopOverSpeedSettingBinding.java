/*
 * Binds the pop_over_speed_setting layout: a LinearLayout root with an EditText and four
 * TextViews. inflate creates the view tree and passes it to bind. bind looks up the five children
 * in field order, and if any is absent it throws, naming the first missing ID. It builds the
 * instance only once all five are present. After that the final fields are non-null, and the class
 * holds nothing but these references.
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

public final class PopOverSpeedSettingBinding implements ViewBinding {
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
   * Private; bind calls it only after the five lookups have all succeeded.
   */
  private PopOverSpeedSettingBinding(@NonNull LinearLayout rootView, @NonNull EditText etOverSpeed,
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
    // The root that bind was given, already cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static PopOverSpeedSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopOverSpeedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params, and the false flag
    // defers adding it.
    View root = inflater.inflate(R.layout.pop_over_speed_setting, parent, false);
    // This branch calls addView on parent, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because binding follows the attach, a failure in bind leaves the root attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static PopOverSpeedSettingBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out and is reported by its ID.
    int id;
    // If only tv_submit is absent, the first three lookups succeed, id is tv_submit at the break,
    // and tv_title is not searched for.
    missingId: {
      id = R.id.et_over_speed;
      // findChildViewById looks through the root's children at any depth and returns null when
      // none has this ID.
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

      // Runs only when no lookup broke out; the cast throws ClassCastException unless the root is
      // a LinearLayout.
      return new PopOverSpeedSettingBinding((LinearLayout) rootView, etOverSpeed, tvCancel,
          tvContentTitle, tvSubmit, tvTitle);
    }
    // Only a break reaches here; id names the first missing view, and getResourceName expands it
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
