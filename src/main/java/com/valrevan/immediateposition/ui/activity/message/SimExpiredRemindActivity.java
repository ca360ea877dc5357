/*
 * Shows a SIM reminder summary above a paged, pull-to-refresh list of SIM cards, both fetched for
 * the detailId passed in the launch intent. Opening the screen fires the summary request and the
 * first list request together. Refresh and load-more then re-run only the list request. The shared
 * pageIndex decides whether a response replaces the rows (page 1) or is appended, and every failed
 * or empty later page steps it back. Tapping a row's IMEI copies it to the clipboard.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.message.SimCard;
import com.valrevan.immediateposition.data.entity.message.SimCardData;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.databinding.ActivitySimExpiredRemindBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * SIM到期提醒
 *
 */
public class SimExpiredRemindActivity extends BaseVMActivity<ActivitySimExpiredRemindBinding> implements OnItemChildClickListener {

    /**
     * One adapter serves the whole activity, so replacing or appending rows always acts on the
     * same list the RecyclerView shows.
     */
    private final SimCardAdapter adapter = new SimCardAdapter();
    /**
     * The page number is 1-based. Refresh resets it to 1, load-more raises it before the request,
     * and revertPageIndex undoes that raise when the page fails or comes back empty.
     */
    private int pageIndex = 1;
    /**
     * Read once from the launch intent and sent to both endpoints; it stays null if the activity
     * was started without that extra.
     */
    private String detailId;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        detailId = intent.getStringExtra("detailId");
        // A missing extra counts as 1, which picks the expiry title; any other value picks the
        // data-usage title.
        int type = intent.getIntExtra("type", 1);
        mBinding.title.setTitle(type == 1 ? R.string.sim_expired_remind : R.string.sim_flow_remind);
        initRecyclerView();
        initRefreshLayout();
    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void init() {
        loadFirstPage();
    }

    /**
     * Only the IMEI view is registered for child clicks, so every call here comes from that view;
     * the row is looked up in this activity's own adapter.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        SimCard card = this.adapter.getItem(position);
        // The clipboard and toast are skipped when the row is gone or StringUtils.isSpace is true for
        // its IMEI.
        if (card != null && !StringUtils.isSpace(card.imei)) {
            ClipboardUtils.copyText(card.imei);
            DeviceAppUtils.showToastWithIconRes(R.string.copy_success);
        }
    }

    private void initRecyclerView() {
        mBinding.rvExpirationReminder.setLayoutManager(new LinearLayoutManager(SimExpiredRemindActivity.this));
        mBinding.rvExpirationReminder.setAdapter(adapter);
        mBinding.rvExpirationReminder.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 12));
        // The no-data layout appears whenever the adapter holds no rows, including after a page-1
        // response that clears them.
        adapter.setEmptyView(R.layout.layout_no_data);
        adapter.setOnItemChildClickListener(this);
    }

    private void initRefreshLayout() {
        mBinding.srLayout.setRefreshHeader(new ClassicsHeader(this));
        mBinding.srLayout.setRefreshFooter(new ClassicsFooter(this));
        mBinding.srLayout.setOnRefreshListener(this::onRefreshPage);
        mBinding.srLayout.setOnLoadMoreListener(this::onLoadMorePage);
    }

    /**
     * The footer is unlocked before the request so load-more works again after an earlier page set
     * no-more-data.
     */
    private void onRefreshPage(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        mBinding.srLayout.setNoMoreData(false);
        loadSimCardList();
    }

    /**
     * Example: on page 3 a pull-up makes it 4; if page 4 fails or is empty, revertPageIndex sets
     * it back to 3.
     */
    private void onLoadMorePage(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        loadSimCardList();
    }

    /**
     * The summary and list requests run in parallel. Only the list callbacks hide the progress
     * indicator, so it stays up until the list answers, whatever the summary does.
     */
    private void loadFirstPage() {
        mBinding.srLayout.setNoMoreData(false);
        showProgress();
        requestSimRemindDetail();
        loadSimCardList();
    }

    /**
     * A failed summary call is ignored, and an unsuccessful response only shows an error toast;
     * neither touches the list.
     */
    private void requestSimRemindDetail() {
        Call<UResponse<SimCardData>> call = ApiClient.getApiService().getSimRemindDetail(detailId);
        call.enqueue(new Callback<UResponse<SimCardData>>() {
            @Override
            public void onResponse(Call<UResponse<SimCardData>> call, Response<UResponse<SimCardData>> response) {
                if (DeviceAppUtils.hasResponseData(response)) {
                    showSimCardInfo(response.body().data);
                } else {
                    DeviceAppUtils.showErrorToast(response);
                }
            }

            @Override
            public void onFailure(Call<UResponse<SimCardData>> call, Throwable t) {
            }
        });
    }

    /**
     * pageIndex is read when the body is built, so it already includes any change made by refresh
     * or load-more.
     */
    private void loadSimCardList() {
        showProgress();
        Map<String, Object> body = new HashMap<>();
        body.put("pageIndex", pageIndex);
        body.put("pageSize", CommonParams.PAGE_SIZE);
        body.put("detailId", detailId);

        Call<UResponse<ArrayList<SimCard>>> call = ApiClient.getApiService().getSimCardList(body);
        call.enqueue(new Callback<UResponse<ArrayList<SimCard>>>() {
            @Override
            public void onResponse(Call<UResponse<ArrayList<SimCard>>> call, Response<UResponse<ArrayList<SimCard>>> response) {
                hideProgress();
                // Both the refresh header and the load-more footer are finished, whichever one
                // started the request.
                finishRefreshAndLoadMore();
                handleSimCardResponse(response);
            }

            @Override
            public void onFailure(Call<UResponse<ArrayList<SimCard>>> call, Throwable t) {
                hideProgress();
                finishRefreshAndLoadMore();
                revertPageIndex();
                checkEmptyState();
            }
        });
    }

