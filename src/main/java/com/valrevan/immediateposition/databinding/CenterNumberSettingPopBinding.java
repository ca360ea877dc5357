/*
 * Keeps typed references to the center_number_setting_pop layout: a numeric entry EditText, a
 * title TextView and the included bottom-buttons layout. inflate builds the tree, and bind
 * resolves the three IDs in order, then wraps the included root in a
 * LayoutBottomButtonsPartBinding. The binding exists only when all three are found; otherwise bind
 * throws and names the first ID that is missing.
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

public final class CenterNumberSettingPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private CenterNumberSettingPopBinding(@NonNull LinearLayout rootView, @NonNull EditText etNum,
      @NonNull TextView titleTv, @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.titleTv = titleTv;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterNumberSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterNumberSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false makes inflate return the layout root, which bind needs; it would
    // return parent if true. With attachToParent true and parent null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.center_number_setting_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterNumberSettingPopBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etNum;
      // etNum is checked first, so if both it and titleTv are missing, only etNum appears in the
      // exception.
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      // The include is located by the ID of its root view, so its child buttons are resolved by
      // the nested bind call below and not here.
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      // Any exception thrown while binding the included layout passes straight out of this method.
      LayoutBottomButtonsPartBinding binding_uselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      // A top view that is not a LinearLayout throws ClassCastException here, after all the
      // lookups have succeeded.
      return new CenterNumberSettingPopBinding((LinearLayout) rootView, etNum, titleTv,
          binding_uselessIncludeId);
    }
    // id holds the last ID tried, which is the missing one, and getResourceName turns it into a
    // readable name, e.g. one ending in "id/useless_include_id".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
