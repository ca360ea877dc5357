/*
 * Binds CommandActivity's six view fields from source when constructed and nulls them again in
 * unbind. No click listeners are installed, so the binder keeps no view references of its own,
 * only the target activity.
 */
package com.valrevan.immediateposition.ui.activity.monitor.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lsxiao.capa.CapaLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.valrevan.immediateposition.R;

public class CommandActivity_ViewBinding implements Unbinder {
    private CommandActivity target;

    @UiThread
    public CommandActivity_ViewBinding(CommandActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent or the view is not of the
        // given class, so the layout must supply all six.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.capaLayout = Utils.findRequiredViewAsType(source, R.id.capaLayout, "field 'capaLayout'", CapaLayout.class);
        target.groupListView = Utils.findRequiredViewAsType(source, R.id.groupListView, "field 'groupListView'", QMUIGroupListView.class);
        // rightIv is filled from the iv_customer_chose id, so renaming either the field or the id
        // means editing this line.
        target.rightIv = Utils.findRequiredViewAsType(source, R.id.iv_customer_chose, "field 'rightIv'", ImageView.class);
        // view_status is bound untyped as a plain View, so no class check happens.
        target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CommandActivity target = this.target;
        // A second call throws here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.capaLayout = null;
        target.groupListView = null;
        target.rightIv = null;
        target.view_status = null;
    }
}
