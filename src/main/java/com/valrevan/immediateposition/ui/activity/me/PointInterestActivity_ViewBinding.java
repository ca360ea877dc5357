/*
 * Binds the point-of-interest screen's views into the activity. It connects plusIv and settingIv
 * to the activity's onViewClicked method and the search box to its onSearch method. The saved view
 * references let unbind detach those listeners after the activity's fields are cleared, and unbind
 * may run only once.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.immediateposition.R;

public class PointInterestActivity_ViewBinding implements Unbinder {
  private PointInterestActivity target;

  private View viewPlus;

  private View viewSetting;

  private View viewSearchEdit;

  @UiThread
  public PointInterestActivity_ViewBinding(final PointInterestActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.backFL = Utils.findRequiredViewAsType(source, R.id.backFL, "field 'backFL'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.plusIv, "field 'plusIv' and method 'onViewClicked'");
    target.plusIv = Utils.castView(view, R.id.plusIv, "field 'plusIv'", ImageView.class);
    viewPlus = view;
    // Both click views share onViewClicked, so the activity must branch on the clicked view's id.
    // The debouncing wrapper ignores repeat clicks until a runnable it posts to the view has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingIv, "field 'settingIv' and method 'onViewClicked'");
    target.settingIv = Utils.castView(view, R.id.settingIv, "field 'settingIv'", ImageView.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.point_expandable = Utils.findRequiredViewAsType(source, R.id.point_expandable, "field 'point_expandable'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onSearch'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
    viewSearchEdit = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onSearch(textView, actionId, event);
      }
    });
    target.closeSearchIv = Utils.findRequiredViewAsType(source, R.id.close_search_iv, "field 'closeSearchIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws.
    PointInterestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backFL = null;
    target.plusIv = null;
    target.settingIv = null;
    target.point_expandable = null;
    target.searchEdit = null;
    target.closeSearchIv = null;

    viewPlus.setOnClickListener(null);
    viewPlus = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    ((TextView) viewSearchEdit).setOnEditorActionListener(null);
    viewSearchEdit = null;
  }
}
