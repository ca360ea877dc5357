/*
 * Shows a confirmation page for importing, renewing or updating dealer devices, and submits or
 * cancels that order through the view model. The page data is a DealerImportUser parsed from the
 * "json" intent extra. init labels the page by type and fills the counts, version, period and
 * invalid rows. It uses invalidAdapter, so initView must have run before it. The confirm button
 * calls mViewModel.pay, and payResult then shows either a success popup or a reminder dialog.
 * Leaving while an order exists goes through cancelOrder and commonResult before the page really
 * finishes.
 */
package com.valrevan.immediateposition.ui.activity.me.devicemanagement;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.data.entity.Result;
import com.valrevan.immediateposition.data.entity.dealer.DealerImportUser;
import com.valrevan.immediateposition.databinding.ActivityImportConfirmBinding;
import com.valrevan.immediateposition.ui.activity.ProductServiceActivity;
import com.valrevan.immediateposition.ui.widget.dialog.CommonDialog;
import com.valrevan.immediateposition.ui.widget.pop.GeneralQueryInfoPop;
import com.valrevan.immediateposition.ui.widget.pop.ImportSuccessXpopup;

import kotlin.Unit;

/**
 * 导入确认页
 */
public class ImportConfirmActivity extends BaseVMActivity<ActivityImportConfirmBinding> implements OnItemChildClickListener {

    /**
     * Stays null when the "json" extra is blank or missing; the click handler and finish check for
     * that before using it.
     */
    private DealerImportUser dealerImportUser;
    private ImportInvalidAdapter invalidAdapter;
    /**
     * Created on first use and reused, so repeated failures update one dialog instead of stacking
     * new ones.
     */
    private CommonDialog confirmDialog;

    @Override
    protected void init() {
        String json = getIntent().getStringExtra("json");
        // isSpace is true for null, empty and whitespace-only text, so GsonUtils only receives
        // real content.
        if (!StringUtils.isSpace(json)) {
            dealerImportUser = GsonUtils.fromJson(json, DealerImportUser.class);
        }
        if (dealerImportUser != null) {
            // type picks the wording: 1 import, 2 renewal (which also relabels the card and pay
            // fields), 3 update; any other value keeps the layout's defaults.
            if (1 == dealerImportUser.type) {
                mBinding.title.setTitle(R.string.import_confirm);
                mBinding.btConfirm.setText(getString(R.string.comfirm_import));
            } else if (2 == dealerImportUser.type) {
                mBinding.title.setTitle(R.string.continue_comfirm);
                mBinding.btConfirm.setText(getString(R.string.confirm_continue));
                mBinding.tvCarTypeInfo.setText(R.string.consume_card);
                mBinding.tvPayType.setText(getString(R.string.renewal_card));
            } else if (3 == dealerImportUser.type) {
                mBinding.title.setTitle(R.string.update_confirm);
                mBinding.btConfirm.setText(getString(R.string.confirm_update));
            }
            if (!StringUtils.isSpace(dealerImportUser.totalAmount)) {
                mBinding.tvAmount.setText(dealerImportUser.totalAmount);
            }
            mBinding.tvAll.setText(String.valueOf(dealerImportUser.getTotalCount()));
            mBinding.tvSuccess.setText(String.valueOf(dealerImportUser.deviceCount));
            // When there are no invalid rows, tvFail keeps its layout text rather than showing 0.
            if (CollectionUtils.isNotEmpty(dealerImportUser.invalidList)) {
                mBinding.tvFail.setText(String.valueOf(dealerImportUser.invalidList.size()));
            }
            if (!StringUtils.isSpace(dealerImportUser.version)) {
                mBinding.rlVersion.setVisibility(View.VISIBLE);
                mBinding.tvVersion.setText(dealerImportUser.version);
            } else {
                mBinding.rlVersion.setVisibility(View.GONE);
            }
            if (!StringUtils.isSpace(dealerImportUser.period)) {
                mBinding.tvPeriod.setText(dealerImportUser.period);
            }
            // An empty or null list leaves the adapter with no rows, so the layout_no_data empty
            // view set in initView appears.
            invalidAdapter.setNewInstance(dealerImportUser.invalidList);
            // With no invalid rows the list is transparent, so the white rounded card only
            // surrounds real rows.
            if (CollectionUtils.isEmpty(dealerImportUser.invalidList)) {
                mBinding.recycleView.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
            } else {
                mBinding.recycleView.setBackground(AppCompatResources.getDrawable(this, R.drawable.bg_white_radius_16));
            }
            // Without a trade number there is nothing to pay, so the button stays disabled; the
            // click handler checks this again.
            mBinding.btConfirm.setEnabled(!StringUtils.isSpace(dealerImportUser.busTradeNo));
        }
    }

    @Override
    protected void initView() {
        mBinding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        invalidAdapter = new ImportInvalidAdapter();
        invalidAdapter.setOnItemChildClickListener(this);
        mBinding.recycleView.setAdapter(invalidAdapter);
        invalidAdapter.setEmptyView(R.layout.layout_no_data);
        mBinding.btConfirm.setOnClickListener(v -> {
            // Drops taps that ClickGuard reports as too quick, so pay is not requested twice.
            if (ClickGuard.isRapidClick()) return;
            if (dealerImportUser == null || StringUtils.isSpace(dealerImportUser.busTradeNo)) {
                return;
            }
            // Type 1 pays at once with flag 1. Other types ask first: the popup's confirm sends
            // flag 1, and its cancel still submits, with flag 0.
            if (dealerImportUser.type == 1) {
                submitExpiryChange(1);
            } else {
                GeneralQueryInfoPop infoPop = new GeneralQueryInfoPop(ImportConfirmActivity.this);
                infoPop.setTvConfirm(StringUtils.getString(R.string.confirm));
                infoPop.setTvCancelText(StringUtils.getString(R.string.cancel));
                infoPop.setListener(this::onRenewalConfirm);
                infoPop.setCancelListener(this::onRenewalCancel);
                infoPop.showPop(StringUtils.getString(R.string.reminder), StringUtils.getString(R.string.tips_renewal));
            }
            // Runs for every type once the guards pass, before any popup is answered.
            EventTracker.INSTANCE.trackDeviceRenewal(dealerImportUser);
        });
    }

