/*
 * Connects a MeFragment to its inflated layout. The constructor finds each required view in
 * source, stores typed views in the fragment's fields and attaches debounced click listeners that
 * all forward to the fragment's single onViewClicked. Thirteen views get a listener; five of them
 * also fill a fragment field, and the other eight are held only here. unbind clears the twelve
 * fragment view fields and removes every listener; a second call throws.
 */
package com.valrevan.immediateposition.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

/**
 * A null target marks the binding as released.
 */
public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * There is one field per view that has a listener, kept so unbind can detach the listener after
   * the fragment's fields are gone.
   */
  private View llQuitView;

  private View rlProviderView;

  private View reportLvView;

  private View poiLvView;

  private View clickLoginView;

  private View rlMeView;

  private View rlAboutView;

  private View rlSettingView;

  private View rlFenceView;

  private View serviceAgreementView;

  private View privacyView;

  private View cacheLvView;

  private View rlHelpFeedbackView;

  /**
   * Must be called on the UI thread with the fragment's own view as source. Any id that is absent
   * from the layout, or present with another view type, makes the lookup throw.
   */
  @UiThread
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast for the field, and that
    // same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_quit, "field 'llQuit' and method 'onViewClicked'");
    target.llQuit = Utils.castView(view, R.id.ll_quit, "field 'llQuit'", LinearLayout.class);
    llQuitView = view;
    // The listener captures the fragment and keeps it reachable until unbind sets the listener to
    // null. Every click target routes to onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a listener are found and cast in one call and need no entry in this object.
    target.recordLy = Utils.findRequiredViewAsType(source, R.id.recordLy, "field 'recordLy'", LinearLayout.class);
    target.infoIv = Utils.findRequiredViewAsType(source, R.id.infoIv, "field 'infoIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.accountTv, "field 'accountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_provider, "field 'rl_provider' and method 'onViewClicked'");
    target.rl_provider = Utils.castView(view, R.id.rl_provider, "field 'rl_provider'", LinearLayout.class);
    rlProviderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reportLv, "field 'reportLv' and method 'onViewClicked'");
    target.reportLv = Utils.castView(view, R.id.reportLv, "field 'reportLv'", LinearLayout.class);
    reportLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.poiLv, "field 'poiLv' and method 'onViewClicked'");
    target.poiLv = Utils.castView(view, R.id.poiLv, "field 'poiLv'", LinearLayout.class);
    poiLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.account_backIv = Utils.findRequiredViewAsType(source, R.id.account_backIv, "field 'account_backIv'", ImageView.class);
    target.account_informationTv = Utils.findRequiredViewAsType(source, R.id.account_informationTv, "field 'account_informationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_loginTv, "field 'click_loginTv' and method 'onViewClicked'");
    target.click_loginTv = Utils.castView(view, R.id.click_loginTv, "field 'click_loginTv'", TextView.class);
    clickLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_for_operator = Utils.findRequiredViewAsType(source, R.id.ll_for_operator, "field 'll_for_operator'", LinearLayout.class);
    // From here on the views are click targets only. The fragment has no field for them, so these
    // stored references are the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.rl_me, "method 'onViewClicked'");
    rlMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fence, "method 'onViewClicked'");
    rlFenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_agreementRt, "method 'onViewClicked'");
    serviceAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyIvRt, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cacheLv, "method 'onViewClicked'");
    cacheLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help_feedback, "method 'onViewClicked'");
    rlHelpFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before any other work makes a repeated unbind fail at the check instead
    // of clearing the views twice.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's async callbacks see null views, which MeFragment's checks on
    // infoIv rely on.
    target.llQuit = null;
    target.recordLy = null;
    target.infoIv = null;
    target.nameTv = null;
    target.accountTv = null;
    target.rl_provider = null;
    target.reportLv = null;
    target.poiLv = null;
    target.account_backIv = null;
    target.account_informationTv = null;
    target.click_loginTv = null;
    target.ll_for_operator = null;

    // Removing each listener drops the captured fragment from that view, so views kept elsewhere
    // do not retain it.
    llQuitView.setOnClickListener(null);
    llQuitView = null;
    rlProviderView.setOnClickListener(null);
    rlProviderView = null;
    reportLvView.setOnClickListener(null);
    reportLvView = null;
    poiLvView.setOnClickListener(null);
    poiLvView = null;
    clickLoginView.setOnClickListener(null);
    clickLoginView = null;
    rlMeView.setOnClickListener(null);
    rlMeView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlFenceView.setOnClickListener(null);
    rlFenceView = null;
    serviceAgreementView.setOnClickListener(null);
    serviceAgreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    cacheLvView.setOnClickListener(null);
    cacheLvView = null;
    rlHelpFeedbackView.setOnClickListener(null);
    rlHelpFeedbackView = null;
  }
}
