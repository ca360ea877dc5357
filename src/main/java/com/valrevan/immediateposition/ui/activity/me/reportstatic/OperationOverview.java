/*
 * Shows a paged list of per-vehicle operation statistics (name, mileage, speeding and stop counts)
 * for one target user over a chosen time range. The range is held only as text in the two time
 * views, in the form yyyy-MM-dd HH:mm. Preset tabs, day and month arrows and two date pickers
 * rewrite that text, and most of them then call reloadData, which resets paging and requests page
 * one. Pull-to-refresh restarts from page one, load-more requests the next page, and each answer
 * is appended to the adapter's list. The target user comes first from the logged-in user or the
 * launching intent, and later from a DealerUser event delivered on the main thread.
 */
package com.valrevan.immediateposition.ui.activity.me.reportstatic;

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
import com.valrevan.immediateposition.data.entity.custom.ChildStruc;
import com.valrevan.immediateposition.data.entity.professionalostattistics.ProfessionalAllStatics;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.data.entity.reportstatistics.ReportStatistics;
import com.valrevan.immediateposition.data.entity.statistics.RunOverviewDetailBean;
import com.valrevan.immediateposition.data.entity.user.DealerUser;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.me.reportstatics.OverviewAdapter;
import com.valrevan.immediateposition.ui.widget.customer.item.ChildStrucItem;
import com.valrevan.immediateposition.ui.widget.customer.popup.CustomerSelectPopup;
import com.valrevan.immediateposition.ui.widget.tree.CustomerItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered with the router under the name OperationOverview, the same string used by the
 * ActivityName extra check, the popup tag and the DealerUser message.
 */
