/*
 * Connects the views of BatchRenewalActivity's layout to its fields and routes clicks on four of
 * them to the activity's onViewClicked. The constructor looks up each view by id in source and
 * assigns it to the matching field of target. It also keeps the four clickable views in its own
 * fields. unbind later nulls all those target fields, detaches the four listeners and forgets the
 * target, so it can succeed only once per binding.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrevan.gljdw.R;

public class BatchRenewalActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the bindings as cleared and makes a second unbind throw.
   */
  private BatchRenewalActivity target;

  /**
   * These four references exist only so unbind can detach the click listeners from the same views
   * that received them.
   */
  private View tvConfirmView;

  private View userChooseLyView;

  private View chooseCustomerIvView;

  private View scanIvView;

  @UiThread
  public BatchRenewalActivity_ViewBinding(final BatchRenewalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with that id or the view is not of the
    // given class; the quoted text only names the field in that error message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    // Each anonymous listener captures target, so all four clicks reach the single onViewClicked,
    // which must tell them apart by view id; the debouncing base class suppresses rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.import_cardTv = Utils.findRequiredViewAsType(source, R.id.import_cardTv, "field 'import_cardTv'", TextView.class);
    target.ordinary_pointTv = Utils.findRequiredViewAsType(source, R.id.ordinary_pointTv, "field 'ordinary_pointTv'", TextView.class);
    target.ordinary_import_pointTv = Utils.findRequiredViewAsType(source, R.id.ordinary_import_pointTv, "field 'ordinary_import_pointTv'", TextView.class);
    target.lifetime_pointTv = Utils.findRequiredViewAsType(source, R.id.lifetime_pointTv, "field 'lifetime_pointTv'", TextView.class);
    target.lifetime_import_pointTv = Utils.findRequiredViewAsType(source, R.id.lifetime_import_pointTv, "field 'lifetime_import_pointTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_chooseLy, "field 'user_chooseLy' and method 'onViewClicked'");
    target.user_chooseLy = Utils.castView(view, R.id.user_chooseLy, "field 'user_chooseLy'", LinearLayout.class);
    userChooseLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imei_deviceEt = Utils.findRequiredViewAsType(source, R.id.imei_deviceEt, "field 'imei_deviceEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.choose_customerIv, "field 'choose_customerIv' and method 'onViewClicked'");
    target.choose_customerIv = Utils.castView(view, R.id.choose_customerIv, "field 'choose_customerIv'", ImageView.class);
    chooseCustomerIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.totalTv, "field 'totalTv'", TextView.class);
    target.totalLv = Utils.findRequiredViewAsType(source, R.id.totalLv, "field 'totalLv'", LinearLayout.class);
    // carTypeTv is filled from the view with id user_chooseTv, and card_typeNameTv below from
    // card_typeTv, so field and id names differ here; keep these pairings when renaming either
    // side.
    target.carTypeTv = Utils.findRequiredViewAsType(source, R.id.user_chooseTv, "field 'carTypeTv'", TextView.class);
    target.card_typeNameTv = Utils.findRequiredViewAsType(source, R.id.card_typeTv, "field 'card_typeNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scanIv, "field 'scanIv' and method 'onViewClicked'");
    target.scanIv = Utils.castView(view, R.id.scanIv, "field 'scanIv'", ImageView.class);
    scanIvView = view;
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
    // target is read into a local and the field is cleared before any view is released, so a later
    // unbind call fails the null check instead of touching released fields.
    BatchRenewalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.backIv = null;
    target.tv_confirm = null;
    target.import_cardTv = null;
    target.ordinary_pointTv = null;
    target.ordinary_import_pointTv = null;
    target.lifetime_pointTv = null;
    target.lifetime_import_pointTv = null;
    target.user_chooseLy = null;
    target.imei_deviceEt = null;
    target.choose_customerIv = null;
    target.totalTv = null;
    target.totalLv = null;
    target.carTypeTv = null;
    target.card_typeNameTv = null;
    target.scanIv = null;

    // Removing each listener drops its captured reference to the activity, and the view field is
    // then nulled as well.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    userChooseLyView.setOnClickListener(null);
    userChooseLyView = null;
    chooseCustomerIvView.setOnClickListener(null);
    chooseCustomerIvView = null;
    scanIvView.setOnClickListener(null);
    scanIvView = null;
  }
}
