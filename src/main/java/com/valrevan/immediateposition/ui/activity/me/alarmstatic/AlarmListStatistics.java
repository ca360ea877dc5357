/*
 * Shows a paged list of alarms for one vehicle over a time window of at most thirty days. The
 * window is chosen with date pickers, preset buttons or day and month shift arrows. The vehicle
 * comes from the launching intent as a "card_ids" extra. Each change to the window or the alarm
 * types resets the page to 1, empties the adapter and calls loadAlarmList, which appends each
 * server page to the adapter and renumbers the rows. Tapping a row copies its position into
 * fields, resolves an address through ApiClient and then opens a map screen chosen by the map type
 * setting.
 */
package com.valrevan.immediateposition.ui.activity.me.alarmstatic;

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
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alarmstatistics.AlarmList;
import com.valrevan.immediateposition.data.entity.alarmstatistics.AlarmStatisticData;
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.ContactDeviceActivity;
import com.valrevan.immediateposition.ui.activity.message.AlarmMapActivity;
import com.valrevan.immediateposition.ui.activity.message.AlarmMapBaiDuActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.me.alarmstatics.AlarmListStatisticAdapter;
import com.valrevan.immediateposition.ui.widget.pop.ReportAlarmTypePop;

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

@Route("AlarmListStatistics")
public class AlarmListStatistics extends MySwipBaseBackActivity {

