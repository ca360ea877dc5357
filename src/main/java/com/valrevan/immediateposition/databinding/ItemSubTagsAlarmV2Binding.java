/*
 * Binds the item_sub_tags_alarm_v2 layout, whose root is a LinearLayout, to four typed child
 * fields. inflate builds the tree from the layout and passes its root to bind. bind looks up the
 * four ids in order and either builds the instance or throws naming the first missing id.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ItemSubTagsAlarmV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flStatus;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final MediumBoldTextView tvBlueTooth;

  @NonNull
  public final MediumBoldTextView tvName;

  /**
   * Private; only bind reaches it, after all four lookups returned views, so every field is
   * non-null.
   */
  private ItemSubTagsAlarmV2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flStatus,
      @NonNull ImageView ivCircle, @NonNull MediumBoldTextView tvBlueTooth,
      @NonNull MediumBoldTextView tvName) {
    this.rootView = rootView;
    this.flStatus = flStatus;
    this.ivCircle = ivCircle;
    this.tvBlueTooth = tvBlueTooth;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubTagsAlarmV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubTagsAlarmV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, not parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_sub_tags_alarm_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubTagsAlarmV2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view for the message
    // below.
    missingId: {
      id = R.id.fl_status;
      FrameLayout flStatus = ViewBindings.findChildViewById(rootView, id);
      if (flStatus == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.tv_blue_tooth;
      MediumBoldTextView tvBlueTooth = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueTooth == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MediumBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only here, after the lookups, so a root that is not a LinearLayout passes
      // all four lookups and then throws ClassCastException.
      return new ItemSubTagsAlarmV2Binding((LinearLayout) rootView, flStatus, ivCircle, tvBlueTooth,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
