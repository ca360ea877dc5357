/*
 * Binds OperationModeCommandActivity's seven annotated view fields to the views found by id under
 * a source view, and clears them again. The constructor looks each view up and casts it. unbind
 * nulls the fields and drops the activity reference, so calling it a second time throws.
 */
package com.valrevan.immediateposition.ui.activity.monitor.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lsxiao.capa.CapaLayout;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.valrevan.immediateposition.R;

public class OperationModeCommandActivity_ViewBinding implements Unbinder {
  private OperationModeCommandActivity target;

  @UiThread
  public OperationModeCommandActivity_ViewBinding(OperationModeCommandActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // class. The quoted field name is used in that error message.
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.capaLayout = Utils.findRequiredViewAsType(source, R.id.capaLayout, "field 'capaLayout'", CapaLayout.class);
    target.groupListView = Utils.findRequiredViewAsType(source, R.id.group_list_view, "field 'groupListView'", QMUIGroupListView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    // view_status is declared as a plain View, so only its presence is checked and no cast is
    // made.
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.rightIv, "field 'rightIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationModeCommandActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind fails here and not with a null
    // pointer.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.capaLayout = null;
    target.groupListView = null;
    target.llContent = null;
    target.view_status = null;
    target.rightIv = null;
  }
}
