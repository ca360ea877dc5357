/*
 * Binds the item_asset_management_overview layout, whose ConstraintLayout root is exposed twice:
 * privately as rootView and publicly as clContainer. The inflate overloads inflate the layout and
 * pass the root to bind. bind checks seven required children in field order: a title
 * RelativeLayout, a bottom LinearLayout and five TextViews. It then builds the binding through the
 * private constructor. A missing child makes bind throw a NullPointerException naming that child's
 * id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemAssetManagementOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root returned by getRoot; bind takes it from the root view rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final RelativeLayout itemAssetManagementOverviewTitle;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final TextView tvItemAssetManagementOverviewTitleCardHistory;

  @NonNull
  public final TextView tvLifeTimeImportPointCount;

  @NonNull
  public final TextView tvLifeTimeRenewalPointCount;

  @NonNull
  public final TextView tvOneYearImportPointCount;

  @NonNull
  public final TextView tvOneYearRenewalPointCount;

  /**
   * bind passes the same ConstraintLayout as both rootView and clContainer, so a change made
   * through either field affects one view.
   */
  private ItemAssetManagementOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer,
      @NonNull RelativeLayout itemAssetManagementOverviewTitle,
      @NonNull LinearLayout llBottomContainer,
      @NonNull TextView tvItemAssetManagementOverviewTitleCardHistory,
      @NonNull TextView tvLifeTimeImportPointCount,
      @NonNull TextView tvLifeTimeRenewalPointCount,
      @NonNull TextView tvOneYearImportPointCount,
      @NonNull TextView tvOneYearRenewalPointCount) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.itemAssetManagementOverviewTitle = itemAssetManagementOverviewTitle;
    this.llBottomContainer = llBottomContainer;
    this.tvItemAssetManagementOverviewTitleCardHistory = tvItemAssetManagementOverviewTitleCardHistory;
    this.tvLifeTimeImportPointCount = tvLifeTimeImportPointCount;
    this.tvLifeTimeRenewalPointCount = tvLifeTimeRenewalPointCount;
    this.tvOneYearImportPointCount = tvOneYearImportPointCount;
    this.tvOneYearRenewalPointCount = tvOneYearRenewalPointCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetManagementOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   * The inflater gets attachToRoot false so that it returns the layout root, which bind needs,
   * instead of the parent.
   */
  @NonNull
  public static ItemAssetManagementOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_asset_management_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetManagementOverviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      // The container is the root itself, so no lookup or null check is needed, and id is not set
      // before the first real lookup.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.item_asset_management_overview_title;
      RelativeLayout itemAssetManagementOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAssetManagementOverviewTitle == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.tv_item_asset_management_overview_title_card_history;
      TextView tvItemAssetManagementOverviewTitleCardHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAssetManagementOverviewTitleCardHistory == null) {
        break missingId;
      }

      id = R.id.tv_life_time_import_point_count;
      TextView tvLifeTimeImportPointCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeTimeImportPointCount == null) {
        break missingId;
      }

      id = R.id.tv_life_time_renewal_point_count;
      TextView tvLifeTimeRenewalPointCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLifeTimeRenewalPointCount == null) {
        break missingId;
      }

      id = R.id.tv_one_year_import_point_count;
      TextView tvOneYearImportPointCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOneYearImportPointCount == null) {
        break missingId;
      }

      id = R.id.tv_one_year_renewal_point_count;
      TextView tvOneYearRenewalPointCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOneYearRenewalPointCount == null) {
        break missingId;
      }

      // If the root were not a ConstraintLayout, the earlier cast for clContainer would already
      // have thrown ClassCastException, so this cast cannot fail.
      return new ItemAssetManagementOverviewBinding((ConstraintLayout) rootView, clContainer,
          itemAssetManagementOverviewTitle, llBottomContainer,
          tvItemAssetManagementOverviewTitleCardHistory, tvLifeTimeImportPointCount,
          tvLifeTimeRenewalPointCount, tvOneYearImportPointCount, tvOneYearRenewalPointCount);
    }
    // Example: if ll_bottom_container is absent, id was last set to R.id.ll_bottom_container, so
    // the message names that resource even though the title lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
