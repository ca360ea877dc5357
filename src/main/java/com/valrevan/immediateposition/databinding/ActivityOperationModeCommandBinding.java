/*
 * Binds activity_operation_mode_command, whose LinearLayout root holds a CapaLayout, an included
 * status-bar layout, a QMUIGroupListView and a content LinearLayout. bind looks up the four IDs in
 * a fixed order, wraps the included status bar in its own binding before continuing, and throws on
 * the first ID not found. Only bind creates instances, so every field is set once from one
 * inflated tree.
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

public final class ActivityOperationModeCommandBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CapaLayout capaLayout;

  /**
   * A nested binding, not a view; its root is the view found by fl_view_status_bar, and that
   * layout's children are reached through it.
   */
  @NonNull
  public final LayoutStatusBarBinding flViewStatusBar;

  @NonNull
  public final QMUIGroupListView groupListView;

  @NonNull
  public final LinearLayout llContent;

  private ActivityOperationModeCommandBinding(@NonNull LinearLayout rootView,
      @NonNull CapaLayout capaLayout, @NonNull LayoutStatusBarBinding flViewStatusBar,
      @NonNull QMUIGroupListView groupListView, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.capaLayout = capaLayout;
    this.flViewStatusBar = flViewStatusBar;
    this.groupListView = groupListView;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperationModeCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationModeCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind always gets this layout's root; attaching is done
    // by hand, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_operation_mode_command, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationModeCommandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order only decides which ID gets reported: if both capaLayout and ll_content are missing,
    // only capaLayout is named, since the search stops at the first miss.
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
      // Runs before groupListView and ll_content are searched, so an exception from the nested
      // bind surfaces ahead of any later missing-ID error.
      LayoutStatusBarBinding binding_flViewStatusBar = LayoutStatusBarBinding.bind(flViewStatusBar);

      id = R.id.groupListView;
      QMUIGroupListView groupListView = ViewBindings.findChildViewById(rootView, id);
      if (groupListView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      return new ActivityOperationModeCommandBinding((LinearLayout) rootView, capaLayout,
          binding_flViewStatusBar, groupListView, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
