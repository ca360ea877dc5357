/*
 * Shows a paged list of vehicle command logs fetched with Retrofit, with pull-to-refresh and
 * load-more from the SmartRefresh layout. One mutable CarOrderQueryBody and pageIndex hold the
 * paging and filter state. Refresh, load-more, applyFilter, resetQuery and the ReservedEventE
 * subscriber each change that state and then call fetchOrders, which appends the returned page to
 * the adapter. Pages hold 20 items, and a reply shorter than that marks the end of the data.
 * onCreateView must run first, because the binding, adapter and page size are set there.
 */
package com.valrevan.immediateposition.ui.fragment.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.clklog.EventTracker;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.command.CarOrderLog;
import com.valrevan.immediateposition.data.entity.command.CarOrderQueryBody;
import com.valrevan.immediateposition.data.event.ReservedEventE;
import com.valrevan.immediateposition.databinding.FragmentInstructionNoticeBinding;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.message.CarOrderLogAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @功能: 车辆指令下发日志页面
 */
public class CarOrderLogFragment extends BaseFragment {


    private FragmentInstructionNoticeBinding binding;
    /**
     * Every fetch sends this object. applyFilter edits it in place, so a car id set by
     * filterByDevice survives filtering, while resetQuery replaces it and drops that id along with
     * all filters.
     */
    private CarOrderQueryBody queryBody = new CarOrderQueryBody();
    private CarOrderLogAdapter orderLogAdapter;
    /**
     * A 1-based page number, set into queryBody's page index before each fetch so the two stay in
     * step.
     */
    private int pageIndex = 1;
    /**
     * Cleared when a page comes back with fewer than 20 rows. While it is false, load-more only
     * ends the footer animation and fetches nothing.
     */
    private boolean showLoadMore = true;

