/*
 * Shows a paged list of command logs from the server, reusing one CarOrderQueryBody for every
 * request. Pull-to-refresh, filterOrders and searchOrders set the body back to page 1 and change
 * its conditions in place. Load-more moves it to the next page. A NoticeRefreshEvent swaps in a
 * fresh body, which drops all filter and search conditions. Each request goes through
 * loadOrderLogs, whose callback replaces the adapter contents when pageIndex is 1 and appends to
 * them otherwise. The fragment registers with EventBus when its view is created and unregisters
 * when the view is destroyed.
 */
package com.valrevan.immediateposition.ui.fragment.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.command.CarOrderLog;
import com.valrevan.immediateposition.data.entity.command.CarOrderQueryBody;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.event.NoticeRefreshEvent;
import com.valrevan.immediateposition.databinding.FragmentInstructionNoticeBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.message.RecordDetailActivity;
import com.valrevan.immediateposition.ui.adapter.message.CommandRecordAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstructionNoticeFragment extends BaseFragment implements OnItemClickListener {

    /**
     * filterOrders and searchOrders change this body in place, so filter and search conditions add
     * up across calls; only resetAndReload replaces it.
     */
    private CarOrderQueryBody queryBody = new CarOrderQueryBody();
    /**
     * Kept equal to the body's page index. The response callback reads it to choose between
     * replacing and appending, so it must be set before loadOrderLogs runs.
     */
    private int pageIndex = 1;
    /**
     * Checked by onLoadMore. Only a later page shorter than PAGE_SIZE sets it false.
     */
    private boolean hasMore = true;
    private CommandRecordAdapter adapter;
    private FragmentInstructionNoticeBinding binding;


    private void initRefreshLayout() {
        ClassicsHeader header = new ClassicsHeader(requireActivity());
        header.setEnableLastTime(false);
        binding.refreshLayout.setRefreshHeader(header);
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(requireActivity()));
        // Both listeners ignore their own state and work from pageIndex and queryBody.
        binding.refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        binding.refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        queryBody.setPageIndex(pageIndex);
        // The header closes after a fixed 800 ms whether or not the request has finished.
        refreshLayout.finishRefresh(800);
        loadOrderLogs();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // When hasMore is false, no request is sent, but the footer is still closed below so it
        // does not keep spinning.
        if (hasMore) {
            pageIndex++;
            queryBody.setPageIndex(pageIndex);
            loadOrderLogs();
        }
        refreshLayout.finishLoadMore(800);
    }

    private void loadOrderLogs() {
        ApiClient.getApiService().getCarOrderLog(queryBody)
                .enqueue(new Callback<UResponse<List<CarOrderLog>>>() {
                    @Override
                    public void onResponse(
                            Call<UResponse<List<CarOrderLog>>> call,
                            Response<UResponse<List<CarOrderLog>>> response) {
                        // The response can arrive after the activity has gone away; returning here
                        // keeps the adapter from being touched then.
                        if (getActivity() == null || getActivity().isFinishing())
                            return;
                        // A failed status or null data shows the error toast and returns. The list
                        // is left untouched, and any increment already made by load-more is
                        // undone.
                        if (!DeviceAppUtils.isResponseOk(response) || response.body().getData() == null) {
                            if (pageIndex > 1) pageIndex--;
                            DeviceAppUtils.showErrorToast(response);
                            return;
                        }
                        List<CarOrderLog> logs = response.body().getData();
                        // Page 1 covers the first load, a refresh, a filter, a search and a reset;
                        // its rows replace the list, and an empty result shows the layout_no_data
                        // view set in initView.
                        if (pageIndex == 1) {
                            hasMore = true;
                            adapter.setNewInstance(logs);
                        } else {
                            // Pages after the first recompute hasMore. A short page, such as
                            // 7 rows when PAGE_SIZE is 20, stops later load-more requests. A
                            // first-page result sets hasMore back to true.
                            hasMore = logs.size() >= CommonParams.PAGE_SIZE.intValue();
                            adapter.addData(logs);
                        }
                    }

                    // Network failures undo any load-more increment; NetworkFailureInterceptor
                    // shows the network error.
                    @Override
                    public void onFailure(
                            Call<UResponse<List<CarOrderLog>>> call,
                            Throwable t) {
                        if (pageIndex > 1) pageIndex--;
                    }
                });
    }

    /**
     * A new body has no dates, type or state lists, send type or search, so this restores the page
     * and size the way initView does on the first body.
     */
    private void resetAndReload() {
        queryBody = new CarOrderQueryBody();
        pageIndex = 1;
        queryBody.setPageIndex(pageIndex);
        queryBody.setPageSize(CommonParams.PAGE_SIZE);
        loadOrderLogs();
    }

    private void initView() {
        // The adapter must exist before loadOrderLogs can deliver a response, which is why
        // onCreateView calls this first.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new CommandRecordAdapter();
        binding.orderList.setLayoutManager(layoutManager);
        binding.orderList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_no_data);
        adapter.setOnItemClickListener(this);
        queryBody.setPageSize(CommonParams.PAGE_SIZE);
        queryBody.setPageIndex(pageIndex);
    }

    /**
     * 根据过滤条件重新加载指令记录数据
     */
    public void filterOrders(CarOrderQueryBody filter) {
        // Clearing both lists first means a filter that leaves a list empty also removes the
        // earlier selection for it.
        pageIndex = 1;
        queryBody.clearOrderTypeList();
        queryBody.clearStateList();
        queryBody.setPageIndex(pageIndex);
        if (filter.getStartDate() != null) {
            // The start string goes through parseMinuteMillis, formatMinuteStart and then
            // formatDateTimeAdjusted; the end date below uses formatMinuteEnd instead, and a null
            // date clears that field.
            queryBody.setStartDate(DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(DateUtils.parseMinuteMillis(filter.getStartDate()))));
        } else {
            queryBody.setStartDate(null);
        }
        if (filter.getEndDate() != null) {
            queryBody.setEndDate(DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(DateUtils.parseMinuteMillis(filter.getEndDate()))));
        } else {
            queryBody.setEndDate(null);
        }
        // The lists are copied only when CollectionUtils.isNotEmpty accepts them. Otherwise they stay cleared.
        if (CollectionUtils.isNotEmpty(filter.getOrderTypeList())) {
            queryBody.setOrderTypeList(filter.getOrderTypeList());
        }
        if (CollectionUtils.isNotEmpty(filter.getStateList())) {
            queryBody.setStateList(filter.getStateList());
        }
        // getSendType must not be null, because intValue is called on it. A value of 3 sends no
        // send-type condition (null), while any other value, such as 1, is copied as is.
        if (filter.getSendType().intValue() != 3) {
            queryBody.setSendType(filter.getSendType());
        } else {
            queryBody.setSendType(null);
        }
        loadOrderLogs();
        // The event is tracked after the request is queued and carries the whole filter object.
        EventTracker.INSTANCE.trackCommandQuery("message_commandnotification_filter_tap", filter);
    }

    /**
     * 关键字搜索指令记录
     * 重置分页并携带搜索关键字重新加载
     */
    public void searchOrders(String keyword) {
        // Only the search text and the page change, so dates, types, states and send type from the
        // last filter stay in the request.
        pageIndex = 1;
        // When StringUtils.isSpace returns true, the search condition is removed. Current filters are kept.
        if (StringUtils.isSpace(keyword)) {
            queryBody.setSearch(null);
        } else {
            queryBody.setSearch(keyword);
        }
        queryBody.setPageIndex(pageIndex);
        loadOrderLogs();
    }

    // ========== Lifecycle ==========

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Registration here is paired with unregistering in onDestroyView, so events reach the
        // fragment only while its view exists.
        EventBusUtils.register(this);
        binding = FragmentInstructionNoticeBinding.inflate(
                inflater, container, false);
        initView();
        initRefreshLayout();
        loadOrderLogs();
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        // Unregistering before binding is cleared stops a late NoticeRefreshEvent from starting a
        // reload for a destroyed view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        binding = null;
    }

    // ========== Event handlers ==========

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The field adapter is used, not the parameter of the same name. A null item still opens
        // the detail screen, just without the "record" extra.
        CarOrderLog item = this.adapter.getItem(position);
        //跳转到详情页
        if (!ClickGuard.isRapidClick()) {
            Intent intent = new Intent(getContext(), RecordDetailActivity.class);
            if (item != null) {
                intent.putExtra("record", item.toRecord());
            }
            startActivity(intent);
        }
        EventTracker.INSTANCE.trackClick("message_commandnotification_viewdetails_tap");
    }

    /**
     * Delivered on the main thread. A refresh event throws away any active filter and search and
     * loads page 1 again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiver(NoticeRefreshEvent event) {
        resetAndReload();
    }

}
