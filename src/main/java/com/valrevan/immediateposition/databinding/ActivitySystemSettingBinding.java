/*
 * Binds the activity_system_setting layout to typed fields. There are four numbered rows, each
 * with a RelativeLayout container, a title text and an arrow field, plus a title view and one
 * content text numbered 2. Callers obtain an instance only through inflate or bind. inflate builds
 * the tree and passes the root to bind, which checks fourteen children in a fixed order.
 * Construction fails on the first absent child, and a complete binding then exposes its
 * LinearLayout root through getRoot.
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

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivitySystemSettingBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind has already cast it to LinearLayout, so that must be the
   * layout's root type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Though named as an image, each arrow field is typed TextView, so bind expects a TextView or a
   * subclass under iv_arrow1 through iv_arrow4 and fails on the cast otherwise.
   */
  @NonNull
  public final TextView ivArrow1;

  @NonNull
  public final TextView ivArrow2;

  @NonNull
  public final TextView ivArrow3;

  @NonNull
  public final TextView ivArrow4;

  @NonNull
  public final RelativeLayout rlSetting1;

  @NonNull
  public final RelativeLayout rlSetting2;

  @NonNull
  public final RelativeLayout rlSetting3;

  @NonNull
  public final RelativeLayout rlSetting4;

  @NonNull
  public final CommonTitleView titleView;

  /**
   * Only number 2 has a content field; bind requires no content view for rows 1, 3 or 4.
   */
  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  /**
   * Only bind calls this, after every lookup has returned non-null, so every field is set exactly
   * once and never null.
   */
  private ActivitySystemSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView ivArrow1,
      @NonNull TextView ivArrow2, @NonNull TextView ivArrow3, @NonNull TextView ivArrow4,
      @NonNull RelativeLayout rlSetting1, @NonNull RelativeLayout rlSetting2,
      @NonNull RelativeLayout rlSetting3, @NonNull RelativeLayout rlSetting4,
      @NonNull CommonTitleView titleView, @NonNull TextView tvContent2, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTitle4) {
    this.rootView = rootView;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.ivArrow4 = ivArrow4;
    this.rlSetting1 = rlSetting1;
    this.rlSetting2 = rlSetting2;
    this.rlSetting3 = rlSetting3;
    this.rlSetting4 = rlSetting4;
    this.titleView = titleView;
    this.tvContent2 = tvContent2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_* attributes are not resolved and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the returned view is the layout root itself, not the
    // parent. bind depends on that.
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The ID lookups run in the order shown: arrows, then containers, then title view, content and
    // titles. A break carries the current id to the error path; if rl_setting2 and tv_title4 were
    // both absent, only rl_setting2 would be reported.
    missingId: {
      id = R.id.iv_arrow1;
      // A null result means no descendant of rootView has this ID. A mismatched view class throws
      // ClassCastException on this assignment instead.
      TextView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      TextView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow3;
      TextView ivArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.iv_arrow4;
      TextView ivArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow4 == null) {
        break missingId;
      }

      id = R.id.rl_setting1;
      RelativeLayout rlSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting1 == null) {
        break missingId;
      }

      id = R.id.rl_setting2;
      RelativeLayout rlSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting2 == null) {
        break missingId;
      }

      id = R.id.rl_setting3;
      RelativeLayout rlSetting3 = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting3 == null) {
        break missingId;
      }

      id = R.id.rl_setting4;
      RelativeLayout rlSetting4 = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting4 == null) {
        break missingId;
      }

      id = R.id.title_view;
      CommonTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      // Runs only when all fourteen views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySystemSettingBinding((LinearLayout) rootView, ivArrow1, ivArrow2,
          ivArrow3, ivArrow4, rlSetting1, rlSetting2, rlSetting3, rlSetting4, titleView, tvContent2,
          tvTitle1, tvTitle2, tvTitle3, tvTitle4);
    }
    // getResourceName yields package:id/name text for the message, or throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
