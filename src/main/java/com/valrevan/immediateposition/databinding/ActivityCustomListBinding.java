/*
 * Gives typed, final references to twenty-five child views of the activity_custom_list layout,
 * whose root is a ConstraintLayout. inflate builds the layout from the resource and forwards its
 * root to bind, which can also be called on an already inflated root. bind looks up each id in the
 * order the fields are declared and stops at the first one it cannot find, so a binding exists
 * only when all twenty-five are present. Two of the ids, line1 and title, are taken from
 * com.youth.banner.R instead of the app's R class.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.CustomInfoView;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ActivityCustomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout inside the root, not the root itself, which is kept privately and
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final CustomInfoView customView;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivMore;

  /**
   * Typed as plain View, so whatever widget carries this id is accepted without a cast failure.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlSensor;

  @NonNull
  public final RelativeLayout rlSubTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Bound to id sub_title; tvSubTitle below is a separate view bound to tv_sub_title.
   */
  @NonNull
  public final TextView subTitle;

  /**
   * Bound to the title id from com.youth.banner.R and typed as MediumBoldTextView; titleView and
   * tvTitle1 are separate views.
   */
  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvBottomContent;

  @NonNull
  public final TextView tvBottomContentValue;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSensor;

  @NonNull
  public final TextView tvSensorValue;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final MediumBoldTextView tvStatus;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubTitleValue;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitleValue;

  /**
   * Private, so the only way to get an instance is through bind, which passes all twenty-six views
   * non-null. The argument order must match the call in bind exactly, since most parameters share
   * the TextView type and a swap would still compile.
   */
  private ActivityCustomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull CustomInfoView customView,
      @NonNull ImageView ivCar, @NonNull ImageView ivMore, @NonNull View line1,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlSensor, @NonNull RelativeLayout rlSubTitle,
      @NonNull RelativeLayout rlTitle, @NonNull TextView subTitle,
      @NonNull MediumBoldTextView title, @NonNull CommonTitleView titleView,
      @NonNull TextView tvBottom, @NonNull TextView tvBottomContent,
      @NonNull TextView tvBottomContentValue, @NonNull TextView tvPreview,
      @NonNull TextView tvSensor, @NonNull TextView tvSensorValue, @NonNull TextView tvSetting,
      @NonNull MediumBoldTextView tvStatus, @NonNull TextView tvSubTitle,
      @NonNull TextView tvSubTitleValue, @NonNull TextView tvTitle1, @NonNull TextView tvTitleValue) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.customView = customView;
    this.ivCar = ivCar;
    this.ivMore = ivMore;
    this.line1 = line1;
    this.llBottom = llBottom;
    this.rlBottom = rlBottom;
    this.rlSensor = rlSensor;
    this.rlSubTitle = rlSubTitle;
    this.rlTitle = rlTitle;
    this.subTitle = subTitle;
    this.title = title;
    this.titleView = titleView;
    this.tvBottom = tvBottom;
    this.tvBottomContent = tvBottomContent;
    this.tvBottomContentValue = tvBottomContentValue;
    this.tvPreview = tvPreview;
    this.tvSensor = tvSensor;
    this.tvSensorValue = tvSensorValue;
    this.tvSetting = tvSetting;
    this.tvStatus = tvStatus;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitleValue = tvSubTitleValue;
    this.tvTitle1 = tvTitle1;
    this.tvTitleValue = tvTitleValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate keeps the returned view as the layout root; with true it would be
    // the parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_custom_list, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true with a null parent, because addView is invoked on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomListBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the search so that breaking out leaves id pointing at the
    // missing view. For instance, if every view up to tv_status is present and tv_sub_title is
    // missing, twenty-one lookups succeed, the twenty-second breaks, and tv_sub_title_value,
    // tv_title_1 and tv_title_value are never searched.
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.custom_view;
      CustomInfoView customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The id constant is read from com.youth.banner.R rather than the app's R; the search
      // matches whichever child of this layout carries that id value.
      id = com.youth.banner.R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_sensor;
      RelativeLayout rlSensor = ViewBindings.findChildViewById(rootView, id);
      if (rlSensor == null) {
        break missingId;
      }

      id = R.id.rl_sub_title;
      RelativeLayout rlSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlSubTitle == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // As with line1, the id comes from com.youth.banner.R, and the found view must be a
      // MediumBoldTextView or the assignment throws ClassCastException.
      id = com.youth.banner.R.id.title;
      MediumBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_bottom_content;
      TextView tvBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomContent == null) {
        break missingId;
      }

      id = R.id.tv_bottom_content_value;
      TextView tvBottomContentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomContentValue == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_sensor;
      TextView tvSensor = ViewBindings.findChildViewById(rootView, id);
      if (tvSensor == null) {
        break missingId;
      }

      id = R.id.tv_sensor_value;
      TextView tvSensorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorValue == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MediumBoldTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title_value;
      TextView tvSubTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleValue == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_value;
      TextView tvTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the twenty-five found views
      // follow in the same order as the constructor parameters.
      return new ActivityCustomListBinding((ConstraintLayout) rootView, clItem, customView, ivCar,
          ivMore, line1, llBottom, rlBottom, rlSensor, rlSubTitle, rlTitle, subTitle, title,
          titleView, tvBottom, tvBottomContent, tvBottomContentValue, tvPreview, tvSensor,
          tvSensorValue, tvSetting, tvStatus, tvSubTitle, tvSubTitleValue, tvTitle1, tvTitleValue);
    }
    // getResourceName expands the stored id to its package:type/entry name, so in the example
    // above the message ends in :id/tv_sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
