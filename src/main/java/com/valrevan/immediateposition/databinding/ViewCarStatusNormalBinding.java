package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CarStatusView;

/**
 * This class serves as the view binding for the `view_car_status_normal.xml` layout file.
 * It provides a convenient way to access and manipulate the views within the layout.
 * This class implements the {@link ViewBinding} interface.
 */
public final class ViewCarStatusNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root ConstraintLayout, not to a child, so it equals getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CarStatusView csvAll;

  @NonNull
  public final CarStatusView csvNoActive;

  @NonNull
  public final CarStatusView csvOffline;

  @NonNull
  public final CarStatusView csvOnline;

  private ViewCarStatusNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CarStatusView csvAll,
      @NonNull CarStatusView csvNoActive, @NonNull CarStatusView csvOffline,
      @NonNull CarStatusView csvOnline) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.csvAll = csvAll;
    this.csvNoActive = csvNoActive;
    this.csvOffline = csvOffline;
    this.csvOnline = csvOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This method inflates the layout for `ViewCarStatusNormalBinding` without a parent.
   *
   * @param inflater A LayoutInflater used to inflate the layout.
   * @return The created `ViewCarStatusNormalBinding` instance.
   */
  @NonNull
  public static ViewCarStatusNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This method inflates the layout for `ViewCarStatusNormalBinding` with an optional parent.
   *
   * @param inflater A LayoutInflater used to inflate the layout.
   * @param parent An optional parent ViewGroup to attach the inflated layout to.
   * @param attachToParent A flag indicating whether to attach the inflated layout to the parent.
   * @return The created `ViewCarStatusNormalBinding` instance.
   */
  @NonNull
  public static ViewCarStatusNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root comes back; attaching, if asked, is done separately below.
    View root = inflater.inflate(R.layout.view_car_status_normal, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This method binds the root view of the layout to the `ViewCarStatusNormalBinding` instance.
   *
   * @param rootView The root view of the inflated layout.
   * @return The created `ViewCarStatusNormalBinding` instance.
   */
  @NonNull
  public static ViewCarStatusNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, since a child search never returns the root. A wrong root type
      // fails here with ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The four status views are looked up in this fixed order, and the first one missing is the
      // one reported.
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

      return new ViewCarStatusNormalBinding((ConstraintLayout) rootView, clRoot, csvAll,
          csvNoActive, csvOffline, csvOnline);
    }
    // Reached only through a break. The id is converted to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
