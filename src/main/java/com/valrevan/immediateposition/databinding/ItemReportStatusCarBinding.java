/*
 * Binds the item_report_status_car layout: a ConstraintLayout root with an ImageView, a plain
 * View, a LinearLayout and seven TextViews. Callers obtain it through either inflate overload or
 * through bind on an already inflated view. bind fetches the ten children by id one after another
 * and stops at the first that is absent, turning that id into a resource name for a
 * NullPointerException. Only when all ten are found does it cast the root and build the binding.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ItemReportStatusCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvAddress2;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOil;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; its ten view arguments come from bind, each already checked non-null.
   */
  private ItemReportStatusCarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull View line1, @NonNull LinearLayout llMiddle, @NonNull TextView tvAddress1,
      @NonNull TextView tvAddress2, @NonNull TextView tvDate, @NonNull TextView tvMileage,
      @NonNull TextView tvName, @NonNull TextView tvOil, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.line1 = line1;
    this.llMiddle = llMiddle;
    this.tvAddress1 = tvAddress1;
    this.tvAddress2 = tvAddress2;
    this.tvDate = tvDate;
    this.tvMileage = tvMileage;
    this.tvName = tvName;
    this.tvOil = tvOil;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportStatusCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportStatusCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params. Attaching is a
    // separate addView that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_report_status_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportStatusCarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // This id comes from the com.youth.banner R class instead of the app's R. The lookup matches
      // by number, so it finds the view only if the layout's line1 carries that same id value.
      id = com.youth.banner.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      // tv_address1 and tv_address2 are separate required ids, so a layout holding only the first
      // fails at tv_address2.
      id = R.id.tv_address1;
      TextView tvAddress1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tv_address2;
      TextView tvAddress2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress2 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Example: with tv_oil absent, eight lookups succeed and id ends as R.id.tv_oil. tv_time is
      // never searched, and the message names tv_oil.
      id = R.id.tv_oil;
      TextView tvOil = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOil == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast is the final step, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every child is found.
      return new ItemReportStatusCarBinding((ConstraintLayout) rootView, ivLogo, line1, llMiddle,
          tvAddress1, tvAddress2, tvDate, tvMileage, tvName, tvOil, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