    /**
     * 初始化刷新的
     */
    private void initRefresh() {
        binding.header.setEnableLastTime(false);
        // 设置下拉刷新Header
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // 加载更多
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // 刷新
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page goes back to 1 and the adapter is emptied first, so the reply to
                // fetchOrders replaces the list instead of being added after the old rows.
                pageIndex = 1;
                queryBody.setPageIndex(pageIndex);
                orderLogAdapter.clear();
                // The header closes after a fixed 800 ms, not when the reply arrives.
                refreshLayout.finishRefresh(800);
                fetchOrders();
            }
        });

        // 加载更多的监听
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore(refreshLayout);
        });
    }

    /**
     * 加载更多
     */
    private void loadMore(RefreshLayout refreshLayout) {
        if (showLoadMore) {
            // Pre-increment so the request asks for the next page, for example page 2 after the
            // first 20 rows. onFailure steps it back if the call fails.
            queryBody.setPageIndex(++pageIndex);
            fetchOrders();
            refreshLayout.finishLoadMore(800);
        } else {
            refreshLayout.finishLoadMore(800);
        }

    }

    private void fetchOrders() {
        ApiClient.getApiService().getCarOrderLog(queryBody).enqueue(new Callback<UResponse<List<CarOrderLog>>>() {

            @Override
            public void onResponse(Call<UResponse<List<CarOrderLog>>> call, Response<UResponse<List<CarOrderLog>>> response) {
                // The callback can arrive after the screen is gone, so views are only touched
                // while the activity is alive.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    List<CarOrderLog> mList = new ArrayList();
                    if (DeviceAppUtils.isResponseOk(response)) {
                        mList = response.body().getData();
                        binding.orderList.setVisibility(View.VISIBLE);
                        binding.tvOrderNoDataTip.getRoot().setVisibility(View.GONE);
                        showLoadMore = true;
                        // A short page is taken as the last one. A page of 20 rows keeps load-more
                        // on, while 13 rows shows the nothing-more footer and stops further
                        // paging.
                        if (mList.size() < 20) {
                            binding.onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                            showLoadMore = false;
                        } else {
                            binding.onLoadmore.setText(getResources().getString(R.string.footer_pulling));
                        }
                    } else {
                        // A non-OK reply hides the list and shows the empty tip, even when earlier
                        // pages are on screen. mList stays empty, so nothing is added.
                        binding.orderList.setVisibility(View.GONE);
                        binding.tvOrderNoDataTip.getRoot().setVisibility(View.VISIBLE);
                        binding.onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                    }
                    orderLogAdapter.addLogs(mList);
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<CarOrderLog>>> call, Throwable t) {
                // Gives back the page that failed, so the next load-more requests the same page
                // again. Page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                    queryBody.setPageIndex(pageIndex);
                }
                // The empty tip appears only when nothing is loaded yet. A failed later page
                // leaves the rows already shown in place.
                if (getActivity() != null && !getActivity().isFinishing() && orderLogAdapter.getItemCount() == 0) {
                    binding.orderList.setVisibility(View.GONE);
                    binding.tvOrderNoDataTip.getRoot().setVisibility(View.VISIBLE);
                    binding.onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                }
            }
        });
    }

    /**
     * Starts over with a fresh query at page 1 and size 20, dropping the date, type, state,
     * send-type and car filters, then loads again. The adapter check covers a call made before
     * initView.
     */
    private void resetQuery() {
        queryBody = new CarOrderQueryBody();
        pageIndex = 1;
        queryBody.setPageIndex(pageIndex);
        queryBody.setPageSize(20);
        if (orderLogAdapter != null) {
            orderLogAdapter.clear();
        }
        fetchOrders();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        orderLogAdapter = new CarOrderLogAdapter(getActivity());
        binding.orderList.setLayoutManager(layoutManager);
        binding.orderList.setAdapter(orderLogAdapter);
        // This 20 must match the short-page test in fetchOrders.
        queryBody.setPageSize(20);
        queryBody.setPageIndex(pageIndex);
    }

    public void applyFilter(CarOrderQueryBody newQuery) {
        pageIndex = 1;
        // Both lists are cleared first, so an empty list in newQuery removes an earlier filter
        // instead of leaving it in the query.
        queryBody.clearOrderTypeList();
        queryBody.clearStateList();
        queryBody.setPageIndex(pageIndex);
        // Each date bound goes through the DateUtils parse and format chain, using the start
        // helper for the start date and the end helper for the end date. A null bound is cleared.
        if (newQuery.getStartDate() != null) {
            queryBody.setStartDate(DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteStart(DateUtils.parseMinuteMillis(newQuery.getStartDate()))));
        } else {
            queryBody.setStartDate(null);
        }

        if (newQuery.getEndDate() != null) {
            queryBody.setEndDate(DateUtils.formatDateTimeAdjusted(DateUtils.formatMinuteEnd(DateUtils.parseMinuteMillis(newQuery.getEndDate()))));
        } else {
            queryBody.setEndDate(null);
        }


        if (CollectionUtils.isNotEmpty(newQuery.getOrderTypeList())) {
            queryBody.setOrderTypeList(newQuery.getOrderTypeList());
        }
        if (CollectionUtils.isNotEmpty(newQuery.getStateList())) {
            queryBody.setStateList(newQuery.getStateList());
        }
        // A send type of 3 is sent as null, which leaves that field out of the query. Any other
        // value is copied.
        if (newQuery.getSendType() != 3) {
            queryBody.setSendType(newQuery.getSendType());
        } else {
            queryBody.setSendType(null);
        }
        // pageIndex was reset above, so clearing here makes the next reply the new first page.
        orderLogAdapter.clear();
        fetchOrders();

        EventTracker.INSTANCE.trackCommandQuery("command_filtercommandrecord_tap",newQuery);
    }

    /**
     * Only stores the car id. It takes effect with the next fetch, such as a refresh or
     * applyFilter.
     */
    public void filterByDevice(Device device) {
        queryBody.setCarId(device.carId);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events reach the subscriber only
        // while the view exists.
        EventBusUtils.register(this);
        binding = FragmentInstructionNoticeBinding.inflate(inflater, container, false);

        // initView must come first, because it creates the adapter the refresh listeners use and
        // sets the page size that fetchOrders sends.
        initView();
        initRefresh();
        fetchOrders();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiver(ReservedEventE event) {
        resetQuery();
    }
}
