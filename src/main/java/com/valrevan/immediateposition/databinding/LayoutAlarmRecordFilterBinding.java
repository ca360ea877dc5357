/*
 * Binds the layout_alarm_record_filter layout, rooted in a ScrollView, to final fields for a
 * labels view and two text views. inflate creates the tree and hands its root to bind. bind looks
 * up the three children by id in a fixed order and builds the holder only if all exist; otherwise
 * it throws a NullPointerException naming the first missing resource.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.valrevan.gljdw.R;

public final class LayoutAlarmRecordFilterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot as the ScrollView type bind casts it to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LabelsView lbAlarmType;

  @NonNull
  public final TextView tvAlarmType;

  @NonNull
  public final TextView tvSave;

  private LayoutAlarmRecordFilterBinding(@NonNull ScrollView rootView,
      @NonNull LabelsView lbAlarmType, @NonNull TextView tvAlarmType, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.lbAlarmType = lbAlarmType;
    this.tvAlarmType = tvAlarmType;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlarmRecordFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant with no parent, so the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlarmRecordFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's root rather than parent is why attachToRoot stays false; attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_alarm_record_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlarmRecordFilterBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id for the error message.
    int id;
    missingId: {
      // Checked first, so if this view and tv_save are both missing, only lb_alarm_type is
      // reported.
      id = R.id.lb_alarm_type;
      LabelsView lbAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (lbAlarmType == null) {
        break missingId;
      }

      id = R.id.tv_alarm_type;
      TextView tvAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmType == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ScrollView; any other class throws
      // ClassCastException even with all three children present.
      return new LayoutAlarmRecordFilterBinding((ScrollView) rootView, lbAlarmType, tvAlarmType,
          tvSave);
    }
    // id holds the last id assigned before the break, for example tv_save when the first two views
    // exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
