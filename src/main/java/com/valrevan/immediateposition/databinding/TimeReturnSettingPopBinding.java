/*
 * Binds the time return setting popup: a LinearLayout root with one EditText, four TextViews and
 * an included bottom button bar wrapped in its own binding. Both inflate overloads end in bind,
 * which resolves the children in a fixed order and constructs the binding only when all six are
 * found. The first absent id stops the lookups and is reported by resource name in a
 * NullPointerException. A layout change that drops or renames any of these ids therefore fails at
 * bind time rather than later.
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

public final class TimeReturnSettingPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView spinnerTv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Nested binding for the included layout, so its buttons are reached through this field rather
   * than directly on this class.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private TimeReturnSettingPopBinding(@NonNull LinearLayout rootView, @NonNull EditText etNum,
      @NonNull TextView secondTv, @NonNull TextView spinnerTv, @NonNull TextView subTitleTv,
      @NonNull TextView titleTv, @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.secondTv = secondTv;
    this.spinnerTv = spinnerTv;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeReturnSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeReturnSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The returned root is this layout's own, and attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.time_return_setting_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeReturnSettingPopBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the exception after the block can name whichever view was
    // missing first.
    int id;
    missingId: {
      id = R.id.etNum;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.secondTv;
      TextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.spinnerTv;
      TextView spinnerTv = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTv == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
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
      // The include root is handed to the nested binding, which resolves the included layout's own
      // children.
      LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      return new TimeReturnSettingPopBinding((LinearLayout) rootView, etNum, secondTv, spinnerTv,
          subTitleTv, titleTv, binduselessIncludeId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
