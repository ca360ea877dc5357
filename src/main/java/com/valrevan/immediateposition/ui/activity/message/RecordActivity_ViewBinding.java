/*
 * Connects RecordActivity's fields and handlers to the views inside a given source view, and later
 * disconnects them. The constructor looks up each id, casts it to the field's type and stores it
 * on the target. The two filter headers and the back button get click listeners that call
 * onViewClicked, and the search field gets an editor-action listener that returns onSearch's
 * result. The views that carry listeners are also kept here so unbind can detach them; a second
 * unbind throws because target is already null.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.immediateposition.R;

public class RecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which relies on null to detect a second call.
   */
  private RecordActivity target;

  /**
   * Held only so unbind can remove the listeners set on them.
   */
  private View statusLyView;

  private View typeLyView;

  private View backView;

  private View searchEtView;

  @UiThread
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes this lookup fail with the quoted field name in
    // the message.
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    // type_ly is both a field and a click source, so the plain view is found first, kept for
    // unbind, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.type_ly, "field 'typeLy' and method 'onViewClicked'");
    target.typeLy = Utils.castView(view, R.id.type_ly, "field 'typeLy'", RelativeLayout.class);
    typeLyView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onViewClicked, which runs its
    // own ClickGuard check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.status_ly, "field 'statusLy' and method 'onViewClicked'");
    target.statusLy = Utils.castView(view, R.id.status_ly, "field 'statusLy'", RelativeLayout.class);
    statusLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.typeIv = Utils.findRequiredViewAsType(source, R.id.type_iv, "field 'typeIv'", ImageView.class);
    target.statusIv = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'statusIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_et, "field 'searchEt' and method 'onSearch'");
    target.searchEt = Utils.castView(view, R.id.search_et, "field 'searchEt'", EditText.class);
    searchEtView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return target.onSearch(v, actionId, event);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.onLoadmore = Utils.findRequiredViewAsType(source, R.id.onLoadmore, "field 'onLoadmore'", TextView.class);
    // back has no field in the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    // Copies target to a local before clearing the field so the views can still be nulled on it;
    // the null check makes a repeat call throw.
    RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;
    target.statusTv = null;
    target.typeLy = null;
    target.statusLy = null;
    target.typeIv = null;
    target.statusIv = null;
    target.searchEt = null;
    target.listview = null;
    target.header = null;
    target.footer = null;
    target.refreshLayout = null;
    target.onLoadmore = null;

    // Removing the listeners stops these views from holding the activity through them.
    typeLyView.setOnClickListener(null);
    typeLyView = null;
    statusLyView.setOnClickListener(null);
    statusLyView = null;
    ((TextView) searchEtView).setOnEditorActionListener(null);
    searchEtView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
