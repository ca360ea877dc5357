package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

/**
 * This class serves as the view binding for the `view_car_status.xml` layout file.
 * It provides a convenient way to access and manipulate the views within the layout.
 * This class implements the {@link ViewBinding} interface.
 */
public final class ViewCarStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root ConstraintLayout, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clMonitorView;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvCarNum;

  @NonNull
  public final TextView tvStatus;

  private ViewCarStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMonitorView, @NonNull LinearLayout llStatus,
      @NonNull TextView tvCarNum, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.clMonitorView = clMonitorView;
    this.llStatus = llStatus;
    this.tvCarNum = tvCarNum;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This method inflates the layout for `ViewCarStatusBinding` without a parent.
   *
   * @param inflater A LayoutInflater used to inflate the layout.
   * @return The created `ViewCarStatusBinding` instance.
   */
  @NonNull
  public static ViewCarStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This method inflates the layout for `ViewCarStatusBinding` with an optional parent.
   *
   * @param inflater A LayoutInflater used to inflate the layout.
   * @param parent An optional parent ViewGroup to attach the inflated layout to.
   * @param attachToParent A flag indicating whether to attach the inflated layout to the parent.
   * @return The created `ViewCarStatusBinding` instance.
   */
  @NonNull
  public static ViewCarStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. The parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.view_car_status, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This method binds the root view of the layout to the `ViewCarStatusBinding` instance.
   *
   * @param rootView The root view of the inflated layout.
   * @return The created `ViewCarStatusBinding` instance.
   */
  @NonNull
  public static ViewCarStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup. A root of the wrong type therefore throws
      // ClassCastException before any child is checked.
      ConstraintLayout clMonitorView = (ConstraintLayout) rootView;

      // Lookups run in this order, and the first null one ends the bind.
      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_car_num;
      TextView tvCarNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNum == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ViewCarStatusBinding((ConstraintLayout) rootView, clMonitorView, llStatus,
          tvCarNum, tvStatus);
    }
    // Only a break reaches here. The message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
