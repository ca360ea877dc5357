/*
 * Binds the filter panel layout, whose root is a ScrollView. inflate builds the tree from its
 * resource and passes the root to bind. bind finds two buttons, a time icon, a LabelsView, two
 * linear containers and start and end text views, in that order, and stores them in public final
 * fields. If any id is missing, bind throws a NullPointerException naming the first one; a root of
 * another type fails the ScrollView cast.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.valrevan.gljdw.R;

public final class LayoutOilStatisticsFilterBinding implements ViewBinding {
  /**
   * getRoot returns this ScrollView, so callers add the whole panel through it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView ivTime;

  /**
   * LabelsView comes from the com.donkingliang.labels library; the binding only finds and holds
   * it.
   */
  @NonNull
  public final LabelsView lbTime;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTimeChoose;

  @NonNull
  public final TextView tvTimeChoseEnd;

  @NonNull
  public final TextView tvTimeChoseStart;

  private LayoutOilStatisticsFilterBinding(@NonNull ScrollView rootView, @NonNull Button btnReset,
      @NonNull Button btnSure, @NonNull ImageView ivTime, @NonNull LabelsView lbTime,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llTimeChoose,
      @NonNull TextView tvTimeChoseEnd, @NonNull TextView tvTimeChoseStart) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSure = btnSure;
    this.ivTime = ivTime;
    this.lbTime = lbTime;
    this.llTime = llTime;
    this.llTimeChoose = llTimeChoose;
    this.tvTimeChoseEnd = tvTimeChoseEnd;
    this.tvTimeChoseStart = tvTimeChoseStart;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOilStatisticsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it; with
   * false, a given parent only shapes the layout parameters.
   */
  @NonNull
  public static LayoutOilStatisticsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_oil_statistics_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOilStatisticsFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block carries id to the error path; the return inside runs only when every
    // lookup succeeded.
    missingId: {
      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.lb_time;
      LabelsView lbTime = ViewBindings.findChildViewById(rootView, id);
      if (lbTime == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_time_choose;
      LinearLayout llTimeChoose = ViewBindings.findChildViewById(rootView, id);
      if (llTimeChoose == null) {
        break missingId;
      }

      // tvTimeChoseEnd is looked up before tvTimeChoseStart, so if both are missing the end view
      // is the one reported.
      id = R.id.tv_time_chose_end;
      TextView tvTimeChoseEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChoseEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_chose_start;
      TextView tvTimeChoseStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChoseStart == null) {
        break missingId;
      }

      // Every argument here was checked non-null above, matching the @NonNull fields.
      return new LayoutOilStatisticsFilterBinding((ScrollView) rootView, btnReset, btnSure, ivTime,
          lbTime, llTime, llTimeChoose, tvTimeChoseEnd, tvTimeChoseStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