    @BindView(R.id.backIv)
    ImageView backIv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rightIv)
    ImageView rightIv;
    @BindView(R.id.alarm_typeTv)
    TextView alarm_typeTv;
    @BindView(R.id.time_show_leftTv)
    TextView time_show_leftTv;
    @BindView(R.id.time_show_rightTv)
    TextView time_show_rightTv;
    @BindView(R.id.todayTv)
    TextView todayTv;
    @BindView(R.id.three_dayTv)
    TextView three_dayTv;
    @BindView(R.id.one_weekTv)
    TextView one_weekTv;
    @BindView(R.id.one_monthTv)
    TextView one_monthTv;
    private TimePickerDialog startPicker;
    private TimePickerDialog endPicker;
    /**
     * Last values parsed from the range labels by the picker callbacks; the labels themselves
     * remain the source of truth for every request.
     */
    private Long startMillis, endMillis;
    @BindView(R.id.currentDeviceTv)
    TextView currentDeviceTv;
    @BindView(R.id.alarm_list_recycle)
    RecyclerView alarm_list_recycle;
    @BindView(R.id.choose_deviceLv)
    LinearLayout choose_deviceLv;
    private AlarmListStatisticAdapter alarmAdapter;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Filled from ApiClient.getUser() in readIntent and forwarded to ContactDeviceActivity when
     * the device switch icon is tapped.
     */
    private int userId;
    private String userName;
    private Boolean flagOne = false, flagTwo = false;
    /**
     * One-based pageIndex sent to the server; reset to 1 whenever the filter changes, raised by
     * load-more, and lowered again when a request fails.
     */
    private int page = 1;
    /**
     * Stays null until the intent carries "card_ids"; loadAlarmList shows a toast and sends
     * nothing while it is null.
     */
    private Long cardId = null;
    @BindView(R.id.onLoadmore)
    TextView onLoadmore;
    @BindView(R.id.header)
    ClassicsHeader header;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    /**
     * Comma-separated alarm type codes sent as the alarmTypes parameter; setAlarmType replaces the
     * whole string with the code from the popup.
     */
    private String alarmTypes = "1,2,3,4,5,6,7,10,11,30,31,32";
    private List<AlarmList> alarmList = new ArrayList<>();
    private List<AlarmList> alarmBuffer = new ArrayList<>();
    private int defaultPage = 1;
    private double latitude;
    private double longitude;
    private double latCorrected;
    private double lonCorrected;
    /**
     * Fields from here to speed, together with latitude to lonCorrected, hold the tapped row; the
     * item click listener writes them, and loadAddress and openAlarmMap read them.
     */
    private String carId;
    private String alarmTime;
    private String address;
    private String speed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_list);
        ButterKnife.bind(this);

        // The order matters: readIntent may enqueue the first request before initWidgets creates
        // alarmAdapter, and that request's callback reads the adapter only when the response
        // arrives.
        initViews();
        readIntent();
        initWidgets();
    }

    private void initViews() {
        titleTv.setText(R.string.alarm_list);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClick);
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.history_switch);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Reads the current user and the device passed in the intent
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // With no logged-in user, userId stays 0 and userName stays null.
        if (ApiClient.getUser() != null) {
            userId = (int) ApiClient.getUser().userId;
            userName = ApiClient.getUser().currentName;
        }
        if (intent.getStringExtra("card_ids") != null) {
            // Long.parseLong throws NumberFormatException if the extra is not a decimal number.
            cardId = Long.parseLong(intent.getStringExtra("card_ids"));
            currentDeviceTv.setText(intent.getStringExtra("name"));
            // With a device supplied, the device chooser prompt is hidden and the list is shown;
            // without one, only the defaults set in initWidgets apply and nothing is loaded.
            choose_deviceLv.setVisibility(View.GONE);
            alarm_list_recycle.setVisibility(View.VISIBLE);
            // Default time
            time_show_leftTv.setText(DateUtils.currentDayStart());
            time_show_rightTv.setText(DateUtils.currentMinute());
            todayTv.setSelected(true);
            // Request alarm list data，default：day
            loadAlarmList();
        }
    }

    private void initWidgets() {
        time_show_leftTv.setText(DateUtils.currentDayStart());
        time_show_rightTv.setText(DateUtils.currentMinute());
        alarmAdapter = new AlarmListStatisticAdapter(this);
        alarm_list_recycle.setAdapter(alarmAdapter);
        alarm_list_recycle.setLayoutManager(new LinearLayoutManager(this));

        // Both pickers are built the same way except for the title and the callback, which decides
        // whether the picked moment becomes the start or the end of the range.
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
                .setThemeColor(ContextCompat.getColor(this, R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.main_blue))
                .setWheelItemTextSize(12)
                .build();

        header.setEnableLastTime(false);
        // These are static fields of the refresh library, so the texts apply to every
        // ClassicsHeader and ClassicsFooter created afterwards in the process, not only to this
        // screen.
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

        alarmAdapter.setOnItemClickListener(new AlarmListStatisticAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row's values are copied into fields first, because the address
                // callback and openAlarmMap read them later rather than receiving them as
                // arguments.
                latitude = alarmAdapter.getAlarmList().get(position).lat;
                longitude = alarmAdapter.getAlarmList().get(position).lon;
                latCorrected = alarmAdapter.getAlarmList().get(position).latc;
                lonCorrected = alarmAdapter.getAlarmList().get(position).lonc;
                alarmTime = alarmAdapter.getAlarmList().get(position).alarmTime;
                speed = alarmAdapter.getAlarmList().get(position).speed;
                // The string form of the Long device id, used both for the address lookup and as
                // the "carId" extra.
                carId = "" + cardId;
                // Resolve the address, then open the map
                loadAddress();
            }

        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh discards the loaded rows first, because loadAlarmList only appends to
                // the adapter's list.
                alarmAdapter.clearAlarms();
                // Pull down to refresh data, the default is the first page data
                page = 1;
                loadAlarmList();
                // The refresh animation is closed after 800 ms whether or not the request has
                // answered; the list fills in when the callback runs.
                refreshLayout.finishRefresh(800);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; onFailure steps it back so the next
                // load-more asks for the same page again.
                page = page + 1;
                loadAlarmList();
                refreshLayout.finishLoadMore(800);
            }
        });

    }

    /**
     * Set the query time
     */
    private void onStartTimePicked(TimePickerDialog dialog, long millseconds) {
        // The beginning of the time
        Date date = new Date(millseconds);
        onStartTimeChanged(date);
    }

    private void onEndTimePicked(TimePickerDialog dialog, long millseconds) {
        // Endtime
        Date date = new Date(millseconds);
        onEndTimeChanged(date);
    }

    private void loadAddress() {
        showProgress();
        // The progress indicator is hidden on both outcomes, and the map opens on both, so a
        // failed lookup still shows the alarm with the no_data text as its address.
        ApiClient.getAddress(latitude, longitude, latCorrected, lonCorrected, carId, new ApiClient.AddressCallback() {
            @Override
            public void onSuccess(String address) {
                hideProgress();
                if (!TextUtils.isEmpty(address)) {
                    AlarmListStatistics.this.address = address;
                } else {
                    AlarmListStatistics.this.address = getString(R.string.no_data);
                }
                openAlarmMap();
            }

            @Override
            public void onFail() {
                hideProgress();
                AlarmListStatistics.this.address = getString(R.string.no_data);
                openAlarmMap();
            }
        });
    }

    private void openAlarmMap() {
        // A map type of 1 selects AlarmMapBaiDuActivity and any other value selects
        // AlarmMapActivity; both receive the same extras.
        if (MapTypeResolver.getMapType() == 1) {
            Intent intent = new Intent(this, AlarmMapBaiDuActivity.class);
            intent.putExtra("title", currentDeviceTv.getText().toString());
            intent.putExtra("carId", carId);
            intent.putExtra("address", address);
            intent.putExtra("locationTime", alarmTime);
            intent.putExtra("speed", speed);
            // The raw coordinates reach the map through the shared OperationStatics instance
            // rather than the intent, with isMoveAlarmMap set so the receiver can tell this entry
            // path apart.
            OperationStatics statics = OperationStatics.instance();
            statics.lat = latitude;
            statics.lon = longitude;
            statics.isMoveAlarmMap = true;
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, AlarmMapActivity.class);
            intent.putExtra("title", currentDeviceTv.getText().toString());
            intent.putExtra("carId", carId);
            intent.putExtra("address", address);
            intent.putExtra("locationTime", alarmTime);
            intent.putExtra("speed", speed);
            OperationStatics statics = OperationStatics.instance();
            statics.lat = latitude;
            statics.lon = longitude;
            statics.isMoveAlarmMap = true;
            startActivity(intent);
        }
    }

    /**
     * Set up start time
     *
     * @param time the picked start time
     */
    private void onStartTimeChanged(Date time) {
        SimpleDateFormat formatTime1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // The current end label is parsed in the same minute format the labels are written in,
            // so the new start can be compared with it.
            endMillis = formatTime1.parse(time_show_rightTv.getText().toString()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Taking the time interval of 30 days, the parameter is a unified millisecond.
        if (endMillis - time.getTime() > (long) 30 * 24 * 60 * 60 * 1000) {
            // Thirty days is 2,592,000,000 ms, which exceeds the int range, hence the long
            // arithmetic. If the span is longer, the end is pulled to start plus 30 days: a start
            // of 2024-01-01 00:00 with an end of 2024-02-15 10:00 gives a new end of 2024-01-31
            // 00:00.
            time_show_rightTv.setText(DateUtils.formatMillisToMinute(Long.valueOf(time.getTime() + 30 * 24 * 60 * 60 * 1000L)));
        }
        // A start after the end is rejected with a toast and leaves the start label unchanged;
        // this check cannot fire after the clamp above, since the clamp only runs when the end is
        // later.
        if (endMillis - time.getTime() < 0) {
            Toast.makeText(this, getString(R.string.s13_tips), Toast.LENGTH_LONG).show();
            return;
        }

        // The range changed, so paging starts again and the old rows are discarded before
        // reloading.
        time_show_leftTv.setText(DateUtils.formatMinute(time));
        page = 1;

        alarmList.clear();
        // After reselecting the parameters，clear the original data and query again
        alarmAdapter.clearAlarms();
        loadAlarmList();
    }

    /**
     * Set the end time
     *
     * @param time the picked end time
     */
    private void onEndTimeChanged(Date time) {
        SimpleDateFormat formatTime1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // The start label is parsed so the picked end can be measured against it.
            startMillis = formatTime1.parse(time_show_leftTv.getText().toString()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (time.getTime() - startMillis > (long) 30 * 24 * 60 * 60 * 1000) {
            // Mirror of the start picker rule: an end more than 30 days after the start pulls the
            // start forward to end minus 30 days, keeping the span at exactly thirty days.
            time_show_leftTv.setText(DateUtils.formatMillisToMinute(Long.valueOf(time.getTime() - 30 * 24 * 60 * 60 * 1000L)));
        }
        // An end earlier than the start is rejected with a toast, and the end label keeps its old
        // value.
        if (time.getTime() - startMillis < 0) {
            Toast.makeText(this, getString(R.string.end_time_cannot_be_less_than_start_time), Toast.LENGTH_LONG).show();

            return;
        }

        time_show_rightTv.setText(DateUtils.formatMinute(time));
        page = 1;
        alarmList.clear();
        // After reselecting the parameters, clear the original data and query again
        alarmAdapter.clearAlarms();
        loadAlarmList();
    }

    /**
     * Request alarm list data
     */
    private void loadAlarmList() {
        // Every reload path passes through here, so none of them can query without a selected
        // device.
        if (cardId == null) {
            Toast.makeText(this, getString(R.string.click_on_select_the_vehicle), Toast.LENGTH_LONG).show();

            return;
        }
        showProgress();
        Map<String, Object> map = new HashMap<>();
        map.put("carId", cardId);
        map.put("alarmTypes", alarmTypes);
        // The labels hold minutes only, so ":00" adds the seconds before DateUtils converts the
        // value for the server.
        map.put("startTime", DateUtils.toUtcDateTime(time_show_leftTv.getText().toString() + ":00"));
        map.put("endTime", DateUtils.toUtcDateTime(time_show_rightTv.getText().toString() + ":00"));
        // The server returns one page per call; the client keeps the earlier pages in the adapter
        // and adds the new one.
        map.put("pageIndex", page);
        map.put("mapType", MapTypeResolver.resolveMapType());
        Call<UResponse<List<AlarmList>>> call = ApiClient.getApiService().getAlarmList(map);
        call.enqueue(new Callback<UResponse<List<AlarmList>>>() {
            @Override
            public void onResponse(Call<UResponse<List<AlarmList>>> call, Response<UResponse<List<AlarmList>>> response) {
                // A response with no body, such as an HTTP error, takes the same path as an empty
                // page.
                hideProgress();
                // Append the results when the response carries data
                if (response.body() != null && response.body().data != null && response.body().data.size() > 0) {
                    // New rows are appended to the adapter's current list, so every caller that
                    // wants a fresh list must clear the adapter beforehand.
                    List<AlarmList> buffer = alarmAdapter.getAlarmList();
                    for (AlarmList alarm : response.body().data) {
                        // Times are converted for display once, when each row arrives, and the
                        // converted text is what is later passed to the map screen.
                        alarm.alarmTime = DateUtils.toLocalDisplayTime(alarm.alarmTime);
                        buffer.add(alarm);
                    }
                    // The serial number of the list
                    for (int i = 0; i < buffer.size(); i++) {
                        // The whole list is renumbered from 1 after each append, so with 20 rows
                        // loaded and 10 more received the new rows are numbered 21 to 30.
                        buffer.get(i).number = i + 1;
                    }
                    alarmAdapter.setAlarmList(buffer);
                } else {
                    // An empty page leaves page at its advanced value, and only the footer text
                    // changes; a later load-more asks for the following page.
                    onLoadmore.setText(getResources().getString(R.string.footer_nothing));
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<AlarmList>>> call, Throwable t) {
                hideProgress();
                // Stepping back undoes the increment from load-more; page never drops below 1.
                if (page > 1) page = page - 1;
                onLoadmore.setText(getResources().getString(R.string.footer_nothing));
            }
        });

    }

    @OnClick({R.id.alarm_typeTv, R.id.rightIv,
            R.id.todayTv, R.id.three_dayTv, R.id.one_weekTv, R.id.one_monthTv,
            R.id.show_start_timerLv, R.id.show_end_timerLv
            , R.id.time_select_left_dayIv, R.id.time_select_right_dayIv, R.id.time_select_left_monthIv, R.id.time_select_right_monthIv})
    public void onViewClicked(View view) {
        // Taps that come too quickly after the previous one are ignored, so a double tap cannot
        // start two requests or open two popups.
        if (ClickGuard.isRapidClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.alarm_typeTv:
                // The popup returns a display name and a code string; setAlarmType uses them to
                // update the label and reload.
                new ReportAlarmTypePop(this, alarm_typeTv, (typeName, typeCode) -> setAlarmType(typeName, typeCode)).showAsDropDown(alarm_typeTv, 0, 0);
                break;
            case R.id.todayTv:
                // time
                todayTv.setSelected(true);
                // Exactly one preset button is marked selected at a time; the manual pickers and
                // arrows do not clear these marks.
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(false);

                // Today runs from the start of the current day up to the current minute.
                time_show_leftTv.setText(DateUtils.currentDayStart());
                time_show_rightTv.setText(DateUtils.currentMinute());

                page = 1;
                alarmAdapter.clearAlarms();
                loadAlarmList();
                break;
            case R.id.three_dayTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(true);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(false);
                // time
                time_show_leftTv.setText(DateUtils.startOfDayOffset(2));
                // The three presets pass offsets 2, 6 and 29 to DateUtils.startOfDayOffset for the
                // start and always end at the current minute.
                time_show_rightTv.setText(DateUtils.currentMinute());

                page = 1;
                alarmAdapter.clearAlarms();
                loadAlarmList();
                break;
            case R.id.one_weekTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(true);
                one_monthTv.setSelected(false);
                // time
                time_show_leftTv.setText(DateUtils.startOfDayOffset(6));
                time_show_rightTv.setText(DateUtils.currentMinute());

                page = 1;
                alarmAdapter.clearAlarms();
                loadAlarmList();
                break;
            case R.id.one_monthTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(true);
                // time
                time_show_leftTv.setText(DateUtils.startOfDayOffset(29));
                time_show_rightTv.setText(DateUtils.currentMinute());

                page = 1;
                alarmAdapter.clearAlarms();
                loadAlarmList();
                break;
            case R.id.show_start_timerLv:
                // Showing a DialogFragment that is already added throws IllegalStateException, so
                // a second tap while the picker is open does nothing.
                if (!startPicker.isAdded()) {
                    startPicker.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.show_end_timerLv:
                if (!endPicker.isAdded()) {
                    endPicker.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.time_select_left_dayIv:
                // Both labels are parsed to milliseconds, shifted and written back in the same
                // minute format that loadAlarmList and the pickers expect.
                long start = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long end = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                // One day is 86,400,000 ms and fits in an int. If moving the start back one day
                // makes the span 30 days or more, the end also moves back one day: start
                // 2024-01-01 and end 2024-01-30 give 2024-12-31 to 2024-01-29 of the previous and
                // same month, a span of 29 days.
                if (end - (start - 1 * 24 * 60 * 60 * 1000) >= (long) 30 * 24 * 60 * 60 * 1000) {
                    time_show_rightTv.setText(DateUtils.formatMillisToMinute(Long.valueOf(end - 1 * 24 * 60 * 60 * 1000L)));
                }
                // The start always moves back one day; only the end's move depends on the span
                // check above.
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(Long.valueOf(start - 1 * 24 * 60 * 60 * 1000L)));

                page = 1;
                alarmList.clear();
                alarmAdapter.clearAlarms();
                loadAlarmList();
                break;
            case R.id.time_select_right_dayIv:
                long start1 = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long end1 = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                // Mirror of the left arrow: moving the end forward one day also moves the start
                // forward one day when the span would reach 30 days.
                if (end1 + 1 * 24 * 60 * 60 * 1000 - start1 >= (long) 30 * 24 * 60 * 60 * 1000) {
                    time_show_leftTv.setText(DateUtils.formatMillisToMinute(Long.valueOf(start1 + 1 * 24 * 60 * 60 * 1000L)));
                }
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(Long.valueOf(end1 + 1 * 24 * 60 * 60 * 1000L)));

                page = 1;
                alarmList.clear();
                alarmAdapter.clearAlarms();
                loadAlarmList();
                break;
            case R.id.time_select_left_monthIv:
                long start2 = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long end2 = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                // The month arrows shift both ends by the same 30 days, so the span never changes
                // and no limit check is needed.
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(Long.valueOf(start2 - (long) 30 * 24 * 60 * 60 * 1000)));
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(Long.valueOf(end2 - (long) 30 * 24 * 60 * 60 * 1000)));

                page = 1;
                alarmList.clear();
                alarmAdapter.clearAlarms();
                loadAlarmList();
                break;
            case R.id.time_select_right_monthIv:
                long start3 = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long end3 = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(Long.valueOf(start3 + (long) 30 * 24 * 60 * 60 * 1000)));
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(Long.valueOf(end3 + (long) 30 * 24 * 60 * 60 * 1000)));

                page = 1;
                alarmList.clear();
                alarmAdapter.clearAlarms();
                loadAlarmList();
                break;
            case R.id.rightIv:
                // The shared flag marks this screen as the one that opened the device chooser,
                // alongside the "ActivityName" extra.
                AlarmStatisticData.instance().isAlarmListStatistics = true;
                Intent intent = new Intent(this, ContactDeviceActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.putExtra("ActivityName", "AlarmListStatistics");
                intent.putExtra("userId", userId);
                intent.putExtra("operation_currentName", userName);
                startActivity(intent);
                break;
        }
    }

    /**
     * Set the alarm type
     *
     * @param typeName the name shown for the selected types
     * @param typeCode the comma-separated alarm type codes
     */
    private void setAlarmType(String typeName, String typeCode) {
        alarm_typeTv.setText(typeName);
        // The code string from the popup replaces the whole type list sent to the server, and the
        // list reloads from page 1.
        alarmTypes = typeCode;
        page = 1;
        alarmAdapter.clearAlarms();
        loadAlarmList();

    }

}
