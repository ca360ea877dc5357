/*
 * Binds the alarm_setting_car layout, which has only a ListView and an included common title bar.
 * inflate passes the inflated root to bind, which finds alarmLv, binds the title include as a
 * LayoutCommonTitleBinding, and builds the binding. If either ID is absent, bind throws a
 * NullPointerException carrying that ID's resource name.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class AlarmSettingCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ListView here although AlarmSettingBinding types the same ID name as RecyclerView, so
   * code shared between the two screens cannot treat alarmLv as one type.
   */
  @NonNull
  public final ListView alarmLv;

  @NonNull
  public final LayoutCommonTitleBinding titleView;

  private AlarmSettingCarBinding(@NonNull LinearLayout rootView, @NonNull ListView alarmLv,
      @NonNull LayoutCommonTitleBinding titleView) {
    this.rootView = rootView;
    this.alarmLv = alarmLv;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmSettingCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmSettingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; a true flag with a null parent fails at addView
    // below.
    View root = inflater.inflate(R.layout.alarm_setting_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmSettingCarBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // With only two lookups in this order, a missing alarmLv is reported even when the title
      // include is missing too.
      id = R.id.alarmLv;
      ListView alarmLv = ViewBindings.findChildViewById(rootView, id);
      if (alarmLv == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_titleView = LayoutCommonTitleBinding.bind(titleView);

      // The cast requires the layout's root element to be a LinearLayout.
      return new AlarmSettingCarBinding((LinearLayout) rootView, alarmLv, binding_titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
