/*
 * Gives typed access to the dialog_report_car layout: a LinearLayout root with five plain View
 * children line1 to line5, five RelativeLayout rows and a cancel label. inflate creates the layout
 * through the app's R class and passes the root to bind. bind looks up all eleven children in
 * declaration order and hands them to the private constructor. The first ID that finds no view
 * makes bind throw a NullPointerException naming that resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.R;

public final class DialogReportCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * line1 to line5 are bound as plain View, so only View methods such as setVisibility are
   * available without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  /**
   * The five rows are exposed as whole RelativeLayout containers; none of their children are bound
   * here.
   */
  @NonNull
  public final RelativeLayout rlFence;

  @NonNull
  public final RelativeLayout rlLocate;

  @NonNull
  public final RelativeLayout rlSpeed;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final RelativeLayout rlTravel;

  @NonNull
  public final TextView tvCancel;

  private DialogReportCarBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View line4, @NonNull View line5,
      @NonNull RelativeLayout rlFence, @NonNull RelativeLayout rlLocate,
      @NonNull RelativeLayout rlSpeed, @NonNull RelativeLayout rlStatus,
      @NonNull RelativeLayout rlTravel, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.rlFence = rlFence;
    this.rlLocate = rlLocate;
    this.rlSpeed = rlSpeed;
    this.rlStatus = rlStatus;
    this.rlTravel = rlTravel;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving the root unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through com.valrevan.gljdw.R in full because the imported R in this file
    // is com.youth.banner.R.
    View root = inflater.inflate(com.valrevan.gljdw.R.layout.dialog_report_car, parent, false);
    // Attaching here rather than in the inflater makes the method return the layout root, not the
    // parent; a true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the constructor call casts it; any other root type
   * throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static DialogReportCarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // line1 and line3 use the imported com.youth.banner.R, while the others spell out
      // com.valrevan.gljdw.R. Changing the import changes which int is searched for here.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.rl_fence;
      // Each result is cast to its declared type on assignment, so a view of another class under
      // this ID throws ClassCastException rather than breaking out of the block.
      RelativeLayout rlFence = ViewBindings.findChildViewById(rootView, id);
      if (rlFence == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.rl_locate;
      RelativeLayout rlLocate = ViewBindings.findChildViewById(rootView, id);
      if (rlLocate == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.rl_speed;
      RelativeLayout rlSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rlSpeed == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.rl_status;
      RelativeLayout rlStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlStatus == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.rl_travel;
      RelativeLayout rlTravel = ViewBindings.findChildViewById(rootView, id);
      if (rlTravel == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the arguments follow the constructor's
      // parameter order.
      return new DialogReportCarBinding((LinearLayout) rootView, line1, line2, line3, line4, line5,
          rlFence, rlLocate, rlSpeed, rlStatus, rlTravel, tvCancel);
    }
    // id holds the ID of the lookup that failed: when rl_speed is absent, the message names
    // rl_speed even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
