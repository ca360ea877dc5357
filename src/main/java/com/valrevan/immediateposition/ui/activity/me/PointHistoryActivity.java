/*
 * Shows a paged list of point-card operation records for one card type and date range, and opens a
 * detail screen when a row is tapped. onCreate binds the views, registers with EventBus, sets up
 * refresh, the adapter and two date pickers, then loads page 1. A filter panel opened from the
 * right icon edits the type and the two dates. The type comes back from a UserType popup over
 * EventBus. OK reloads page 1 and turns on pull-to-refresh and load-more. loadData reads pointType
 * and both date texts at call time. Its callback shares pageIndex, hasMore, refreshing,
 * loadingMore, histories and lastCount with the refresh listeners to decide whether to replace
 * rows or append them.
 */
package com.valrevan.immediateposition.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.core.base.BaseActivity;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.dealer.PointHistory;
import com.valrevan.immediateposition.data.entity.me.PointCardRecordData;
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.adapter.me.PointHistoryAdapter;
import com.valrevan.immediateposition.ui.widget.pop.UserType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The route name lets the router library open this screen by the string "PointHistoryActivity"
 * rather than by class.
 */
@Route("PointHistoryActivity")
public class PointHistoryActivity extends BaseActivity {
    @BindView(R.id.topbar)
    RelativeLayout topbar;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    /**
     * Filter panel: rightIv toggles it, and both cancelTv and okTv hide it.
     */
    @BindView(R.id.point_historyPop)
    LinearLayout point_historyPop;
    @BindView(R.id.history_point_recycle)
    RecyclerView history_point_recycle;
    //点卡的类型
    @BindView(R.id.current_customerTv)
    TextView current_customerTv;
    //开始时间
    @BindView(R.id.start_time)
    TextView start_time;
    //结束时间
    @BindView(R.id.end_time)
    TextView end_time;
    @BindView(R.id.cancelTv)
    TextView cancelTv;
    @BindView(R.id.okTv)
    TextView okTv;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Footer text that loadData's callback switches between the footer_pulling and footer_nothing
     * messages.
     */
    @BindView(R.id.onLoadmore)
    TextView onLoadmore;
    /**
     * Holds the rows on screen; the item click listener reads rows back from adapter.getData() by
     * position.
     */
    private PointHistoryAdapter adapter;
    //查询的点卡类型
    private int pointType = 1;
    /**
     * Both pickers are built in initAdapter and only rewrite the date texts; the query picks those
     * texts up on the next loadData call.
     */
    private TimePickerDialog startPicker;
    private TimePickerDialog endPicker;
    /**
     * Zero-based position of the chosen type, passed to each new UserType popup; the EventBus
     * handler keeps it one below pointType.
     */
    private int userTypeIndex;

