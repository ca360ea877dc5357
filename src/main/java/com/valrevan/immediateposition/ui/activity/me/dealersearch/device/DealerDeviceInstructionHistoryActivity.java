/*
 * Shows the command log of one dealer device as a paged list with pull-to-refresh. onCreate reads
 * the device from the intent, and that step sends the request for the first page. It then wires
 * the adapter and the refresh callbacks. Each request asks for 20 entries for the device's carId
 * at one page, turns every CarOrderLog into a DealerDeviceHistoryInstruction row, and appends the
 * rows to one growing list that is handed whole to the adapter. The refresh callbacks and the
 * response handler share the page and hasMore fields: a refresh resets page to 1, and a load-more
 * increments it only while hasMore is true.
 */
package com.valrevan.immediateposition.ui.activity.me.dealersearch.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.command.CarOrderLog;
import com.valrevan.immediateposition.data.entity.command.CarOrderQueryBody;
import com.valrevan.immediateposition.data.entity.dealer.DealerSearchDevice;
import com.valrevan.immediateposition.data.entity.dealer.device.DealerDeviceHistoryInstruction;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.me.dealer.DealerHistoryInstructionDeviceAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route(value = "DealerDeviceInstructionHistoryActivity")
public class DealerDeviceInstructionHistoryActivity extends MySwipBaseBackActivity {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.history_instruction_recycle)
    RecyclerView history_instruction_recycle;
    private DealerHistoryInstructionDeviceAdapter adapter;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.no_dataLv)
    LinearLayout no_dataLv;
    /**
     * One-based page number. A refresh sets it back to 1 and a load-more adds one, so after two
     * load-mores the next request asks for page 3.
     */
    private int page = 1;
    private DealerSearchDevice dealerDevice;
    /**
     * Copied from the device passed in. It stays 0 when no device arrives, and requests would then
     * carry the string "0".
     */
    private long carId;
    /**
     * Set true by any non-empty page and false by an empty page or a failed call. Load-more asks
     * for a further page only while it is true.
     */
    private Boolean hasMore = false;
    /**
     * All rows gathered across pages. The same list object is passed to the adapter after each
     * page.
     */
    private List<DealerDeviceHistoryInstruction> instructions = new ArrayList<>();
    /**
     * Holds only the rows of the latest response. It is rebuilt on every successful page.
     */
    private List<DealerDeviceHistoryInstruction> latestInstructions = new ArrayList<>();
    private Boolean refreshing = true;//是否是刷新（如果不是就是追加）
    private Boolean loadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_instruction);
        ButterKnife.bind(this);
        // The request started here is asynchronous, and Retrofit on Android delivers its callback
        // on the main thread after onCreate returns, so the adapter created in initRefresh already
        // exists when rows arrive.
        getIntentInfo();
        InitViews();
        initRefresh();
    }
    /**
     * 从上个页面接收设备信息
     */
    private void getIntentInfo() {
        Intent intent = getIntent();
        if (intent != null) {
            // Nothing is loaded without this extra, so the list stays empty and no request is ever
            // sent from here.
            if (intent.getParcelableExtra("dealer_device") != null) {
                dealerDevice = intent.getParcelableExtra("dealer_device");
                carId = dealerDevice.carId;
                loadInstructions(page);
            }
        }
    }

    private void InitViews() {
        titleTv.setText(R.string.instruction_history);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void initRefresh() {
        adapter = new DealerHistoryInstructionDeviceAdapter(this);
        history_instruction_recycle.setLayoutManager(new LinearLayoutManager(this));

        history_instruction_recycle.setAdapter(adapter);

        header.setEnableLastTime(false);//隐藏更新时间
        // These are static fields, so the texts apply to every ClassicsHeader and ClassicsFooter
        // in the process, not only to this screen.
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.header_pulldown);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.header_refreshing);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.header_loading);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.header_release);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.header_finish);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.header_failed);
        ClassicsHeader.REFRESH_HEADER_UPDATE = "";

        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.footer_pulling);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.footer_release);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.footer_refreshing);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.footer_loading);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.footer_finish);
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.footer_failed);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_nothing);

        // The header from the layout is replaced by a new instance, again with the last-update
        // time turned off.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshing = false;
                loadingMore = true;
                // When hasMore is false, no request is made and the footer just closes after 800
                // ms.
                if (hasMore) {
                    page++;
                    loadInstructions(page);
                    // The footer closes after a fixed 800 ms delay, not when the response arrives.
                    refreshLayout.finishLoadMore(800);
                } else {
                    refreshLayout.finishLoadMore(800);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshing = true;
                loadingMore = false;
                page = 1;
                // Clearing the adapter removes the old rows at once. The backing instructions list
                // is emptied only when page 1 actually returns data.
                adapter.clear();
                loadInstructions(page);
                refreshlayout.finishRefresh(800);
            }
        });
    }

    private void loadInstructions(int page) {
        CarOrderQueryBody query = new CarOrderQueryBody();
        query.setCarId(String.valueOf(carId));
        query.setPageIndex(page);
        // Page size is fixed at 20. The server's page index is expected to match the one-based
        // page field.
        query.setPageSize(20);
        ApiClient.getApiService().getCarOrderLog(query).enqueue(new Callback<UResponse<List<CarOrderLog>>>() {
            @Override
            public void onResponse(Call<UResponse<List<CarOrderLog>>> call, Response<UResponse<List<CarOrderLog>>> response) {
                // Rows are added only when the body and its data exist and hold at least one
                // entry. Anything else counts as the end of the data.
                if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                    no_dataLv.setVisibility(View.GONE);
                    // Here page is the method parameter captured by the callback, so this checks
                    // the page this request asked for, not the current field value.
                    if (page == 1) {
                        instructions.clear();
                    }
                    hasMore = true;
                    latestInstructions = new ArrayList<>();
                    for (CarOrderLog log : response.body().getData()) {
                        DealerDeviceHistoryInstruction row = new DealerDeviceHistoryInstruction();
                        row.sendTime = log.getSendTime();
                        row.orderName = log.getOrderName();
                        row.state = log.getState();
                        latestInstructions.add(row);
                    }
                    // Rows are appended in the order the server returned them, after the rows of
                    // earlier pages.
                    for (int i = 0; i < latestInstructions.size(); i++) {
                        instructions.add(latestInstructions.get(i));
                    }
                    adapter.setInstructions(instructions);

                } else {
                    // The empty view is shown only when the first page is empty. An empty later
                    // page just stops further paging and keeps the rows already shown.
                    if (page == 1) {
                        no_dataLv.setVisibility(View.VISIBLE);
                    }
                    hasMore = false;
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<CarOrderLog>>> call, Throwable t) {
                // A failed call keeps the rows already shown but stops load-more from requesting
                // more pages.
                hasMore = false;
            }
        });
    }
}
