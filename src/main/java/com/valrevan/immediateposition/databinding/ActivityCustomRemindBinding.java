/*
 * Gives typed, final references to the views of the activity_custom_remind layout, including an
 * included title exposed through a nested LayoutCommonTitleBinding. inflate builds the layout and
 * hands its root to bind. bind resolves eight child ids in field order and either returns the full
 * binding or throws naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ActivityCustomRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCarIc;

  /**
   * Unlike the other fields, this holds a binding rather than a view, built from whatever was
   * found under title_view.
   */
  @NonNull
  public final LayoutCommonTitleBinding titleView;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final MediumBoldTextView tvDeviceName;

  @NonNull
  public final TextView tvExpirationTime;

  @NonNull
  public final TextView tvRemarkContent;

  @NonNull
  public final TextView tvRemarkTitle;

  /**
   * Private, so instances come only from bind. Several parameters are TextViews, so the argument
   * order in bind must match this list, or views would be assigned to the wrong fields without a
   * compile error.
   */
  private ActivityCustomRemindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCarIc,
      @NonNull LayoutCommonTitleBinding titleView, @NonNull TextView tvBigTitle,
      @NonNull TextView tvCreateTime, @NonNull MediumBoldTextView tvDeviceName,
      @NonNull TextView tvExpirationTime, @NonNull TextView tvRemarkContent,
      @NonNull TextView tvRemarkTitle) {
    this.rootView = rootView;
    this.ivCarIc = ivCarIc;
    this.titleView = titleView;
    this.tvBigTitle = tvBigTitle;
    this.tvCreateTime = tvCreateTime;
    this.tvDeviceName = tvDeviceName;
    this.tvExpirationTime = tvExpirationTime;
    this.tvRemarkContent = tvRemarkContent;
    this.tvRemarkTitle = tvRemarkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind requires;
    // when attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_custom_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomRemindBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search so a break leaves it naming the missing view. For example,
    // if tv_big_title is absent, the title binding has already been built and the five later ids
    // are not searched.
    missingId: {
      id = R.id.iv_car_ic;
      ImageView ivCarIc = ViewBindings.findChildViewById(rootView, id);
      if (ivCarIc == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // Built only after title_view passed its null check, so the nested bind never receives null.
      LayoutCommonTitleBinding binding_titleView = LayoutCommonTitleBinding.bind(titleView);

      id = R.id.tv_big_title;
      TextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      MediumBoldTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_expiration_time;
      TextView tvExpirationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationTime == null) {
        break missingId;
      }

      id = R.id.tv_remark_content;
      TextView tvRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkContent == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw title view, in the titleView position; the root
      // must be a LinearLayout for the cast.
      return new ActivityCustomRemindBinding((LinearLayout) rootView, ivCarIc, binding_titleView,
          tvBigTitle, tvCreateTime, tvDeviceName, tvExpirationTime, tvRemarkContent,
          tvRemarkTitle);
    }
    // getResourceName expands the stored id to package:type/entry form, giving a message that ends
    // in :id/tv_big_title in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
