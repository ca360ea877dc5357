/*
 * Connects the activity's view fields to the views in the inflated layout and later releases them.
 * The constructor looks up each of the seven ids in source and assigns the view to the matching
 * field of target. Utils.findRequiredViewAsType fails if a view is missing or has another type.
 * unbind nulls the same seven fields and drops the reference to the activity, so a second call
 * throws IllegalStateException.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;

public class DealerDeviceInstructionHistoryActivity_ViewBinding implements Unbinder {
  private DealerDeviceInstructionHistoryActivity target;

  @UiThread
  public DealerDeviceInstructionHistoryActivity_ViewBinding(
      DealerDeviceInstructionHistoryActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    target.history_instruction_recycle = Utils.findRequiredViewAsType(source, R.id.history_instruction_recycle, "field 'history_instruction_recycle'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.no_dataLv = Utils.findRequiredViewAsType(source, R.id.no_dataLv, "field 'no_dataLv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealerDeviceInstructionHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the null check above reject a repeated
    // unbind.
    this.target = null;

    target.titleTv = null;
    target.backIv = null;
    target.history_instruction_recycle = null;
    target.header = null;
    target.footer = null;
    target.refreshLayout = null;
    target.no_dataLv = null;
  }
}
