/*
 * Shows paged alarm statistics for one user account over a time range that exists only as
 * "yyyy-MM-dd HH:mm" text in the two range TextViews. Preset buttons, the two picker dialogs and
 * the day/month arrows rewrite those texts, reset pageNum to 1, clear the list and call
 * loadStatics. loadStatics sends the user id, both range ends and the page number to the API. The
 * user id comes from the logged-in user, from intent extras, or from a DealerUser event posted on
 * EventBus. Pull-to-refresh reloads page 1, and load-more asks for the next page while hasMore is
 * true.
 */
package com.valrevan.immediateposition.ui.activity.me.alarmstatic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alarmstatistics.AlarmOverViewStaticsAll;
import com.valrevan.immediateposition.data.entity.alarmstatistics.AlarmOverviewStatics;
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.data.entity.professionalostattistics.ProfessionalAllStatics;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.me.alarmstatics.AlarmOverviewAdapter;
import com.valrevan.immediateposition.ui.widget.customer.item.ChildStrucItem;
import com.valrevan.immediateposition.ui.widget.customer.popup.CustomerSelectPopup;
import com.valrevan.immediateposition.ui.widget.tree.CustomerItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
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
 * Screen registered with the router under "AlarmOverviewStatics". Its state is the fields below
 * plus the text of the two range views, which loadStatics reads again on every request.
 */
@Route("AlarmOverviewStatics")
public class AlarmOverview extends MySwipBaseBackActivity {

