/*
 * Shows a paged list of vehicles whose service has expired or is about to expire, with a count for
 * each group, and lets the user renew devices one at a time or as a batch. requestExpireList
 * builds its query from the shared paging and filter fields. processExpireResponse then either
 * replaces or appends the adapter data, depending on pageIndex. Pull-to-refresh, load-more, the
 * filter drawer, the account picker event and a returning renewal screen each set those fields
 * before issuing the same request. Batch mode, switched by setBatchMode, shows check boxes and
 * turns off refresh and load-more. Both renewal paths open BatchRenewalKotlinActivity with request
 * code 1011, and an OK result reloads every page already shown.
 */
package com.valrevan.immediateposition.ui.activity.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chenenyu.router.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseVMActivity;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.message.ExpireOverviewBean;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.entity.user.SuperiorInfoBean;
import com.valrevan.immediateposition.data.event.SelectedUserTypeEvent;
import com.valrevan.immediateposition.databinding.ActivityExpirationReminderBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.list.UserSelectListActivity;
import com.valrevan.immediateposition.ui.activity.me.devicemanagement.BatchRenewalKotlinActivity;
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpaceItemDecoration;
import com.valrevan.immediateposition.ui.adapter.message.ExpireReminderAdapter;
import com.valrevan.immediateposition.ui.widget.ViewFilterExpired;
import com.valrevan.immediateposition.ui.widget.pop.RenewWarnPromptPop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 到期提醒
 */
@Route("ExpirationReminderActivity")
public class ExpirationReminderActivity extends BaseVMActivity<ActivityExpirationReminderBinding> implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener, ViewFilterExpired.FilterListener {

    private ExpireReminderAdapter adapter;
    private RenewWarnPromptPop renewWarnPop;
    private SuperiorInfoBean superiorInfo;
    /**
     * One-based page number; processExpireResponse replaces the list when it is 1 and appends
     * otherwise.
     */
    private int pageIndex = 1;
    /**
     * Normally CommonParams.PAGE_SIZE. onActivityResult enlarges it to refetch all loaded pages at
     * once, and loadFirstPage or loadNextPage set it back.
     */
    private int pageSize = CommonParams.PAGE_SIZE;
    private String imeis = "";
    /**
     * Account whose vehicles are listed. It starts as the logged-in user's object id and is
     * replaced by dealWithUserSelectEvent.
     */
    private String targetEntId;
    /**
     * Taken from the start intent (default true), then from the filter drawer; sent as the subFlag
     * request parameter.
     */
    private boolean subFlag = true;
    private int expiredType = 1;
    /**
     * Not part of the request parameters; kept only so applyState can restore the drawer's sort
     * choice.
     */
    private int filterSort = 0;
    /**
     * Raw strings from the filter drawer; they are converted to UTC only when the request is
     * built.
     */
    private String startTime;
    private String endTime;

    /**
     * The subFlag passed here is the value init reads back, with true as the default when it is
     * absent.
     */
    public static void start(Context context, boolean subFlag) {
        Intent intent = new Intent(context, ExpirationReminderActivity.class);
        intent.putExtra("subFlag", subFlag);
        context.startActivity(intent);
    }

    /**
     * True only when the refresh layout is neither loading more nor refreshing; bt_renewal enters
     * batch mode only in that state.
     */
    private boolean isRefreshIdle() {
        return mBinding.srLayout.getState() != RefreshState.Loading && mBinding.srLayout.getState() != RefreshState.Refreshing;
    }

    /**
     * Entering batch mode swaps the single renew button for select-all, cancel and batch renew,
     * and locks paging. Leaving it reverses this, clears every selection and resets the select-all
     * icon.
     */
    private void setBatchMode(boolean batchMode) {
        if (batchMode) {
            mBinding.llSelectedAll.setVisibility(View.VISIBLE);
            mBinding.tvCancel.setVisibility(View.VISIBLE);
            mBinding.tvRenewal.setVisibility(View.VISIBLE);
            mBinding.btRenewal.setVisibility(View.GONE);
            adapter.setCheckMode(true);
            mBinding.srLayout.setEnableRefresh(false);
            mBinding.srLayout.setEnableLoadMore(false);
        } else {
            mBinding.llSelectedAll.setVisibility(View.GONE);
            mBinding.tvCancel.setVisibility(View.GONE);
            mBinding.tvRenewal.setVisibility(View.GONE);
            mBinding.btRenewal.setVisibility(View.VISIBLE);
            adapter.setCheckMode(false);
            adapter.selectAll(false);
            adapter.setCheckMode(false);
            mBinding.srLayout.setEnableRefresh(true);
            mBinding.srLayout.setEnableLoadMore(true);
            mBinding.ivSelectAllStatus.setBackgroundResource(R.drawable.icon_checkbox_normal);
        }
    }

