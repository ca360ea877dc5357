/*
 * Turns the remote_control_setting_pop layout into a set of typed view fields. Both inflate
 * overloads read the layout and pass its root to bind. bind looks up every required child by ID,
 * wraps the included view in a LayoutBottomButtonsPartBinding, and only then calls the private
 * constructor. A missing child makes bind throw, so no instance ever holds a null field.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class RemoteControlSettingPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView controlInfo;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView unit1Tv;

  /**
   * Holds the binding built from the included view, not the raw view.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private RemoteControlSettingPopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView controlInfo, @NonNull EditText etContent,
      @NonNull RelativeLayout llBottom, @NonNull TextView titleTv, @NonNull TextView tvNum1,
      @NonNull TextView tvType, @NonNull TextView unit1Tv,
      @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.controlInfo = controlInfo;
    this.etContent = etContent;
    this.llBottom = llBottom;
    this.titleTv = titleTv;
    this.tvNum1 = tvNum1;
    this.tvType = tvType;
    this.unit1Tv = unit1Tv;
    this.uselessIncludeId = uselessIncludeId;
  }

  @NonNull
  public static RemoteControlSettingPopBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends in the exception below.
    int id;
    // A break here skips the return and lands on the throw, with id still set to the ID just
    // tried. For example, if et_content and tv_type are both absent, control_info is found,
    // et_content fails first, and the message names et_content.
    missingId: {
      id = R.id.control_info;
      TextView controlInfo = ViewBindings.findChildViewById(rootView, id);
      if (controlInfo == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvNum1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.unit1Tv;
      TextView unit1Tv = ViewBindings.findChildViewById(rootView, id);
      if (unit1Tv == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      // Anything this nested bind throws passes straight out of this method.
      LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      // The cast needs the layout root to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new RemoteControlSettingPopBinding((LinearLayout) rootView, controlInfo, etContent,
          llBottom, titleTv, tvNum1, tvType, unit1Tv, binduselessIncludeId);
    }
    // getResourceName gives the full package:type/entry name, which is easier to trace in a crash
    // log than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RemoteControlSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteControlSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate with true would return the parent
    // instead of the layout root; the parent only supplies layout params here. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.remote_control_setting_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
