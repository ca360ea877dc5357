/*
 * Binds the four views of the activity_dealer_device_modify_password layout, two
 * LoginPasswordInputView fields, a Button and a CommonTitleView, under a LinearLayout root. It
 * follows the same path as the other bindings: inflate ends in bind, which either finds every view
 * and builds the instance or throws naming the first absent ID.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.view.LoginPasswordInputView;

public final class ActivityDealerDeviceModifyPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoginPasswordInputView etPasswordConfirm;

  @NonNull
  public final LoginPasswordInputView etPasswordNew;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final CommonTitleView title;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private ActivityDealerDeviceModifyPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LoginPasswordInputView etPasswordConfirm,
      @NonNull LoginPasswordInputView etPasswordNew, @NonNull Button okBtn,
      @NonNull CommonTitleView title) {
    this.rootView = rootView;
    this.etPasswordConfirm = etPasswordConfirm;
    this.etPasswordNew = etPasswordNew;
    this.okBtn = okBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDealerDeviceModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added to it with
   * addView after inflating with attach set to false.
   */
  @NonNull
  public static ActivityDealerDeviceModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dealer_device_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDealerDeviceModifyPasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If et_password_new is absent, the break leaves id equal to R.id.et_password_new, so that ID
    // is the one reported even when okBtn is also absent.
    missingId: {
      id = R.id.et_password_confirm;
      LoginPasswordInputView etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.et_password_new;
      LoginPasswordInputView etPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordNew == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // This ID comes from com.youth.banner.R rather than the app's own R class.
      id = com.youth.banner.R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityDealerDeviceModifyPasswordBinding((LinearLayout) rootView,
          etPasswordConfirm, etPasswordNew, okBtn, title);
    }
    // id still holds the ID whose lookup failed, and its resource name becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
