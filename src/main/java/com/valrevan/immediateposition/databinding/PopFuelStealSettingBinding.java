/*
 * Holds typed references to the views of the pop_fuel_steal_setting layout: an input field, a
 * title, a content title and two text actions under a LinearLayout root. Callers get an instance
 * from inflate, which builds the layout and passes its root to bind, or from bind on a view that
 * already exists. bind looks up every child once, so the public fields are fixed afterwards and
 * never null.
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

public final class PopFuelStealSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFuelSteal;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private PopFuelStealSettingBinding(@NonNull LinearLayout rootView, @NonNull EditText etFuelSteal,
      @NonNull TextView tvCancel, @NonNull TextView tvContentTitle, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etFuelSteal = etFuelSteal;
    this.tvCancel = tvCancel;
    this.tvContentTitle = tvContentTitle;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFuelStealSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFuelStealSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater apply parent's layout
    // params but still return the root itself rather than parent, which is what bind needs. When
    // attachToParent is true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.pop_fuel_steal_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFuelStealSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id and report it.
    int id;
    missingId: {
      id = R.id.et_fuel_steal;
      EditText etFuelSteal = ViewBindings.findChildViewById(rootView, id);
      if (etFuelSteal == null) {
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

      // The cast needs the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PopFuelStealSettingBinding((LinearLayout) rootView, etFuelSteal, tvCancel,
          tvContentTitle, tvSubmit, tvTitle);
    }
    // Turns the numeric id into its resource name so the message identifies the view; for example,
    // an absent cancel view gives a message ending in the tv_cancel entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
