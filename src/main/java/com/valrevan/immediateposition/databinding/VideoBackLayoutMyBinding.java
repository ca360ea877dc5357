/*
 * Binds the video_back_layout_my layout: inflate builds the view tree and bind finds twenty
 * descendant views and stores them in public final fields beside the RelativeLayout root. The
 * views mix platform widgets such as SeekBar and ProgressBar with MyLoadView from this app and
 * ENPlayView from the enviews library. Lookups follow a fixed order, and the first missing id ends
 * bind with a NullPointerException, so an instance exists only when all twenty were found. Two of
 * the ids are read from library R classes rather than the app's R.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.view.MyLoadView;

import moe.codeest.enviews.ENPlayView;

public final class VideoBackLayoutMyBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so the layout's root element must be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTiny;

  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final ImageView btnVolume;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutTop;

  /**
   * Typed as MyLoadView, so the view with id loading must be that class. findChildViewById hands
   * it back through an unchecked generic cast, so a mismatch surfaces as ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final MyLoadView loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView shotPic;

  @NonNull
  public final ImageView smallClose;

  /**
   * An ENPlayView whose id constant bind reads from the QMUI library's R class rather than the
   * app's R.
   */
  @NonNull
  public final ENPlayView start;

  @NonNull
  public final RelativeLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  /**
   * Private, so bind is the only caller; every argument has already been checked to be non-null
   * there.
   */
  private VideoBackLayoutMyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backTiny, @NonNull ProgressBar bottomProgressbar,
      @NonNull ImageView btnVolume, @NonNull TextView current, @NonNull ImageView fullscreen,
      @NonNull ImageView ivLocation, @NonNull ImageView ivStart, @NonNull RelativeLayout layoutBottom,
      @NonNull LinearLayout layoutTop, @NonNull MyLoadView loading, @NonNull ImageView lockScreen,
      @NonNull SeekBar progress, @NonNull ImageView shotPic, @NonNull ImageView smallClose,
      @NonNull ENPlayView start, @NonNull RelativeLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull TextView title, @NonNull TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.bottomProgressbar = bottomProgressbar;
    this.btnVolume = btnVolume;
    this.current = current;
    this.fullscreen = fullscreen;
    this.ivLocation = ivLocation;
    this.ivStart = ivStart;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.progress = progress;
    this.shotPic = shotPic;
    this.smallClose = smallClose;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBackLayoutMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBackLayoutMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind rather than the
    // parent.
    View root = inflater.inflate(R.layout.video_back_layout_my, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBackLayoutMyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // Lookups follow the field order. With both shotPic and total absent, the message names
      // shotPic, and total is never searched.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = ViewBindings.findChildViewById(rootView, id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.btn_volume;
      ImageView btnVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnVolume == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      MyLoadView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shotPic;
      ImageView shotPic = ViewBindings.findChildViewById(rootView, id);
      if (shotPic == null) {
        break missingId;
      }

      id = R.id.small_close;
      ImageView smallClose = ViewBindings.findChildViewById(rootView, id);
      if (smallClose == null) {
        break missingId;
      }

      // The start id comes from com.qmuiteam.qmui.R and the title id below from
      // com.youth.banner.R. The layout's views must carry those same id values to be found.
      id = com.qmuiteam.qmui.R.id.start;
      ENPlayView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      RelativeLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = com.youth.banner.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; throws ClassCastException if rootView is
      // not a RelativeLayout.
      return new VideoBackLayoutMyBinding((RelativeLayout) rootView, back, backTiny,
          bottomProgressbar, btnVolume, current, fullscreen, ivLocation, ivStart, layoutBottom,
          layoutTop, loading, lockScreen, progress, shotPic, smallClose, start, surfaceContainer,
          thumb, title, total);
    }
    // getResourceName converts the id into its full package:type/entry name, so a missing
    // back_tiny yields a message ending in id/back_tiny.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
