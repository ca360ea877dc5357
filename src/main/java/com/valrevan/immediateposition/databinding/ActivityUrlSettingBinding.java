/*
 * Binds the activity_url_setting layout to typed references for its thirteen child views, so
 * callers reach each view through a final field instead of repeated lookups. Both inflate methods
 * build the view tree and hand its root to bind; a caller that already has an inflated root can
 * call bind directly. bind looks the views up by id in a fixed order and creates an instance only
 * once every one of them is found. The first id it cannot find stops the search with an exception
 * that names it, so an instance never holds a null view.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivityUrlSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final LinearLayout llSelectUrl;

  @NonNull
  public final LinearLayout llSelectUrl2;

  @NonNull
  public final LinearLayout llSelectUrl3;

  @NonNull
  public final CommonTitleView title;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvDebug;

  @NonNull
  public final TextView tvDebugDev;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvOnlineAbroad;

  @NonNull
  public final TextView tvPreOnline;

  @NonNull
  public final TextView tvPreOnlineAbroad;

  @NonNull
  public final TextView tvUrlTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been checked
   * as non-null.
   */
  private ActivityUrlSettingBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etUrl,
      @NonNull LinearLayout llSelectUrl, @NonNull LinearLayout llSelectUrl2,
      @NonNull LinearLayout llSelectUrl3, @NonNull CommonTitleView title,
      @NonNull TextView tvCustom, @NonNull TextView tvDebug, @NonNull TextView tvDebugDev,
      @NonNull TextView tvOnline, @NonNull TextView tvOnlineAbroad, @NonNull TextView tvPreOnline,
      @NonNull TextView tvPreOnlineAbroad, @NonNull TextView tvUrlTitle) {
    this.rootView = rootView;
    this.etUrl = etUrl;
    this.llSelectUrl = llSelectUrl;
    this.llSelectUrl2 = llSelectUrl2;
    this.llSelectUrl3 = llSelectUrl3;
    this.title = title;
    this.tvCustom = tvCustom;
    this.tvDebug = tvDebug;
    this.tvDebugDev = tvDebugDev;
    this.tvOnline = tvOnline;
    this.tvOnlineAbroad = tvOnlineAbroad;
    this.tvPreOnline = tvPreOnline;
    this.tvPreOnlineAbroad = tvPreOnlineAbroad;
    this.tvUrlTitle = tvUrlTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUrlSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must place the returned root, for example
    // with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrlSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off even when the caller asked to attach. When LayoutInflater
    // attaches, it returns the parent rather than the new root, and bind needs the new root. The
    // parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_url_setting, parent, false);
    // Attaching is done by hand here. A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrlSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id. For
    // example, if et_url is found but ll_select_url is not, the message is built from
    // R.id.ll_select_url.
    missingId: {
      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.ll_select_url;
      LinearLayout llSelectUrl = ViewBindings.findChildViewById(rootView, id);
      if (llSelectUrl == null) {
        break missingId;
      }

      id = R.id.ll_select_url2;
      LinearLayout llSelectUrl2 = ViewBindings.findChildViewById(rootView, id);
      if (llSelectUrl2 == null) {
        break missingId;
      }

      id = R.id.ll_select_url3;
      LinearLayout llSelectUrl3 = ViewBindings.findChildViewById(rootView, id);
      if (llSelectUrl3 == null) {
        break missingId;
      }

      // This id comes from the com.youth.banner library's R class rather than the app's own R. The
      // layout's title view must carry that id, or the lookup returns null.
      id = com.youth.banner.R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tv_debug;
      TextView tvDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvDebug == null) {
        break missingId;
      }

      id = R.id.tv_debug_dev;
      TextView tvDebugDev = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugDev == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_online_abroad;
      TextView tvOnlineAbroad = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineAbroad == null) {
        break missingId;
      }

      id = R.id.tv_pre_online;
      TextView tvPreOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvPreOnline == null) {
        break missingId;
      }

      id = R.id.tv_pre_online_abroad;
      TextView tvPreOnlineAbroad = ViewBindings.findChildViewById(rootView, id);
      if (tvPreOnlineAbroad == null) {
        break missingId;
      }

      id = R.id.tv_url_title;
      TextView tvUrlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUrlTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Passing bind a root of another
      // type throws ClassCastException here.
      return new ActivityUrlSettingBinding((ConstraintLayout) rootView, etUrl, llSelectUrl,
          llSelectUrl2, llSelectUrl3, title, tvCustom, tvDebug, tvDebugDev, tvOnline,
          tvOnlineAbroad, tvPreOnline, tvPreOnlineAbroad, tvUrlTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
