/*
 * Binds R.layout.activity_device_manage to typed references for two lists, a title view and a bold
 * text view. bind treats the root itself as drawerLayoutStatistic, then looks up the other four
 * views by id in order. A missing view stops binding with a NullPointerException naming its
 * resource.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;
import com.valrevan.immediateposition.ui.widget.view.MediumBoldTextView;

public final class ActivityDeviceManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root to it; getRoot and this
   * field return one LinearLayout.
   */
  @NonNull
  public final LinearLayout drawerLayoutStatistic;

  @NonNull
  public final RecyclerView rcBottom;

  @NonNull
  public final RecyclerView rcTop;

  @NonNull
  public final CommonTitleView title;

  @NonNull
  public final MediumBoldTextView tvBmInfo;

  private ActivityDeviceManageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawerLayoutStatistic, @NonNull RecyclerView rcBottom,
      @NonNull RecyclerView rcTop, @NonNull CommonTitleView title,
      @NonNull MediumBoldTextView tvBmInfo) {
    this.rootView = rootView;
    this.drawerLayoutStatistic = drawerLayoutStatistic;
    this.rcBottom = rcBottom;
    this.rcTop = rcTop;
    this.title = title;
    this.tvBmInfo = tvBmInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, the root is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing required view can be reported.
    int id;
    missingId: {
      // The cast happens before any lookup and records no id, so a root of another type fails at
      // once with ClassCastException. findChildViewById searches only children, so the root has to
      // be taken directly.
      LinearLayout drawerLayoutStatistic = (LinearLayout) rootView;

      id = R.id.rc_bottom;
      RecyclerView rcBottom = ViewBindings.findChildViewById(rootView, id);
      if (rcBottom == null) {
        break missingId;
      }

      id = R.id.rc_top;
      RecyclerView rcTop = ViewBindings.findChildViewById(rootView, id);
      if (rcTop == null) {
        break missingId;
      }

      // This id comes from the com.youth.banner R class rather than the app's R; the lookup
      // succeeds only if the layout's title view carries that same id value.
      id = com.youth.banner.R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_bmInfo;
      MediumBoldTextView tvBmInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBmInfo == null) {
        break missingId;
      }

      return new ActivityDeviceManageBinding((LinearLayout) rootView, drawerLayoutStatistic,
          rcBottom, rcTop, title, tvBmInfo);
    }
    // Reached only by a break, with id still naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
