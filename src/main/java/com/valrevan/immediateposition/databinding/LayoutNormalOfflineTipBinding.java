/*
 * Wraps a layout that is inflated straight into a caller-supplied parent. The binding holds the
 * parent itself as its root and looks up no child views: inflate attaches the content and bind
 * wraps whatever view it is given.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valrevan.gljdw.R;

public final class LayoutNormalOfflineTipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutNormalOfflineTipBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNormalOfflineTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotations are not enforced at run time, so a null parent is rejected here
    // with its name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_normal_offline_tip, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNormalOfflineTipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutNormalOfflineTipBinding(rootView);
  }
}
