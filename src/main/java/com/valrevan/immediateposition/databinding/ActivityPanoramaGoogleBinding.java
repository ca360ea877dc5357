/*
 * Binds activity_panorama_google, with the same shape as ActivityPanoramaBinding: a LinearLayout
 * root and one required QMUITopBar under the topbar ID. Only the inflated layout resource differs
 * between the two classes.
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

public final class ActivityPanoramaGoogleBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUITopBar topbar;

  private ActivityPanoramaGoogleBinding(@NonNull LinearLayout rootView,
      @NonNull QMUITopBar topbar) {
    this.rootView = rootView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPanoramaGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPanoramaGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind then searches for topbar only below this new root, so a topbar elsewhere, such as in
    // the parent, is never matched.
    View root = inflater.inflate(R.layout.activity_panorama_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPanoramaGoogleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Only the layout's descendants are searched; if none has this ID, the break leaves id set
      // for the error message.
      id = R.id.topbar;
      QMUITopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityPanoramaGoogleBinding((LinearLayout) rootView, topbar);
    }
    // Reached only when topbar is missing; getResourceName supplies its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
