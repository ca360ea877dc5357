/*
 * Shows a paged list of over-speed records for one vehicle within a chosen time range, along with
 * their total count. The vehicle comes from the launching intent, either as a Device parcel or as
 * an id string with a name; without either, every load stops at a prompt. Every range control
 * rewrites the two time text views, resets pageNo to 1, clears the adapter and calls
 * loadSpeedingData, which reads the query range back from those views. Pull-to-refresh reloads
 * page 1 and load-more appends the next page. Tapping a row's location resolves its address and
 * opens a map screen, handing the coordinates over through the OperationStatics singleton.
 */
package com.valrevan.immediateposition.ui.activity.me.reportstatic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.data.entity.reportstatistics.SpeedingStatics;
import com.valrevan.immediateposition.data.entity.statistics.SpeedingDetial;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.ContactDeviceActivity;
import com.valrevan.immediateposition.ui.activity.message.AlarmMapActivity;
import com.valrevan.immediateposition.ui.activity.message.AlarmMapBaiDuActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.me.reportstatics.SpeedingAdapter;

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
 * 运营报表-超速统计
 */
@Route(value = "OperationSpeedingStatics")
public class OperationSpeeding extends MySwipBaseBackActivity {

    /**
     * Holds every row shown so far; loadSpeedingData appends to its list, while refresh and each
     * range change clear it first.
     */
    private SpeedingAdapter adapter;

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.choose_deviceLv)
    LinearLayout choose_deviceLv;
    @BindView(R.id.currentDeviceTv)
    TextView currentDeviceTv;
    @BindView(R.id.speed_recycle)
    RecyclerView speed_recycle;
    @BindView(R.id.time_show_leftTv)
    TextView time_show_leftTv;
    @BindView(R.id.time_show_rightTv)
    TextView time_show_rightTv;
    @BindView(R.id.over_speedTv)
    TextView over_speedTv;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.todayTv)
    TextView todayTv;
    @BindView(R.id.three_dayTv)
    TextView three_dayTv;
    @BindView(R.id.one_monthTv)
    TextView one_monthTv;
    @BindView(R.id.one_weekTv)
    TextView one_weekTv;
    @BindView(R.id.current_nameLv)
    LinearLayout current_nameLv;

    /**
     * Stays null until the intent supplies a vehicle; loadSpeedingData checks it and shows a
     * prompt instead of querying while it is null.
     */
    private Long vehicleId = null;
    /**
     * These two are used only inside setStartTime and setEndTime, to hold the other bound parsed
     * from its text view while a picked time is checked.
     */
    private Long startTimeMillis;
    private Long endTimeMillis;
    private Device device;
    /**
     * The 1-based page sent as pageIndex. It is reset to 1 on every range change or refresh,
     * raised by load-more, and stepped back when a later page's request fails.
     */
    private int pageNo = 1;
    private Boolean isFirstLoad = true;
    private Boolean isLoading = false;
    private List<SpeedingStatics> speedingList = new ArrayList<>();
    private List<SpeedingStatics> cachedList = new ArrayList<>();
    private TimePickerDialog startPicker,endPicker;
    @BindView(R.id.onLoadmore)
    TextView onLoadmore;

    private int pageSize = 1;

    /**
     * Together with the coordinates below, these carry the tapped row from onLocationClick through
     * the asynchronous address lookup into openAlarmMap.
     */
    private String pointTime,speed,address,carId;

    private double lat = 0.0, lon = 0.0, latc = 0.0, lonc = 0.0;

    /**
     * Copied from ApiClient.getUser() while the intent is read and forwarded to the device picker;
     * userId is narrowed to int by a cast.
     */
    private int userId;
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_speed);
        ButterKnife.bind(this);
        initTitleBar();
        // loadIntentData can start a request before initPickersAndList creates the adapter.
        // Retrofit delivers the response on the main thread, which is only after onCreate returns,
        // so the adapter exists by the time rows arrive.
        loadIntentData();
        initPickersAndList();
    }

    private void initTitleBar() {
        titleTv.setText(R.string.speeding_list);
        backIv.setVisibility(View.VISIBLE);
        // rightIv is shown here as the way into the device picker; loadIntentData hides it again
        // when a Device was passed in.
        backIv.setOnClickListener(this::onBackClicked);
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.history_switch);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * The intent takes one of two launch shapes. A Device parcel fixes the vehicle, titles the
     * screen with its name, hides the picker icon and uses tv_confirm as a label. A card_ids
     * string with a name shows the current-name row instead. Both preset today's range, select the
     * today chip and load page 1. Either id must be a decimal string, because Long.parseLong
     * throws NumberFormatException otherwise.
     */
    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The user fields are read before the branches, so they are set even when no vehicle
            // is passed and the picker has to be used.
            if (ApiClient.getUser() != null) {
                userId = (int) ApiClient.getUser().userId;
                userName = ApiClient.getUser().currentName;
            }
            if (intent.getParcelableExtra("device") != null){
                device = intent.getParcelableExtra("device");
                vehicleId = Long.parseLong(device.carId);
                currentDeviceTv.setText(device.machineName);
                choose_deviceLv.setVisibility(View.GONE);
                speed_recycle.setVisibility(View.VISIBLE);
                tv_confirm.setTextSize(14);
                tv_confirm.setVisibility(View.VISIBLE);
                tv_confirm.setText(R.string.speeding_list);
                current_nameLv.setVisibility(View.GONE);
                titleTv.setText(device.machineName);
                rightIv.setVisibility(View.GONE);
                time_show_leftTv.setText(DateUtils.currentDayStart());
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                // 默认选中当天
                todayTv.setSelected(true);
                loadSpeedingData();
            } else if (intent.getStringExtra("card_ids") != null) {
                // card_ids is parsed as one vehicle id; the name extra only labels the view.
                vehicleId = Long.parseLong(intent.getStringExtra("card_ids"));
                currentDeviceTv.setText(intent.getStringExtra("name"));
                choose_deviceLv.setVisibility(View.GONE);
                speed_recycle.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.GONE);
                current_nameLv.setVisibility(View.VISIBLE);
                time_show_leftTv.setText(DateUtils.currentDayStart());
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                // 默认选中当天
                todayTv.setSelected(true);
                loadSpeedingData();
            }
        }
    }

    private void initPickersAndList() {
        // Repeats the default range that loadIntentData sets, so the views hold today's range even
        // when no vehicle was passed.
        time_show_leftTv.setText(DateUtils.currentDayStart());
        time_show_rightTv.setText(DateUtils.getTodayEnd());
        // The two pickers differ only in title and callback, and both open at the current time.
        startPicker = new TimePickerDialog.Builder().setCallBack(this::onStartTimePicked)
                .setCancelStringId(getString(R.string.cancel)).setSureStringId(getString(R.string.confirm))
                .setTitleStringId(getString(R.string.select_start_time)).setYearText(getString(R.string.year))
                .setMonthText(getString(R.string.month)).setDayText(getString(R.string.day))
                .setHourText(getString(R.string.hour)).setMinuteText(getString(R.string.minute)).setCyclic(false)
                .setCurrentMillseconds(System.currentTimeMillis()).setThemeColor(ContextCompat.getColor(this,R.color.timepicker_dialog_bg))
                .setType(Type.ALL).setWheelItemTextNormalColor(ContextCompat.getColor(this,R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.main_blue)).setWheelItemTextSize(12).build();
        endPicker = new TimePickerDialog.Builder().setCallBack(this::onEndTimePicked)
                .setCancelStringId(getString(R.string.cancel)).setSureStringId(getString(R.string.confirm))
                .setTitleStringId(getString(R.string.select_end_time)).setYearText(getString(R.string.year))
                .setMonthText(getString(R.string.month)).setDayText(getString(R.string.day))
                .setHourText(getString(R.string.hour)).setMinuteText(getString(R.string.minute)).setCyclic(false)
                .setCurrentMillseconds(System.currentTimeMillis()).setThemeColor(ContextCompat.getColor(this,R.color.timepicker_dialog_bg))
                .setType(Type.ALL).setWheelItemTextNormalColor(ContextCompat.getColor(this,R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.main_blue)).setWheelItemTextSize(12).build();
        adapter = new SpeedingAdapter(this);
        speed_recycle.setLayoutManager(new LinearLayoutManager(this));
        speed_recycle.setAdapter(adapter);
        header.setEnableLastTime(false);
        // 修改SmartRefreshLayout默认的刷新提示文字
        ClassicsHeader.REFRESH_HEADER_PULLING = getString(R.string.header_pulldown);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = getString(R.string.header_refreshing);
        ClassicsHeader.REFRESH_HEADER_LOADING = getString(R.string.header_loading);
        ClassicsHeader.REFRESH_HEADER_RELEASE = getString(R.string.header_release);
        ClassicsHeader.REFRESH_HEADER_FINISH = getString(R.string.header_finish);
        ClassicsHeader.REFRESH_HEADER_FAILED = getString(R.string.header_failed);
        ClassicsHeader.REFRESH_HEADER_UPDATE = "";

        ClassicsFooter.REFRESH_FOOTER_PULLING = getString(R.string.footer_pulling);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = getString(R.string.footer_release);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING =getString(R.string.footer_refreshing);
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.footer_loading);
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.footer_finish);
        ClassicsFooter.REFRESH_FOOTER_FAILED = getString(R.string.footer_failed);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_nothing);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before reloading page 1 stops the new page from being appended after
                // the old rows. finishRefresh(800) ends the animation after 800 ms, whether or not
                // the request has returned.
                adapter.clearStatics();
                pageNo = 1;
                loadSpeedingData();
                refreshLayout.finishRefresh(800);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the load, so the request asks for the next page.
                // onFailure steps it back so that another pull retries the same page; an empty
                // page leaves it raised and only changes the footer text.
                pageNo++;
                loadSpeedingData();
                refreshLayout.finishLoadMore(800);
            }
        });
        adapter.setOnLocationClickListener(new SpeedingAdapter.OnLocationClickListener() {
            @Override
            public void onLocationClick(View view, int position) {
                // position indexes the adapter's current list, so the values come from the
                // rendered row. carId is simply the screen's vehicle id as text, since every row
                // belongs to that vehicle.
                lat = adapter.getStatics().get(position).lat;
                lon = adapter.getStatics().get(position).lon;
                latc = adapter.getStatics().get(position).latc;
                lonc = adapter.getStatics().get(position).lonc;
                pointTime = adapter.getStatics().get(position).pointDt;
                speed = adapter.getStatics().get(position).speed;
                carId = vehicleId + "";
                loadAddress();
            }
        });
    }

    /**
     * Both picker callbacks wrap the chosen millis in a Date and hand it to the matching range
     * check.
     */
    private void onEndTimePicked(TimePickerDialog timePickerView, long millis) {
        Date date = new Date(millis);
        setEndTime(date);
    }

    private void onStartTimePicked(TimePickerDialog timePickerView, long millis) {
        Date date = new Date(millis);
        setStartTime(date);
    }

    /**
     * Progress shows while the address lookup runs, and both outcomes continue to openAlarmMap.
     * The no_data string becomes the address when the result is empty or the lookup fails.
     */
    private void loadAddress() {
        showProgress();
        ApiClient.getAddress(lat, lon, latc, lonc, carId, new ApiClient.AddressCallback() {
            @Override
            public void onSuccess(String locationResult) {
                hideProgress();
                if (!TextUtils.isEmpty(locationResult)) {
                    address = locationResult;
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

    /**
     * Map type 1 picks AlarmMapBaiDuActivity and any other value picks AlarmMapActivity, with
     * identical extras. The coordinates are not put in the intent; they are written to the
     * OperationStatics singleton with isMoveAlarmMap set, before startActivity is called.
     */
    private void openAlarmMap() {
        int type = MapTypeResolver.getMapType();
        if (type == 1) {
            Intent intent = new Intent(OperationSpeeding.this, AlarmMapBaiDuActivity.class);
            intent.putExtra("title", currentDeviceTv.getText().toString());
            intent.putExtra("carId", carId);
            intent.putExtra("address", address);
            intent.putExtra("locationTime", pointTime);
            intent.putExtra("speed", speed);
            OperationStatics.instance().lat = lat;
            OperationStatics.instance().lon = lon;
            OperationStatics.instance().latc = latc;
            OperationStatics.instance().lonc = lonc;
            OperationStatics.instance().isMoveAlarmMap = true;
            startActivity(intent);
        } else {
            Intent intent = new Intent(OperationSpeeding.this, AlarmMapActivity.class);
            intent.putExtra("title", currentDeviceTv.getText().toString());
            intent.putExtra("carId", carId);
            intent.putExtra("address", address);
            intent.putExtra("locationTime", pointTime);
            intent.putExtra("speed", speed);
            OperationStatics.instance().lat = lat;
            OperationStatics.instance().lon = lon;
            OperationStatics.instance().latc = latc;
            OperationStatics.instance().lonc = lonc;
            OperationStatics.instance().isMoveAlarmMap = true;
            startActivity(intent);
        }
    }

    /**
     * Checks a new start against the end shown in time_show_rightTv. If the gap exceeds 2592000000
     * ms (30 × 86,400,000, i.e. 30 days), the end text is pulled to start plus 30 days: picking a
     * start 40 days before the end moves the end to 30 days after that start. A start later than
     * the end only shows s13_tips and changes nothing. Otherwise the start text is set and page 1
     * reloads.
     */
    private void setStartTime(Date date) {
        //结束时间与开始时间点击确认时判断,间隔不能超多一个月
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // The end is parsed from the displayed text with the same minute-precision pattern the
            // views use.
            endTimeMillis = sdf.parse(time_show_rightTv.getText().toString()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (endTimeMillis - date.getTime() > 2592000000L) {
            time_show_rightTv.setText(DateUtils.formatMillisToMinute(date.getTime() + 2592000000L));
        }
        if (endTimeMillis - date.getTime() < 0) {
            Toast.makeText(OperationSpeeding.this, getString(R.string.s13_tips), Toast.LENGTH_LONG).show();
        } else {
            time_show_leftTv.setText(DateUtils.formatMinute(date));
            pageNo = 1;
            adapter.clearStatics();
            loadSpeedingData();
        }

    }

    /**
     * Mirrors setStartTime. An end more than 30 days after the displayed start drags the start to
     * the end minus 30 days. An end before the start only shows a toast. Otherwise the end text is
     * set and page 1 reloads.
     */
    private void setEndTime(Date date) {
        //结束时间与开始时间点击确认时判断,间隔不能超多一个月
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            startTimeMillis = sdf.parse(time_show_leftTv.getText().toString()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date.getTime() - startTimeMillis > 2592000000L) {
            time_show_leftTv.setText(DateUtils.formatMillisToMinute(date.getTime() - 2592000000L));
        }
        if (date.getTime() - startTimeMillis < 0) {
            Toast.makeText(OperationSpeeding.this, getString(R.string.end_time_cannot_be_less_than_start_time), Toast.LENGTH_LONG).show();
        } else {
            time_show_rightTv.setText(DateUtils.formatMinute(date));
            pageNo = 1;
            adapter.clearStatics();
            loadSpeedingData();
        }
    }

    private void loadSpeedingData() {
        // Without a vehicle nothing is sent and no progress is shown, so refresh, paging and range
        // changes only repeat this prompt.
        if (vehicleId == null) {
            Toast.makeText(OperationSpeeding.this, getString(R.string.click_on_select_the_vehicle), Toast.LENGTH_LONG).show();
            return;
        }
        showProgress();
        // Both bounds come from the text views. Appending :00 adds seconds (08:30 becomes
        // 08:30:00) before conversion to UTC. pageIndex is pageNo and mapType comes from
        // MapTypeResolver. Progress shown here is hidden in both callbacks.
        Map<String, Object> map = new HashMap<>();
        map.put("carId", vehicleId);
        map.put("startTime", DateUtils.toUtcDateTime(time_show_leftTv.getText().toString() + ":00"));
        map.put("endTime", DateUtils.toUtcDateTime(time_show_rightTv. getText().toString() + ":00"));
        map.put("pageIndex", pageNo);
        map.put("mapType", MapTypeResolver.resolveMapType());
        ApiClient.getApiService().getSpeedingStatistics(map).enqueue(new Callback<UResponse<List<SpeedingDetial>>>() {
            @Override
            public void onResponse(Call<UResponse<List<SpeedingDetial>>> call, Response<UResponse<List<SpeedingDetial>>> response) {
                hideProgress();
                // A null body, null data and an empty page all end up in the else branch. The
                // footer text changes there, and on page 1 the total goes to 0.
                if (response.body() != null && response.body().data != null && response.body().data.size() > 0) {
                    // New rows are appended to the list the adapter returns, and then every row is
                    // renumbered from 1, so numbers run on across pages: 10 rows from page 1 plus
                    // 5 from page 2 read 1 to 15. pointDt is converted from UTC to local time and
                    // speed is stored as text.
                    List<SpeedingStatics> tempList = adapter.getStatics();
                    for (SpeedingDetial point : response.body().data) {
                        SpeedingStatics row = new SpeedingStatics();
                        row.lat = point.getLat();
                        row.lon = point.getLon();
                        row.latc = point.getLatc();
                        row.lonc = point.getLonc();
                        row.speed = String.valueOf(point.getSpeed());
                        row.pointDt = DateUtils.convertUtcToLocal(point.getPointDt());
                        tempList.add(row);
                    }
                    for (int i = 0; i < tempList.size(); i++) {
                        tempList.get(i).number = i + 1;
                    }

                    adapter.setStatics(tempList);
                    // The total is the server's count for the whole range, not the number of rows
                    // loaded so far.
                    over_speedTv.setText(String.valueOf(response.body().total));
                } else {
                    if (pageNo == 1) {
                        over_speedTv.setText("0");
                    }
                    onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<SpeedingDetial>>> call, Throwable t) {
                hideProgress();
                // Only a load-more page is stepped back, so the next pull asks for that page
                // again; page 1 stays at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                onLoadmore.setText(getResources().getString(R.string.footer_nothing));
            }
        });
    }

    @OnClick({R.id.show_start_timerLv, R.id.show_end_timerLv, R.id.rightIv, R.id.todayTv,
            R.id.three_dayTv, R.id.one_weekTv, R.id.one_monthTv, R.id.time_select_left_dayIv,
            R.id.time_select_right_dayIv, R.id.time_select_left_monthIv, R.id.time_select_right_monthIv})
    public void onViewClicked(View view) {
        // A tap that follows another too quickly is dropped before any branch runs.
        if (ClickGuard.isRapidClick()) return;
        switch (view.getId()) {
            // The left day arrow moves the start one day earlier. If the span then reaches 30 days
            // or more, the end also moves one day earlier: a 29-day range stays at 29 days, while
            // a 10-day range grows to 11.
            case R.id.time_select_left_dayIv:
                long leftBeforeDayTime = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long rightBeforeDayTime = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                long todayLeftTime = leftBeforeDayTime - 1 * 24 * 60 * 60 * 1000L;
                if (rightBeforeDayTime - todayLeftTime >= 30 * 24 * 60 * 60 * 1000L) {
                    time_show_rightTv.setText(DateUtils.formatMillisToMinute(rightBeforeDayTime - 1 * 24 * 60 * 60 * 1000L));
                }
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(todayLeftTime));
                pageNo = 1;
                speedingList.clear();
                adapter.clearStatics();
                loadSpeedingData();
                break;
            // The right day arrow mirrors the left one: the end moves one day later, and once the
            // span reaches 30 days the start follows by one day.
            case R.id.time_select_right_dayIv:
                long leftDayTime = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long rightDayTime = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                long todayRightTime = rightDayTime + 1 * 24 * 60 * 60 * 1000L;
                if (todayRightTime - leftDayTime >= 30 * 24 * 60 * 60 * 1000L) {
                    time_show_leftTv.setText(DateUtils.formatMillisToMinute(leftDayTime + 1 * 24 * 60 * 60 * 1000L));
                }
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(todayRightTime));
                pageNo = 1;
                speedingList.clear();
                adapter.clearStatics();
                loadSpeedingData();
                break;
            case R.id.time_select_left_monthIv:
                // The month arrows shift both bounds by the same 30 days, so the span of the range
                // does not change.
                long leftBeforeMonthTime = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long rightBeforeMonthTime = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(leftBeforeMonthTime - 30 * 24 * 60 * 60 * 1000L));
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(rightBeforeMonthTime - 30 * 24 * 60 * 60 * 1000L));
                pageNo = 1;
                speedingList.clear();
                adapter.clearStatics();
                loadSpeedingData();
                break;
            case R.id.time_select_right_monthIv:
                long leftMonthTime = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long rightMonthTime = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(leftMonthTime + 30 * 24 * 60 * 60 * 1000L));
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(rightMonthTime + 30 * 24 * 60 * 60 * 1000L));
                pageNo = 1;
                speedingList.clear();
                adapter.clearStatics();
                loadSpeedingData();
                break;
            case R.id.rightIv:
                // Opens the vehicle picker. ActivityName equals this class's @Route value, and
                // isSpeeding is set on the shared OperationStatics. FLAG_ACTIVITY_NO_HISTORY keeps
                // the picker out of the back stack once the user leaves it.
                OperationStatics.instance().isSpeeding  = true;
                Intent intent = new Intent(OperationSpeeding.this, ContactDeviceActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.putExtra("ActivityName", "OperationSpeedingStatics");
                intent.putExtra("userId",userId);
                intent.putExtra("operation_currentName",userName);
                startActivity(intent);
                break;
            case R.id.todayTv:
                // Each preset chip selects only itself and sets the end to today's end. The start
                // is set to the current day start, or to startOfDayOffset with 2, 6 or 29, before
                // page 1 reloads.
                todayTv.setSelected(true);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(false);
                time_show_leftTv.setText(DateUtils.currentDayStart());
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                pageNo = 1;
                adapter.clearStatics();
                loadSpeedingData();
                break;
            case R.id.three_dayTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(true);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(false);
                time_show_leftTv.setText(DateUtils.startOfDayOffset(2));
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                pageNo = 1;
                adapter.clearStatics();
                loadSpeedingData();
                break;
            case R.id.one_weekTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(true);
                one_monthTv.setSelected(false);
                time_show_leftTv.setText(DateUtils.startOfDayOffset(6));
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                pageNo = 1;
                adapter.clearStatics();
                loadSpeedingData();
                break;
            case R.id.one_monthTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(true);
                time_show_leftTv.setText(DateUtils.startOfDayOffset(29));
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                pageNo = 1;
                adapter.clearStatics();
                loadSpeedingData();
                break;
            case R.id.show_start_timerLv:
                // isAdded keeps a second tap from showing the same dialog fragment again while the
                // picker is already up.
                if (!startPicker.isAdded())
                    startPicker.show(getSupportFragmentManager(), "");
                break;
            case R.id.show_end_timerLv:
                if (!endPicker.isAdded())
                    endPicker.show(getSupportFragmentManager(), "");
                break;
        }
    }
}
