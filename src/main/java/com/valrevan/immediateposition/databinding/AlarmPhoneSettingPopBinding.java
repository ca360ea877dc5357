/*
 * Binds the alarm_phone_setting_pop layout: a number entry field, a RecyclerView of phones, a
 * title label, and two included layouts exposed as their own bindings. Inflation goes through the
 * three-argument inflate into bind. bind looks up each child by ID, wraps each include with that
 * layout's bind, then calls the private constructor. A missing child stops bind with a
 * NullPointerException naming its ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class AlarmPhoneSettingPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final RecyclerView phonesRv;

  /**
   * rlAddNum is an included layout, so callers get LayoutAddIconBinding's fields and not the
   * include's bare View.
   */
  @NonNull
  public final LayoutAddIconBinding rlAddNum;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private AlarmPhoneSettingPopBinding(@NonNull LinearLayout rootView, @NonNull EditText etNum,
      @NonNull RecyclerView phonesRv, @NonNull LayoutAddIconBinding rlAddNum,
      @NonNull TextView titleTv, @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.phonesRv = phonesRv;
    this.rlAddNum = rlAddNum;
    this.titleTv = titleTv;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmPhoneSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the caller adds
    // getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmPhoneSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies LayoutParams here; adding the view to it is left to the
    // explicit step below.
    View root = inflater.inflate(R.layout.alarm_phone_setting_pop, parent, false);
    // Requires a non-null parent when the flag is true, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmPhoneSettingPopBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each miss breaks out with id naming the view that was not found; success returns from inside
    // the block.
    missingId: {
      id = R.id.etNum;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.phonesRv;
      RecyclerView phonesRv = ViewBindings.findChildViewById(rootView, id);
      if (phonesRv == null) {
        break missingId;
      }

      id = R.id.rlAddNum;
      View rlAddNum = ViewBindings.findChildViewById(rootView, id);
      if (rlAddNum == null) {
        break missingId;
      }
      // The include is bound right after its own null check and before titleTv is looked up. A
      // failure inside the included layout therefore surfaces even when titleTv is also missing.
      LayoutAddIconBinding binding_rlAddNum = LayoutAddIconBinding.bind(rlAddNum);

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
      // A failure inside this nested bind is not caught here and reaches the caller directly.
      LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      // The cast requires the layout's root element to be a LinearLayout, or a ClassCastException
      // is thrown here.
      return new AlarmPhoneSettingPopBinding((LinearLayout) rootView, etNum, phonesRv,
          binding_rlAddNum, titleTv, binduselessIncludeId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
