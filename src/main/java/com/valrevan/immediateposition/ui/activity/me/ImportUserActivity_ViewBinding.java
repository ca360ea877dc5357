/*
 * Connects the import-user screen's views to the activity. The constructor finds each view by id
 * in source, stores it in the activity's field, and sends clicks on six views to the one
 * onViewClicked method, which must tell them apart by the clicked view's id. unbind clears those
 * fields and detaches every listener, so it must follow the constructor and may run only once.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class ImportUserActivity_ViewBinding implements Unbinder {
  private ImportUserActivity target;

  /**
   * These are kept apart from the activity's fields so unbind can still reach every clickable view
   * after those fields are nulled; linePhoneField has no activity field at all.
   */
  private View viewSuperiorCustomer;

  private View viewEquipmentModel;

  private View viewPeriod;

  private View viewVersion;

  private View viewOk;

  private View viewLinePhone;

  @UiThread
  public ImportUserActivity_ViewBinding(final ImportUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the quoted text only names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.superior_customerLy, "field 'superior_customerLy' and method 'onViewClicked'");
    // castView throws if the view is not a LinearLayout, so a type change in the layout fails as
    // soon as the screen opens.
    target.superior_customerLy = Utils.castView(view, R.id.superior_customerLy, "field 'superior_customerLy'", LinearLayout.class);
    viewSuperiorCustomer = view;
    // The listener holds target, which is why unbind must remove it. The debouncing wrapper
    // ignores further clicks on any debounced view until a runnable it posts to the view has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.equipment_modelLy, "field 'equipment_modelLy' and method 'onViewClicked'");
    target.equipment_modelLy = Utils.castView(view, R.id.equipment_modelLy, "field 'equipment_modelLy'", LinearLayout.class);
    viewEquipmentModel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a listener are found and type-checked in a single call.
    target.superior_customerTv = Utils.findRequiredViewAsType(source, R.id.superior_customerTv, "field 'superior_customerTv'", TextView.class);
    target.deviceTypeTv = Utils.findRequiredViewAsType(source, R.id.deviceTypeTv, "field 'deviceTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mPeriodView, "field 'mPeriodView' and method 'onViewClicked'");
    target.mPeriodView = Utils.castView(view, R.id.mPeriodView, "field 'mPeriodView'", LinearLayout.class);
    viewPeriod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.card_typeTv = Utils.findRequiredViewAsType(source, R.id.card_typeTv, "field 'card_typeTv'", TextView.class);
    target.imeiEt = Utils.findRequiredViewAsType(source, R.id.imeiEt, "field 'imeiEt'", EditText.class);
    target.ordinary_import_pointTv = Utils.findRequiredViewAsType(source, R.id.ordinary_import_pointTv, "field 'ordinary_import_pointTv'", TextView.class);
    target.lifelongNumberTv = Utils.findRequiredViewAsType(source, R.id.lifelongNumberTv, "field 'lifelongNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mVersionView, "field 'mVersionView' and method 'onViewClicked'");
    target.mVersionView = Utils.castView(view, R.id.mVersionView, "field 'mVersionView'", LinearLayout.class);
    viewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.versionValue = Utils.findRequiredViewAsType(source, R.id.version_value, "field 'versionValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.okBtn, "field 'okBtn' and method 'onViewClicked'");
    target.okBtn = Utils.castView(view, R.id.okBtn, "field 'okBtn'", Button.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a click handler is attached here; afterwards this view is reachable only through
    // viewLinePhone.
    view = Utils.findRequiredView(source, R.id.linePhoneField, "method 'onViewClicked'");
    viewLinePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportUserActivity target = this.target;
    // target is read and cleared before anything else, so a second call fails here instead of
    // nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.superior_customerLy = null;
    target.equipment_modelLy = null;
    target.superior_customerTv = null;
    target.deviceTypeTv = null;
    target.mPeriodView = null;
    target.card_typeTv = null;
    target.imeiEt = null;
    target.ordinary_import_pointTv = null;
    target.lifelongNumberTv = null;
    target.mVersionView = null;
    target.versionValue = null;
    target.okBtn = null;

    // Removing the listeners through the saved references drops each view's hold on the activity,
    // which every listener captured.
    viewSuperiorCustomer.setOnClickListener(null);
    viewSuperiorCustomer = null;
    viewEquipmentModel.setOnClickListener(null);
    viewEquipmentModel = null;
    viewPeriod.setOnClickListener(null);
    viewPeriod = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewLinePhone.setOnClickListener(null);
    viewLinePhone = null;
  }
}
