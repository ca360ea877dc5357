/*
 * Binds fifteen views from an inflated layout into the fields of a PolyFragment and clears them
 * again on unbind. It uses the same ids and field names as the MapPolyFragment binding and adds a
 * Baidu TextureMapView and a second submit TextView, so this fragment's layout must supply all of
 * them. Construction on the UI thread either fills every field or throws, and unbind makes the
 * binding unusable afterwards.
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

import com.baidu.mapapi.map.TextureMapView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.ui.widget.fence.PositionCarView;
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView;
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView;

public class PolyFragment_ViewBinding implements Unbinder {
  /**
   * Points to the fragment whose fields are written; unbind sets it to null, and that null is what
   * makes a repeated unbind fail.
   */
  private PolyFragment target;

  /**
   * Lookups run in the listed order and each one is required. If one fails, for example at
   * mv_bmapView, the eleven fields before it are already set while it and the three after it stay
   * unassigned.
   */
  @UiThread
  public PolyFragment_ViewBinding(PolyFragment target, View source) {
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
    // The map view is found and cast like any other widget. This binding only stores the reference
    // and calls nothing on the map itself.
    target.mv_bmapView = Utils.findRequiredViewAsType(source, R.id.mv_bmapView, "field 'mv_bmapView'", TextureMapView.class);
    target.llPersonalAssociation = Utils.findRequiredViewAsType(source, R.id.ll_personal_association, "field 'llPersonalAssociation'", LinearLayout.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tvContactNumber'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  /**
   * Reads the target into a local, then clears the member, so the null check above rejects any
   * repeat call with IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PolyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all fifteen fields assigned in the constructor, including the map view and tvSubmit.
    // A field added to the constructor needs a matching line here, or its view stays referenced
    // from the fragment.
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
    target.mv_bmapView = null;
    target.llPersonalAssociation = null;
    target.tvContactNumber = null;
    target.tvSubmit = null;
  }
}
