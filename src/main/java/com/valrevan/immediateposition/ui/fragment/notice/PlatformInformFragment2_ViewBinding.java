/*
 * Fills the three view fields of a PlatformInformFragment2 from its inflated layout, and clears
 * them on unbind. The fragment's list, refresh and no-data logic relies on these fields being set
 * before initView uses them.
 */
package com.valrevan.immediateposition.ui.fragment.notice;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrevan.immediateposition.R;

public class PlatformInformFragment2_ViewBinding implements Unbinder {
    private PlatformInformFragment2 target;

    @UiThread
    public PlatformInformFragment2_ViewBinding(PlatformInformFragment2 target, View source) {
        this.target = target;

        // A missing view or one of the wrong type makes ButterKnife throw, naming the quoted
        // field.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRvInform = Utils.findRequiredViewAsType(source, R.id.mRvInform, "field 'mRvInform'", RecyclerView.class);
        target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.mRlNoData, "field 'mRlNoData'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlatformInformFragment2 target = this.target;
        // unbind works once per binding; a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mRvInform = null;
        target.mRlNoData = null;
    }
}
