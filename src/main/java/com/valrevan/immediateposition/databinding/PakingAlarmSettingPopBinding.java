/*
 * Wraps the paking_alarm_setting_pop layout: a SwitchCompat, an EditText, a LinearLayout, three
 * TextViews, and an included bottom section wrapped in LayoutBottomButtonsPartBinding. Both
 * inflate overloads end in bind, which resolves seven IDs in a fixed order inside a labeled block.
 * It builds the holder only when every lookup succeeds; when one is missing, control breaks out
 * and a NullPointerException names that ID.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class PakingAlarmSettingPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the AppCompat SwitchCompat, so the view at alarmSC must be that widget or a subclass;
   * any other type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SwitchCompat alarmSC;

  @NonNull
  public final TextView alarmTypeTv;

  /**
   * Likewise, the view at etNum1 must be an EditText or a subclass for bind to succeed.
   */
  @NonNull
  public final EditText etNum1;

  @NonNull
  public final LinearLayout llNum1;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvNum1;

  /**
   * A nested holder built by LayoutBottomButtonsPartBinding.bind from the include view, not the
   * view itself.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private PakingAlarmSettingPopBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat alarmSC, @NonNull TextView alarmTypeTv, @NonNull EditText etNum1,
      @NonNull LinearLayout llNum1, @NonNull TextView titleTv, @NonNull TextView tvNum1,
      @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.alarmSC = alarmSC;
    this.alarmTypeTv = alarmTypeTv;
    this.etNum1 = etNum1;
    this.llNum1 = llNum1;
    this.titleTv = titleTv;
    this.tvNum1 = tvNum1;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PakingAlarmSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PakingAlarmSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new view rather than the parent. addView then
    // attaches it when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.paking_alarm_setting_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PakingAlarmSettingPopBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failing ID survives the break. For example, with llNum1 and
    // tvNum1 both absent, llNum1 is reported because it is checked first.
    int id;
    missingId: {
      id = R.id.alarmSC;
      SwitchCompat alarmSC = ViewBindings.findChildViewById(rootView, id);
      if (alarmSC == null) {
        break missingId;
      }

      id = R.id.alarmTypeTv;
      TextView alarmTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTypeTv == null) {
        break missingId;
      }

      id = R.id.etNum1;
      EditText etNum1 = ViewBindings.findChildViewById(rootView, id);
      if (etNum1 == null) {
        break missingId;
      }

      id = R.id.llNum1;
      LinearLayout llNum1 = ViewBindings.findChildViewById(rootView, id);
      if (llNum1 == null) {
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

      // The include is found and null-checked as a plain View, so its absence is reported here. It
      // is then wrapped by the nested bind, whose own failures propagate.
      id = R.id.useless_include_id;
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      LayoutBottomButtonsPartBinding binding_uselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      // Reached only when all seven lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new PakingAlarmSettingPopBinding((LinearLayout) rootView, alarmSC, alarmTypeTv, etNum1,
          llNum1, titleTv, tvNum1, binding_uselessIncludeId);
    }
    // getResourceName turns the failing ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
