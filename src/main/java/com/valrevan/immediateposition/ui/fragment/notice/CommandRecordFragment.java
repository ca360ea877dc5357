/*
 * Shows a paged list of car command records, fetched from the API into a RecyclerView with
 * pull-to-refresh and load-more. Every load sends one shared, mutable query body. initView sets
 * its page size; the refresh and load-more listeners, applyFilter and applySearch change it and
 * then call loadOrders; a CommandRefreshEvent replaces it outright through resetAndLoad.
 * loadOrders posts the body asynchronously, and its callback either replaces the list (page one)
 * or appends to it, updating pageIndex and hasMore. The callbacks detect that the views are gone
 * by finding order_list null, which the view binding's unbind causes in onDestroyView.
 */
package com.valrevan.immediateposition.ui.fragment.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrevan.immediateposition.R;
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.core.util.EventBusUtils;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.command.CarOrderQueryBody;
import com.valrevan.immediateposition.data.event.CommandRefreshEvent;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.message.CommandRecordAdapter;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.command.CarOrderLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 指令记录
 *
 */
public class CommandRecordFragment extends BaseFragment {

    /**
     * Created in initView. The loadOrders callback calls setList or addData on it, so it must
     * exist before the first reply arrives.
     */
    private CommandRecordAdapter adapter;
    private Unbinder viewBinding;
    /**
     * The request body sent by every load. Filter and search settings stay on it across page
     * changes until resetAndLoad swaps in a fresh one.
     */
    private CarOrderQueryBody queryBody = new CarOrderQueryBody();

    //分页code
    private int pageIndex = 1;
    /**
     * Responses set this. A first page sets it true; a later page with fewer than 20 rows sets it
     * false.
     */
    private boolean hasMore = true;

    @BindView(R.id.order_list)
    RecyclerView order_list;

