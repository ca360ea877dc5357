/*
 * Binds the activity_update_deivce_info layout: a LinearLayout root with two EditText fields, a
 * RecyclerView, and an included title layout exposed through LayoutCommonTitleBinding. bind looks
 * up the four children in order and throws a NullPointerException naming the first id it cannot
 * find. inflate only builds the tree and delegates to bind.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;

public final class ActivityUpdateDeivceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etRemarkContent;

  @NonNull
  public final RecyclerView rvDeviceLogo;

  /**
   * Binding of the included title layout, not the view itself; its root is titleView.getRoot().
   */
  @NonNull
  public final LayoutCommonTitleBinding titleView;

  private ActivityUpdateDeivceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull EditText etRemarkContent, @NonNull RecyclerView rvDeviceLogo,
      @NonNull LayoutCommonTitleBinding titleView) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etRemarkContent = etRemarkContent;
    this.rvDeviceLogo = rvDeviceLogo;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateDeivceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateDeivceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the binding wraps this layout's root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_update_deivce_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateDeivceInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run et_content, et_remark_content, rv_device_logo, title_view. The first null breaks
    // out with id naming it, so if both edit texts are missing, only et_content is reported.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_remark_content;
      EditText etRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (etRemarkContent == null) {
        break missingId;
      }

      id = R.id.rv_device_logo;
      RecyclerView rvDeviceLogo = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceLogo == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped here, after the null check.
      LayoutCommonTitleBinding binding_titleView = LayoutCommonTitleBinding.bind(titleView);

      // The root is cast to LinearLayout, and any other root type throws ClassCastException.
      return new ActivityUpdateDeivceInfoBinding((LinearLayout) rootView, etContent,
          etRemarkContent, rvDeviceLogo, binding_titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
