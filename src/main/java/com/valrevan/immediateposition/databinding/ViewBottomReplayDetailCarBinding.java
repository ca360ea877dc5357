package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.motorcade.view.CarReplayDetailBottomView;

/**
 * Represents a binding class for the `view_bottom_replay_detail_car` layout, providing access to the views within the layout.
 * This binding class allows interaction with the `CarReplayDetailBottomView` and its associated child views.
 * <p>
 * The binding class implements the {@link ViewBinding} interface and fails with an exception
 * when a required child view is missing.
 */
public final class ViewBottomReplayDetailCarBinding implements ViewBinding {
  /**
   * Same object as replayView, since the layout root is the detail bottom view.
   */
  @NonNull
  private final CarReplayDetailBottomView rootView;

  @NonNull
  public final LinearLayout btnPlay;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final View line;

  /**
   * Refers to the root view, not to a child; getRoot returns the same reference.
   */
  @NonNull
  public final CarReplayDetailBottomView replayView;

  @NonNull
  public final SeekBar sbBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedMode;

  @NonNull
  public final TextView tvTime;

  private ViewBottomReplayDetailCarBinding(@NonNull CarReplayDetailBottomView rootView,
      @NonNull LinearLayout btnPlay, @NonNull ImageView ivPlay, @NonNull View line,
      @NonNull CarReplayDetailBottomView replayView, @NonNull SeekBar sbBar,
      @NonNull TextView tvAddress, @NonNull TextView tvMileage, @NonNull TextView tvName,
      @NonNull TextView tvSpeed, @NonNull TextView tvSpeedMode, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ivPlay = ivPlay;
    this.line = line;
    this.replayView = replayView;
    this.sbBar = sbBar;
    this.tvAddress = tvAddress;
    this.tvMileage = tvMileage;
    this.tvName = tvName;
    this.tvSpeed = tvSpeed;
    this.tvSpeedMode = tvSpeedMode;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CarReplayDetailBottomView getRoot() {
    return rootView;
  }

  /**
   * Inflates the `ViewBottomReplayDetailCarBinding` layout.
   * This method inflates the layout using the provided `LayoutInflater` and without a parent.
   *
   * @param inflater The LayoutInflater object to use for inflating the layout.
   * @return The created `ViewBottomReplayDetailCarBinding` instance.
   */
  @NonNull
  public static ViewBottomReplayDetailCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the `ViewBottomReplayDetailCarBinding` layout.
   * This method inflates the layout using the provided `LayoutInflater`, `ViewGroup` parent,
   * and attaches it to the parent if `attachToParent` is true.
   *
   * @param inflater The LayoutInflater object to use for inflating the layout.
   * @param parent The ViewGroup parent to attach the inflated layout to.
   * @param attachToParent Determines whether the inflated layout should be attached to the parent.
   * @return The created `ViewBottomReplayDetailCarBinding` instance.
   */
  @NonNull
  public static ViewBottomReplayDetailCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attachToRoot is false. Attaching is done below, so
    // the binding always wraps the layout root.
    View root = inflater.inflate(R.layout.view_bottom_replay_detail_car, parent, false);
    if (attachToParent) {
      // parent is nullable, but a null parent with attachToParent true throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the `ViewBottomReplayDetailCarBinding` instance with the given root view.
   * This method initializes the binding class by finding and setting up the child views within the layout.
   *
   * @param rootView The root view of the layout.
   * @return The created `ViewBottomReplayDetailCarBinding` instance.
   */
  @NonNull
  public static ViewBottomReplayDetailCarBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.btn_play;
      LinearLayout btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Cast, not searched, because findChildViewById looks only below the root. A root of the
      // wrong class throws ClassCastException instead of the message below.
      CarReplayDetailBottomView replayView = (CarReplayDetailBottomView) rootView;

      id = R.id.sb_bar;
      SeekBar sbBar = ViewBindings.findChildViewById(rootView, id);
      if (sbBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_mode;
      TextView tvSpeedMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedMode == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Every required child has been found by this point, so all fields are non-null.
      return new ViewBottomReplayDetailCarBinding((CarReplayDetailBottomView) rootView, btnPlay,
          ivPlay, line, replayView, sbBar, tvAddress, tvMileage, tvName, tvSpeed, tvSpeedMode,
          tvTime);
    }
    // Only a break reaches here. The id is mapped to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
