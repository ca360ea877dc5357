/*
 * Gives typed access to the views of a main layout whose LinearLayout root also serves as the
 * dlLayout field. inflate builds the tree and hands its root to bind. bind looks up four children
 * by id, wraps the two included sub-layouts in their own bindings, and throws with the resource
 * name of the first id it cannot find.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.R;

public final class ActivityCarMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutMainMessageDelBinding bottom;

  /**
   * The same object as rootView; bind assigns the cast root here instead of searching for it.
   */
  @NonNull
  public final LinearLayout dlLayout;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final LayoutMainCarBottomBinding tab;

  private ActivityCarMainBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutMainMessageDelBinding bottom, @NonNull LinearLayout dlLayout,
      @NonNull FrameLayout flBottom, @NonNull FrameLayout layoutContainer,
      @NonNull LayoutMainCarBottomBinding tab) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.dlLayout = dlLayout;
    this.flBottom = flBottom;
    this.layoutContainer = layoutContainer;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching is done
    // explicitly below and needs a non-null parent.
    View root = inflater.inflate(com.valrevan.gljdw.R.layout.activity_car_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarMainBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      // This id comes from the imported com.qmuiteam.qmui R class, while the later ids use the
      // fully qualified com.valrevan.gljdw R class.
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      LayoutMainMessageDelBinding binding_bottom = LayoutMainMessageDelBinding.bind(bottom);

      // No lookup is needed here, and findChildViewById would not match the root anyway because it
      // searches only descendants; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout dlLayout = (LinearLayout) rootView;

      id = com.valrevan.gljdw.R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = com.valrevan.gljdw.R.id.tab;
      View tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }
      LayoutMainCarBottomBinding binding_tab = LayoutMainCarBottomBinding.bind(tab);

      return new ActivityCarMainBinding((LinearLayout) rootView, binding_bottom, dlLayout,
          flBottom, layoutContainer, binding_tab);
    }
    // Reached only through a break, with id holding the first missing id; if bottom was found but
    // fl_bottom was not, for example, the message names fl_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
