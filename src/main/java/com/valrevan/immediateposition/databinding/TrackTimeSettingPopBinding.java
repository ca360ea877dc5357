/*
 * Provides typed access to the views of the track time setting popup, including a bottom-button
 * part that is bound through its own binding class. inflate creates the tree from
 * R.layout.track_time_setting_pop, and bind resolves six views by id, throwing for the first one
 * not found. The root is cast to LinearLayout only after every lookup passes. Instances exist only
 * through bind, and their fields are final.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class TrackTimeSettingPopBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clock;

  @NonNull
  public final EditText edtTrackTime;

  @NonNull
  public final EditText edtUploadInterval;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView titleTv;

  /**
   * Nested binding built from the include's root view, so the included part's children are
   * accessed through it, not through this class.
   */
  @NonNull
  public final LayoutBottomButtonsPartBinding uselessIncludeId;

  private TrackTimeSettingPopBinding(@NonNull LinearLayout rootView, @NonNull TextView clock,
      @NonNull EditText edtTrackTime, @NonNull EditText edtUploadInterval,
      @NonNull ImageView ivClear, @NonNull TextView titleTv,
      @NonNull LayoutBottomButtonsPartBinding uselessIncludeId) {
    this.rootView = rootView;
    this.clock = clock;
    this.edtTrackTime = edtTrackTime;
    this.edtUploadInterval = edtUploadInterval;
    this.ivClear = ivClear;
    this.titleTv = titleTv;
    this.uselessIncludeId = uselessIncludeId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackTimeSettingPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached tree, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackTimeSettingPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps bind working on the layout root. Attaching afterwards needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.track_time_setting_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackTimeSettingPopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break exits with the failing id. For
    // example, if clock and edt_track_time are found but edt_upload_interval is missing, the
    // message names edt_upload_interval.
    missingId: {
      id = R.id.clock;
      TextView clock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.edt_track_time;
      EditText edtTrackTime = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtTrackTime == null) {
        break missingId;
      }

      id = R.id.edt_upload_interval;
      EditText edtUploadInterval = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtUploadInterval == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.useless_include_id;
      View uselessIncludeId = ViewBindings.findChildViewById(rootView, id);
      if (uselessIncludeId == null) {
        break missingId;
      }
      // Runs the included layout's own bind on the found view, so lookups inside the bottom-button
      // part are made against that subtree.
      LayoutBottomButtonsPartBinding binduselessIncludeId = LayoutBottomButtonsPartBinding.bind(uselessIncludeId);

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new TrackTimeSettingPopBinding((LinearLayout) rootView, clock, edtTrackTime,
          edtUploadInterval, ivClear, titleTv, binduselessIncludeId);
    }
    // Reached only by a break; the numeric id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
