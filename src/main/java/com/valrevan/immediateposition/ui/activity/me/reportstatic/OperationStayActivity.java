/*
 * Shows a paged list of stays for one vehicle over a chosen time window and opens a map for any
 * stay the user taps. The vehicle comes from the launching intent, and the window lives in the two
 * time text views as "yyyy-MM-dd HH:mm" strings. Every control that changes the window, the stop
 * interval or the page writes those texts or fields and then calls loadStayData, which reads them
 * back to build the request. A tapped row's coordinates and times are copied into fields, an
 * address is fetched, and openAlarmMap passes them on through intent extras and the
 * OperationStatics singleton.
 */
package com.valrevan.immediateposition.ui.activity.me.reportstatic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.valrevan.immediateposition.core.util.map.MapTypeResolver;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStay;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.ContactDeviceActivity;
import com.valrevan.immediateposition.ui.activity.message.AlarmMapActivity;
import com.valrevan.immediateposition.ui.activity.message.AlarmMapBaiDuActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.me.reportstatics.StayingAdapter;
import com.valrevan.immediateposition.ui.widget.pop.OperationTimer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered under the route name "OperationStayActivity", so it can be opened by that string as
 * well as by class.
 */
@Route(value = "OperationStayActivity")
public class OperationStayActivity extends MySwipBaseBackActivity {
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.topbar)
    RelativeLayout topbar;
    @BindView(R.id.choose_deviceLv)
    LinearLayout choose_deviceLv;
    @BindView(R.id.stay_list_recycle)
    RecyclerView stay_list_recycle;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.onLoadmore)
    TextView onLoadmore;
    @BindView(R.id.stay_numTv)
    TextView stay_numTv;
    @BindView(R.id.currentDeviceTv)
    TextView currentDeviceTv;
    @BindView(R.id.current_nameLv)
    LinearLayout current_nameLv;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.time_show_leftTv)
    TextView time_show_leftTv;
    @BindView(R.id.time_show_rightTv)
    TextView time_show_rightTv;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.timer_intervalTv)
    TextView timer_intervalTv;
    @BindView(R.id.todayTv)
    TextView todayTv;
    @BindView(R.id.three_dayTv)
    TextView three_dayTv;
    @BindView(R.id.one_weekTv)
    TextView one_weekTv;
    @BindView(R.id.one_monthTv)
    TextView one_monthTv;
    /**
     * Taken from ApiClient's user in parseIntent and only forwarded to ContactDeviceActivity when
     * switching devices.
     */
    private int userId;
    private String currentName;
    /**
     * Stays null unless the intent carries a device or a "card_ids" string; while null,
     * loadStayData shows a prompt instead of querying.
     */
    private Long carId = null;
    private Device device;
    /**
     * endMillis and startMillis are parsed from the opposite time text inside the two pickers'
     * handlers and are not read anywhere else.
     */
    private Long endMillis;
    private Long startMillis;
    /**
     * One-based page index sent as pageIndex. Load-more raises it before the request and a failed
     * or empty reply steps it back.
     */
    private int pageNum = 1;
    private StayingAdapter adapter;
    /**
     * lat through address hold the tapped stay between the row click, queryAddress and
     * openAlarmMap, which reads them after the address lookup returns.
     */
    private double lat, lon, latc, lonc;
    private String stopTime, startTime, carIdText, address;
    private List<OperationStay> stayList = new ArrayList<>();
    /**
     * Sent as stopInterval. It starts at 60 and is replaced only by onIntervalSelected.
     */
    private int intervalSeconds = 60;
    private TimePickerDialog startPicker;
    private TimePickerDialog endPicker;

    /**
     * The order matters: initTitleBar sets the default title and switch icon, and parseIntent may
     * then override both. parseIntent can start a request before initViews creates the adapter.
     * The Retrofit callback that uses the adapter is delivered on the main thread, so it runs only
     * after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stay_list);
        ButterKnife.bind(this);
        initTitleBar();
        parseIntent();
        initViews();
    }

    //初始化标题栏
    private void initTitleBar() {
        titleTv.setText(R.string.staying_list);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClick);
        // Visible by default as the device-switch button. parseIntent hides it when a full Device
        // was passed in.
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.history_switch);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    //接收其他activity传来的数据
    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            if (ApiClient.getUser() != null) {
                // The user id is narrowed to int with a cast before being kept.
                userId = (int) ApiClient.getUser().userId;
                currentName = ApiClient.getUser().currentName;
            }
            if (intent.getParcelableExtra("device") != null) {
                device = intent.getParcelableExtra("device");
                // carId travels as a string on Device, so a non-numeric value would throw
                // NumberFormatException here.
                carId = Long.parseLong(device.carId);
                currentDeviceTv.setText(device.machineName);
                choose_deviceLv.setVisibility(View.GONE);
                stay_list_recycle.setVisibility(View.VISIBLE);
                current_nameLv.setVisibility(View.GONE);
                titleTv.setText(device.machineName);
                tv_confirm.setTextSize(14);
                tv_confirm.setVisibility(View.VISIBLE);
                tv_confirm.setText(R.string.staying_list);
                rightIv.setVisibility(View.GONE);
                time_show_leftTv.setText(DateUtils.currentDayStart());//展示默认日期
                time_show_rightTv.setText(DateUtils.currentMinute());
                todayTv.setSelected(true);
                loadStayData();
            } else if (intent.getStringExtra("card_ids") != null) {
                carId = Long.parseLong(intent.getStringExtra("card_ids"));
                currentDeviceTv.setText(intent.getStringExtra("name"));
                choose_deviceLv.setVisibility(View.GONE);
                stay_list_recycle.setVisibility(View.VISIBLE);
                current_nameLv.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.GONE);
                time_show_leftTv.setText(DateUtils.currentDayStart());//展示默认日期
                time_show_rightTv.setText(DateUtils.currentMinute());
                todayTv.setSelected(true);
                loadStayData();
            }
        }
    }

    //展示选择的开始时间
    private void onStartTimeSelected(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            endMillis = simpleDateFormat.parse(time_show_rightTv.getText().toString()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //时间跨度最多30天
        if (endMillis - date.getTime() > 30L * 24 * 3600 * 1000) {
            time_show_rightTv.setText(DateUtils.formatMillisToMinute(date.getTime() + 30L * 24 * 3600 * 1000));
        }
        // A start after the current end is rejected with a toast, and the start text and list are
        // left as they were.
        if (endMillis - date.getTime() < 0) {
            Toast.makeText(this, getString(R.string.s13_tips), Toast.LENGTH_LONG).show();
        } else {
            time_show_leftTv.setText(DateUtils.formatMinute(date));
            // Any accepted change restarts from page 1 with an empty list, so rows from the old
            // window are not mixed with the new ones.
            pageNum = 1;
            stayList.clear();
            adapter.clearStays();
            loadStayData();
        }
    }

    //展示选择的结束时间
    private void onEndTimeSelected(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            startMillis = simpleDateFormat.parse(time_show_leftTv.getText().toString()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // For example, an end 35 days after the current start sets the start text to the end minus
        // 30 days.
        if (date.getTime() - startMillis > 30L * 24 * 3600 * 1000) {
            time_show_leftTv.setText(DateUtils.formatMillisToMinute(date.getTime() - 30L * 24 * 3600 * 1000));
        }
        if (date.getTime() - startMillis < 0) {
            Toast.makeText(this, getString(R.string.end_time_cannot_be_less_than_start_time), Toast.LENGTH_LONG).show();
        } else {
            time_show_rightTv.setText(DateUtils.formatMinute(date));
            pageNum = 1;
            stayList.clear();
            adapter.clearStays();
            loadStayData();
        }
    }

    //初始化View
    private void initViews() {
        time_show_leftTv.setText(DateUtils.currentDayStart());//展示默认日期
        time_show_rightTv.setText(DateUtils.currentMinute());
        adapter = new StayingAdapter(this);
        stay_list_recycle.setLayoutManager(new LinearLayoutManager(this));
        stay_list_recycle.setAdapter(adapter);
        header.setEnableLastTime(false);
        // These ClassicsHeader and ClassicsFooter labels are static fields. They are set before
        // the header and footer instances below are created, and they apply to every such view in
        // the process, not just this screen.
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
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-down empties the adapter and reloads page 1. finishRefresh(800) closes the header
        // after 800 ms whether or not the request has returned.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                adapter.clearStays();
                pageNum = 1;
                loadStayData();
                refreshLayout.finishRefresh(800);
            }
        });
        // Load-more asks for the next page. The reply appends to the adapter's list rather than
        // replacing it, and an empty or failed reply undoes the increment.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                loadStayData();
                refreshLayout.finishLoadMore(800);
            }
        });
        // Copies the tapped row's coordinates and times into fields before queryAddress, because
        // openAlarmMap reads those fields once the address callback fires. stopTime here is
        // already the formatted duration written by loadStayData, not the raw seconds.
        adapter.setOnLocationClickListener(new StayingAdapter.OnLocationClickListener() {
            @Override
            public void onLocationClick(View v, int position) {
                lat = adapter.getStays().get(position).lat;
                lon = adapter.getStays().get(position).lon;
                latc = adapter.getStays().get(position).latc;
                lonc = adapter.getStays().get(position).lonc;
                stopTime = adapter.getStays().get(position).stopTime;
                startTime = adapter.getStays().get(position).startTime;
                // carId is boxed Long, so this concatenation gives its decimal text.
                carIdText = carId + "";
                queryAddress();
            }
        });
        //日期选择
        startPicker = new TimePickerDialog.Builder()
                .setCallBack(this::onStartTimePicked)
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
                .setMaxMillseconds(System.currentTimeMillis())
                .setThemeColor(ContextCompat.getColor(this, R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.main_blue))
                .setWheelItemTextSize(12)
                .build();
        endPicker = new TimePickerDialog.Builder()
                .setCallBack(this::onEndTimePicked)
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
                .setMaxMillseconds(System.currentTimeMillis())
                .setThemeColor(ContextCompat.getColor(this, R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.main_blue))
                .setWheelItemTextSize(12)
                .build();
    }

    private void onStartTimePicked(TimePickerDialog timePickerDialog, long millis) {
        onStartTimeSelected(new Date(millis));
    }

    private void onEndTimePicked(TimePickerDialog timePickerDialog, long millis) {
        onEndTimeSelected(new Date(millis));
    }

    /**
     * A progress indicator covers the address lookup. On success with an empty string, or on
     * failure, the address falls back to the no_data text. The map is opened in every case.
     */
    private void queryAddress() {
        showProgress();
        ApiClient.getAddress(lat, lon, latc, lonc, carIdText, new ApiClient.AddressCallback() {
            @Override
            public void onSuccess(String gettedAddress) {
                hideProgress();
                if (!TextUtils.isEmpty(gettedAddress)) {
                    address = gettedAddress;
                } else {
                    address = getString(R.string.no_data);
                }
                openAlarmMap();
            }

            @Override
            public void onFail() {
                hideProgress();
                address = getString(R.string.no_data);
                openAlarmMap();
            }
        });
    }

    //打开地图
    private void openAlarmMap() {
        if (MapTypeResolver.getMapType() == 1) {
            Intent intent = new Intent(this, AlarmMapBaiDuActivity.class);
            intent.putExtra("title", currentDeviceTv.getText().toString());
            intent.putExtra("carId", carIdText);
            intent.putExtra("address", address);
            intent.putExtra("stopTime", stopTime);
            intent.putExtra("speed", "0");
            intent.putExtra("locationTime", startTime);
            OperationStatics.instance().lat = lat;
            OperationStatics.instance().lon = lon;
            OperationStatics.instance().latc = latc;
            OperationStatics.instance().lonc = lonc;
            // The coordinates and this flag are set on the shared singleton before startActivity,
            // so they are already in place when the map screen is launched.
            OperationStatics.instance().isMoveAlarmMap = true;
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, AlarmMapActivity.class);
            intent.putExtra("title", currentDeviceTv.getText().toString());
            intent.putExtra("carId", carIdText);
            intent.putExtra("address", address);
            intent.putExtra("stopTime", stopTime);
            intent.putExtra("speed", "0");
            intent.putExtra("locationTime", startTime);
            OperationStatics.instance().lat = lat;
            OperationStatics.instance().lon = lon;
            OperationStatics.instance().latc = latc;
            OperationStatics.instance().lonc = lonc;
            OperationStatics.instance().isMoveAlarmMap = true;
            startActivity(intent);
        }
    }

    /**
     * Builds the query from the current texts and fields. Each time text gets ":00" appended, so
     * "2024-05-01 08:30" becomes a full seconds-precision time before conversion to UTC. Results
     * are appended to the adapter's existing list, so callers wanting a fresh list must clear the
     * adapter and reset pageNum first, as every caller here does.
     */
    private void loadStayData() {
        if (carId == null) {
            Toast.makeText(this, getString(R.string.click_on_select_the_vehicle), Toast.LENGTH_LONG).show();
        } else {
            showProgress();
            Map<String, Object> map = new HashMap<>();
            map.put("carId", carId);
            map.put("startTime", DateUtils.toUtcDateTime(time_show_leftTv.getText().toString() + ":00"));
            map.put("endTime", DateUtils.toUtcDateTime(time_show_rightTv.getText().toString() + ":00"));
            map.put("stopInterval", intervalSeconds);
            map.put("pageIndex", pageNum);
            // The request is asynchronous, and a second call made before the first returns can
            // append both pages.
            ApiClient.getApiService().getStayingStatistics(map).enqueue(new Callback<UResponse<List<OperationStay>>>() {
                @Override
                public void onResponse(Call<UResponse<List<OperationStay>>> call, Response<UResponse<List<OperationStay>>> response) {
                    hideProgress();
                    // A null body, null data or an empty page leaves the list untouched and shows
                    // the no-more text; on page 1 the count goes to 0, a later page is stepped back.
                    if (response.body() != null && response.body().data != null && response.body().data.size() > 0) {
                        // New rows are added to the list the adapter already holds, then handed
                        // back through setStays.
                        List<OperationStay> stays = adapter.getStays();
                        for (OperationStay stay : response.body().data) {
                            // The server sends stopTime as whole seconds. It is scaled to
                            // milliseconds before formatting, so "3600" becomes 3,600,000 ms, an
                            // hour's duration, which then replaces the raw value in the row.
                            stay.stopTime = DateUtils.formatDuration(OperationStayActivity.this, Long.parseLong(stay.stopTime) * 1000);
                            // The start and end times arrive in UTC and are converted to local
                            // time in place, so a row is converted once, on arrival.
                            stay.startTime = DateUtils.convertUtcToLocal(stay.startTime);
                            stay.endTime = DateUtils.convertUtcToLocal(stay.endTime);
                            stays.add(stay);
                        }
                        // Renumbering covers the whole list, not just the new page. With 20 rows
                        // kept and 5 new ones, the new rows get 21 to 25.
                        for (int k = 0; k < stays.size(); k++) {
                            stays.get(k).number = k + 1;
                        }
                        adapter.setStays(stays);
                        // The count shows the server's total, not the number of rows loaded so
                        // far.
                        stay_numTv.setText(String.valueOf(response.body().total));
                    } else {
                        if (pageNum > 1) {
                            pageNum--;
                        } else {
                            stay_numTv.setText("0");
                        }
                        onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                    }
                }

                @Override
                public void onFailure(Call<UResponse<List<OperationStay>>> call, Throwable t) {
                    hideProgress();
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                }
            });
        }
    }

    /**
     * One handler serves the switch icon, both picker rows, the interval selector, four step
     * arrows and four preset ranges. Every branch that changes the window resets to page 1 and
     * clears the adapter before reloading.
     */
    @OnClick({R.id.rightIv, R.id.show_end_timerLv, R.id.show_start_timerLv,
            R.id.timer_intervalTv, R.id.time_select_left_dayIv, R.id.time_select_right_dayIv, R.id.time_select_left_monthIv, R.id.time_select_right_monthIv,
            R.id.todayTv, R.id.three_dayTv, R.id.one_weekTv, R.id.one_monthTv})
    public void onViewClicked(View view) {
        // Taps that follow too closely after the previous one are dropped before any branch runs.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rightIv://切换设备
                // The isStaying flag on the shared OperationStatics object is set before opening
                // the device list. NO_HISTORY keeps that list off the back stack once it is left.
                OperationStatics.instance().isStaying = true;
                Intent intent = new Intent(this, ContactDeviceActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.putExtra("ActivityName", "OperationStayingStatics");//统计
                intent.putExtra("userId", userId);
                intent.putExtra("operation_currentName", currentName);
                startActivity(intent);
                break;
            case R.id.timer_intervalTv://时间间隔
                new OperationTimer(OperationStayActivity.this, timer_intervalTv, this::onIntervalSelected)
                        .showAsDropDown(timer_intervalTv, 0, 0);
                break;
            case R.id.show_start_timerLv:
                // isAdded stops a second tap from showing the same dialog fragment while it is
                // already attached.
                if (!startPicker.isAdded()) {
                    startPicker.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.show_end_timerLv:
                if (!endPicker.isAdded()) {
                    endPicker.show(getSupportFragmentManager(), "");
                }
                break;
            // Steps the start back one day. If the span would then reach 30 days, the end is also
            // moved back a day. For example, a 29.5-day span would grow to 30.5 days, so both ends
            // move and it stays at 29.5 days.
            case R.id.time_select_left_dayIv:
                long left_day_start_time = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long left_day_end_time = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                // 24 * 3600 * 1000 is 86,400,000, which fits in an int, so no long literal is
                // needed for a single day.
                left_day_start_time = left_day_start_time - 24 * 3600 * 1000;
                if (left_day_end_time - left_day_start_time >= 30L * 24 * 3600 * 1000) {
                    time_show_rightTv.setText(DateUtils.formatMillisToMinute(left_day_end_time - 24 * 3600 * 1000));
                }
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(left_day_start_time));
                pageNum = 1;
                adapter.clearStays();
                loadStayData();
                break;
            // Steps the end forward one day. If the span would reach 30 days, the start moves
            // forward a day too. Nothing here limits the end to the current time.
            case R.id.time_select_right_dayIv:
                long right_day_start_time = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long right_day_end_time = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                right_day_end_time = right_day_end_time + 24 * 3600 * 1000;
                if (right_day_end_time - right_day_start_time >= 30L * 24 * 3600 * 1000) {
                    time_show_leftTv.setText(DateUtils.formatMillisToMinute(right_day_start_time + 24 * 3600 * 1000));
                }
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(right_day_end_time));
                pageNum = 1;
                adapter.clearStays();
                loadStayData();
                break;
            // The month arrows shift both ends by the same 30 days, so the span is unchanged and
            // no 30-day check is needed.
            case R.id.time_select_left_monthIv:
                long left_month_start_time = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long left_month_end_time = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(left_month_start_time - 30L * 24 * 3600 * 1000));
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(left_month_end_time - 30L * 24 * 3600 * 1000));
                pageNum = 1;
                adapter.clearStays();
                loadStayData();
                break;
            case R.id.time_select_right_monthIv:
                long right_month_start_time = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long right_month_end_time = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(right_month_start_time + 30L * 24 * 3600 * 1000));
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(right_month_end_time + 30L * 24 * 3600 * 1000));
                pageNum = 1;
                adapter.clearStays();
                loadStayData();
                break;
            // Each preset marks only its own button as selected, sets the end to the current
            // minute and reloads from page 1.
            case R.id.todayTv:
                todayTv.setSelected(true);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(false);
                time_show_leftTv.setText(DateUtils.currentDayStart());
                time_show_rightTv.setText(DateUtils.currentMinute());
                pageNum = 1;
                adapter.clearStays();
                loadStayData();
                break;
            case R.id.three_dayTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(true);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(false);
                // The offsets 2, 6 and 29 are one below the three-day, one-week and one-month
                // spans the buttons are named for. The month preset therefore stays within the
                // 30-day limit the pickers enforce.
                time_show_leftTv.setText(DateUtils.startOfDayOffset(2));
                time_show_rightTv.setText(DateUtils.currentMinute());
                pageNum = 1;
                adapter.clearStays();
                loadStayData();
                break;
            case R.id.one_weekTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(true);
                one_monthTv.setSelected(false);
                time_show_leftTv.setText(DateUtils.startOfDayOffset(6));
                time_show_rightTv.setText(DateUtils.currentMinute());
                pageNum = 1;
                adapter.clearStays();
                loadStayData();
                break;
            case R.id.one_monthTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(true);
                time_show_leftTv.setText(DateUtils.startOfDayOffset(29));
                time_show_rightTv.setText(DateUtils.currentMinute());
                pageNum = 1;
                adapter.clearStays();
                loadStayData();
                break;
            default:
                break;
        }
    }

    /**
     * Called by OperationTimer with a display label and its value in seconds. The label replaces
     * the selector text, the seconds become the stopInterval for the next request, and the list
     * reloads from page 1.
     */
    private void onIntervalSelected(String interval, int seconds) {
        timer_intervalTv.setText(interval);
        intervalSeconds = seconds;
        pageNum = 1;
        adapter.clearStays();
        loadStayData();
    }
}
