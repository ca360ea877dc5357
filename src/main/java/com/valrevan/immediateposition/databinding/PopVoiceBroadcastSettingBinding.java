/*
 * Holds typed references to the pop_voice_broadcast_setting layout: a LinearLayout root with an
 * EditText, a title TextView and an included layout exposed as a LayoutBottomButtonsPartBinding.
 * bind looks up etNum, then titleTv, then the include, and delegates the include's inner views to
 * its own bind. It builds the instance only when all succeed; a missing id here throws
 * NullPointerException naming it.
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

public final class PopVoiceBroadcastSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup uses R.id.etNum, an id spelled in camel case like the field.
   */
  @NonNull
  public final EditText etNum;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private PopVoiceBroadcastSettingBinding(@NonNull LinearLayout rootView, @NonNull EditText etNum,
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
  public static PopVoiceBroadcastSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVoiceBroadcastSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in every case so that the returned view is this layout's root, as bind
    // needs.
    View root = inflater.inflate(R.layout.pop_voice_broadcast_setting, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVoiceBroadcastSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing view's id in it.
    missingId: {
      id = R.id.etNum;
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
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      // Runs only after etNum and titleTv are found. Failures inside the included layout are
      // thrown by the nested bind.
      LayoutBottomButtonsPartBinding binding_uselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PopVoiceBroadcastSettingBinding((LinearLayout) rootView, etNum, titleTv,
          binding_uselessIncludeId);
    }
    // Example: without titleTv, id stays R.id.titleTv, the include is never looked up, and that
    // name is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
