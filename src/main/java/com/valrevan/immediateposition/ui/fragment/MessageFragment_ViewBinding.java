/*
 * Connects a MessageFragment to the views inside its inflated layout, and routes the search box's
 * editor actions and the taps on six views back into the fragment. The constructor looks up each
 * view by id in source, stores it in the fragment's fields and attaches the listeners. unbind then
 * clears those fields, detaches every listener and drops the fragment reference. unbind works only
 * once per binding, and only after the constructor has finished.
 */
package com.valrevan.immediateposition.ui.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.ui.widget.monitor.AlarmPanelView;
import com.valrevan.immediateposition.ui.widget.monitor.CommandPanelView;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its sign that the bindings
   * were already cleared.
   */
  private MessageFragment target;

  /**
   * Kept only so unbind can detach the editor-action listener; the fragment reaches the same view
   * through et_search_instruct.
   */
  private View searchInstructView;

  private View scanView;

  private View cancelView;

  private View settingView;

  private View delDialogView;

  private View closeView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this description string, when source has no view with the
    // id, so a layout lacking any of these ids fails here rather than leaving a null field;
    // castView also throws if the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.et_search_instruct, "field 'et_search_instruct' and method 'onSearch'");
    target.et_search_instruct = Utils.castView(view, R.id.et_search_instruct, "field 'et_search_instruct'", EditText.class);
    searchInstructView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The boolean from onSearch goes back to the TextView as whether the action was consumed;
        // false lets the default editor handling run as well.
        return target.onSearch(v, actionId, event);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
    target.searchRt = Utils.findRequiredViewAsType(source, R.id.searchRt, "field 'searchRt'", LinearLayout.class);
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.scan_IV, "field 'scanIv' and method 'onViewClicked'");
    target.scanIv = Utils.castView(view, R.id.scan_IV, "field 'scanIv'", ImageView.class);
    scanView = view;
    // The debouncing listener drops taps that arrive before clicks are re-enabled on the main
    // thread, so a quick double tap calls onViewClicked once. Five views share that handler, so it
    // has to tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSetting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tvSetting, "field 'tvSetting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flDelDialog, "field 'flDelDialog' and method 'onViewClicked'");
    target.flDelDialog = Utils.castView(view, R.id.flDelDialog, "field 'flDelDialog'", FrameLayout.class);
    delDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vInstructionFilter = Utils.findRequiredViewAsType(source, R.id.v_instruction_filter, "field 'vInstructionFilter'", CommandPanelView.class);
    target.vAlarmFilter = Utils.findRequiredViewAsType(source, R.id.v_alarm_filter, "field 'vAlarmFilter'", AlarmPanelView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", ViewPager.class);
    // ivClose has no fragment field; closeView is the only reference to it, used just to remove
    // the listener in unbind.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
    closeView = view;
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
    MessageFragment target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be collected once the layout is discarded, even while
    // the fragment object stays alive.
    target.et_search_instruct = null;
    target.mTabLayout = null;
    target.searchRt = null;
    target.drawer_layout = null;
    target.scanIv = null;
    target.view_status = null;
    target.tvCancel = null;
    target.tvSetting = null;
    target.flDelDialog = null;
    target.vInstructionFilter = null;
    target.vAlarmFilter = null;
    target.mViewPager = null;

    ((TextView) searchInstructView).setOnEditorActionListener(null);
    searchInstructView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    delDialogView.setOnClickListener(null);
    delDialogView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
