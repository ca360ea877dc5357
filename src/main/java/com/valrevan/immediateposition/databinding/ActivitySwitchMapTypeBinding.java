/*
 * Binds the activity_switch_map_type layout to typed fields: a title view plus five groups, each
 * made of a row container, an image and a text that share a name suffix. The inflate overloads
 * create the tree and delegate to bind. bind resolves all sixteen children by ID, stops at the
 * first absent one with a NullPointerException naming it, and otherwise builds the binding through
 * the private constructor. The LinearLayout root stays private behind getRoot, and every field is
 * final, so a binding never changes after bind returns it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivitySwitchMapTypeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the inflated root to that class; a layout whose root
   * is another type cannot produce a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleView commonTitle;

  /**
   * Image, container and text fields form groups by suffix, but bind does not check them group by
   * group. It checks all five images first, then all five containers, then all five texts.
   */
  @NonNull
  public final ImageView ivAmap;

  @NonNull
  public final ImageView ivBaidu;

  @NonNull
  public final ImageView ivBing;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final ImageView ivGoogleNative;

  @NonNull
  public final RelativeLayout rlAmap;

  @NonNull
  public final RelativeLayout rlBaidu;

  @NonNull
  public final RelativeLayout rlBing;

  @NonNull
  public final RelativeLayout rlGoogle;

  @NonNull
  public final RelativeLayout rlGoogleNative;

  @NonNull
  public final TextView tvAmap;

  @NonNull
  public final TextView tvBaidu;

  @NonNull
  public final TextView tvBing;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvGoogleNative;

  /**
   * Argument order here must match the call at the end of bind exactly. All seventeen parameters
   * are assigned straight to final fields with no further checks.
   */
  private ActivitySwitchMapTypeBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleView commonTitle, @NonNull ImageView ivAmap, @NonNull ImageView ivBaidu,
      @NonNull ImageView ivBing, @NonNull ImageView ivGoogle, @NonNull ImageView ivGoogleNative,
      @NonNull RelativeLayout rlAmap, @NonNull RelativeLayout rlBaidu, @NonNull RelativeLayout rlBing,
      @NonNull RelativeLayout rlGoogle, @NonNull RelativeLayout rlGoogleNative,
      @NonNull TextView tvAmap, @NonNull TextView tvBaidu, @NonNull TextView tvBing,
      @NonNull TextView tvGoogle, @NonNull TextView tvGoogleNative) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.ivAmap = ivAmap;
    this.ivBaidu = ivBaidu;
    this.ivBing = ivBing;
    this.ivGoogle = ivGoogle;
    this.ivGoogleNative = ivGoogleNative;
    this.rlAmap = rlAmap;
    this.rlBaidu = rlBaidu;
    this.rlBing = rlBing;
    this.rlGoogle = rlGoogle;
    this.rlGoogleNative = rlGoogleNative;
    this.tvAmap = tvAmap;
    this.tvBaidu = tvBaidu;
    this.tvBing = tvBing;
    this.tvGoogle = tvGoogle;
    this.tvGoogleNative = tvGoogleNative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchMapTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchMapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root even when a parent is given,
    // so bind and the root cast get the right view.
    View root = inflater.inflate(R.layout.activity_switch_map_type, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchMapTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break from any check below lands after this block with id set to the failing ID. For
    // example, if both iv_bing and rl_bing are missing, the error names iv_bing because all images
    // are checked before any container.
    missingId: {
      id = R.id.common_title;
      // Returns null when nothing beneath rootView carries the ID. A view with the right ID but an
      // incompatible class fails on the implicit cast instead.
      CommonTitleView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.iv_amap;
      ImageView ivAmap = ViewBindings.findChildViewById(rootView, id);
      if (ivAmap == null) {
        break missingId;
      }

      id = R.id.iv_baidu;
      ImageView ivBaidu = ViewBindings.findChildViewById(rootView, id);
      if (ivBaidu == null) {
        break missingId;
      }

      id = R.id.iv_bing;
      ImageView ivBing = ViewBindings.findChildViewById(rootView, id);
      if (ivBing == null) {
        break missingId;
      }

      id = R.id.iv_google;
      ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.iv_google_native;
      ImageView ivGoogleNative = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleNative == null) {
        break missingId;
      }

      id = R.id.rl_amap;
      RelativeLayout rlAmap = ViewBindings.findChildViewById(rootView, id);
      if (rlAmap == null) {
        break missingId;
      }

      id = R.id.rl_baidu;
      RelativeLayout rlBaidu = ViewBindings.findChildViewById(rootView, id);
      if (rlBaidu == null) {
        break missingId;
      }

      id = R.id.rl_bing;
      RelativeLayout rlBing = ViewBindings.findChildViewById(rootView, id);
      if (rlBing == null) {
        break missingId;
      }

      id = R.id.rl_google;
      RelativeLayout rlGoogle = ViewBindings.findChildViewById(rootView, id);
      if (rlGoogle == null) {
        break missingId;
      }

      id = R.id.rl_google_native;
      RelativeLayout rlGoogleNative = ViewBindings.findChildViewById(rootView, id);
      if (rlGoogleNative == null) {
        break missingId;
      }

      id = R.id.tv_amap;
      TextView tvAmap = ViewBindings.findChildViewById(rootView, id);
      if (tvAmap == null) {
        break missingId;
      }

      id = R.id.tv_baidu;
      TextView tvBaidu = ViewBindings.findChildViewById(rootView, id);
      if (tvBaidu == null) {
        break missingId;
      }

      id = R.id.tv_bing;
      TextView tvBing = ViewBindings.findChildViewById(rootView, id);
      if (tvBing == null) {
        break missingId;
      }

      id = R.id.tv_google;
      TextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tv_google_native;
      TextView tvGoogleNative = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleNative == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the LinearLayout cast is the last point at
      // which bind can fail.
      return new ActivitySwitchMapTypeBinding((LinearLayout) rootView, commonTitle, ivAmap, ivBaidu,
          ivBing, ivGoogle, ivGoogleNative, rlAmap, rlBaidu, rlBing, rlGoogle, rlGoogleNative,
          tvAmap, tvBaidu, tvBing, tvGoogle, tvGoogleNative);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the message. It
    // throws Resources.NotFoundException if the ID has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
