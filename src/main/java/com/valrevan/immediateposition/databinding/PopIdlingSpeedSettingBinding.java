/*
 * Gives typed access to the pop_idling_speed_setting layout: a LinearLayout root with one editable
 * field, a unit label, a title and two text actions. Building goes through inflate and then bind,
 * or straight through bind for an existing view. Either way every field is resolved once, and an
 * absent view ends in an exception instead of a null field.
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

public final class PopIdlingSpeedSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite the et prefix this is a TextView, not an EditText, so it is not typed as an input.
   */
  @NonNull
  public final TextView etNumUnit;

  @NonNull
  public final EditText etOverSpeed;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private PopIdlingSpeedSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etNumUnit, @NonNull EditText etOverSpeed, @NonNull TextView tvCancel,
      @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etNumUnit = etNumUnit;
    this.etOverSpeed = etOverSpeed;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopIdlingSpeedSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopIdlingSpeedSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the caller must pass a non-null parent, since addView is then
    // called on it; with false the root stays detached and the caller adds it.
    View root = inflater.inflate(R.layout.pop_idling_speed_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopIdlingSpeedSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    missingId: {
      // This id is written in camel case, unlike the other ids, and is checked first, so it is the
      // one reported when several views are absent.
      id = R.id.etNumUnit;
      TextView etNumUnit = ViewBindings.findChildViewById(rootView, id);
      if (etNumUnit == null) {
        break missingId;
      }

      id = R.id.et_over_speed;
      EditText etOverSpeed = ViewBindings.findChildViewById(rootView, id);
      if (etOverSpeed == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      return new PopIdlingSpeedSettingBinding((LinearLayout) rootView, etNumUnit, etOverSpeed,
          tvCancel, tvSubmit, tvTitle);
    }
    // getResourceName returns the full package:type/entry form, so the message carries more than
    // the bare entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
