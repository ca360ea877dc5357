/*
 * Binds layout_current_mileage_setting_dialog, a FrameLayout with an EditText, two TextViews and
 * an included bottom-buttons layout. bind resolves tv_current_mileage, tv_modify and tv_tip. It
 * then finds the include's root by useless_include_id and hands it to
 * LayoutBottomButtonsPartBinding.bind, which in turn requires cancelBtn, line1 and okBtn inside
 * it. An absent id at either level ends in a NullPointerException naming that id. The include's
 * own root must be a LinearLayout for the inner cast to succeed.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class LayoutCurrentMileageSettingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as EditText, so callers can read and change the entered text through it.
   */
  @NonNull
  public final EditText tvCurrentMileage;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvTip;

  /**
   * Nested binding for the included bottom buttons; the buttons are reached as
   * uselessIncludeId.cancelBtn and uselessIncludeId.okBtn.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private LayoutCurrentMileageSettingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull EditText tvCurrentMileage, @NonNull TextView tvModify, @NonNull TextView tvTip,
      @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.tvCurrentMileage = tvCurrentMileage;
    this.tvModify = tvModify;
    this.tvTip = tvTip;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurrentMileageSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurrentMileageSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root, not the parent, as the value passed to bind.
    View root = inflater.inflate(R.layout.layout_current_mileage_setting_dialog, parent, false);
    // Setting attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurrentMileageSettingDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // The three direct children are checked before the include, so their ids are reported first
      // when several are missing.
      id = R.id.tv_current_mileage;
      EditText tvCurrentMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMileage == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      // The inner bind runs its own checks and can throw for cancelBtn, line1 or okBtn after every
      // outer view has been found.
      LayoutBottomButtonsPartBinding binding_uselessIncludeId = LayoutBottomButtonsPartBinding
          .bind(uselessIncludeId);

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new LayoutCurrentMileageSettingDialogBinding((FrameLayout) rootView, tvCurrentMileage,
          tvModify, tvTip, binding_uselessIncludeId);
    }
    // Only outer ids reach this line; failures inside the include are reported by
    // LayoutBottomButtonsPartBinding.bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
