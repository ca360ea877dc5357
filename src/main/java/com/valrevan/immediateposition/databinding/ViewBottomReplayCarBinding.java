package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.motorcade.view.CarReplayBottomView;

/**
 * Represents a binding class for the `view_bottom_replay_car` layout, providing access to the views within the layout.
 * This binding class allows interaction with the `CarReplayBottomView` and its associated child views.
 * <p>
 * The binding class implements the {@link ViewBinding} interface and fails with an exception
 * when a required child view is missing.
 */
public final class ViewBottomReplayCarBinding implements ViewBinding {
  /**
   * Holds the same object as replayView; the layout's root is itself the replay bottom view.
   */
  @NonNull
  private final CarReplayBottomView rootView;

  @NonNull
  public final Button btPlay;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llDate;

  /**
   * This is the root view itself, not a child. It is the same reference that getRoot returns.
   */
  @NonNull
  public final CarReplayBottomView replayView;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvEndInfo;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartInfo;

  @NonNull
  public final TextView tvThisWeek;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYesterday;

  private ViewBottomReplayCarBinding(@NonNull CarReplayBottomView rootView, @NonNull Button btPlay,
      @NonNull View line, @NonNull LinearLayout llDate, @NonNull CarReplayBottomView replayView,
      @NonNull TextView tvCustom, @NonNull TextView tvEnd, @NonNull TextView tvEndInfo,
      @NonNull TextView tvStart, @NonNull TextView tvStartInfo, @NonNull TextView tvThisWeek,
      @NonNull TextView tvToday, @NonNull TextView tvYesterday) {
    this.rootView = rootView;
    this.btPlay = btPlay;
    this.line = line;
    this.llDate = llDate;
    this.replayView = replayView;
    this.tvCustom = tvCustom;
    this.tvEnd = tvEnd;
    this.tvEndInfo = tvEndInfo;
    this.tvStart = tvStart;
    this.tvStartInfo = tvStartInfo;
    this.tvThisWeek = tvThisWeek;
    this.tvToday = tvToday;
    this.tvYesterday = tvYesterday;
  }

  @Override
  @NonNull
  public CarReplayBottomView getRoot() {
    return rootView;
  }

  /**
   * Inflates the `ViewBottomReplayCarBinding` layout.
   * This method inflates the layout using the provided `LayoutInflater` and without a parent.
   *
   * @param inflater The LayoutInflater object to use for inflating the layout.
   * @return The created `ViewBottomReplayCarBinding` instance.
   */
  @NonNull
  public static ViewBottomReplayCarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not turned into real LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the `ViewBottomReplayCarBinding` layout.
   * This method inflates the layout using the provided `LayoutInflater`, `ViewGroup` parent,
   * and attaches it to the parent if `attachToParent` is true.
   *
   * @param inflater The LayoutInflater object to use for inflating the layout.
   * @param parent The ViewGroup parent to attach the inflated layout to.
   * @param attachToParent Determines whether the inflated layout should be attached to the parent.
   * @return The created `ViewBottomReplayCarBinding` instance.
   */
  @NonNull
  public static ViewBottomReplayCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout root rather than the
    // parent. The parent, if given, is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.view_bottom_replay_car, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the `ViewBottomReplayCarBinding` instance with the given root view.
   * This method initializes the binding class by finding and setting up the child views within the layout.
   *
   * @param rootView The root view of the layout.
   * @return The created `ViewBottomReplayCarBinding` instance.
   */
  @NonNull
  public static ViewBottomReplayCarBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so only the first missing view, in this order, is
    // reported.
    int id;
    missingId: {
      id = R.id.bt_play;
      Button btPlay = ViewBindings.findChildViewById(rootView, id);
      if (btPlay == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only the
      // children. A root of another type fails here with ClassCastException, not with the
      // missing-view exception.
      CarReplayBottomView replayView = (CarReplayBottomView) rootView;

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_end_info;
      TextView tvEndInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEndInfo == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_info;
      TextView tvStartInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStartInfo == null) {
        break missingId;
      }

      id = R.id.tv_this_week;
      TextView tvThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvThisWeek == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_yesterday;
      TextView tvYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterday == null) {
        break missingId;
      }

      return new ViewBottomReplayCarBinding((CarReplayBottomView) rootView, btPlay, line, llDate,
          replayView, tvCustom, tvEnd, tvEndInfo, tvStart, tvStartInfo, tvThisWeek, tvToday,
          tvYesterday);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // One missing child fails the whole bind; no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
