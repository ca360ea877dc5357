/*
 * Binds a time-zone popup layout to typed fields: east and west radio buttons, an hour input, an
 * inner container and an included bottom button bar. bind first casts the root to LinearLayout as
 * contentLy, then finds each child in order and wraps the included bar in its own binding. A
 * missing view stops binding with an exception, and getRoot returns the same LinearLayout as
 * contentLy.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutTimeZonePopLk720LikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLy;

  @NonNull
  public final RadioButton eastRadio;

  @NonNull
  public final EditText hourEt;

  @NonNull
  public final LinearLayout popLy;

  /**
   * A nested binding for the included layout rather than a plain view, so its inner views are
   * reached through this object's fields.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  @NonNull
  public final RadioButton westRadio;

  private LayoutTimeZonePopLk720LikeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLy, @NonNull RadioButton eastRadio, @NonNull EditText hourEt,
      @NonNull LinearLayout popLy, @NonNull LayoutBottomButtonsPartBinding uselessIncludeId,
      @NonNull RadioButton westRadio) {
    this.rootView = rootView;
    this.contentLy = contentLy;
    this.eastRadio = eastRadio;
    this.hourEt = hourEt;
    this.popLy = popLy;
    this.uselessIncludeId = uselessIncludeId;
    this.westRadio = westRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeZonePopLk720LikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeZonePopLk720LikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. Attaching happens through addView
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_time_zone_pop_lk720_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeZonePopLk720LikeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root carries this id, so it is cast instead of searched. This cast runs first, so a
      // non-LinearLayout root fails before any child lookup.
      LinearLayout contentLy = (LinearLayout) rootView;

      id = R.id.east_radio;
      RadioButton eastRadio = ViewBindings.findChildViewById(rootView, id);
      if (eastRadio == null) {
        break missingId;
      }

      id = R.id.hourEt;
      EditText hourEt = ViewBindings.findChildViewById(rootView, id);
      if (hourEt == null) {
        break missingId;
      }

      id = R.id.popLy;
      LinearLayout popLy = ViewBindings.findChildViewById(rootView, id);
      if (popLy == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      // Fetched as a plain View because it is the root of the included layout; its inner views are
      // resolved by the nested bind.
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here, so it leaves this method
      // directly rather than through the message at the end.
      LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      id = R.id.west_radio;
      RadioButton westRadio = ViewBindings.findChildViewById(rootView, id);
      if (westRadio == null) {
        break missingId;
      }

      return new LayoutTimeZonePopLk720LikeBinding((LinearLayout) rootView, contentLy, eastRadio,
          hourEt, popLy, binduselessIncludeId, westRadio);
    }
    // Only reached through a break. The message names the last id assigned, which is the first one
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
