/*
 * Binds activity_panorama, exposing its LinearLayout root and one required QMUITopBar found by the
 * topbar ID. inflate builds the tree and calls bind, which returns the binding or throws a
 * NullPointerException naming the missing ID.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.valrevan.gljdw.R;

public final class ActivityPanoramaBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.topbar, the same ID ActivityPanoramaGoogleBinding uses; each binding searches
   * only its own tree, so the shared ID causes no clash.
   */
  @NonNull
  public final QMUITopBar topbar;

  private ActivityPanoramaBinding(@NonNull LinearLayout rootView, @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPanoramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPanoramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below so that bind receives this layout's root; a true
    // value with a null parent throws.
    View root = inflater.inflate(R.layout.activity_panorama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPanoramaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup the labeled block behaves the same: a miss breaks out with id set to
    // R.id.topbar.
    missingId: {
      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityPanoramaBinding((LinearLayout) rootView, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
