/*
 * Gives typed access to the views of the activity_supple_data_query layout, so callers never look
 * them up by ID themselves. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves every required child, throws if one is absent, and otherwise hands all of them to
 * the private constructor. The result keeps the ConstraintLayout root and eleven child views in
 * final fields, so they are fixed for the object's lifetime. getRoot is what a caller attaches or
 * sets as content.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ActivitySuppleDataQueryBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind has already cast it to ConstraintLayout before
   * it gets here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final MediumBoldTextView tvConfirm;

  @NonNull
  public final MediumBoldTextView tvEndTimeContent;

  /**
   * Typed as plain TextView, unlike most labels here, so bind accepts any TextView or subclass
   * under tv_end_time_title instead of requiring a MediumBoldTextView.
   */
  @NonNull
  public final TextView tvEndTimeTitle;

  @NonNull
  public final MediumBoldTextView tvStartTimeContent;

  @NonNull
  public final TextView tvStartTimeTitle;

  @NonNull
  public final MediumBoldTextView tvSubIdContent;

  @NonNull
  public final MediumBoldTextView tvSubIdTitle;

  @NonNull
  public final MediumBoldTextView tvTemperatureContent;

  @NonNull
  public final MediumBoldTextView tvTemperatureTitle;

  @NonNull
  public final MediumBoldTextView tvTimeSelectTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no instance ever holds a null field
   * despite the constructor itself doing no checks.
   */
  private ActivitySuppleDataQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleView titleView, @NonNull MediumBoldTextView tvConfirm,
      @NonNull MediumBoldTextView tvEndTimeContent, @NonNull TextView tvEndTimeTitle,
      @NonNull MediumBoldTextView tvStartTimeContent, @NonNull TextView tvStartTimeTitle,
      @NonNull MediumBoldTextView tvSubIdContent, @NonNull MediumBoldTextView tvSubIdTitle,
      @NonNull MediumBoldTextView tvTemperatureContent,
      @NonNull MediumBoldTextView tvTemperatureTitle,
      @NonNull MediumBoldTextView tvTimeSelectTitle) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvConfirm = tvConfirm;
    this.tvEndTimeContent = tvEndTimeContent;
    this.tvEndTimeTitle = tvEndTimeTitle;
    this.tvStartTimeContent = tvStartTimeContent;
    this.tvStartTimeTitle = tvStartTimeTitle;
    this.tvSubIdContent = tvSubIdContent;
    this.tvSubIdTitle = tvSubIdTitle;
    this.tvTemperatureContent = tvTemperatureContent;
    this.tvTemperatureTitle = tvTemperatureTitle;
    this.tvTimeSelectTitle = tvTimeSelectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuppleDataQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_* attributes have no container to resolve against,
    // and nothing is attached; the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuppleDataQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout parameters, and the
    // inflater then returns the layout's root rather than the parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_supple_data_query, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuppleDataQueryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor, with id still
    // holding the ID that failed. For example, if tv_confirm is absent, id equals R.id.tv_confirm
    // and the nine later lookups never run.
    missingId: {
      id = R.id.title_view;
      // findChildViewById searches beneath rootView and returns null when no view has the ID. The
      // typed local adds a cast, so a view of the wrong class throws ClassCastException here
      // rather than reaching the null check.
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      MediumBoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_end_time_content;
      MediumBoldTextView tvEndTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_end_time_title;
      TextView tvEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_time_content;
      MediumBoldTextView tvStartTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_start_time_title;
      TextView tvStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_id_content;
      MediumBoldTextView tvSubIdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubIdContent == null) {
        break missingId;
      }

      id = R.id.tv_sub_id_title;
      MediumBoldTextView tvSubIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_temperature_content;
      MediumBoldTextView tvTemperatureContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureContent == null) {
        break missingId;
      }

      id = R.id.tv_temperature_title;
      MediumBoldTextView tvTemperatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_select_title;
      MediumBoldTextView tvTimeSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSelectTitle == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other root type fails here with
      // ClassCastException, after all lookups have passed.
      return new ActivitySuppleDataQueryBinding((ConstraintLayout) rootView, titleView, tvConfirm,
          tvEndTimeContent, tvEndTimeTitle, tvStartTimeContent, tvStartTimeTitle, tvSubIdContent,
          tvSubIdTitle, tvTemperatureContent, tvTemperatureTitle, tvTimeSelectTitle);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // :id/tv_confirm. An ID with no resource entry makes this line throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
