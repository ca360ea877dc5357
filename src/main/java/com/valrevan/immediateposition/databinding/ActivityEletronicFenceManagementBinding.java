/*
 * Wraps the electronic-fence management screen's layout and holds typed references to its no-data
 * panel, refresh header and footer, refresh container, fence list and title bar. Callers get an
 * instance either from inflate, which inflates the layout and passes its root to bind, or by
 * calling bind on a view that is already inflated. bind resolves each child by id and stops with a
 * NullPointerException at the first one it cannot find. Once built, every field is final and
 * non-null, so a screen can use the references without further lookups.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.CommonTitleView;

public final class ActivityEletronicFenceManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding for the included no-data layout rather than a plain view, so that
   * layout's own children are reachable through it.
   */
  @NonNull
  public final LayoutNoDataBinding llNoData;

  @NonNull
  public final ClassicsFooter rfFooter;

  @NonNull
  public final ClassicsHeader rfHeader;

  @NonNull
  public final SmartRefreshLayout rfLayout;

  @NonNull
  public final RecyclerView rvFence;

  @NonNull
  public final CommonTitleView title;

  private ActivityEletronicFenceManagementBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataBinding llNoData, @NonNull ClassicsFooter rfFooter,
      @NonNull ClassicsHeader rfHeader, @NonNull SmartRefreshLayout rfLayout,
      @NonNull RecyclerView rvFence, @NonNull CommonTitleView title) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.rfFooter = rfFooter;
    this.rfHeader = rfHeader;
    this.rfLayout = rfLayout;
    this.rvFence = rvFence;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEletronicFenceManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root detached, so the caller must attach it
    // itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEletronicFenceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand below, so bind receives
    // the layout's own root and not the parent. The parent only supplies layout params. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_eletronic_fence_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEletronicFenceManagementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Any break leaves this labeled block, skips the return and jumps to the error path with id
    // still holding the id that failed.
    missingId: {
      id = R.id.ll_no_data;
      View llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }
      // The included layout is bound recursively, so a child missing inside it throws from
      // LayoutNoDataBinding and never reaches the message below.
      LayoutNoDataBinding binding_llNoData = LayoutNoDataBinding.bind(llNoData);

      id = R.id.rf_footer;
      ClassicsFooter rfFooter = ViewBindings.findChildViewById(rootView, id);
      if (rfFooter == null) {
        break missingId;
      }

      id = R.id.rf_header;
      ClassicsHeader rfHeader = ViewBindings.findChildViewById(rootView, id);
      if (rfHeader == null) {
        break missingId;
      }

      id = R.id.rf_layout;
      SmartRefreshLayout rfLayout = ViewBindings.findChildViewById(rootView, id);
      if (rfLayout == null) {
        break missingId;
      }

      id = R.id.rv_fence;
      RecyclerView rvFence = ViewBindings.findChildViewById(rootView, id);
      if (rvFence == null) {
        break missingId;
      }

      // This id is read from the banner library's R class, not the app's own R, so the lookup
      // matches whichever view in this layout carries that id value.
      id = com.youth.banner.R.id.title;
      CommonTitleView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityEletronicFenceManagementBinding((LinearLayout) rootView, binding_llNoData,
          rfFooter, rfHeader, rfLayout, rvFence, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
