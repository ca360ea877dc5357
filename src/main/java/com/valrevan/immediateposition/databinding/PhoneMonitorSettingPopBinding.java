/*
 * Binds the phone_monitor_setting_pop layout. inflate builds the tree, and bind finds an EditText,
 * a TextView and an included view, wrapping the included view in its own
 * LayoutBottomButtonsPartBinding. An instance exists only when all three are found; otherwise bind
 * throws an exception naming the missing id.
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

public final class PhoneMonitorSettingPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final TextView titleTv;

  /**
   * A nested binding, not a raw view. The included layout's children are reached through this
   * object.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private PhoneMonitorSettingPopBinding(@NonNull LinearLayout rootView, @NonNull EditText etNum,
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
  public static PhoneMonitorSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater only for layout params. The root is added with addView only
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static PhoneMonitorSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phone_monitor_setting_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order etNum, titleTv, useless_include_id, and each id is stored before
   * its lookup. A null result therefore leaves id naming the absent view for the exception after
   * the block, and only the first absent view in that order is reported.
   */
  @NonNull
  public static PhoneMonitorSettingPopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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
      // Looked up as a plain View because the include's root is bound separately on the next step.
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      // Child lookups inside the included layout happen in LayoutBottomButtonsPartBinding.bind.
      // Any exception from that call propagates directly and does not pass through the missingId
      // block.
      LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      return new PhoneMonitorSettingPopBinding((LinearLayout) rootView, etNum, titleTv,
          binduselessIncludeId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
