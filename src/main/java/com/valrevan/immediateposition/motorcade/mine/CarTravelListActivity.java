/*
 * Shows a paged list of per-vehicle driving statistics for a time range that the user picks in a
 * dialog, with search and export. The range dialog opens as soon as the view is set up, and
 * closing it before any range is confirmed finishes the activity. Each confirm, refresh, search or
 * load-more sets pageIndex and then calls loadDrivingReport. Page 1 replaces the list and later
 * pages append to it. The download popup exports with the same range and search text.
 */
package com.valrevan.immediateposition.motorcade.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.motorcade.CarListRequest;
import com.valrevan.immediateposition.data.entity.motorcade.DriverReportData;
import com.valrevan.immediateposition.databinding.ActivityTravelListCarBinding;
import com.valrevan.immediateposition.motorcade.pop.CarReportMultiTimeDialog;
import com.valrevan.immediateposition.motorcade.pop.DownloadCarPopup;
import com.valrevan.immediateposition.net.PosUrl;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpaceItemDecoration;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Car owner module driving statistics list
 */
public class CarTravelListActivity extends MySwipBaseBackActivity implements View.OnClickListener, CarReportMultiTimeDialog.OnRangeConfirmListener {

    private ActivityTravelListCarBinding binding;
    /**
     * 1-based page for the next request. Confirm, refresh and search reset it to 1, load-more
     * increases it, and a failed request steps it back.
     */
    private int pageIndex = 1;
    /**
     * Range strings from the dialog. Both stay null until a range is confirmed, which
     * onDialogDismiss uses to decide whether to close the screen.
     */
    private String startTime;
    private String endTime;
    private DrivingReportAdapter adapter;
    /**
     * Created once and reused, so the filter icon reopens the same dialog.
     */
    private CarReportMultiTimeDialog reportDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = ActivityTravelListCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {

    }

    private void initView() {
        binding.ivTitleFilter.setOnClickListener(this);
        binding.ivDownLoad.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);