    /**
     * Items with customExpire are skipped when checking. The result is true when every other item
     * is selected, and also true for an empty list or one where every item is custom-expire. The
     * select-all icon is redrawn to match before returning.
     */
    private boolean updateSelectAllStatus() {
        List<ExpireOverviewBean.CarListBean> list = adapter.getData();
        boolean isSelectAll = true;
        if (CollectionUtils.isNotEmpty(list)) {
            for (ExpireOverviewBean.CarListBean bean : list) {
                if (bean.getCustomExpire()) {
                    continue;
                }
                if (!bean.isSelected()) {
                    isSelectAll = false;
                    break;
                }
            }
        }
        mBinding.ivSelectAllStatus.setBackgroundResource(isSelectAll ? R.drawable.icon_checkbox_checked : R.drawable.icon_checkbox_normal);
        return isSelectAll;
    }

    /**
     * Also restores any pageSize enlarged by onActivityResult. finishRefresh(800) ends the header
     * animation after 800 ms, whether or not the response has arrived.
     */
    private void loadFirstPage(RefreshLayout srLayout) {
        pageIndex = 1;
        pageSize = CommonParams.PAGE_SIZE;
        requestExpireList();
        srLayout.finishRefresh(800);
    }

    /**
     * If pageSize was enlarged by a refetch, it is first turned back into page units. For example,
     * with PAGE_SIZE 20 and pageSize 60, pageIndex becomes 3 and then 4, so the next request asks
     * for items 61 to 80.
     */
    private void loadNextPage(RefreshLayout srLayout) {
        if (pageSize != CommonParams.PAGE_SIZE) {
            pageIndex = pageSize / CommonParams.PAGE_SIZE;
            pageSize = CommonParams.PAGE_SIZE;
        }
        pageIndex++;
        requestExpireList();
        srLayout.finishLoadMore(800);
    }

    /**
     * On success, stamps the statistics time, updates both counts and merges the car list. On
     * failure it shows the error toast. Both paths end in handleEmptyList.
     */
    private void processExpireResponse(Response<UResponse<ExpireOverviewBean>> response) {
        if (DeviceAppUtils.isResponseOk(response) && response.body().getData() != null) {
            mBinding.tvStatisticsTimeContent.setText(StringUtils.getString(R.string.statistics_as) + ":" + DateUtils.convertUtcToLocal(DateUtils.currentServerDateTime()));
            ExpireOverviewBean data = response.body().getData();
            ExpireOverviewBean.OverviewBean overview = data.getOverview();
            if (overview != null) {
                setExpiredCount(String.valueOf(overview.getExpiredCount()));
                setExpiringCount(String.valueOf(overview.getExpiringCount()));
            }

            List<ExpireOverviewBean.CarListBean> carList = data.getCarList();
            if (CollectionUtils.isNotEmpty(carList)) {
                if (pageIndex == 1) {
                    adapter.setNewInstance(carList);
                } else {
                    adapter.addData(carList);
                }
                // A page shorter than pageSize marks the end: with pageSize 20, a page of 12 items
                // sets no-more-data, while a page of 20 keeps load-more available.
                mBinding.srLayout.setNoMoreData(carList.size() >= pageSize ? false : true);
            } else {
                if (pageIndex == 1) {
                    // An empty first page clears old rows so the empty view appears. An empty
                    // later page leaves the list as it is.
                    adapter.setNewInstance(new ArrayList<>());
                }
            }
        } else {
            DeviceAppUtils.showErrorToast(response);
        }
        handleEmptyList();
    }

    /**
     * In SpanUtils the style calls apply to the last appended segment, so only the unit string
     * gets the 12 dp grey styling and the count keeps the view's own style.
     */
    private void setExpiredCount(String count) {
        SpanUtils.with(mBinding.tvExpiredReminderNumber).append(count).append(StringUtils.getString(R.string.stage))
                .setFontSize(12, true).setForegroundColor(ColorUtils.getColor(R.color.color_696E88)).create();
    }

