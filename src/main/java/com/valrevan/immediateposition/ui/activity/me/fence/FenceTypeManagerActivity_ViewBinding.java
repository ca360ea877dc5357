/*
 * Connects FenceTypeManagerActivity's fields and handlers to its layout views. The constructor
 * assigns each view by resource id, wires the type-row click and the search editor action, and
 * keeps both views so unbind can remove their listeners and clear the fields.
 */
package com.valrevan.immediateposition.ui.activity.me.fence;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.ui.widget.fence.FenceTypeSwitchView;

public class FenceTypeManagerActivity_ViewBinding implements Unbinder {
  private FenceTypeManagerActivity target;

  private View viewFenceTypeLv;

  private View viewAddressSearch;

  @UiThread
  public FenceTypeManagerActivity_ViewBinding(final FenceTypeManagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.fence_typeIv = Utils.findRequiredViewAsType(source, R.id.fence_typeIv, "field 'fence_typeIv'", ImageView.class);
    // A required view that is missing makes Utils throw, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.fence_TypeLv, "field 'fence_TypeLv' and method 'onViewClicked'");
    target.fence_TypeLv = Utils.castView(view, R.id.fence_TypeLv, "field 'fence_TypeLv'", LinearLayout.class);
    viewFenceTypeLv = view;
    // DebouncingOnClickListener filters repeat clicks before onViewClicked, which applies
    // ClickGuard as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.fenceTypeSwitchView = Utils.findRequiredViewAsType(source, R.id.fenceTypeSwitchView, "field 'fenceTypeSwitchView'", FenceTypeSwitchView.class);
    // The search box has no field on the activity; it is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.mAddressSearch, "method 'onSearch'");
    viewAddressSearch = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onSearch(textView, actionId, event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FenceTypeManagerActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.typeTv = null;
    target.fence_typeIv = null;
    target.fence_TypeLv = null;
    target.view_status = null;
    target.fenceTypeSwitchView = null;

    // Listeners are removed so these views no longer call into the activity.
    viewFenceTypeLv.setOnClickListener(null);
    viewFenceTypeLv = null;
    ((TextView) viewAddressSearch).setOnEditorActionListener(null);
    viewAddressSearch = null;
  }
}