    /**
     * A null data list is handled as empty. A non-empty page replaces the rows on page 1 and is
     * appended otherwise. The footer locks when the page holds fewer than PAGE_SIZE items, so a
     * full last page still allows one more pull, which then comes back empty and locks it.
     */
    private void handleSimCardResponse(Response<UResponse<ArrayList<SimCard>>> response) {
        if (DeviceAppUtils.isResponseOk(response) && response.body() != null) {
            ArrayList<SimCard> data = response.body().getData();
            if (data == null) data = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(data)) {
                if (pageIndex == 1) {
                    adapter.setNewInstance(data);
                } else {
                    adapter.addData(data);
                }
                mBinding.srLayout.setNoMoreData(data.size() < CommonParams.PAGE_SIZE);
            } else {
                // An empty page 1 clears rows left from before the refresh, so the empty view
                // shows.
                if (pageIndex == 1) {
                    adapter.setNewInstance(new ArrayList<>());
                    mBinding.srLayout.setNoMoreData(true);
                } else {
                    revertPageIndex();
                    mBinding.srLayout.setNoMoreData(true);
                }
                checkEmptyState();
            }
        } else {
            // A rejected response gets the same rollback as a network failure, plus an error
            // toast.
            revertPageIndex();
            DeviceAppUtils.showErrorToast(response);
            checkEmptyState();
        }
    }

    private void finishRefreshAndLoadMore() {
        mBinding.srLayout.finishRefresh();
        mBinding.srLayout.finishLoadMore();
    }

    /**
     * The index never goes below 1, so a failed refresh keeps page 1.
     */
    private void revertPageIndex() {
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    /**
     * Used after failures and empty pages so a first load that left no rows offers no load-more.
     */
    private void checkEmptyState() {
        // The footer is locked only when page 1 is current and CollectionUtils.isEmpty is true for the adapter's data.
        if (pageIndex == 1 && CollectionUtils.isEmpty(adapter.getData())) {
            mBinding.srLayout.setNoMoreData(true);
        }
    }

    /**
     * A null summary leaves the header views as they were. A null recentTime is turned into an
     * empty string before the UTC-to-local conversion.
     */
    @SuppressLint("SetTextI18n")
    private void showSimCardInfo(SimCardData data) {
        if (data == null) return;

        mBinding.tvStatisticsTime.setText(DateUtils.toLocalDisplayTime(DateUtils.convertUtcToLocal(nullToEmpty(data.recentTime))));
        mBinding.tvExpiredReminder.setText(getRemindTitleRes(data.remindType));
        showExpiredCount(data.count);
    }

    /**
     * remindType values 0 to 3 each map to their own title, and any other value falls back to the
     * general SIM expiry title.
     */
    @StringRes
    private int getRemindTitleRes(int remindType) {
        switch (remindType) {
            case 0:
                return R.string.quick_expiration_reminder;
            case 1:
                return R.string.expired_reminder;
            case 2:
                return R.string.sim_data_warning;
            case 3:
                return R.string.sim_data_exhausted;
            default:
                return R.string.sim_expired_remind;
        }
    }

    /**
     * A null or blank count shows as "0". setFontSize applies to the appended unit text, so the
     * 24sp size sizes the suffix, not the number.
     */
    private void showExpiredCount(String count) {
        String expiredCount = StringUtils.isSpace(count) ? "0" : count;
        SpanUtils.with(mBinding.tvExpiredCount)
                .append(expiredCount)
                .append(StringUtils.getString(R.string.stage))
                .setFontSize(24, true)
                .create();
    }

    /**
     * Static so the nested static adapter can use it too.
     */
    private static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * type picks the screen title, and detailId selects the data for both requests.
     */
    public static void launch(Context context, int type, String detailId) {
        Intent intent = new Intent(context, SimExpiredRemindActivity.class);
        intent.putExtra("detailId", detailId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    static class SimCardAdapter extends BaseQuickAdapter<SimCard, BaseViewHolder> {

        SimCardAdapter() {
            super(R.layout.item_sim_expired_remind);
            // Clicks on the IMEI view reach the activity through setOnItemChildClickListener in
            // initRecyclerView.
            addChildClickViewIds(R.id.tv_imei);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, SimCard item) {
            holder.setText(R.id.tv_device_name, nullToEmpty(item.machineName));
            holder.setText(R.id.tv_imei, nullToEmpty(item.imei));
            holder.setText(R.id.tv_data_value, item.getFlowInfo());
            // A null SMS count leaves only the unit suffix in the cell.
            holder.setText(R.id.tv_sms_value, nullToEmpty(item.smsUsed) + StringUtils.getString(R.string.ftm_strip));
            holder.setText(R.id.tv_expire_value, formatExpireTime(item.expireTime));
        }

        private static String formatExpireTime(String expireTime) {
            // DateUtils.formatDate is called only when StringUtils.isSpace is false for the expiry time.
            // Otherwise the cell is left blank.
            return StringUtils.isSpace(expireTime) ? "" : DateUtils.convertUtcToLocal(expireTime);
        }

    }

}