    @BindView(R.id.backIv)
    ImageView backIv;

    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.rightIv)
    ImageView rightIv;

    @BindView(R.id.deviceNumTv)
    TextView deviceNumTv;

    @BindView(R.id.alarm_overviewTv)
    TextView alarm_overviewTv;

    @BindView(R.id.todayTv)
    TextView todayTv;

    @BindView(R.id.three_dayTv)
    TextView three_dayTv;

    @BindView(R.id.one_weekTv)
    TextView one_weekTv;

    @BindView(R.id.one_monthTv)
    TextView one_monthTv;

    @BindView(R.id.time_show_leftTv)
    TextView time_show_leftTv;

    @BindView(R.id.time_show_rightTv)
    TextView time_show_rightTv;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.alarm_overview_recycle)
    RecyclerView alarm_overview_recycle;

    @BindView(R.id.topbar)
    RelativeLayout topbar;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R.id.currentTopLv)
    LinearLayout currentTopLv;

    @BindView(R.id.header)
    ClassicsHeader header;

    @BindView(R.id.onLoadmore)
    TextView onLoadmore;

    private AlarmOverviewAdapter adapter;
    /**
     * Account whose alarms are requested. It stays null until initUserData or a DealerUser event
     * sets it, and a request is still sent while it is null.
     */
    private Long userId;
    /**
     * Set only by the picker handlers, each of which parses the opposite range text. The arrow
     * buttons use locals of the same names instead, so these fields can lag behind the shown
     * range.
     */
    private Long startMillis;
    private Long endMillis;
    private TimePickerDialog startPicker;
    private TimePickerDialog endPicker;

    private CustomerSelectPopup selectorPopup;
    /**
     * Customer tree nodes handed to the selector popup. The list is empty until getUserTree
     * answers, and a failed call leaves it as it was.
     */
    private List<CustomerItem> childItems = new ArrayList<>();

    /**
     * 1-based page index sent with each request. Every range change resets it to 1, and load-more
     * increments it.
     */
    private int pageNum = 1;
    /**
     * List given to the adapter. After the first non-empty response it becomes the same object as
     * loadedStatics, so any later staticsList.clear() also empties loadedStatics.
     */
    private List<AlarmOverviewStatics> staticsList = new ArrayList<>();
    /**
     * Accumulates every item received. Each response appends its page here, and then all entries
     * are renumbered from 1.
     */
    private List<AlarmOverviewStatics> loadedStatics = new ArrayList<>();
    /**
     * True from resetAndLoad or pull-to-refresh until a load-more starts. While it is true, a
     * non-empty response first clears the list, so page 1 replaces the old rows.
     */
    private Boolean isRefreshing = false;
    private Boolean isLoadingMore = false;
    /**
     * Running row number written into each item; reset to 1 on every non-empty response.
     */
    private int itemIndex = 1;
    /**
     * Null until the first response, and load-more treats null like false. It becomes true after
     * any non-empty page and false after an empty, missing or failed one.
     */
    private Boolean hasMore;
    /**
     * Size of staticsList after the previous response. It is compared with the new size to decide
     * whether the footer label says there is nothing more to load.
     */
    private int lastTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_overview);
        ButterKnife.bind(this);
        // initPickers must run before initUserData, because initUserData ends in resetAndLoad.
        // loadStatics then reads the range texts and the adapter that initPickers creates.
        initTitleBar();
        // Loads the customer tree asynchronously, so the popup sees items only after this call has
        // answered.
        loadChildItems();
        initPickers();
        initUserData();
        initRefreshLayout();
        // Registered last and unregistered in onDestroy, so DealerUser events reach only a fully
        // set up screen.
        EventBus.getDefault().register(this);
    }

    private void initTitleBar() {
        titleTv.setText(R.string.alarm_overview);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClicked);
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.history_switch);
        // Today is the preset marked at start, matching the range that initPickers writes.
        todayTv.setSelected(true);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Starts from the logged-in user's id, name and device count. Intent extras replace all three
     * when the extra ActivityName equals "AlarmOverview". Either way the method ends with a first
     * load.
     */
    private void initUserData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (ApiClient.getUser() != null) {
                userId = ApiClient.getUser().userId;
                alarm_overviewTv.setText(ApiClient.getUserName());
                deviceNumTv.setText(ProfessionalAllStatics.instance().underCount);
            }
            if (intent.getStringExtra("ActivityName") != null && intent.getStringExtra("ActivityName").equals("AlarmOverview")) {
                // In that case a numeric "userId" extra is required, because Long.parseLong throws
                // NumberFormatException on a missing or non-numeric value.
                userId = Long.parseLong(intent.getStringExtra("userId"));
                alarm_overviewTv.setText(intent.getStringExtra("operation_currentName"));
                deviceNumTv.setText(intent.getStringExtra("deviceNum"));
            }
        }

        // Runs even if neither source set userId.
        resetAndLoad();
    }

    /**
     * Each successful answer replaces childItems with one CustomerItem per ChildStruc. A missing
     * body, null data or empty data leaves the list empty.
     */
    private void loadChildItems() {
        ApiClient.getApiService().getUserTree().enqueue(new Callback<UResponse<List<ChildStruc>>>() {
            @Override
            public void onResponse(Call<UResponse<List<ChildStruc>>> call, Response<UResponse<List<ChildStruc>>> response) {
                childItems.clear();
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        if (response.body().getData().size() > 0) {
                            for (ChildStruc struc : response.body().getData()) {
                                CustomerItem item = new CustomerItem<>(new ChildStrucItem(struc));
                                childItems.add(item);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<ChildStruc>>> call, Throwable t) {
                // On failure childItems keeps whatever it held, which is empty on this screen's
                // first load.
                Toast.makeText(AlarmOverview.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Handles a chosen start time. It reads the current end text and pushes the end to start plus
     * 30 days when the span would be longer. It then rejects a start later than the end. Example:
     * a start picked 45 days before the end moves the end to start plus 30 days, and the list then
     * reloads.
     */
    private void applyStartTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // The end is parsed from the text rather than a field, so it reflects arrow and preset
            // changes too. If parsing fails, endMillis keeps its previous value.
            endMillis = format.parse(time_show_rightTv.getText().toString()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // keep the range within 30 days
        if (endMillis - date.getTime() > 30 * 24 * 3600 * 1000L)
            time_show_rightTv.setText(DateUtils.formatMillisToMinute(date.getTime() + 30 * 24 * 3600 * 1000L));
        // Uses the end as it was before clamping. A clamp happens only when the span is positive,
        // so the clamp and this rejection never both apply.
        if (endMillis - date.getTime() < 0) {
            Toast.makeText(this, getString(R.string.s13_tips), Toast.LENGTH_LONG).show();
            return;
        } else {
            // The start text is updated and the list reset only on success, so a rejected pick
            // leaves the range and rows unchanged.
            time_show_leftTv.setText(DateUtils.formatMinute(date));
            pageNum = 1;
            staticsList.clear();
            adapter.clearStatics();
            loadStatics();
        }
    }

    /**
     * Mirror of applyStartTime for the end time. It parses the start text and moves the start to
     * end minus 30 days when the span is longer. It refuses an end before the start with a toast.
     */
    private void applyEndTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            startMillis = format.parse(time_show_leftTv.getText().toString()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 30 * 24 * 3600 is the int 2,592,000. Multiplying by 1000L makes the product the long
        // 2,592,000,000, which would overflow int (maximum 2,147,483,647) without the L.
        if (date.getTime() - startMillis > 30 * 24 * 3600 * 1000L)
            time_show_leftTv.setText(DateUtils.formatMillisToMinute(date.getTime() - 30 * 24 * 3600 * 1000L));
        if (date.getTime() - startMillis < 0) {
            Toast.makeText(this, getString(R.string.end_time_cannot_be_less_than_start_time), Toast.LENGTH_LONG).show();
            return;
        } else {
            time_show_rightTv.setText(DateUtils.formatMinute(date));
            pageNum = 1;
            staticsList.clear();
            adapter.clearStatics();
            loadStatics();
        }
    }

    private void initPickers() {
        // Default range runs from the start of today to the current minute. It is written as text
        // that loadStatics and the handlers parse later.
        time_show_leftTv.setText(DateUtils.formatMinute(DateUtils.startOfToday()));
        time_show_rightTv.setText(DateUtils.currentMinute());

        // The adapter created here is used by loadStatics and by every range change, so this must
        // run before the first load.
        adapter = new AlarmOverviewAdapter(this);
        alarm_overview_recycle.setAdapter(adapter);
        alarm_overview_recycle.setLayoutManager(new LinearLayoutManager(this));

        // Both dialogs open at the current time, whatever range is shown; only the callback and
        // the title differ between them.
        startPicker = new TimePickerDialog.Builder()
                .setCallBack(this::onStartPicked)
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.confirm))
                .setTitleStringId(getString(R.string.select_start_time))
                .setYearText(getString(R.string.year))
                .setMonthText(getString(R.string.month))
                .setDayText(getString(R.string.day))
                .setHourText(getString(R.string.hour))
                .setMinuteText(getString(R.string.minute))
                .setCyclic(false)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(ContextCompat.getColor(this, R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.main_blue))
                .setWheelItemTextSize(12)
                .build();
        endPicker = new TimePickerDialog.Builder()
                .setCallBack(this::onEndPicked)
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.confirm))
                .setTitleStringId(getString(R.string.select_end_time))
                .setYearText(getString(R.string.year))
                .setMonthText(getString(R.string.month))
                .setDayText(getString(R.string.day))
                .setHourText(getString(R.string.hour))
                .setMinuteText(getString(R.string.minute))
                .setCyclic(false)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(ContextCompat.getColor(this, R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.main_blue))
                .setWheelItemTextSize(12)
                .build();
    }

    /**
     * Adapts the dialog's callback signature to applyStartTime; the dialog argument is not used.
     */
    private void onStartPicked(TimePickerDialog dialog, long millis) {
        applyStartTime(new Date(millis));
    }

    private void onEndPicked(TimePickerDialog dialog, long millis) {
        applyEndTime(new Date(millis));
    }

    private void initRefreshLayout() {
        // These header and footer texts are static fields of ClassicsHeader and ClassicsFooter, so
        // setting them here applies beyond this screen.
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

        // Pull-to-refresh reloads page 1 with isRefreshing set, so the response replaces the list
        // instead of appending to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefreshing = true;
                isLoadingMore = false;
                pageNum = 1;
                // Ends the refresh animation after 800 ms, regardless of when the request answers.
                refreshLayout.finishRefresh(800);
                loadStatics();

            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefreshing = false;
                isLoadingMore = true;
                // Boolean.TRUE.equals treats the initial null like false, so no extra page is
                // requested before a first non-empty response.
                if (Boolean.TRUE.equals(hasMore)) {
                    pageNum++;
                    loadStatics();
                    // finishLoadMore also ends after 800 ms, whether or not a page was requested.
                    refreshLayout.finishLoadMore(800);
                } else {
                    refreshLayout.finishLoadMore(800);
                }
            }
        });
    }

    /**
     * Sends one page request for the current range and user and merges the answer into the list
     * shown by the adapter. Every callback path hides the progress indicator shown here.
     */
    private void loadStatics() {
        showProgress();

        // Each range text has minute precision, so ":00" adds seconds before DateUtils converts
        // the value to the UTC form passed to the API.
        ApiClient.getApiService().getAlarmStatics(userId,
                DateUtils.toUtcDateTime(time_show_leftTv.getText().toString() + ":00"),
                DateUtils.toUtcDateTime(time_show_rightTv.getText().toString() + ":00"),
                pageNum).enqueue(new Callback<AlarmOverViewStaticsAll>() {
            @Override
            public void onResponse(Call<AlarmOverViewStaticsAll> call,
                                   Response<AlarmOverViewStaticsAll> response) {
                hideProgress();
                if (response.body() != null) {
                    if (response.body().data != null) {
                        // Only a non-empty page sets hasMore to true and changes the list. An
                        // empty data array, null data, a null body or a failure sets hasMore to
                        // false and shows the no-more label.
                        if (response.body().data.length > 0) {
                            itemIndex = 1;
                            // Once staticsList and loadedStatics are the same list, this clear()
                            // empties both, so page 1 of a refresh replaces the earlier rows.
                            if (isRefreshing) {
                                staticsList.clear();
                                adapter.clearStatics();
                            }
                            hasMore = true;
                            for (int i = 0; i < response.body().data.length; i++) {
                                loadedStatics.add(response.body().data[i]);
                            }
                            // Renumbers every accumulated item, not only the new page. With 5 rows
                            // kept and 3 new ones, the items end up numbered 1 to 8.
                            for (int i = 0; i < loadedStatics.size(); i++) {
                                loadedStatics.get(i).number = itemIndex;
                                itemIndex++;
                            }
                            // An empty list takes loadedStatics itself, not a copy, so later pages
                            // grow both names through the same object.
                            if (staticsList.size() == 0) {
                                if (loadedStatics != null) {
                                    staticsList = loadedStatics;
                                    lastTotal = staticsList.size();
                                }
                            }
                            // After a load-more the size normally exceeds lastTotal, so the else
                            // branch records the new size and shows the pull prompt. Only an
                            // unchanged size during load-more shows the no-more text.
                            if (staticsList.size() == lastTotal && isLoadingMore) {
                                onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                            } else {
                                lastTotal = staticsList.size();
                                onLoadmore.setText(getResources().getString(R.string.footer_pulling));
                            }
                            adapter.setStatics(staticsList);
                        } else {
                            onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                            hasMore = false;
                        }
                    } else {
                        onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                        hasMore = false;
                    }
                } else {
                    onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                    hasMore = false;
                }
            }

            @Override
            public void onFailure(Call<AlarmOverViewStaticsAll> call, Throwable t) {
                // A failed call ends paging the same way an empty page does. Rows already shown
                // stay in place.
                hideProgress();
                onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                hasMore = false;
            }
        });
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handles DealerUser events on the main thread. "dismiss" restores the filter icon that was
     * hidden when the popup opened. "AlarmOverview" switches to the user held by OperationStatics
     * and reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DealerUser(DealerUser dealerEvent) {
        if (dealerEvent.message.equals("dismiss")) {
            tv_confirm.setVisibility(View.GONE);
            rightIv.setVisibility(View.VISIBLE);
        } else if (dealerEvent.message.equals("AlarmOverview")) {
            userId = OperationStatics.instance().userId;
            deviceNumTv.setText(OperationStatics.instance().underNum);
            resetAndLoad();
        }
    }

    /**
     * Starts a fresh page-1 load in refresh mode. Unlike the range buttons, it does not call
     * adapter.clearStatics; the adapter is cleared by the refresh branch when a non-empty response
     * arrives.
     */
    private void resetAndLoad() {
        isRefreshing = true;
        isLoadingMore = false;
        pageNum = 1;
        staticsList.clear();
        loadStatics();
    }

    /**
     * Handles the presets, picker openers, filter icon and range arrows. Every range change
     * follows the same steps: update the texts, reset pageNum, clear the list and adapter, then
     * load.
     */
    @OnClick({R.id.todayTv, R.id.three_dayTv, R.id.one_weekTv, R.id.one_monthTv,
            R.id.rightIv, R.id.show_start_timerLv, R.id.show_end_timerLv,
            R.id.time_select_left_dayIv, R.id.time_select_right_monthIv,
            R.id.time_select_right_dayIv, R.id.time_select_left_monthIv})
    public void onViewClicked(View view) {
        // Returns early when ClickGuard reports a rapid click, so such a click changes no state.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.todayTv:
                todayTv.setSelected(true);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(false);
                time_show_leftTv.setText(DateUtils.formatMinute(DateUtils.startOfToday()));
                time_show_rightTv.setText(DateUtils.currentMinute());
                pageNum = 1;
                staticsList.clear();
                adapter.clearStatics();
                loadStatics();
                break;
            case R.id.three_dayTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(true);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(false);
                // Preset starts come from DateUtils.startOfDayOffset with 2, 6 and 29, and the end
                // is always the current minute. The start text must stay in the minute format that
                // the other handlers parse.
                time_show_leftTv.setText(DateUtils.startOfDayOffset(2));
                time_show_rightTv.setText(DateUtils.currentMinute());
                pageNum = 1;
                staticsList.clear();
                adapter.clearStatics();
                loadStatics();
                break;
            case R.id.one_weekTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(true);
                one_monthTv.setSelected(false);
                time_show_leftTv.setText(DateUtils.startOfDayOffset(6));
                time_show_rightTv.setText(DateUtils.currentMinute());
                pageNum = 1;
                staticsList.clear();
                adapter.clearStatics();
                loadStatics();
                break;
            case R.id.one_monthTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(true);
                time_show_leftTv.setText(DateUtils.startOfDayOffset(29));
                time_show_rightTv.setText(DateUtils.currentMinute());
                pageNum = 1;
                staticsList.clear();
                adapter.clearStatics();
                loadStatics();
                break;
            case R.id.show_start_timerLv:
                // isAdded prevents showing a dialog fragment that is already added, which the
                // fragment manager rejects with an exception.
                if (!startPicker.isAdded()) {
                    startPicker.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.show_end_timerLv:
                if (!endPicker.isAdded()) {
                    endPicker.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.rightIv:
                // The icon stays hidden until a "dismiss" DealerUser event restores it.
                rightIv.setVisibility(View.GONE);
                tv_confirm.setText(R.string.confirm);
                tv_confirm.setVisibility(View.VISIBLE);
                // This listener changes only the shown name; userId changes through the
                // "AlarmOverview" DealerUser event.
                selectorPopup = new CustomerSelectPopup(this, new CustomerSelectPopup.CurrentNameListener() {
                    @Override
                    public void currentName(String name) {
                        alarm_overviewTv.setText(name);
                    }
                });
                // Passes childItems as they stand, so the tree is empty if getUserTree has not
                // answered yet.
                selectorPopup.show(this, childItems, "AlarmOverview", topbar);
                break;
            case R.id.time_select_left_dayIv:
                // These locals shadow the startMillis and endMillis fields, so the arrows never
                // update the fields.
                long startMillis = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long endMillis = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                long newStartMillis = startMillis - 24 * 3600 * 1000L;
                // When moving the start a day earlier would make the span 30 days or more, the end
                // also steps back a day. Example: a span of 29 days 12 hours would become 30 days
                // 12 hours, so the end moves back too and the span stays 29 days 12 hours.
                if (endMillis - newStartMillis >= 30 * 24 * 3600 * 1000L)
                    time_show_rightTv.setText(DateUtils.formatMillisToMinute(endMillis - 24 * 3600 * 1000L));
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(newStartMillis));
                pageNum = 1;
                staticsList.clear();
                adapter.clearStatics();
                loadStatics();
                break;
            case R.id.time_select_left_monthIv:
                startMillis = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                endMillis = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                // Month arrows shift both ends by the same 30 days, so the span is kept and no
                // clamp is needed.
                newStartMillis = startMillis - 30 * 24 * 3600 * 1000L;
                long newEndMillis = endMillis - 30 * 24 * 3600 * 1000L;
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(newStartMillis));
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(newEndMillis));
                pageNum = 1;
                staticsList.clear();
                adapter.clearStatics();
                loadStatics();
                break;
            case R.id.time_select_right_dayIv:
                startMillis = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                endMillis = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                newEndMillis = endMillis + 24 * 3600 * 1000L;
                // Mirror of the left-day rule: when the later end would make the span 30 days or
                // more, the start also moves a day forward. Nothing here stops the end from moving
                // past the current time.
                if (newEndMillis - startMillis >= 30 * 24 * 3600 * 1000L)
                    time_show_leftTv.setText(DateUtils.formatMillisToMinute(startMillis + 24 * 3600 * 1000L));
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(newEndMillis));
                pageNum = 1;
                staticsList.clear();
                adapter.clearStatics();
                loadStatics();
                break;
            case R.id.time_select_right_monthIv:
                startMillis = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                endMillis = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                newStartMillis = startMillis + 30 * 24 * 3600 * 1000L;
                newEndMillis = endMillis + 30 * 24 * 3600 * 1000L;
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(newStartMillis));
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(newEndMillis));
                pageNum = 1;
                staticsList.clear();
                adapter.clearStatics();
                loadStatics();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so EventBus stops holding this destroyed
        // activity and calling it.
        EventBus.getDefault().unregister(this);
    }
}
