/*
 * Binds VehicleConditionActivity's two RecyclerViews, three TextViews and the llVin layout to
 * views found by id under a source view. unbind clears them again and drops the activity
 * reference.
 */
package com.valrevan.immediateposition.ui.activity.monitor.more;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class VehicleConditionActivity_ViewBinding implements Unbinder {
  private VehicleConditionActivity target;

  @UiThread
  public VehicleConditionActivity_ViewBinding(VehicleConditionActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different class, so the activity's
    // layout must contain all six ids.
    target.viewRecycler1 = Utils.findRequiredViewAsType(source, R.id.viewRecycler1, "field 'viewRecycler1'", RecyclerView.class);
    target.viewRecycler2 = Utils.findRequiredViewAsType(source, R.id.viewRecycler2, "field 'viewRecycler2'", RecyclerView.class);
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tvValue1, "field 'tvValue1'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tvValue2, "field 'tvValue2'", TextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tvValue3, "field 'tvValue3'", TextView.class);
    // The field llVin is looked up by the id ll_vin. The field name and id differ here, so
    // renaming either one needs this line kept in step.
    target.llVin = Utils.findRequiredViewAsType(source, R.id.ll_vin, "field 'llVin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleConditionActivity target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRecycler1 = null;
    target.viewRecycler2 = null;
    target.tvValue1 = null;
    target.tvValue2 = null;
    target.tvValue3 = null;
    target.llVin = null;
  }
}
