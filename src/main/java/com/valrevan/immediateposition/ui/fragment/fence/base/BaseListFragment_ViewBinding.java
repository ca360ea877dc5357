/*
 * ButterKnife binding for BaseListFragment: it looks up the rv_group view into the fragment's
 * recyclerView field when constructed, and on unbind drops both the field and its own target
 * reference.
 */
package com.valrevan.immediateposition.ui.fragment.fence.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListFragment target = this.target;
    // Clearing target makes a second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