    @Override
    protected void initObserver() {
        // payResult answers pay, and commonResult answers the cancelOrder sent from finish.
        mViewModel.payResult.observe(this, this::showImportResult);
        mViewModel.commonResult.observe(this, this::handleModifyResult);
    }

    private void showImportResult(Result result) {
        hideProgress();
        if (result.isOk()) {
            // The popup ignores outside touches and back presses, so the user leaves only through
            // an action that reaches handleAfterImport.
            new XPopup.Builder(this).dismissOnTouchOutside(Boolean.FALSE).dismissOnBackPressed(Boolean.FALSE).asCustom(new ImportSuccessXpopup(this, dealerImportUser.deviceCount, dealerImportUser.type, this::handleAfterImport)).show();
        } else {
            // A failure with a blank message shows nothing, because showReminderDialog returns
            // early; progress is already hidden.
            showReminderDialog(result.message);
        }
    }

    private void handleModifyResult(Result result) {
        hideProgress();
        if (result.isOk()) {
            // The caller sees success only when the result is ok.
            setResult(RESULT_OK);
        }
        // super.finish() bypasses the override above, because calling finish() here would send
        // mViewModel.cancelOrder again instead of closing. The page closes whether or not the result is ok.
        super.finish();
    }

    /**
     * confirmType 1 only closes the page; any other value opens ProductServiceActivity first. The
     * null return satisfies the Kotlin Unit the popup callback expects.
     */
    private Unit handleAfterImport(Integer confirmType) {
        if (1 == confirmType) {
            okAndFinish();
        } else {
            startActivity(new Intent(this, ProductServiceActivity.class));
            okAndFinish();
        }
        return null;
    }

    /**
     * tips is not used; confirming always pays with flag 1.
     */
    private void onRenewalConfirm(String tips) {
        submitExpiryChange(1);
        EventTracker.INSTANCE.trackClick("profile_importdevice_confirmmodifyexpiry_tap");
    }

    private void onRenewalCancel() {
        submitExpiryChange(0);
        EventTracker.INSTANCE.trackClick("profile_importdevice_cancelmodifyexpiry_tap");
    }

    /**
     * Leaving the page does not close it at once when both busTradeNo and orderId pass the check.
     * It shows progress and calls mViewModel.cancelOrder with both, and the page actually closes later in
     * handleModifyResult.
     */
    @Override
    public void finish() {
        if (dealerImportUser != null && !StringUtils.isSpace(dealerImportUser.busTradeNo) && !StringUtils.isSpace(dealerImportUser.orderId)) {
            showProgress();
            mViewModel.cancelOrder(dealerImportUser.busTradeNo, dealerImportUser.orderId);
            // Only renewals (type 2) log this cancel event.
            if (dealerImportUser != null && 2 == dealerImportUser.type) {
                EventTracker.INSTANCE.trackClick("profile_devicerenewal_cancelmodifyexpiry_tap");
            }
        } else {
            super.finish();
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        DealerImportUser.Invalid data = invalidAdapter.getItem(position);
        if (data == null) {
            return;
        }
        // Only tv_imei is registered as a child click view, so this copies the row's raw IMEI
        // without the "IMEI:" prefix shown on screen.
        ClipboardUtils.copyText(data.imei);
        showToast(getString(R.string.copy_success));
    }

    /**
     * flag goes to pay unchanged. Callers have already checked busTradeNo, and the result arrives
     * through payResult.
     */
    private void submitExpiryChange(int flag) {
        showProgress();
        mViewModel.pay(dealerImportUser.busTradeNo, flag);
    }

    /**
     * Listener for the reminder dialog's button, which is the only way out of that dialog.
     */
    private void onKnowClicked(View view) {
        okAndFinish();
    }

    private void showReminderDialog(String message) {
        if (StringUtils.isSpace(message)) {
            return;
        }
        if (confirmDialog == null) {
            confirmDialog = new CommonDialog(this);
        }
        confirmDialog.setContent(message);
        confirmDialog.setTitle(getString(R.string.reminder));
        confirmDialog.setOkText(getString(R.string.text_know));
        confirmDialog.hideButtons();
        // Back presses and outside touches are ignored, so the page is left only through
        // onKnowClicked.
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setOkListener(this::onKnowClicked);
        // If the dialog is already visible, only its content changes.
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }


    /**
     * Rows that failed validation use the item_import_confirm layout; registering tv_imei routes
     * its taps to onItemChildClick.
     */
    static class ImportInvalidAdapter extends BaseQuickAdapter<DealerImportUser.Invalid, BaseViewHolder> {
        public ImportInvalidAdapter() {
            super(R.layout.item_import_confirm);
            addChildClickViewIds(R.id.tv_imei);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, DealerImportUser.Invalid item) {
            // Adds the "IMEI:" label for display only; the copied value stays the bare imei.
            baseViewHolder.setText(R.id.tv_imei, "IMEI:" + item.imei);
            baseViewHolder.setText(R.id.tv_remark, item.msg);
        }
    }

}
