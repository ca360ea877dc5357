/*
 * Finds the fragment's no-data layout and platform-notice list in the source view and stores them
 * in the fragment's fields, then nulls those fields when unbind is called.
 */
package com.valrevan.immediateposition.ui.fragment.notice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class PlatformInformFragment_ViewBinding implements Unbinder {
  private PlatformInformFragment target;

  @UiThread
  public PlatformInformFragment_ViewBinding(PlatformInformFragment target, View source) {
    this.target = target;

    // The quoted field name is the label ButterKnife uses in its exception when the id is missing
    // or the view has a different type.
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rlNoData, "field 'rlNoData'", RelativeLayout.class);
    target.llPlatformNotice = Utils.findRequiredViewAsType(source, R.id.llPlatformNotice, "field 'llPlatformNotice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformInformFragment target = this.target;
    // Because target is nulled below, a second unbind call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoData = null;
    target.llPlatformNotice = null;
  }
}