    //初始化当前为第一页
    private int pageIndex = 1;
    //是否还有更多数据
    private Boolean hasMore;
    //记录是否是刷新操作，默认不是刷新
    private Boolean refreshing = false;
    //记录是否是加载更多,默认不是加载更多
    private Boolean loadingMore = false;
    //所有数据
    private List<PointHistory> histories = new ArrayList<>();
    //分页数据
    private List<PointHistory> pageData = new ArrayList<>();
    //记录上次的数量
    private int lastCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_point_history);
        // Must come before the init calls, because they use the bound fields, which stay null
        // until bind runs.
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without it the DealerUser events from the type
        // popup would not reach this activity.
        EventBus.getDefault().register(this);
        initViews();
        initRefresh();
        initAdapter();
        // The first load uses the default filter: pointType 1 and the date texts seeded in
        // initAdapter, which therefore has to run first.
        loadData(pageIndex);

    }

    private void initViews() {
        titleTv.setText(R.string.point_history);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClicked);
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.point_history_time);
        // Refresh and load-more stay off until the user confirms a filter with OK.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void initRefresh() {
        // These header and footer texts are static fields, so they apply to every ClassicsHeader
        // and ClassicsFooter in the process. They are set before the new header and footer below
        // are constructed.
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
        header.setEnableLastTime(false);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //记录正在刷新
                refreshing = true;
                // Clearing loadingMore keeps the callback's "nothing more" check from firing on
                // this page-1 reload.
                loadingMore = false;
                //重新从第一页加载
                pageIndex = 1;
                // Ends the pull animation after 800 ms, independent of when the request below
                // finishes.
                refreshLayout.finishRefresh(800);
                loadData(pageIndex);
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshing = false;
                loadingMore = true;

                // hasMore is null until a response arrives, and Boolean.TRUE.equals treats null
                // like false. So no request is made until a page has come back with rows. In both
                // branches the footer animation stops after 800 ms.
                if (Boolean.TRUE.equals(hasMore)) {
                    //查询下一页
                    loadData(pageIndex + 1);
                    refreshLayout.finishLoadMore(800);
                } else {
                    refreshLayout.finishLoadMore(800);
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Besides the adapter, this seeds the two date texts and builds both pickers, all of which
     * loadData relies on.
     */
    private void initAdapter() {
        adapter = new PointHistoryAdapter(PointHistoryActivity.this);
        adapter.setOnItemClickListener(new PointHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Branches on operaType: "1" and "3" open PointHistoryTransferGeneration, "2"
                // opens PointHistoryConsumption, and any other value does nothing. Each branch
                // copies row fields into extras. "1" adds targetUserName, "2" adds imei and both
                // expire times, and "3" sends all of these.
                if (adapter.getData().get(position).operaType.equals("1")) {
                    Intent intent = new Intent(PointHistoryActivity.this, PointHistoryTransferGeneration.class);
                    intent.putExtra("cardType", adapter.getData().get(position).cardType);
                    intent.putExtra("operaType", adapter.getData().get(position).operaType);
                    intent.putExtra("oldCardCount", adapter.getData().get(position).oldCardCount);
                    intent.putExtra("newCardCount", adapter.getData().get(position).newCardCount);
                    intent.putExtra("operaTime", adapter.getData().get(position).operaTime);
                    intent.putExtra("targetUserName", adapter.getData().get(position).targetUserName);
                    intent.putExtra("remark", adapter.getData().get(position).remark);
                    PointHistoryActivity.this.startActivity(intent);
                } else if (adapter.getData().get(position).operaType.equals("2")) {
                    Intent intent = new Intent(PointHistoryActivity.this, PointHistoryConsumption.class);
                    intent.putExtra("cardType", adapter.getData().get(position).cardType);
                    intent.putExtra("operaType", adapter.getData().get(position).operaType);
                    intent.putExtra("oldCardCount", adapter.getData().get(position).oldCardCount);
                    intent.putExtra("newCardCount", adapter.getData().get(position).newCardCount);
                    intent.putExtra("operaTime", adapter.getData().get(position).operaTime);
                    intent.putExtra("imei", adapter.getData().get(position).imei);
                    intent.putExtra("oldExpireTime", adapter.getData().get(position).oldExpireTime);
                    intent.putExtra("newExpireTime", adapter.getData().get(position).newExpireTime);
                    intent.putExtra("remark", adapter.getData().get(position).remark);
                    PointHistoryActivity.this.startActivity(intent);
                } else if (adapter.getData().get(position).operaType.equals("3")) {
                    Intent intent = new Intent(PointHistoryActivity.this, PointHistoryTransferGeneration.class);
                    intent.putExtra("cardType", adapter.getData().get(position).cardType);
                    intent.putExtra("operaType", adapter.getData().get(position).operaType);
                    intent.putExtra("oldCardCount", adapter.getData().get(position).oldCardCount);
                    intent.putExtra("newCardCount", adapter.getData().get(position).newCardCount);
                    intent.putExtra("operaTime", adapter.getData().get(position).operaTime);
                    intent.putExtra("imei", adapter.getData().get(position).imei);
                    intent.putExtra("oldExpireTime", adapter.getData().get(position).oldExpireTime);
                    intent.putExtra("newExpireTime", adapter.getData().get(position).newExpireTime);
                    intent.putExtra("remark", adapter.getData().get(position).remark);
                    intent.putExtra("targetUserName", adapter.getData().get(position).targetUserName);
                    PointHistoryActivity.this.startActivity(intent);
                }
            }
        });

        history_point_recycle.setLayoutManager(new LinearLayoutManager(this));
        history_point_recycle.setAdapter(adapter);
        // Default range: start from DateUtils.dateOffset(30), end from DateUtils.currentDate().
        // loadData appends a time of day to both texts.
        start_time.setText(DateUtils.dateOffset(30));
        end_time.setText(DateUtils.currentDate());
        // Max and current are both the moment of building, so neither picker offers a later day;
        // the two pickers differ only in title and callback.
        startPicker = new TimePickerDialog.Builder()
                .setCallBack(this::onStartTimeChanged)
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.confirm))
                .setTitleStringId(getString(R.string.s13_start_time))
                .setYearText(getString(R.string.year))
                .setMonthText(getString(R.string.month))
                .setDayText(getString(R.string.day))
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(ContextCompat.getColor(this, R.color.timepicker_dialog_bg))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.main_blue))
                .setWheelItemTextSize(12)
                .build();

        endPicker = new TimePickerDialog.Builder()
                .setCallBack(this::onEndTimeChanged)
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.confirm))
                .setTitleStringId(getString(R.string.s13_end_time))
                .setYearText(getString(R.string.year))
                .setMonthText(getString(R.string.month))
                .setDayText(getString(R.string.day))
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(ContextCompat.getColor(this, R.color.timepicker_dialog_bg))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.main_blue))
                .setWheelItemTextSize(12)
                .build();
    }

    private void onStartTimeChanged(TimePickerDialog dialog, long millseconds) {
        setStartTimeText(new Date(millseconds));
    }

    private void onEndTimeChanged(TimePickerDialog dialog, long millseconds) {
        setEndTimeText(new Date(millseconds));
    }

    private void setStartTimeText(Date date) {
        // Drops everything from the first space of formatMinute's output onward, so the text
        // matches what loadData extends with " 00:00:00" or " 23:59:59".
        start_time.setText(DateUtils.formatMinute(date).split(" ")[0]);
    }

    private void setEndTimeText(Date date) {
        end_time.setText(DateUtils.formatMinute(date).split(" ")[0]);

    }

    /**
     * history_point_recycle is routed here but has no case, so taps on it pass through the switch
     * without effect.
     */
    @OnClick({R.id.cancelTv, R.id.card_typeLv, R.id.okTv, R.id.layout_start_time, R.id.rightIv, R.id.layout_end_time, R.id.history_point_recycle})
    public void onViewClicked(View view) {
        // Clicks that ClickGuard.isRapidClick() flags are dropped before any branch runs.
        if (ClickGuard.isRapidClick())
            return;
        switch (view.getId()) {
            case R.id.cancelTv:
                point_historyPop.setVisibility(View.GONE);
                break;
            //点卡的类型
            case R.id.card_typeLv:
                // Builds a new popup each time, tagged with the screen title and opened at the
                // current index. Its choice returns through the DealerUser subscriber, which acts
                // only when the event message equals this same title.
                UserType popWindow = new UserType(PointHistoryActivity.this, getResources().getString(R.string.point_history), userTypeIndex);
                popWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            //结束时间
            case R.id.layout_end_time:
                // isAdded stops a second show of a picker already on screen; adding the same
                // dialog fragment twice would throw.
                if (!(endPicker.isAdded())) {
                    endPicker.show(getSupportFragmentManager(), "");
                }
                break;
            //开始时间
            case R.id.layout_start_time:
                if (!(startPicker.isAdded())) {
                    startPicker.show(getSupportFragmentManager(), "");
                }
                break;
            // Applies the filter: reloads from page 1 with the current type and dates, and only
            // now enables refresh and load-more.
            case R.id.okTv:
                point_historyPop.setVisibility(View.GONE);
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
                pageIndex = 1;
                // newPage 1 makes the callback replace the rows, even though refreshing is not set
                // here.
                loadData(pageIndex);
                break;
            case R.id.rightIv:
                if (point_historyPop.getVisibility() == View.VISIBLE) {
                    point_historyPop.setVisibility(View.GONE);
                } else {
                    point_historyPop.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    //刷新逻辑
    private void loadData(int newPage) {
        // Paired with hideProgress in both onResponse and onFailure.
        showProgress();
        CommonParams params = new CommonParams();
        params.pointCardType = pointType;
        // Covers whole days: with start text D1 and end text D2, the request spans "D1 00:00:00"
        // to "D2 23:59:59".
        params.setStartTime(start_time.getText().toString().trim() + " 00:00:00");
        params.setEndTime(end_time.getText().toString().trim() + " 23:59:59");
        params.setPageIndex(newPage);
        params.setPageSize();
        // Retrofit delivers these callbacks on the Android main thread, so the views are updated
        // directly.
        ApiClient.getApiService().getPointCardLog(params).enqueue(new Callback<UResponse<List<PointCardRecordData>>>() {
            @Override
            public void onResponse(Call<UResponse<List<PointCardRecordData>>> call, Response<UResponse<List<PointCardRecordData>>> response) {
                hideProgress();
                // Only a non-empty list counts as data; a null body, null data or an empty list
                // all take the else branch.
                if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                    //刷新或者返回的新的一页数据都要清空原来的数据
                    if (refreshing || newPage == 1) {
                        histories.clear();
                        adapter.clear();
                    }
                    // Any page with rows sets hasMore and makes newPage current, so the next
                    // load-more asks for newPage + 1. A failed or empty page leaves pageIndex as
                    // it was.
                    hasMore = true;
                    pageIndex = newPage;
                    pageData = new ArrayList<>();
                    // Maps each record to a PointHistory row. Ids and type codes become strings
                    // through String.valueOf, and the counts, time, names and remark are copied as
                    // they are.
                    for (PointCardRecordData record : response.body().getData()) {
                        PointHistory row = new PointHistory();
                        row.userPointLogId = String.valueOf(record.userPointLogId);
                        row.type = String.valueOf(record.type);
                        row.operaType = String.valueOf(record.operaType);
                        row.cardType = String.valueOf(record.pointCardType);
                        row.oldCardCount = record.oldPointCardCount;
                        row.newCardCount = record.newPointCardCount;
                        row.operaTime = record.createTime;
                        row.operaUserName = record.operaEmployeeName;
                        row.targetUserId = String.valueOf(record.targetUserId);
                        row.targetUserName = record.targetEntName;
                        row.remark = record.remark;
                        pageData.add(row);
                    }
                    // Appends the new page after the rows kept from earlier pages; after a clear
                    // above, this is just the new page.
                    for (int i = 0; i < pageData.size(); i++) {
                        histories.add(pageData.get(i));
                    }
                    if (histories.size() == 0) {
                        if (pageData != null) {
                            histories = pageData;
                            lastCount = histories.size();
                        }
                    }
                    // Example: page 1 returns 10 rows with lastCount 0, so lastCount becomes 10
                    // and the pulling text shows. A load-more page of 5 rows makes 15, which
                    // differs from 10, so lastCount becomes 15. The nothing text appears here only
                    // when the length equals lastCount while loadingMore is set.
                    if (histories.size() == lastCount && loadingMore) {
                        onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                    } else {
                        lastCount = histories.size();
                        onLoadmore.setText(getResources().getString(R.string.footer_pulling));
                    }
                    // Hands the adapter the whole accumulated list each time, not just the new
                    // page.
                    adapter.setData(histories);
                } else {
                    // An empty page 1 clears the adapter, while an empty later page keeps what is
                    // shown. In both cases hasMore turns false, which blocks load-more until a
                    // refresh or an OK reload returns rows.
                    if (newPage == 1)
                        adapter.clear();
                    onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                    hasMore = false;
                }

            }

            @Override
            public void onFailure(Call<UResponse<List<PointCardRecordData>>> call, Throwable t) {
                // Leaves pageIndex, hasMore and the rows unchanged, so the next load-more asks for
                // the same page again.
                hideProgress();
                Toast.makeText(PointHistoryActivity.this, getString(R.string.data_not_selected_or_no_history), Toast.LENGTH_LONG).show();
            }
        });
    }

    //获取选中的点卡类型
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DealerUser(DealerUser dealerUser) {
        // Takes the label and type from the DealerUser.instance() singleton; the posted event
        // contributes only its message. Events with another message, or arriving while userType is
        // null, change nothing.
        if (DealerUser.instance().userType != null && dealerUser.message.equals(getResources().getString(R.string.point_history))) {
            current_customerTv.setText(DealerUser.instance().userType);
            // Types 1 to 3 keep their number as pointType with an index one lower; any other value
            // becomes type 4 at index 3. The new type reaches the server only on the next
            // loadData, such as after OK.
            if (DealerUser.instance().pointHistoryType == 1) {
                pointType = 1;
                userTypeIndex = 0;
            } else if (DealerUser.instance().pointHistoryType == 2) {
                pointType = 2;
                userTypeIndex = 1;
            } else if (DealerUser.instance().pointHistoryType == 3) {
                pointType = 3;
                userTypeIndex = 2;
            } else {
                pointType = 4;
                userTypeIndex = 3;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
