package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

/**
 * Binds activity_maintenance_remind: one maintenance alert card under a title.
 */
public final class ActivityMaintenanceRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemMaintenanceAlertBinding itemCard;

  @NonNull
  public final CommonTitleView titleView;

  private ActivityMaintenanceRemindBinding(@NonNull LinearLayout rootView,
      @NonNull ItemMaintenanceAlertBinding itemCard, @NonNull CommonTitleView titleView) {
    this.rootView = rootView;
    this.itemCard = itemCard;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_maintenance_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceRemindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_card;
      View itemCard = ViewBindings.findChildViewById(rootView, id);
      if (itemCard == null) {
        break missingId;
      }
      ItemMaintenanceAlertBinding binding_itemCard = ItemMaintenanceAlertBinding.bind(itemCard);

      id = R.id.title_view;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityMaintenanceRemindBinding((LinearLayout) rootView, binding_itemCard,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
