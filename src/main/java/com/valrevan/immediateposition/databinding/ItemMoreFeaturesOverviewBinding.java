/*
 * Binds the item_more_features_overview layout to final typed fields: its LinearLayout root holds
 * a container LinearLayout, a RecyclerView and a title TextView. Both inflate overloads inflate
 * the layout detached, optionally add it to the parent afterwards, and hand the root to bind. bind
 * resolves the three children in order and throws on the first one that is missing. A returned
 * binding therefore has every field set. The RecyclerView is only referenced here; its adapter and
 * layout manager are not set in this code.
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

public final class ItemMoreFeaturesOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCustomerManageContainer;

  @NonNull
  public final RecyclerView rvMoreFeatures;

  @NonNull
  public final TextView tvManagementTitle;

  private ItemMoreFeaturesOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCustomerManageContainer, @NonNull RecyclerView rvMoreFeatures,
      @NonNull TextView tvManagementTitle) {
    this.rootView = rootView;
    this.llCustomerManageContainer = llCustomerManageContainer;
    this.rvMoreFeatures = rvMoreFeatures;
    this.tvManagementTitle = tvManagementTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreFeaturesOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root has
    // none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreFeaturesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_features_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreFeaturesOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_customer_manage_container;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself, so an id carried only by the root would not be found.
      LinearLayout llCustomerManageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerManageContainer == null) {
        break missingId;
      }

      id = R.id.rv_more_features;
      RecyclerView rvMoreFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreFeatures == null) {
        break missingId;
      }

      id = R.id.tv_management_title;
      TextView tvManagementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManagementTitle == null) {
        break missingId;
      }

      // The cast must match the layout's root element, which getRoot also returns as a
      // LinearLayout.
      return new ItemMoreFeaturesOverviewBinding((LinearLayout) rootView, llCustomerManageContainer,
          rvMoreFeatures, tvManagementTitle);
    }
    // id holds whichever lookup failed first. getResourceName turns it into package:type/entry
    // form for the message, and throws if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
