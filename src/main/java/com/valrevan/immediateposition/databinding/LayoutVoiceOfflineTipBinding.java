package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gljdw.R;

/**
 * Binding with no child fields. The root is whatever view bind receives, which after inflate is
 * the caller's parent and not a new child view.
 */
public final class LayoutVoiceOfflineTipBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  //region only contain root view constructor
  private LayoutVoiceOfflineTipBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }
  //endregion

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  //region inflate method
  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static LayoutVoiceOfflineTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check throws before inflating, so a null parent never reaches the inflater or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a non-null parent, the two-argument inflate attaches the layout to parent and returns
    // parent, so bind(parent) wraps the parent itself.
    inflater.inflate(R.layout.layout_voice_offline_tip, parent);
    return bind(parent);
  }
  //endregion

  //region bind method
  @NonNull
  public static LayoutVoiceOfflineTipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutVoiceOfflineTipBinding(rootView);

  }
  //endregion
}
