/*
 * Binds the activity_alarm_frequency_rank layout, rooted in a LinearLayout, to four views plus a
 * nested LayoutNoDataBinding built from the no_data view. bind finds each child by id in order and
 * wraps no_data in its own binding as soon as it is found. If any lookup fails, bind throws with
 * the resource name of the first missing id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.statistics.DateSelectionBar;

public final class ActivityAlarmFrequencyRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DateSelectionBar dateSelectionBar;

  /**
   * Holds the nested binding built from the no_data view, not the view itself.
   */
  @NonNull
  public final LayoutNoDataBinding noData;

  @NonNull
  public final RecyclerView rvAlarmFrequencyRanking;

  @NonNull
  public final TextView tvAlarmCount;

  @NonNull
  public final TextView tvAlarmCountTitle;

  private ActivityAlarmFrequencyRankBinding(@NonNull LinearLayout rootView,
      @NonNull DateSelectionBar dateSelectionBar, @NonNull LayoutNoDataBinding noData,
      @NonNull RecyclerView rvAlarmFrequencyRanking, @NonNull TextView tvAlarmCount,
      @NonNull TextView tvAlarmCountTitle) {
    this.rootView = rootView;
    this.dateSelectionBar = dateSelectionBar;
    this.noData = noData;
    this.rvAlarmFrequencyRanking = rvAlarmFrequencyRanking;
    this.tvAlarmCount = tvAlarmCount;
    this.tvAlarmCountTitle = tvAlarmCountTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmFrequencyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmFrequencyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching; attaching is done by the addView below, only
    // when requested and before bind runs.
    View root = inflater.inflate(R.layout.activity_alarm_frequency_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmFrequencyRankBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.date_selection_bar;
      DateSelectionBar dateSelectionBar = ViewBindings.findChildViewById(rootView, id);
      if (dateSelectionBar == null) {
        break missingId;
      }

      id = R.id.no_data;
      // Fetched as a plain View, since only its presence is checked here before it is handed to
      // LayoutNoDataBinding.bind.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // Any exception from the nested bind comes out of this call, before the remaining lookups
      // run.
      LayoutNoDataBinding binding_noData = LayoutNoDataBinding.bind(noData);

      id = R.id.rv_alarm_frequency_ranking;
      RecyclerView rvAlarmFrequencyRanking = ViewBindings.findChildViewById(rootView, id);
      if (rvAlarmFrequencyRanking == null) {
        break missingId;
      }

      id = R.id.tv_alarm_count;
      TextView tvAlarmCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCount == null) {
        break missingId;
      }

      id = R.id.tv_alarm_count_title;
      TextView tvAlarmCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCountTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityAlarmFrequencyRankBinding((LinearLayout) rootView, dateSelectionBar,
          binding_noData, rvAlarmFrequencyRanking, tvAlarmCount, tvAlarmCountTitle);
    }
    // Example: with no tv_alarm_count view, id holds R.id.tv_alarm_count and the message ends with
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