    private void setExpiringCount(String count) {
        SpanUtils.with(mBinding.tvQuickExpirationReminderNumber).append(count).append(StringUtils.getString(R.string.stage))
                .setFontSize(12, true).setForegroundColor(ColorUtils.getColor(R.color.color_696E88)).create();
    }

    /**
     * Acts only when the adapter holds no rows at all. Past page 1 it undoes the increment, so the
     * next load-more asks for the same page again. On page 1 it zeroes both counts and stops
     * load-more.
     */
    private void handleEmptyList() {
        if (CollectionUtils.isEmpty(adapter.getData())) {
            if (pageIndex != 1) {
                pageIndex--;
            } else {
                setExpiredCount("0");
                setExpiringCount("0");
                mBinding.srLayout.setNoMoreData(true);
            }
        }
    }

    private void initListener() {
        // Paired with EventBusUtils.unregister in onDestroy; dealWithUserSelectEvent depends on
        // this registration.
        EventBusUtils.register(this);
        mBinding.flStart.setOnClickListener(this);
        mBinding.ivAccount.setOnClickListener(this);
        mBinding.llSelectedAll.setOnClickListener(this);
        mBinding.tvRenewal.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.ivFilter.setOnClickListener(this);
        mBinding.btRenewal.setOnClickListener(this);
        mBinding.viewFilter.filter.setOnFilterListener(this);
    }

    /**
     * targetEntId, startTime and endTime are only sent when StringUtils.isSpace returns false for them. The time
     * strings go through DateUtils.toUtcDateTime first.
     */
    private void requestExpireList() {
        Map<String, Object> params = new HashMap<>();
        if (!StringUtils.isSpace(targetEntId)) {
            params.put("targetEntId", targetEntId);
        }
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("subFlag", subFlag);
        params.put("expiredType", expiredType);
        if (!StringUtils.isSpace(startTime)) {
            params.put("startTime", DateUtils.toUtcDateTime(startTime));
        }
        if (!StringUtils.isSpace(endTime)) {
            params.put("endTime", DateUtils.toUtcDateTime(endTime));
        }
        // Both callbacks hide the progress indicator that callers may have shown. A failure shows
        // no toast and only runs handleEmptyList.
        ApiClient.getApiService().getExpireList(params).enqueue(new Callback<UResponse<ExpireOverviewBean>>() {
            @Override
            public void onResponse(Call<UResponse<ExpireOverviewBean>> call, Response<UResponse<ExpireOverviewBean>> response) {
                hideProgress();
                processExpireResponse(response);
            }

            @Override
            public void onFailure(Call<UResponse<ExpireOverviewBean>> call, Throwable t) {
                hideProgress();
                handleEmptyList();
            }
        });
    }

