/*
 * Binds the fragment_recording layout, with a FrameLayout root, to a refresh container, an
 * included layout and a list. inflate creates the tree and calls bind, which resolves the children
 * in order and wraps the included layout in LayoutNoDataBinding. It returns the binding only if
 * none is missing; otherwise the first absent id is named in a NullPointerException.
 */
package com.valrevan.immediateposition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.gljdw.R;

public final class FragmentRecordingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A nested binding built from the included view under tv_order_no_data_tip; that layout's own
   * children are fields of LayoutNoDataBinding.
   */
  @NonNull
  public final LayoutNoDataBinding tvOrderNoDataTip;

  @NonNull
  public final RecyclerView voiceRv;

  private FragmentRecordingBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LayoutNoDataBinding tvOrderNoDataTip,
      @NonNull RecyclerView voiceRv) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.tvOrderNoDataTip = tvOrderNoDataTip;
    this.voiceRv = voiceRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not converted to LayoutParams at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recording, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The id recorded before each lookup is what the failure message reports; e.g. if only voiceRv
    // is absent, the message names voiceRv.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_order_no_data_tip;
      View tvOrderNoDataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoDataTip == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_tvOrderNoDataTip = LayoutNoDataBinding.bind(tvOrderNoDataTip);

      id = R.id.voiceRv;
      RecyclerView voiceRv = ViewBindings.findChildViewById(rootView, id);
      if (voiceRv == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout for this cast to succeed.
      return new FragmentRecordingBinding((FrameLayout) rootView, refreshLayout,
          binding_tvOrderNoDataTip, voiceRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
