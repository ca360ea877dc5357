/*
 * Looks up thirteen views by resource id in an inflated layout and stores each one in a field of
 * the given MapPolyFragment, then sets those fields back to null on unbind. Construct it on the UI
 * thread once the fragment's view exists. Call unbind at most once, and only after that the
 * fragment's view fields read as null.
 */
package com.valrevan.immediateposition.ui.fragment.fence;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.fence.PositionCarView;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView;

public class MapPolyFragment_ViewBinding implements Unbinder {
  /**
   * Points to the fragment being filled; it is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private MapPolyFragment target;

  /**
   * Each lookup searches source for the id and casts the view to the named class. A missing id or
   * a view of another class throws an exception whose message quotes the field description, and
   * any fields already assigned before that point stay set.
   */
  @UiThread
  public MapPolyFragment_ViewBinding(MapPolyFragment target, View source) {
    this.target = target;

    target.personal_car_fenceLv = Utils.findRequiredViewAsType(source, R.id.personal_car_fence_lv, "field 'personal_car_fenceLv'", LinearLayout.class);
    target.poly_panel_layout = Utils.findRequiredViewAsType(source, R.id.poly_panel_layout, "field 'poly_panel_layout'", LinearLayout.class);
    target.person_nameEt = Utils.findRequiredViewAsType(source, R.id.person_name_et, "field 'person_nameEt'", EditText.class);
    target.person_inCB = Utils.findRequiredViewAsType(source, R.id.person_in_cb, "field 'person_inCB'", CheckBox.class);
    target.person_outCB = Utils.findRequiredViewAsType(source, R.id.person_out_cb, "field 'person_outCB'", CheckBox.class);
    target.person_oilpowerCB = Utils.findRequiredViewAsType(source, R.id.person_oilpower_et_cb, "field 'person_oilpowerCB'", CheckBox.class);
    target.person_oilpower_in_CB = Utils.findRequiredViewAsType(source, R.id.person_oilpower_in_cb, "field 'person_oilpower_in_CB'", CheckBox.class);
    target.person_submitTv = Utils.findRequiredViewAsType(source, R.id.person_submit_tv, "field 'person_submitTv'", TextView.class);
    target.positionCarView = Utils.findRequiredViewAsType(source, R.id.positionCarId, "field 'positionCarView'", PositionCarView.class);
    target.positionItselfView = Utils.findRequiredViewAsType(source, R.id.positionItselfId, "field 'positionItselfView'", PositionItselfView.class);
    target.zoomView = Utils.findRequiredViewAsType(source, R.id.zoomViewId, "field 'zoomView'", ZoomView.class);
    target.llPersonalAssociation = Utils.findRequiredViewAsType(source, R.id.ll_personal_association, "field 'llPersonalAssociation'", LinearLayout.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tvContactNumber'", TextView.class);
  }

  /**
   * Copies the target into a local before clearing the member so the fields can still be reached.
   * Once the member is null, any later call throws IllegalStateException, so callers must unbind
   * exactly once.
   */
  @Override
  @CallSuper
  public void unbind() {
    MapPolyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the constructor's assignments field for field. A field bound above but
    // not cleared here would keep its view referenced from the fragment.
    target.personal_car_fenceLv = null;
    target.poly_panel_layout = null;
    target.person_nameEt = null;
    target.person_inCB = null;
    target.person_outCB = null;
    target.person_oilpowerCB = null;
    target.person_oilpower_in_CB = null;
    target.person_submitTv = null;
    target.positionCarView = null;
    target.positionItselfView = null;
    target.zoomView = null;
    target.llPersonalAssociation = null;
    target.tvContactNumber = null;
  }
}