        adapter = new DrivingReportAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_no_data);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(0, 12, 0, 0));

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        binding.etSearch.setOnEditorActionListener(this::onEditorAction);

        // Opening the range dialog here means no list request runs until a range is confirmed.
        showReportDialog();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_down_load == id) {
            //download
            DownloadCarPopup downloadPopup = new DownloadCarPopup(this, i -> {
            });
            //Export file name
            String fileName = getString(R.string.driving_statistics) + "&" + startTime + "&" + endTime;
            // The export file name is the localized title, start and end joined by "&". Search
            // text is added only when the box is not empty.
            downloadPopup.setUrlAndFileName(PosUrl.URL_GET_DRIVING_STATISTICS_DOWNLOAD, fileName);
            downloadPopup.setStartEndTime(startTime, endTime);
            downloadPopup.setTimeRange(2);
            if (!TextUtils.isEmpty(binding.etSearch.getText().toString()))
                downloadPopup.setSearchContent(binding.etSearch.getText().toString());
            downloadPopup.showAtBottom(getWindow().getDecorView());
        } else if (R.id.iv_title_filter == id) {
            showReportDialog();
        } else if (R.id.iv_back == id) {
            finish();
        }
    }

    @Override
    public void onRangeConfirmed(String start, String end) {
        // Confirming a range always starts over at page 1 so the new results replace the list.
        pageIndex = 1;
        startTime = start;
        endTime = end;
        binding.tvTime.setText(StringUtils.getString(R.string.title_time) + " " + start + " ~ " + end);
        loadDrivingReport();
    }

    private void loadDrivingReport() {
        CarListRequest request = new CarListRequest();
        // Requires a signed-in user, because ApiClient.getUser() is dereferenced directly. Pages
        // are fixed at 20 rows.
        request.setUserId(ApiClient.getUser().userId);
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        request.setSearchContent(binding.etSearch.getText().toString());
        request.setPageIndex(pageIndex);
        request.setPageSize(20);
        request.entId = PosApp.getInstance().userAccount;
        ApiClient.getApiService().getDrivingReport(request).enqueue(new Callback<UResponse<List<DriverReportData>>>() {
            @Override
            public void onResponse(Call<UResponse<List<DriverReportData>>> call, Response<UResponse<List<DriverReportData>>> response) {
                UResponse<List<DriverReportData>> body = response.body();
                // A missing body or a non-ok status shows the server error and leaves the list
                // unchanged.
                if (body == null || !body.isOk()) {
                    DeviceAppUtils.showResponseError(response);
                    return;
                }
                List<DriverReportData> list = body.data;
                // Page 1 replaces the adapter data and higher pages append to it. For example, a
                // refresh sets page 1 and swaps the whole list, while two load-more calls request
                // pages 2 and 3 and each add up to 20 rows.
                if (pageIndex == 1) {
                    adapter.setNewInstance(list);
                } else {
                    adapter.addData(list);
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<DriverReportData>>> call, Throwable t) {
                // A failed load-more undoes its increment so the next attempt asks for the same
                // page. For example, if page 3 fails, pageIndex goes back to 2 and the next
                // load-more requests 3 again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                showErrorTip(t.getMessage());
            }
        });
    }

    /**
     * Refresh initiation
     *
     * @param refreshLayout refreshLayout
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Refresh turns load-more back on and resets to page 1.
        binding.refreshLayout.setEnableLoadMore(true);
        pageIndex = 1;
        loadDrivingReport();
        // The refresh indicator closes after a fixed 800 ms rather than when the response arrives;
        // load-more does the same.
        binding.refreshLayout.finishRefresh(800);
    }

    /**
     * Start loading more
     *
     * @param refreshLayout refreshLayout
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; the failure callback rolls it back.
        pageIndex++;
        loadDrivingReport();
        binding.refreshLayout.finishLoadMore(800);
    }

    /**
     * Listen to the search box
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
            // A call without a KeyEvent, or a key-down event, starts the search. Key-up is not
            // consumed, so one Enter press loads once.
            if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            // A search uses the current text and the confirmed range, starting from page 1.
            pageIndex = 1;
            loadDrivingReport();
            return true;
        }
        return false;
    }

    private void onDialogDismiss(DialogInterface dialogInterface) {
        // The screen stays only after a range has been confirmed at least once. Dismissing the
        // dialog on first open finishes the activity, which then has no range to query.
        if (startTime != null && endTime != null) return;
        finish();
    }

    private void showReportDialog() {
        // Built on first use with this activity as the range listener and with the dismiss hook
        // attached. Later calls reuse it and skip show when it is already visible.
        if (reportDialog == null) {
            reportDialog = new CarReportMultiTimeDialog(this);
            reportDialog.setListenerAndTitle(this, getString(R.string.driving_statistics));
            reportDialog.setOnDismissListener(this::onDialogDismiss);
        }
        if (!reportDialog.isShowing()) {
            reportDialog.show();
        }
    }


    /**
     * Binds each DriverReportData row into item_travel_list.
     */
    static class DrivingReportAdapter extends BaseQuickAdapter<DriverReportData, BaseViewHolder> {

        public DrivingReportAdapter() {
            super(R.layout.item_travel_list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, DriverReportData item) {
            // The "still" label gets its trailing colon here rather than from the layout.
            holder.setText(R.id.tv_still_title, StringUtils.getString(R.string.still) + ":");
            holder.setText(R.id.tv_name, item.machineName);
            // allMileage is parsed as a double, so it must be a numeric string. Durations the
            // server does not send are shown blank.
            holder.setText(R.id.tv_mileage, DeviceAppUtils.formatMetersWithUnitCn(Double.parseDouble(item.allMileage), false));
            // Run, idle and still times are each formatted by DateUtils.formatDurationFull in the
            // same way.
            if (item.runTime != null) {
                holder.setText(R.id.tv_run_time, DateUtils.formatDurationFull(item.runTime));
            } else {
                holder.setText(R.id.tv_run_time, "");
            }
            if (item.idleTime != null) {
                holder.setText(R.id.tv_idle_time, DateUtils.formatDurationFull(item.idleTime));
            } else {
                holder.setText(R.id.tv_idle_time, "");
            }
            if (item.stillnessTime != null) {
                holder.setText(R.id.tv_stop_time, DateUtils.formatDurationFull(item.stillnessTime));
            } else {
                holder.setText(R.id.tv_stop_time, "");
            }
        }
    }
}
