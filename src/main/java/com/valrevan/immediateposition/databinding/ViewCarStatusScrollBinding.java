package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CarStatusView;

/**
 * This class serves as the view binding for the `view_car_status_scroll.xml` layout file.
 * It provides a convenient way to access and manipulate the views within the layout.
 * This class implements the {@link ViewBinding} interface.
 */
public final class ViewCarStatusScrollBinding implements ViewBinding {
  /**
   * Same object as nsvCarStatus; the layout root is the scroll view.
   */
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final CarStatusView csvAll;

  @NonNull
  public final CarStatusView csvNoActive;

  @NonNull
  public final CarStatusView csvOffline;

  @NonNull
  public final CarStatusView csvOnline;

  /**
   * Refers to the root scroll view, not to a child, so getRoot returns it too.
   */
  @NonNull
  public final HorizontalScrollView nsvCarStatus;

  private ViewCarStatusScrollBinding(@NonNull HorizontalScrollView rootView,
      @NonNull CarStatusView csvAll, @NonNull CarStatusView csvNoActive,
      @NonNull CarStatusView csvOffline, @NonNull CarStatusView csvOnline,
      @NonNull HorizontalScrollView nsvCarStatus) {
    this.rootView = rootView;
    this.csvAll = csvAll;
    this.csvNoActive = csvNoActive;
    this.csvOffline = csvOffline;
    this.csvOnline = csvOnline;
    this.nsvCarStatus = nsvCarStatus;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  /**
   * This method inflates the layout for `ViewCarStatusScrollBinding` without a parent.
   *
   * @param inflater A LayoutInflater used to inflate the layout.
   * @return The created `ViewCarStatusScrollBinding` instance.
   */
  @NonNull
  public static ViewCarStatusScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This method inflates the layout for `ViewCarStatusScrollBinding` with an optional parent.
   *
   * @param inflater A LayoutInflater used to inflate the layout.
   * @param parent An optional parent ViewGroup to attach the inflated layout to.
   * @param attachToParent A flag indicating whether to attach the inflated layout to the parent.
   * @return The created `ViewCarStatusScrollBinding` instance.
   */
  @NonNull
  public static ViewCarStatusScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the scroll view root is returned; parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.view_car_status_scroll, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This method binds the root view of the layout to the `ViewCarStatusScrollBinding` instance.
   *
   * @param rootView The root view of the inflated layout.
   * @return The created `ViewCarStatusScrollBinding` instance.
   */
  @NonNull
  public static ViewCarStatusScrollBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the first missing status view is the one named.
    int id;
    missingId: {
      id = R.id.csv_all;
      CarStatusView csvAll = ViewBindings.findChildViewById(rootView, id);
      if (csvAll == null) {
        break missingId;
      }

      id = R.id.csv_no_active;
      CarStatusView csvNoActive = ViewBindings.findChildViewById(rootView, id);
      if (csvNoActive == null) {
        break missingId;
      }

      id = R.id.csv_offline;
      CarStatusView csvOffline = ViewBindings.findChildViewById(rootView, id);
      if (csvOffline == null) {
        break missingId;
      }

      id = R.id.csv_online;
      CarStatusView csvOnline = ViewBindings.findChildViewById(rootView, id);
      if (csvOnline == null) {
        break missingId;
      }

      // The cast comes after the lookups. Missing children are therefore reported before a wrong
      // root type, which throws ClassCastException.
      HorizontalScrollView nsvCarStatus = (HorizontalScrollView) rootView;

      return new ViewCarStatusScrollBinding((HorizontalScrollView) rootView, csvAll, csvNoActive,
          csvOffline, csvOnline, nsvCarStatus);
    }
    // Only reached by a break, and the thrown message carries the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
