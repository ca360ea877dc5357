/*
 * Connects the activity's view fields to the views in its layout, wires four click targets to
 * onViewClicked, and undoes all of it on unbind. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the target. It also keeps its own references
 * to the clickable views so their listeners can be removed later. Clicks pass through
 * DebouncingOnClickListener before reaching the activity, and unbind clears the target's fields
 * and listeners and may be called only once.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;

public class DealerSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the check there relies on this to reject a second call.
   */
  private DealerSearchActivity target;

  private View search_customerTv;

  private View search_deviceTv;

  private View searchTv;

  private View scanTv;

  /**
   * Each findRequired call throws if the id is missing from source or, for the cast variants, if
   * the view has a different type, so a layout mismatch fails here at bind time.
   */
  @UiThread
  public DealerSearchActivity_ViewBinding(final DealerSearchActivity target, View source) {
    this.target = target;

    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_customerTv, "field 'search_customerTv' and method 'onViewClicked'");
    target.search_customerTv = Utils.castView(view, R.id.search_customerTv, "field 'search_customerTv'", TextView.class);
    search_customerTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_deviceTv, "field 'search_deviceTv' and method 'onViewClicked'");
    target.search_deviceTv = Utils.castView(view, R.id.search_deviceTv, "field 'search_deviceTv'", TextView.class);
    search_deviceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dealer_search_recycle = Utils.findRequiredViewAsType(source, R.id.dealer_search_recycle, "field 'dealer_search_recycle'", RecyclerView.class);
    target.search_conditionEt = Utils.findRequiredViewAsType(source, R.id.search_conditionEt, "field 'search_conditionEt'", EditText.class);
    target.onLoadmore = Utils.findRequiredViewAsType(source, R.id.onLoadmore, "field 'onLoadmore'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.searchTv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.searchTv, "field 'searchTv'", TextView.class);
    searchTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scan view only gets a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.scanTv, "method 'onViewClicked'");
    scanTv = view;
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
    DealerSearchActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.search_customerTv = null;
    target.search_deviceTv = null;
    target.dealer_search_recycle = null;
    target.search_conditionEt = null;
    target.onLoadmore = null;
    target.header = null;
    target.refreshLayout = null;
    target.searchTv = null;

    // Listeners are removed through the binding's own references, so the views stop calling into
    // the activity even if they outlive it.
    search_customerTv.setOnClickListener(null);
    search_customerTv = null;
    search_deviceTv.setOnClickListener(null);
    search_deviceTv = null;
    searchTv.setOnClickListener(null);
    searchTv = null;
    scanTv.setOnClickListener(null);
    scanTv = null;
  }
}
