/*
 * Lists fence alarm records for one car over a user-chosen time range, paged 20 at a time with
 * pull-to-refresh and load-more. onCreate builds the list and refresh layout, then reads carId and
 * title from the intent and opens the range picker at once. Nothing is fetched until
 * onRangeConfirmed stores the range and requests page 1. Refresh, load-more and range confirmation
 * all go through requestData and the shared pageIndex field. Each row geocodes its own address on
 * demand and stores the result back on its item.
 */
package com.valrevan.immediateposition.motorcade.report;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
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
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.constant.AlarmTypes;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.motorcade.CarListRequest;
import com.valrevan.immediateposition.data.entity.motorcade.CarReportFence;
import com.valrevan.immediateposition.databinding.ActivityFenceStaticCarBinding;
import com.valrevan.immediateposition.motorcade.pop.CarReportMultiTimeDialog;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpaceItemDecoration;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: Car fence statistics activity.
 */
public class CarFenceStatisticsActivity extends MySwipBaseBackActivity implements View.OnClickListener, CarReportMultiTimeDialog.OnRangeConfirmListener {

    /**
     * Binds one fence record per row. Rows without an address start a geocode request, and the
     * result is written back into the record.
     */
    static class FenceReportAdapter extends BaseQuickAdapter<CarReportFence, BaseViewHolder> {

        public FenceReportAdapter() {
            super(R.layout.item_report_fence_car);
        }

        /**
         * The tag check guards recycled rows. convert tags the TextView with the item it binds, so
         * if the view has since been rebound to another record, a late reply leaves its text
         * alone. On success the address is kept on the record, so the next bind shows it without a
         * new request. On failure nothing is stored, so each later bind asks again.
         */
        private void loadAddress(TextView textView, CarReportFence fence) {
            ApiClient.getAddress(fence.lat, fence.lon, fence.latc, fence.lonc, "",
                    112, new ApiClient.GeoCallback() {
                        @Override
                        public void onSuccess(String address) {
                            fence.address = address;
                            if (textView.getTag() == fence) {
                                textView.setText(address);
                            }
                        }

                        @Override
                        public void onFail() {
                            if (textView.getTag() == fence) {
                                textView.setText(R.string.no_data);
                            }
                        }
                    });
        }


        @Override
        protected void convert(@NonNull BaseViewHolder holder, CarReportFence item) {
            // The icon and the name both come from the alarm type. The timestamp is converted from
            // UTC to local time before display.
            holder.setImageResource(R.id.iv_logo, AlarmTypes
                    .getAlarmSvgIcon(PosApp.getInstance(), item.alarmType));
            holder.setText(R.id.tv_name, AlarmTypes
                    .getAlarmName(PosApp.getInstance(), item.alarmType));
            holder.setText(R.id.tv_date, DateUtils.convertUtcToLocal(item.pointDt));
            holder.setText(R.id.tv_fence_name, item.fenceName);
            TextView tvAddress = (TextView) holder.getView(R.id.tv_address);
            // The tag must be set before loadAddress runs, so its callbacks can tell whether this
            // view still shows this item.
            tvAddress.setTag(item);

            // 如果没有地址信息需要加载地址信息
            if (StringTextUtils.isNotEmpty(item.address)) {
                tvAddress.setText(item.address);
            } else {
                loadAddress(tvAddress, item);
            }

        }
    }

    private ActivityFenceStaticCarBinding binding;

    private CarReportMultiTimeDialog timeDialog;

    /**
     * Both stay null until the first confirmed range. onDialogDismiss reads startTime to decide
     * whether to leave the screen.
     */
    private String startTime, endTime;

    private String carId;

    private FenceReportAdapter adapter;
    /**
     * A 1-based page number. Refresh and range confirmation reset it to 1, load-more increments
     * it, and a failed load-more rolls it back.
     */
    private int pageIndex = 1;
    private String title;

    /**
     * Creates the dialog once and reuses it, so its listener, title and dismiss handler are
     * registered a single time. The isShowing check stops a second show while it is open.
     */
    private void showTimeDialog() {
        if (timeDialog == null) {
            timeDialog = new CarReportMultiTimeDialog(this);
            timeDialog.setListenerAndTitle(this, title);
            timeDialog.setOnDismissListener(this::onDialogDismiss);
        }
        if (!timeDialog.isShowing()) {
            timeDialog.show();
        }
    }


    private void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.ivFilter.setOnClickListener(this);

        adapter = new FenceReportAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_no_data);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 10));

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void init() {
        carId = getIntent().getStringExtra("carId");
        title = getIntent().getStringExtra("title");
        // The picker opens immediately, and the list stays empty until a range is confirmed.
        showTimeDialog();
    }


    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        requestData();
        // The 800 ms finish is scheduled right away and does not wait for the network reply.
        binding.refreshLayout.finishRefresh(800);
    }

    private void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, and requestData captures the new value as
        // requestedPage.
        pageIndex++;
        requestData();
        binding.refreshLayout.finishLoadMore(800);
    }

    private void onDialogDismiss(DialogInterface dialog) {
        // Dismissing the picker closes the screen depending on StringUtils.isSpace(startTime). startTime stays
        // null until the first onRangeConfirmed.
        if (StringUtils.isSpace(startTime)) {
            finish();
        }
    }

    private void requestData() {
        CarListRequest request = new CarListRequest();
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        request.setMapType(MapTypeResolver.resolveMapType());
        request.setPageIndex(pageIndex);
        // This page size of 20 must match the size check that enables load-more in the response
        // handler.
        request.setPageSize(20);
        request.setCarId(carId);
        // Captured so the callbacks know which page this call was for, even if pageIndex has
        // changed in the meantime.
        final int requestedPage = pageIndex;
        ApiClient.getApiService().getFenceReport(request).enqueue(new Callback<UResponse<List<CarReportFence>>>() {
            @Override
            public void onResponse(Call<UResponse<List<CarReportFence>>> call, Response<UResponse<List<CarReportFence>>> response) {
                UResponse<List<CarReportFence>> body = response.body();
                if (body == null || !body.isOk()) {
                    // Rolls back a failed load-more so the next one asks for the same page. For
                    // example, at page 2 load-more sets 3, the call fails, and pageIndex returns
                    // to 2. The pageIndex == requestedPage check skips the rollback if a refresh
                    // or a new range has already reset it. Page 1 is never decremented.
                    if (requestedPage > 1 && pageIndex == requestedPage) {
                        pageIndex--;
                    }
                    return;
                }
                List<CarReportFence> list = body.data;
                if (list != null) {
                    // Replace versus append depends on the current pageIndex: page 1 replaces the
                    // adapter's list, and later pages are appended.
                    if (pageIndex == 1) {
                        adapter.setNewInstance(list);
                    } else {
                        adapter.addData(list);
                    }
                    // A full page of 20 means more rows may exist. A shorter page, including an
                    // empty one, turns load-more off. A null list changes nothing.
                    binding.refreshLayout.setEnableLoadMore(list.size() == 20);
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<CarReportFence>>> call, Throwable t) {
                if (requestedPage > 1 && pageIndex == requestedPage) {
                    pageIndex--;
                }
            }
        });

    }

    @Override
    public void onRangeConfirmed(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        // Resetting to page 1 makes the reply replace the old list instead of appending to it.
        pageIndex = 1;
        requestData();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.iv_filter == id) {
            showTimeDialog();
        } else if (R.id.iv_back == id) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersionAndStatusBarFont();
        binding = ActivityFenceStaticCarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // init runs after initView because it opens the picker, and confirming the picker calls
        // requestData, which uses the adapter and the refresh layout.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