@Route("OperationOverview")
public class OperationOverview extends MySwipBaseBackActivity {

    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.todayTv)
    TextView todayTv;
    @BindView(R.id.three_dayTv)
    TextView three_dayTv;
    @BindView(R.id.one_weekTv)
    TextView one_weekTv;
    @BindView(R.id.one_monthTv)
    TextView one_monthTv;
    @BindView(R.id.show_start_timerLv)
    LinearLayout show_start_timerLv;
    @BindView(R.id.time_show_leftTv)
    TextView time_show_leftTv;
    @BindView(R.id.time_select_left_monthIv)
    ImageView time_select_left_monthIv;
    @BindView(R.id.time_select_left_dayIv)
    ImageView time_select_left_dayIv;
    @BindView(R.id.show_end_timerLv)
    LinearLayout show_end_timerLv;
    @BindView(R.id.time_show_rightTv)
    TextView time_show_rightTv;
    @BindView(R.id.time_select_right_dayIv)
    ImageView time_select_right_dayIv;
    @BindView(R.id.time_select_right_monthIv)
    ImageView time_select_right_monthIv;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.recycleOverview)
    RecyclerView recycleOverview;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.refreshLayout)
    com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    @BindView(R.id.currentUserTv)
    TextView currentUserTv;
    @BindView(R.id.deviceNumTv)
    TextView deviceNumTv;
    @BindView(R.id.topbar)
    RelativeLayout topbar;
    @BindView(R.id.onLoadmore)
    TextView onLoadmore;
    @BindView(R.id.currentTopLv)
    LinearLayout currentTopLv;


    /**
     * Built once in initTimePickers; each picker passes the chosen moment to applyStartTime or
     * applyEndTime.
     */
    private TimePickerDialog startPicker, endPicker;
    private OverviewAdapter adapter;
    /**
     * 1-based page sent as pageIndex. reloadData and refresh reset it to 1, load-more raises it,
     * and a failed request lowers it again.
     */
    private int pageNum = 1;
    /**
     * Target user for the statistics query, set from the login, the intent extras or a DealerUser
     * event.
     */
    private Long userId;
    /**
     * Parsed values of the opposite time text, refreshed inside applyStartTime and applyEndTime
     * before their range checks run.
     */
    private Long startMillis, endMillis;
    /**
     * Running sequence number written into each loaded row. It carries on from the rows of earlier
     * pages and starts again at 1 whenever the list is reloaded.
     */
    private int rankCounter = 1;

    private CustomerSelectPopup customerPopup;
    /**
     * Customer tree for the selection popup, filled asynchronously by loadCustomers; it stays
     * empty until that request answers.
     */
    private List<CustomerItem> customerList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation_overview);
        ButterKnife.bind(this);
        initViews();
        loadCustomers();
        initTimePickers();
        // Must run after initTimePickers, because its reloadData needs the adapter and the default
        // time texts that initTimePickers sets up.
        initUserFromIntent();
        initRefreshLayout();
        // Registered last and unregistered in onDestroy, so DealerUser events arrive only between
        // those two calls.
        EventBus.getDefault().register(this);
    }

    private void initViews() {
        titleTv.setText(R.string.operation_overview);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClicked);
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.history_switch);
        // Today is the default preset, matching the default range written by initTimePickers.
        todayTv.setSelected(true);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void initUserFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // The default target is the logged-in user, with the device count held by
            // ProfessionalAllStatics.
            if (ApiClient.getUser() != null) {
                userId = ApiClient.getUser().userId;
                currentUserTv.setText(ApiClient.getUserName());
                deviceNumTv.setText(ProfessionalAllStatics.instance().underCount);
            }
            // When the activity is launched with ActivityName set to OperationOverview, the extras
            // replace the default user; userId arrives as a decimal string and is parsed to a
            // Long.
            if (intent.getStringExtra("ActivityName") != null && intent.getStringExtra("ActivityName").equals("OperationOverview")) {
                userId = Long.parseLong(intent.getStringExtra("userId"));
                currentUserTv.setText(intent.getStringExtra("operation_currentName"));
                deviceNumTv.setText(intent.getStringExtra("deviceNum"));
            }
            // Runs only when an intent exists, and loads page one for whichever user the two
            // branches above left in place.
            reloadData();
        }
    }

    private void loadCustomers() {
        ApiClient.getApiService().getUserTree().enqueue(new Callback<UResponse<List<ChildStruc>>>() {
            @Override
            public void onResponse(Call<UResponse<List<ChildStruc>>> call, Response<UResponse<List<ChildStruc>>> response) {
                // Each answer replaces the whole list; an empty or missing body leaves it empty.
                customerList.clear();
                if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                    for (ChildStruc childStruc : response.body().getData()) {
                        CustomerItem customerItem = new CustomerItem(new ChildStrucItem(childStruc));
                        customerList.add(customerItem);
                    }
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<ChildStruc>>> call, Throwable t) {
                // On failure the list keeps whatever it held and only a toast is shown.
                Toast.makeText(OperationOverview.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }


    private void applyStartTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // Reads the current end from its text, which must match yyyy-MM-dd HH:mm; on a parse
            // error the trace is printed and endMillis keeps its earlier value.
            Date endDate = sdf.parse(time_show_rightTv.getText().toString());
            endMillis = endDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //最多只能选择三十天，开始时间选定后若跨度超过三十天，结束时间显示三十天后的；结束时间不能比开始时间早
        if (endMillis - date.getTime() > 2592000000L) {
            time_show_rightTv.setText(DateUtils.formatMillisToMinute(Long.valueOf(date.getTime() + 2592000000L)));
        }

        // A start after the end shows a toast and returns before the start text changes or a
        // reload happens.
        if (endMillis - date.getTime() < 0) {
            Toast.makeText(OperationOverview.this, getString(R.string.s13_tips), Toast.LENGTH_LONG).show();
            return;
        }
        time_show_leftTv.setText(DateUtils.formatMinute(date));
        reloadData();
    }

    private void applyEndTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // Reads the current start from its text; on a parse error the trace is printed and
            // startMillis keeps its earlier value.
            Date startDate = sdf.parse(time_show_leftTv.getText().toString());
            startMillis = startDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //结束时间选定后若跨度超过三十天，开始时间显示三十天之前的；结束时间不能比开始时间早

        if (date.getTime() - startMillis > 2592000000L) {
            time_show_leftTv.setText(DateUtils.formatMillisToMinute(Long.valueOf(date.getTime() - 2592000000L)));
        }
        // An end earlier than the start is refused with a toast; neither the end text nor the list
        // changes.
        if (date.getTime() - startMillis < 0) {
            Toast.makeText(OperationOverview.this, getString(R.string.end_time_cannot_be_less_than_start_time), Toast.LENGTH_LONG).show();
            return;
        }
        time_show_rightTv.setText(DateUtils.formatMinute(date));
        reloadData();
    }

    private void initRefreshLayout() {
        // These are static fields of the library classes, so the texts apply to every classic
        // header and footer created afterwards, not only on this screen. They are set before the
        // two instances below are constructed.
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.header_pulldown);//"下拉可以刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.header_refreshing);//正在刷新
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.header_loading);//正在加载
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.header_release);///释放立即刷新";
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.header_finish);//刷新完成
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.header_failed);//刷新失败
        // Blank update-time text; the last-refresh time is also switched off on the bound header
        // just below.
        ClassicsHeader.REFRESH_HEADER_UPDATE = ("");//更新于 %s

        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.footer_pulling);//"上拉加载更多";
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.footer_release);//"释放立即加载";
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = getString(R.string.footer_refreshing);//"正在刷新...";
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.footer_loading);//"正在加载...";
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.footer_finish);//"加载完成";
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.footer_failed);//"加载失败";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_nothing);//"没有更多数据";

        header.setEnableLastTime(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout rl) {
                // Same reset as reloadData: empty the adapter, restart paging and numbering at 1,
                // then request page one.
                adapter.clearStatics();
                pageNum = 1;
                rankCounter = 1;
                loadStatistics();
                // Closes the spinner after an 800 ms delay; hideRefresh also closes it when the
                // answer arrives.
                rl.finishRefresh(800);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout rl) {
                // Requests the next page. Its rows are appended, and rankCounter continues from
                // the last row shown.
                pageNum += 1;
                loadStatistics();
                rl.finishLoadMore(800);
            }
        });
    }

    private void initTimePickers() {
        // The default range runs from the start of today to the current minute.
        time_show_leftTv.setText(DateUtils.formatMinute(DateUtils.startOfToday()));
        time_show_rightTv.setText(DateUtils.currentMinute());
        // The adapter is created here, so reloadData must not run before this method.
        adapter = new OverviewAdapter(this);
        recycleOverview.setLayoutManager(new LinearLayoutManager(this));
        recycleOverview.setAdapter(adapter);

        // Both pickers open at the current time and cover year through minute. The chosen time
        // reaches onStartPicked or onEndPicked.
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

    private void onStartPicked(TimePickerDialog dialog, long millis) {
        applyStartTime(new Date(millis));
    }

    private void onEndPicked(TimePickerDialog dialog, long millis) {
        applyEndTime(new Date(millis));
    }

    private void loadStatistics() {
        clearStatics();
        Map<String, Object> map = new HashMap<>();
        map.put("targetUserId", userId);
        // The time texts hold minutes only, so ":00" adds seconds before DateUtils.toUtcDateTime
        // converts them for the request.
        map.put("startTime", DateUtils.toUtcDateTime(time_show_leftTv.getText().toString() + ":00"));
        map.put("endTime", DateUtils.toUtcDateTime(time_show_rightTv.getText().toString() + ":00"));
        map.put("pageIndex", pageNum);
        ApiClient.getApiService().getStaOverview(map).enqueue(new Callback<UResponse<List<RunOverviewDetailBean>>>() {
            @Override
            public void onResponse(Call<UResponse<List<RunOverviewDetailBean>>> call, Response<UResponse<List<RunOverviewDetailBean>>> response) {
                // Spinners close on every answer, before the body is checked.
                hideRefresh();
                if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {//数据加载
                    // New rows are appended to the adapter's current list, so page two lands after
                    // page one. reloadData and refresh empty that list first.
                    List<ReportStatistics> list = adapter.getStatics();
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        RunOverviewDetailBean car = response.body().getData().get(i);
                        ReportStatistics row = new ReportStatistics();
                        row.carId = car.getCarId();
                        row.machineName = car.getMachineName();
                        row.overSpeedCount = car.getOverSpeedCount();
                        row.stopCount = car.getStopCount();
                        // The fuelConsumptionSum field holds the row's sequence number.
                        row.fuelConsumptionSum = rankCounter;
                        rankCounter++;
                        String mil = car.getMileage();
                        // Mileage arrives as a number string and is divided by 1000. The substring
                        // keeps one digit after the point by cutting, not rounding: "12345"
                        // becomes 12.345, then "12.3".
                        String kilometersText = ("") + Float.parseFloat(mil) / 1000;
                        String mileageText = kilometersText.substring(0, kilometersText.lastIndexOf(".") + 2);//保留小数点后一位
                        row.mileage = mileageText;
                        list.add(row);

                    }
                    adapter.setStatics(list);
                } else {
                    // An empty or missing page is taken as the end of the data and shown as "no
                    // more data".
                    onLoadmore.setText(getResources().getString(R.string.footer_nothing));//"没有更多数据";
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<RunOverviewDetailBean>>> call, Throwable t) {
                hideRefresh();
                // Undoes the load-more increment so the next load-more asks for the same page
                // again; the page never drops below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                onLoadmore.setText(getResources().getString(R.string.footer_nothing));//"没有更多数据";
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DealerUser(DealerUser dealerUser) {
        if (dealerUser.message.equals("dismiss")) {
            rightIv.setImageResource(R.drawable.history_switch);
        } else if (dealerUser.message.equals("OperationOverview")) {
            userId = OperationStatics.instance().userId;
            currentUserTv.setText(OperationStatics.instance().userName);
            deviceNumTv.setText(OperationStatics.instance().underNum);
            reloadData();
        }
    }

    /** Drops the "no more data" text of an earlier page before the next page is asked for. */
    private void clearStatics() {
        onLoadmore.setText("");
    }

    /** Closes the pull-to-refresh and load-more spinners once the page has answered. */
    private void hideRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Used by each range or user change: the list is emptied, paging and numbering restart at 1,
     * and page one is requested.
     */
    private void reloadData() {
        adapter.clearStatics();
        pageNum = 1;
        rankCounter = 1;
        loadStatistics();
    }

    @OnClick({R.id.rightIv, R.id.todayTv, R.id.three_dayTv, R.id.one_weekTv, R.id.one_monthTv, R.id.time_select_left_monthIv, R.id.time_select_left_dayIv,
            R.id.time_select_right_dayIv, R.id.time_select_right_monthIv, R.id.show_start_timerLv, R.id.show_end_timerLv})
    public void onViewClicked(View view) {
        // Clicks that ClickGuard reports as rapid are dropped before any branch runs.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            // Each preset marks its own tab, unmarks the other three, sets its start, resets the
            // end to the current minute and then reloads.
            case R.id.todayTv:
                todayTv.setSelected(true);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(false);
                time_show_leftTv.setText(DateUtils.formatMinute(DateUtils.startOfToday()));
                time_show_rightTv.setText(DateUtils.currentMinute());
                reloadData();
                break;
            case R.id.three_dayTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(true);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(false);
                time_show_leftTv.setText(DateUtils.startOfDayOffset(2));
                time_show_rightTv.setText(DateUtils.currentMinute());
                reloadData();
                break;
            case R.id.one_weekTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(true);
                one_monthTv.setSelected(false);
                time_show_leftTv.setText(DateUtils.startOfDayOffset(6));
                time_show_rightTv.setText(DateUtils.currentMinute());
                reloadData();
                break;
            case R.id.one_monthTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(true);
                time_show_leftTv.setText(DateUtils.startOfDayOffset(29));
                time_show_rightTv.setText(DateUtils.currentMinute());
                reloadData();
                break;
            case R.id.rightIv:
                // The callback puts the chosen name in the title and swaps in the customer icon.
                // The popup lists whatever loadCustomers has filled so far.
                customerPopup = new CustomerSelectPopup(this, new CustomerSelectPopup.CurrentNameListener() {
                    @Override
                    public void currentName(String currentName) {
                        titleTv.setText(currentName);
                        rightIv.setImageResource(R.drawable.select_customer_icon);
                    }
                });
                customerPopup.show(this, customerList, "OperationOverview", topbar);
                break;
            case R.id.time_select_left_monthIv:
                // Shifts both ends back by 30 days, so the span is unchanged. Only the texts
                // change; this branch makes no reload.
                long startTime = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long endTime = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(Long.valueOf(startTime - 2592000000L)));
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(Long.valueOf(endTime - 2592000000L)));
                break;

            case R.id.time_select_left_dayIv:
                long startTime2 = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long endTime2 = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                // Moves the start back one day. If the span would then reach 30 days, the end also
                // moves back a day. Example: with a 29-day span the new span would be 30 days, so
                // both ends shift and the span stays at 29.
                long leftminus = startTime2 - 86400000L;
                if (endTime2 - leftminus >= 2592000000L) {
                    time_show_rightTv.setText(DateUtils.formatMillisToMinute(Long.valueOf(endTime2 - 86400000L)));
                }
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(Long.valueOf(leftminus)));

                break;
            case R.id.time_select_right_dayIv:
                long startTime3 = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long endTime3 = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                // Mirror of the left day arrow: the end moves forward a day, and the start follows
                // when the span would reach 30 days.
                long rightminus = endTime3 + 86400000L;
                if (rightminus - startTime3 >= 2592000000L) {
                    time_show_leftTv.setText(DateUtils.formatMillisToMinute(Long.valueOf(startTime3 + 86400000L)));
                }
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(Long.valueOf(rightminus)));
                break;
            case R.id.time_select_right_monthIv:
                long startTime4 = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long endTime4 = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                // Shifts both ends forward by 30 days with the span unchanged; this branch makes
                // no reload.
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(Long.valueOf(startTime4 + 2592000000L)));
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(Long.valueOf(endTime4 + 2592000000L)));
                break;
            case R.id.show_start_timerLv:
                // isAdded keeps the same dialog fragment from being shown twice.
                if (!startPicker.isAdded()) {
                    startPicker.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.show_end_timerLv:
                if (!endPicker.isAdded()) {
                    endPicker.show(getSupportFragmentManager(), "");
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
