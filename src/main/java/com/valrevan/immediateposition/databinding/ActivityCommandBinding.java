/*
 * Holds the activity_command screen's root LinearLayout and typed references to its three required
 * children: a CapaLayout, a status-bar include wrapped in LayoutStatusBarBinding, and a
 * QMUIGroupListView. inflate creates the view tree and passes it to bind, which checks the
 * children in a fixed order and throws on the first one it cannot find.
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

import com.lsxiao.capa.CapaLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.valrevan.gljdw.R;

public final class ActivityCommandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CapaLayout capaLayout;

  @NonNull
  public final LayoutStatusBarBinding flViewStatusBar;

  @NonNull
  public final QMUIGroupListView groupListView;

  private ActivityCommandBinding(@NonNull LinearLayout rootView, @NonNull CapaLayout capaLayout,
      @NonNull LayoutStatusBarBinding flViewStatusBar,
      @NonNull QMUIGroupListView groupListView) {
    this.rootView = rootView;
    this.capaLayout = capaLayout;
    this.flViewStatusBar = flViewStatusBar;
    this.groupListView = groupListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root, which bind
    // needs; parent only supplies layout params, and when attachToParent is true the next step
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check breaks to the throw with id naming the view not found, so views later in the
    // order are never checked.
    missingId: {
      id = R.id.capaLayout;
      CapaLayout capaLayout = ViewBindings.findChildViewById(rootView, id);
      if (capaLayout == null) {
        break missingId;
      }

      id = R.id.fl_view_status_bar;
      View flViewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (flViewStatusBar == null) {
        break missingId;
      }
      // The status-bar include is located as a plain View and then wrapped; the nested bind may
      // throw for its own children.
      LayoutStatusBarBinding binding_flViewStatusBar = LayoutStatusBarBinding.bind(flViewStatusBar);

      id = R.id.groupListView;
      QMUIGroupListView groupListView = ViewBindings.findChildViewById(rootView, id);
      if (groupListView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityCommandBinding((LinearLayout) rootView, capaLayout, binding_flViewStatusBar,
          groupListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
