/*
 * Confirms the sale of a batch of devices to a target user, using a DealerImportUser parsed from
 * the "json" intent extra. init fills the counts, target name and invalid rows. It uses
 * invalidAdapter, so initView must have run first. The confirm button sends targetUserId and
 * validList to mViewModel.batchSales. The batchSale result appears in a reminder dialog whose
 * button closes the page. Tapping an invalid row's IMEI copies it.
 */
package com.valrevan.immediateposition.ui.activity.me.devicemanagement;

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
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;
import com.valrevan.immediateposition.data.entity.Result;
import com.valrevan.immediateposition.data.entity.dealer.DealerImportUser;
import com.valrevan.immediateposition.data.entity.dealer.device.BatchSaleResponseBean;
import com.valrevan.immediateposition.databinding.ActivitySaleConfirmBinding;
import com.valrevan.immediateposition.ui.widget.dialog.CommonDialog;

/**
 * 交易确认页
 */
public class SaleConfirmActivity extends BaseVMActivity<ActivitySaleConfirmBinding> implements OnItemChildClickListener {

    /**
     * Stays null when the extra is blank, in which case the confirm button returns early.
     */
    private DealerImportUser dealerImportUser;
    private SaleInvalidAdapter invalidAdapter;
    /**
     * Created on first use and reused for both the success message and failure messages.
     */
    private CommonDialog confirmDialog;

    @Override
    protected void init() {
        String json = getIntent().getStringExtra("json");
        if (!StringUtils.isSpace(json)) {
            dealerImportUser = GsonUtils.fromJson(json, DealerImportUser.class);
        }
        if (dealerImportUser != null) {
            mBinding.tvAll.setText(String.valueOf(dealerImportUser.getTotalCount()));
            mBinding.tvSuccess.setText(String.valueOf(dealerImportUser.deviceCount));
            if (CollectionUtils.isNotEmpty(dealerImportUser.invalidList)) {
                mBinding.tvFail.setText(String.valueOf(dealerImportUser.invalidList.size()));
            }
            if (!StringUtils.isSpace(dealerImportUser.targetName)) {
                mBinding.tvName.setText(dealerImportUser.targetName);
            }
            // A null or empty list shows the layout_no_data empty view and a transparent
            // background instead of the white card.
            invalidAdapter.setNewInstance(dealerImportUser.invalidList);
            if (CollectionUtils.isEmpty(dealerImportUser.invalidList)) {
                mBinding.recycleView.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
            } else {
                mBinding.recycleView.setBackground(AppCompatResources.getDrawable(this, R.drawable.bg_white_radius_16));
            }
            // Selling depends on validList, not on a trade number: with no valid devices the
            // button stays disabled.
            mBinding.btConfirm.setEnabled(CollectionUtils.isNotEmpty(dealerImportUser.validList));
        }
    }

    @Override
    protected void initView() {
        mBinding.recycleView.setLayoutManager(new LinearLayoutManager(this));
        invalidAdapter = new SaleInvalidAdapter();
        invalidAdapter.setOnItemChildClickListener(this);
        mBinding.recycleView.setAdapter(invalidAdapter);
        invalidAdapter.setEmptyView(R.layout.layout_no_data);
        mBinding.btConfirm.setOnClickListener(v -> {
            if (ClickGuard.isRapidClick()) return;
            // Rechecks validList, so batchSales never receives an empty list from this page.
            if (dealerImportUser == null || CollectionUtils.isEmpty(dealerImportUser.validList)) {
                return;
            }
            // showSaleResult hides this progress on both success and failure.
            showProgress();
            mViewModel.batchSales(dealerImportUser.targetUserId, dealerImportUser.validList);
        });
    }

    @Override
    protected void initObserver() {
        mViewModel.batchSale.observe(this, this::showSaleResult);
    }

    private void showSaleResult(Result result) {
        hideProgress();
        if (result.isOk()) {
            // Counts the success list of the BatchSaleResponseBean, with 0 when it is null or
            // empty. For example, 3 successes give "3 " plus the hint when Chinese is not
            // selected, and "3" plus the hint with no space when it is.
            int size = CollectionUtils.isNotEmpty(((BatchSaleResponseBean)result.data).getSuccess()) ? ((BatchSaleResponseBean)result.data).getSuccess().size() : 0;
            showReminderDialog(size + (LanguageUtils.isChineseSelected() ? "" : " ") + getString(R.string.import_confirm_hint5));
        } else {
            // A blank failure message shows no dialog and leaves the page open.
            showReminderDialog(result.message);
        }
    }


    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        DealerImportUser.Invalid data = invalidAdapter.getItem(position);
        if (data == null) {
            return;
        }
        ClipboardUtils.copyText(data.imei);
        showToast(getString(R.string.copy_success));
    }


    /**
     * Closes through okAndFinish whether the sale succeeded or failed.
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
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setOkListener(this::onKnowClicked);
        // If the dialog is already visible, only its content changes.
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }


    /**
     * Same row layout and IMEI tap routing as the invalid list on the import page.
     */
    static class SaleInvalidAdapter extends BaseQuickAdapter<DealerImportUser.Invalid, BaseViewHolder> {
        public SaleInvalidAdapter() {
            super(R.layout.item_import_confirm);
            addChildClickViewIds(R.id.tv_imei);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, DealerImportUser.Invalid item) {
            // The "IMEI:" label is display only; onItemChildClick copies the bare imei.
            baseViewHolder.setText(R.id.tv_imei, "IMEI:" + item.imei);
            baseViewHolder.setText(R.id.tv_remark, item.msg);
        }
    }

}
