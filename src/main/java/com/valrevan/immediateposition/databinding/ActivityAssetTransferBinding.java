/*
 * Holds typed references to the views of the activity_asset_transfer layout, so callers can reach
 * them without looking each one up. A binding comes from inflate, which inflates the layout and
 * passes its root to bind, or from bind called directly on a view that is already inflated. bind
 * finds each required child by id in a fixed order and calls the private constructor only after
 * all of them are found. A returned binding therefore has a non-null value in every field. If any
 * child is absent, the search stops and a NullPointerException names that id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

/**
 * Instances are immutable: every field is final and set once by the private constructor.
 */
public final class ActivityAssetTransferBinding implements ViewBinding {
  /**
   * This is the same view passed to bind, cast to ConstraintLayout; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etAssetTransferRemarks;

  /**
   * The four EditText fields named ...PointToTransfer match by name the four TextView fields named
   * ...PointCount below; the binding itself does not link them.
   */
  @NonNull
  public final EditText etLifeTimeImportPointToTransfer;

  @NonNull
  public final EditText etLifeTimeRenewalPointToTransfer;

  @NonNull
  public final EditText etOneYearImportPointToTransfer;

  @NonNull
  public final EditText etOneYearRenewalPointToTransfer;

  @NonNull
  public final LinearLayout llSwitchCustomer;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final CommonTitleView title;

  @NonNull
  public final TextView tvAssetTransferTargetCustomer;

  @NonNull
  public final TextView tvLifeTimeImportPointCount;

  @NonNull
  public final TextView tvLifeTimeRenewalPointCount;

  @NonNull
  public final TextView tvOneYearImportPointCount;

  @NonNull
  public final TextView tvOneYearRenewalPointCount;

  /**
   * Private, so a binding can only be built by bind, after each argument has been checked for
   * null.
   */
  private ActivityAssetTransferBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText etAssetTransferRemarks, @NonNull EditText etLifeTimeImportPointToTransfer,
      @NonNull EditText etLifeTimeRenewalPointToTransfer,
      @NonNull EditText etOneYearImportPointToTransfer,
      @NonNull EditText etOneYearRenewalPointToTransfer, @NonNull LinearLayout llSwitchCustomer,
      @NonNull ScrollView svContainer, @NonNull CommonTitleView title,
      @NonNull TextView tvAssetTransferTargetCustomer, @NonNull TextView tvLifeTimeImportPointCount,
      @NonNull TextView tvLifeTimeRenewalPointCount, @NonNull TextView tvOneYearImportPointCount,
      @NonNull TextView tvOneYearRenewalPointCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etAssetTransferRemarks = etAssetTransferRemarks;
    this.etLifeTimeImportPointToTransfer = etLifeTimeImportPointToTransfer;
    this.etLifeTimeRenewalPointToTransfer = etLifeTimeRenewalPointToTransfer;
    this.etOneYearImportPointToTransfer = etOneYearImportPointToTransfer;
    this.etOneYearRenewalPointToTransfer = etOneYearRenewalPointToTransfer;
    this.llSwitchCustomer = llSwitchCustomer;
    this.svContainer = svContainer;
    this.title = title;
    this.tvAssetTransferTargetCustomer = tvAssetTransferTargetCustomer;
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
  public static ActivityAssetTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params for
    // the root, and attachment happens in the addView below. This way bind receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_asset_transfer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetTransferBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      // Each step sets id before its lookup. When several views are absent, this order decides
      // which one is reported: the first absent one.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_asset_transfer_remarks;
      EditText etAssetTransferRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etAssetTransferRemarks == null) {
        break missingId;
      }

      id = R.id.et_life_time_import_point_to_transfer;
      EditText etLifeTimeImportPointToTransfer = ViewBindings.findChildViewById(rootView, id);
      if (etLifeTimeImportPointToTransfer == null) {
        break missingId;
      }

      id = R.id.et_life_time_renewal_point_to_transfer;
      EditText etLifeTimeRenewalPointToTransfer = ViewBindings.findChildViewById(rootView, id);
      if (etLifeTimeRenewalPointToTransfer == null) {
        break missingId;
      }

      id = R.id.et_one_year_import_point_to_transfer;
      EditText etOneYearImportPointToTransfer = ViewBindings.findChildViewById(rootView, id);
      if (etOneYearImportPointToTransfer == null) {
        break missingId;
      }

      id = R.id.et_one_year_renewal_point_to_transfer;
      EditText etOneYearRenewalPointToTransfer = ViewBindings.findChildViewById(rootView, id);
      if (etOneYearRenewalPointToTransfer == null) {
        break missingId;
      }

      id = R.id.ll_switch_customer;
      LinearLayout llSwitchCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchCustomer == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = ViewBindings.findChildViewById(rootView, id);
      if (svContainer == null) {
        break missingId;
      }

      // This id is read from com.youth.banner's R class, not from the app's R imported above.
      id = com.youth.banner.R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_asset_transfer_target_customer;
      TextView tvAssetTransferTargetCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTransferTargetCustomer == null) {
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

      // Reached only when every lookup found its view. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityAssetTransferBinding((ConstraintLayout) rootView, btnSubmit,
          etAssetTransferRemarks, etLifeTimeImportPointToTransfer, etLifeTimeRenewalPointToTransfer,
          etOneYearImportPointToTransfer, etOneYearRenewalPointToTransfer, llSwitchCustomer,
          svContainer, title, tvAssetTransferTargetCustomer, tvLifeTimeImportPointCount,
          tvLifeTimeRenewalPointCount, tvOneYearImportPointCount, tvOneYearRenewalPointCount);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if
    // sv_container were absent, every earlier lookup would succeed, id would hold
    // R.id.sv_container, and the message would end with that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