    /**
     * Only platform types 2 and 3 fetch this, since only they show RenewWarnPromptPop.
     * superiorInfo stays null until a successful reply, and the popup is then shown without
     * initDate. Failures are ignored.
     */
    private void requestSuperiorInfo() {
        if (DeviceAppUtils.isPlatformType2() || DeviceAppUtils.isPlatformType3()) {
            ApiClient.getApiService().getSuperiorInfo().enqueue(new Callback<UResponse<SuperiorInfoBean>>() {

                @Override
                public void onResponse(Call<UResponse<SuperiorInfoBean>> call, Response<UResponse<SuperiorInfoBean>> response) {
                    if (response != null) {
                        UResponse<SuperiorInfoBean> body = response.body();
                        if (DeviceAppUtils.isResponseOk(response) && body.getData() != null) {
                            superiorInfo = body.getData();
                        }
                    }
                }

                @Override
                public void onFailure(Call<UResponse<SuperiorInfoBean>> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Delivered on the main thread. It reacts only to the "expire_reminder" tag that iv_account
     * passes to the picker, then reloads from page 1 for the chosen account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealWithUserSelectEvent(SelectedUserTypeEvent event) {
        if (event.getType().equals("expire_reminder")) {
            targetEntId = event.getSelectedUser().id;
            pageIndex = 1;
            requestExpireList();
        }
    }


    @Override
    protected void init() {
        // Order matters: subFlag and targetEntId must be set before requestExpireList builds its
        // parameters.
        subFlag = getIntent().getBooleanExtra("subFlag", true);
        targetEntId = ApiClient.getUser().getObjectId();
        requestSuperiorInfo();
        showProgress();
        requestExpireList();
    }

    @Override
    protected void initObserver() {
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        adapter = new ExpireReminderAdapter();
        mBinding.rvExpirationReminder.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvExpirationReminder.setAdapter(adapter);
        mBinding.rvExpirationReminder.addItemDecoration(new SpaceItemDecoration(0, 12, 0, 0));
        adapter.setEmptyView(R.layout.layout_no_data);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        mBinding.srLayout.setRefreshHeader(new ClassicsHeader(this));
        mBinding.srLayout.setRefreshFooter(new ClassicsFooter(this));
        // Keeps the footer from staying attached below the content once no more data is set.
        mBinding.srLayout.setEnableFooterFollowWhenNoMoreData(false);
        mBinding.srLayout.setOnRefreshListener(refreshLayout -> loadFirstPage(refreshLayout));
        mBinding.srLayout.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));

        // Hides the batch renewal bar on platform type 2.
        mBinding.clBottom.setVisibility(DeviceAppUtils.isPlatformType2() ? View.GONE : View.VISIBLE);
        initListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1011 is the request code used by both renewal launches.
        if (requestCode == 1011 && RESULT_OK == resultCode) {
            //如果为多选模式，处理后退出多选状态
            if (mBinding.tvRenewal.getVisibility() == View.VISIBLE) {
                setBatchMode(false);
            }
            showProgress();
            // Refetches everything currently shown in a single request. For example, with
            // pageIndex 3 and PAGE_SIZE 20 it asks for 60 items on page 1, and the response
            // replaces the list.
            if (pageIndex != 1) {
                pageSize = pageIndex * CommonParams.PAGE_SIZE;
                pageIndex = 1;
            }
            requestExpireList();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.fl_start == id) {
            finish();
        } else if (R.id.ll_selected_all == id) {
            // Reads and redraws the current state first, then flips it. An all-selected list
            // becomes unselected, and otherwise everything is selected.
            boolean selectAll = updateSelectAllStatus();
            adapter.selectAll(!selectAll);
            mBinding.ivSelectAllStatus.setBackgroundResource(!selectAll ? R.drawable.icon_checkbox_checked : R.drawable.icon_checkbox_normal);
        } else if (R.id.tv_renewal == id) {
            StringBuilder carIdBuilder = new StringBuilder();
            StringBuilder imeiBuilder = new StringBuilder();
            List<ExpireOverviewBean.CarListBean> dataList = adapter.getData();
            for (ExpireOverviewBean.CarListBean item : dataList) {
                if (item.isSelected()) {
                    carIdBuilder.append(item.getCarId()).append(",");
                    imeiBuilder.append(item.getImei());
                }
            }
            String carIdS = carIdBuilder.toString();
            String imeiS = imeiBuilder.toString();
            this.imeis = imeiS;
            // An empty id string means nothing is selected, so a toast is shown instead of opening
            // renewal.
            if (!TextUtils.isEmpty(carIdS)) {
                carIdS = carIdS.substring(0, carIdS.length() - 1);
                Intent intent = new Intent(ExpirationReminderActivity.this, BatchRenewalKotlinActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("imeis", imeiS);
                bundle.putString("carIds", carIdS);
                intent.putExtra("open_batch_device_renew", bundle);
                startActivityForResult(intent, 1011);

                EventTracker.INSTANCE.trackClick("profile_expiringsoon_renew_tap");
            } else {
                showLongToast(getString(R.string.choose_renew_device));
            }
        } else if (R.id.tv_cancel == id) {
            setBatchMode(false);
        } else if (R.id.bt_renewal == id) {
            // Platform types 2 and 3 only get the popup. Otherwise batch mode is refused for an
            // empty list or for a list where every item is custom-expire. The early returns skip
            // the tracking event below.
            if (DeviceAppUtils.isPlatformType2() || DeviceAppUtils.isPlatformType3()) {
                if (renewWarnPop == null) {
                    renewWarnPop = new RenewWarnPromptPop(this);
                }
                if (superiorInfo != null) {
                    renewWarnPop.initDate(superiorInfo);
                }
                renewWarnPop.showPop();
            } else {
                List<ExpireOverviewBean.CarListBean> dataList = adapter.getData();
                if (CollectionUtils.isEmpty(dataList)) {
                    ToastUtils.showShort(R.string.not_can_use_device);
                    return;
                }
                boolean allCustomExpire = true;
                for (ExpireOverviewBean.CarListBean item : dataList) {
                    if (!item.getCustomExpire()) {
                        allCustomExpire = false;
                        break;
                    }
                }
                if (allCustomExpire) {
                    ToastUtils.showShort(R.string.user_expired_hint);
                    return;
                }
                if (isRefreshIdle()) {
                    setBatchMode(true);
                }
            }
            EventTracker.INSTANCE.trackClick("profile_expiringsoon_batchrenew_tap");
        } else if (R.id.iv_filter == id) {
            if (mBinding.dlLayout.isDrawerOpen(GravityCompat.END)) {
                mBinding.dlLayout.closeDrawers();
            } else {
                // Pushes the current filter values into the drawer before opening it, so it shows
                // what the list is filtered by.
                mBinding.viewFilter.filter.applyState(subFlag, expiredType, filterSort);
                mBinding.dlLayout.openDrawer(GravityCompat.END);
            }
        } else if (R.id.iv_account == id) {
            // The chosen account comes back through dealWithUserSelectEvent, matched by the
            // "expire_reminder" tag.
            UserSelectListActivity.Companion.start(this, new ArrayList<>(), targetEntId, "expire_reminder");
        }
    }


    /**
     * Taps only toggle selection in check mode, and custom-expire rows can never be selected.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        ExpireOverviewBean.CarListBean item = this.adapter.getItem(position);
        if (this.adapter.isCheckMode()) {
            if (item.getCustomExpire()) {
                ToastUtils.showShort(R.string.user_expired_hint);
            } else {
                item.setSelected(!item.isSelected());
                this.adapter.notifyItemChanged(position);
                updateSelectAllStatus();
            }
        }
    }

    /**
     * The check box toggles selection even outside check mode. tv_renew shows the platform popup,
     * or toggles the row in check mode, or opens renewal for just this device with code 1011.
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter _adapter, @NonNull View view, int position) {
        int id = view.getId();
        ExpireOverviewBean.CarListBean item = adapter.getItem(position);
        if (R.id.iv_check_box == id) {
            if (item.getCustomExpire()) {
                ToastUtils.showShort(R.string.user_expired_hint);
                return;
            }
            item.setSelected(!item.isSelected());
            adapter.notifyItemChanged(position);
            updateSelectAllStatus();
        } else if (R.id.tv_renew == id) {
            if (DeviceAppUtils.isPlatformType2() || DeviceAppUtils.isPlatformType3()) {
                if (renewWarnPop == null) {
                    renewWarnPop = new RenewWarnPromptPop(this);
                }
                if (superiorInfo != null) {
                    renewWarnPop.initDate(superiorInfo);
                }
                renewWarnPop.showPop();
            } else {
                if (item.getCustomExpire()) {
                    ToastUtils.showShort(R.string.user_expired_hint);
                } else {
                    if (adapter.isCheckMode()) {
                        item.setSelected(!item.isSelected());
                        adapter.notifyItemChanged(position);
                        updateSelectAllStatus();
                    } else {
                        imeis = item.getImei();
                        Intent intent = new Intent(ExpirationReminderActivity.this, BatchRenewalKotlinActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("imeis", item.getImei());
                        bundle.putString("carIds", item.getCarId() + "");
                        intent.putExtra("open_batch_device_renew", bundle);
                        startActivityForResult(intent, 1011);
                    }
                }
                // Fires for every non-platform tap on tv_renew, including blocked custom-expire
                // rows and check-mode toggles.
                EventTracker.INSTANCE.trackClick("profile_expiringsoon_renew_tap");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Dismissing a popup that is still showing keeps it from outliving the activity's window.
        if (renewWarnPop != null && renewWarnPop.isShowing()) {
            renewWarnPop.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stores all five filter values, reloads from page 1 and closes the drawer.
     */
    @Override
    public void onFilter(boolean filterSubUser, int expiredType, int filterSort, String startTime, String endTime) {
        showProgress();
        this.subFlag = filterSubUser;
        this.expiredType = expiredType;
        this.filterSort = filterSort;
        this.startTime = startTime;
        this.endTime = endTime;
        pageIndex = 1;
        requestExpireList();
        mBinding.dlLayout.closeDrawers();
    }
}