    @BindView(R.id.tv_order_no_data_tip)
    RelativeLayout tv_order_no_data_tip;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.header)
    ClassicsHeader header;

    @BindView(R.id.footer)
    ClassicsFooter footer;

    @BindView(R.id.onLoadmore)
    TextView onLoadmore;

    /**
     * The labels are static fields of the header and footer classes, so setting them here changes
     * them for the whole process. They are assigned before the new header and footer are built
     * below.
     */
    private void initRefresh() {
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.SW_SMART_REFRESH_HEADER_PULLING);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.SW_SMART_REFRESH_HEADER_REFRESHING);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.SW_SMART_REFRESH_HEADER_LOADING);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.SW_SMART_REFRESH_HEADER_RELEASE);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.SW_SMART_REFRESH_HEADER_FINISH);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.SW_SMART_REFRESH_HEADER_FAILED);
        ClassicsHeader.REFRESH_HEADER_UPDATE = "";

        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.SW_SMART_REFRESH_FOOTER_PULLING);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.SW_SMART_REFRESH_FOOTER_RELEASE);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.SW_SMART_REFRESH_FOOTER_REFRESHING);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.SW_SMART_REFRESH_FOOTER_LOADING);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.SW_SMART_REFRESH_FOOTER_FINISH);
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.SW_SMART_REFRESH_FOOTER_FAILED);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.SW_SMART_REFRESH_FOOTER_NOTHING);

        header.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down always restarts at page one. finishRefresh(800) is called before
                // loadOrders, so it ends the spinner after 800 ms whether or not the reply has
                // come.
                pageIndex = 1;
                queryBody.setPageIndex(pageIndex);
                refreshLayout.finishRefresh(800);
                loadOrders();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When hasMore is false no request is made, but finishLoadMore still runs, so the
                // footer's loading state is ended either way.
                if (hasMore) {
                    // pageIndex is advanced before the request is sent; onFailure steps it back if
                    // this page fails.
                    pageIndex++;
                    queryBody.setPageIndex(pageIndex);
                    loadOrders();
                }
                refreshLayout.finishLoadMore(800);
            }
        });
    }

    private void loadOrders() {
        // Every load sends the current queryBody. The callbacks drop a reply whose page is past
        // pageIndex, and onResponse uses the page sent to choose between replacing and appending.
        final int requestPage = pageIndex;
        ApiClient.getApiService().getCarOrderLog(queryBody).enqueue(new Callback<UResponse<List<CarOrderLog>>>() {
            @Override
            public void onResponse(@NonNull Call<UResponse<List<CarOrderLog>>> call, @NonNull Response<UResponse<List<CarOrderLog>>> response) {
                // The response can arrive after the activity or the view has gone, when the views
                // must not be touched.
                if (getActivity() == null || getActivity().isFinishing() || order_list == null) {
                    return;
                }
                // Example: load-more sends page 3, then a pull-down resets pageIndex to 1 before
                // the reply arrives. Since 1 < 3, the late page-3 rows are not appended to the
                // fresh list.
                if (pageIndex < requestPage) {
                    return;
                }
                // A missing body or a total of 0 falls to the empty branch on any page, which
                // hides the list and shows the no-data tip.
                if (response != null && response.body() != null && response.body().getTotal() != 0) {
                    List data = response.body().getData();
                    // Page one replaces the adapter's rows and later pages append to them. The
                    // 20-row test below matches the page size set in initView and resetAndLoad: a
                    // full page of 20 keeps hasMore true, while a page of, say, 7 rows marks the
                    // end.
                    if (requestPage == 1) {
                        hasMore = true;
                        adapter.setList(data);
                        order_list.setVisibility(View.VISIBLE);
                        tv_order_no_data_tip.setVisibility(View.GONE);
                    } else {
                        hasMore = true;
                        if (data.size() < 20) {
                            onLoadmore.setText(getResources().getString(R.string.SW_SMART_REFRESH_FOOTER_NOTHING));
                            hasMore = false;
                        } else {
                            onLoadmore.setText(getResources().getString(R.string.SW_SMART_REFRESH_FOOTER_PULLING));
                        }
                        adapter.addData(data);
                    }

                } else {
                    order_list.setVisibility(View.GONE);
                    tv_order_no_data_tip.setVisibility(View.VISIBLE);
                    onLoadmore.setText(getResources().getString(R.string.SW_SMART_REFRESH_FOOTER_NOTHING));
                }
            }

            @Override
            public void onFailure(@NonNull Call<UResponse<List<CarOrderLog>>> call, @NonNull Throwable t) {
                if (getActivity() == null || getActivity().isFinishing() || order_list == null) {
                    return;
                }
                if (pageIndex < requestPage) {
                    return;
                }
                // Only a load-more that is still the latest page is rolled back. Example:
                // pageIndex went from 2 to 3 and page 3 fails, so pageIndex returns to 2 and the
                // next load-more asks for page 3 again. A failed page one keeps pageIndex at 1.
                if (requestPage > 1 && pageIndex == requestPage) {
                    pageIndex--;
                    queryBody.setPageIndex(pageIndex);
                }
                onLoadmore.setText(getResources().getString(R.string.SW_SMART_REFRESH_FOOTER_FAILED));
            }
        });

    }

    /**
     * Drops every filter and search setting by building a new body, then fetches page one with the
     * page size of 20.
     */
    private void resetAndLoad() {
        queryBody = new CarOrderQueryBody();
        pageIndex = 1;
        queryBody.setPageIndex(1);
        queryBody.setPageSize(20);

        loadOrders();
    }

    /**
     * Sets the page size to 20, the value the response callback compares row counts against.
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new CommandRecordAdapter();
        order_list.setLayoutManager(layoutManager);
        order_list.setAdapter(adapter);
        queryBody.setPageSize(20);
        queryBody.setPageIndex(pageIndex);
    }

    // 应用过滤条件
    public void applyFilter(CarOrderQueryBody filter) {
        // Rebuilds the filter part of the query and reloads from page one; the search text already
        // on queryBody is kept. Order types and states are cleared first. A filter whose list is
        // null or empty therefore removes an earlier restriction, while a non-empty list replaces
        // it.
        pageIndex = 1;
        queryBody.clearOrderTypeList();
        queryBody.clearStateList();
        queryBody.setPageIndex(pageIndex);
        // 应用筛选获得新的订单列表
        if (filter.getStartDate() != null) {
            // Both dates go through parseMillis and formatDate, the start bound through
            // toStartOfDay and the end bound through toEndOfDay. A null date clears that bound.
            queryBody.setStartDate(DateUtils.formatDate(DateUtils.toStartOfDay(DateUtils.parseMillis(filter.getStartDate()))));
        } else {
            queryBody.setStartDate(null);
        }

        if (filter.getEndDate() != null) {
            queryBody.setEndDate(DateUtils.formatDate(DateUtils.toEndOfDay(DateUtils.parseMillis(filter.getEndDate()))));
        } else {
            queryBody.setEndDate(null);
        }

        if (filter.getOrderTypeList() != null && filter.getOrderTypeList().size() != 0) {
            queryBody.setOrderTypeList(filter.getOrderTypeList());
        }

        if (filter.getStateList() != null && filter.getStateList().size() != 0) {
            queryBody.setStateList(filter.getStateList());
        }

        // A send type of 3 clears the send-type criterion; any other value is copied to the query.
        if (filter.getSendType() != 3) {
            queryBody.setSendType(filter.getSendType());
        } else {
            queryBody.setSendType(null);
        }

        loadOrders();
    }

    // 应用搜索查询，如果没有给定值就是不进行该字段的搜索
    public void applySearch(String search) {
        // search must not be null, because equals is called on it. An empty string clears the
        // search criterion, and filter settings on queryBody are kept.
        pageIndex = 1;
        if (search.equals("")) {
            queryBody.setSearch(null);
        } else {
            queryBody.setSearch(search);
        }
        queryBody.setPageIndex(pageIndex);
        loadOrders();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, Bundle savedInstanceState) {
        EventBusUtils.register(this);

        View view = inflater.inflate(R.layout.fragment_command_all, container, false);
        viewBinding = ButterKnife.bind(this, view);

        // Order matters here. Binding comes first because initView and initRefresh use the bound
        // views, and initView runs before loadOrders, whose callback needs the adapter and page
        // size.
        initView();
        initRefresh();
        loadOrders();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before unbind stops a CommandRefreshEvent from starting loads for a
        // dismantled view. unbind nulls order_list, which both network callbacks check before
        // touching any view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        viewBinding.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiver(CommandRefreshEvent event) {
        resetAndLoad();
    }

}
