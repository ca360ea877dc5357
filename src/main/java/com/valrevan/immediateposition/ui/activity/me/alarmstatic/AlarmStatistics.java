/*
 * Shows per-day alarm counts for one vehicle over a chosen time window. The vehicle id comes from
 * the launching intent. The window exists only as 'yyyy-MM-dd HH:mm' text in the two time labels,
 * which every request reads back. Preset tabs, two time picker dialogs and the day and month step
 * arrows each rewrite those labels and then call loadStatistics, which sends the window to the API
 * and turns each returned day into a numbered row for the adapter. The pickers and day arrows
 * apply a 30-day cap when they change the window, and the chooser button launches another activity
 * after setting a flag on a shared AlarmStatisticData instance.
 */
package com.valrevan.immediateposition.ui.activity.me.alarmstatic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.ClickGuard;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.alarmstatistics.AlarmStatistic;
import com.valrevan.immediateposition.data.entity.alarmstatistics.AlarmStatisticCounts;
import com.valrevan.immediateposition.data.entity.alarmstatistics.AlarmStatisticData;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.data.entity.statistics.SingleDeviceAlarmCounts;
import com.valrevan.immediateposition.net.ApiClient;
import com.valrevan.immediateposition.ui.activity.me.ContactDeviceActivity;
import com.valrevan.immediateposition.ui.activity.monitor.MySwipBaseBackActivity;
import com.valrevan.immediateposition.ui.adapter.me.alarmstatics.AlarmStatisticsAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 报警统计
 */
@Route("AlarmStatistics")
public class AlarmStatistics extends MySwipBaseBackActivity {
    // 30 天的毫秒数
    private static final long MAX_TIME_INTERVAL = 2592000000L;
    /**
     * Dividing MAX_TIME_INTERVAL by this gives one day: 2,592,000,000 / 30 = 86,400,000 ms, the
     * step used by the day arrows. MAX_DAY - 1 is the start offset for the 30-day preset.
     */
    private static final int MAX_DAY = 30;

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.backIv)
    ImageView backIv;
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
    @BindView(R.id.time_show_leftTv)
    TextView time_show_leftTv;
    @BindView(R.id.time_show_rightTv)
    TextView time_show_rightTv;
    @BindView(R.id.alarm_statistics_recycle)
    RecyclerView alarm_statistics_recycle;
    @BindView(R.id.show_tipTv)
    TextView show_tipTv;
    @BindView(R.id.deviceNumTv)
    TextView deviceNumTv;
    @BindView(R.id.choose_deviceLv)
    LinearLayout choose_deviceLv;
    private Device device;
    private TimePickerDialog startPicker, endPicker;
    /**
     * Stays null until the intent supplies a vehicle; while it is null, loadStatistics sends no
     * request and asks the user to select a vehicle instead.
     */
    private Long carId = null;

    private AlarmStatisticsAdapter statisticsAdapter;
    /**
     * Filled only by parsing the label text inside setStartTime and setEndTime, and read nowhere
     * else.
     */
    private Long startMillis, endMillis;
    /**
     * Read from ApiClient.getUser() when the intent is handled and forwarded to the chooser
     * activity. Both keep their defaults, 0 and null, if there is no current user.
     */
    private int userId;
    private String userName;
    /**
     * Running row number, reset to 1 on each non-empty response so rows are numbered 1, 2, 3 and
     * so on in response order.
     */
    private int rankNumber=1;
    /**
     * Reused across requests: it is cleared and refilled on each non-empty response and handed to
     * the adapter again.
     */
    private List<AlarmStatistic> statisticsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. Views must be bound before initViews touches them. initIntentData
        // may start a request whose response uses the adapter that initTimePickers creates later;
        // this works because Retrofit on Android delivers enqueue callbacks later on the main
        // thread, after onCreate returns. initTimePickers then writes today's window into the
        // labels again, which matches what initIntentData wrote.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiy_alarm_statistics);
        ButterKnife.bind(this);
        initViews();
        initIntentData();
        initTimePickers();
    }

    private void initViews() {
        titleTv.setText(R.string.alarm_statistics);
        backIv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this::onBackClicked);
        rightIv.setVisibility(View.VISIBLE);
        rightIv.setImageResource(R.drawable.history_switch);
        // The today tab starts selected, matching the today window that the labels are given
        // during creation.
        todayTv.setSelected(true);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (ApiClient.getUser() != null) {
                userId = (int) ApiClient.getUser().userId;
                userName = ApiClient.getUser().currentName;
            }
            // A parcelable device takes precedence over the card_ids string. If neither extra is
            // present, nothing is loaded and carId stays null. Long.parseLong throws
            // NumberFormatException if the id is not numeric.
            if (intent.getParcelableExtra("device") != null) {
                device = intent.getParcelableExtra("device");
                carId = Long.parseLong(device.carId);
                deviceNumTv.setText(device.machineName);
                choose_deviceLv.setVisibility(View.GONE);
                alarm_statistics_recycle.setVisibility(View.VISIBLE);
                time_show_leftTv.setText(DateUtils.currentDayStart());
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                todayTv.setSelected(true);
                //获取设备的统计信息
                loadStatistics();
            } else if (intent.getStringExtra("card_ids") != null) {
                // This path reads the id and the display name as plain strings; the today tab was
                // already selected in initViews.
                carId = Long.parseLong(intent.getStringExtra("card_ids"));
                deviceNumTv.setText(intent.getStringExtra("name"));
                choose_deviceLv.setVisibility(View.GONE);
                alarm_statistics_recycle.setVisibility(View.VISIBLE);
                time_show_leftTv.setText(DateUtils.currentDayStart());
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                //获取设备的统计信息
                loadStatistics();
            }
        }
    }

    private void loadStatistics() {
        // Reached, for example, when a preset tab is tapped although no vehicle came with the
        // intent.
        if (carId == null) {
            Toast.makeText(this, getString(R.string.click_on_select_the_vehicle), Toast.LENGTH_LONG).show();
            return;
        }
        showProgress();
        // The labels hold minutes only, so ':00' is appended to add seconds before
        // DateUtils.toUtcDateTime converts each bound. carId is sent as a decimal string, and the
        // last argument is null.
        ApiClient.getApiService().getAlarmStatistic(String.valueOf(carId), DateUtils.toUtcDateTime(time_show_leftTv.getText().toString() + ":00"), DateUtils.toUtcDateTime(time_show_rightTv.getText().toString() + ":00"), null).enqueue(new Callback<UResponse<List<SingleDeviceAlarmCounts>>>() {
            @Override
            public void onResponse(Call<UResponse<List<SingleDeviceAlarmCounts>>> call, Response<UResponse<List<SingleDeviceAlarmCounts>>> response) {
                hideProgress();
                // A null body, null data and an empty list all count as no data. In each case the
                // tip and the chooser are shown.
                if (response.body() != null && response.body().data != null && response.body().data.size() > 0) {
                    // Both the adapter and the list are cleared first, so index i in
                    // statisticsList is always the row added in the same loop pass.
                    statisticsAdapter.clear();
                    statisticsList.clear();
                    rankNumber=1;
                    for (int i = 0; i < response.body().data.size(); i++) {
                        SingleDeviceAlarmCounts day = response.body().data.get(i);
                        AlarmStatistic row = new AlarmStatistic();
                        // A day without a counts list keeps alarmCounts null rather than an empty
                        // array, and each count is stored as a String.
                        if (day.getAlarmCounts() != null) {
                            row.alarmCounts = new AlarmStatisticCounts[day.getAlarmCounts().size()];
                            for (int k = 0; k < row.alarmCounts.length; k++) {
                                row.alarmCounts[k] = new AlarmStatisticCounts();
                                row.alarmCounts[k].alarmType = day.getAlarmCounts().get(k).getAlarmType();
                                row.alarmCounts[k].alarmCount = String.valueOf(day.getAlarmCounts().get(k).getAlarmCount());
                            }
                        }
                        statisticsList.add(row);
                        // Example: a response with three days yields rows numbered 1, 2 and 3,
                        // each with its day passed through DateUtils.normalizeDate.
                        statisticsList.get(i).day=DateUtils.normalizeDate(day.getDay());
                        statisticsList.get(i).number=rankNumber;
                        rankNumber++;
                    }
                    statisticsAdapter.setStatistics(statisticsList);
                } else {
                    // The adapter is emptied so rows from a previous window don't stay on screen
                    // next to the no-data tip.
                    statisticsAdapter.clear();
                    show_tipTv.setText(R.string.no_data);
                    choose_deviceLv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<UResponse<List<SingleDeviceAlarmCounts>>> call, Throwable t) {
                // The adapter is not cleared on failure, so rows from the previous window stay
                // visible beside the error toast.
                hideProgress();
                Toast.makeText(AlarmStatistics.this, getString(R.string.network_error), Toast.LENGTH_LONG).show();
            }
        });
    }

    // 将用户选择的日期作为一个开始日期重新设定
    private void setStartTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date endDate = format.parse(time_show_rightTv.getText().toString());
            endMillis = endDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The 30-day cap is checked before the order check, using the end time parsed above.
        // Example: if the chosen start is 40 days before the end label, the end label is rewritten
        // to start + 30 days.
        if (endMillis - date.getTime() > MAX_TIME_INTERVAL) {
            //将结束时间设为开始时间 + 30天
            time_show_rightTv.setText(DateUtils.formatMillisToMinute(date.getTime() + MAX_TIME_INTERVAL));
        }
        // A start after the end shows a tip and returns before the start label is written and
        // before any request is sent; equal times pass.
        if (endMillis - date.getTime() < 0) {
            Toast.makeText(this, getString(R.string.s13_tips), Toast.LENGTH_LONG).show();
            return;
        }
        time_show_leftTv.setText(DateUtils.formatMinute(date));
        //重新请求数据
        loadStatistics();
    }

    // 将用户选择的日期作为一个结束日期重新设定
    private void setEndTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // Mirrors setStartTime: here the start label is parsed, and the chosen end is checked
            // against it.
            startMillis = format.parse(time_show_leftTv.getText().toString()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Example: an end picked 45 days after the start moves the start label to end − 30 days.
        if (date.getTime() - startMillis > MAX_TIME_INTERVAL) {
            //将开始时间设为结束时间 - 30天
            time_show_leftTv.setText(DateUtils.formatMillisToMinute(date.getTime() - MAX_TIME_INTERVAL));
        }
        // An end before the start shows a tip and returns without writing the end label or
        // reloading.
        if (date.getTime() - startMillis < 0) {
            Toast.makeText(this, getString(R.string.end_time_cannot_be_less_than_start_time), Toast.LENGTH_LONG).show();
            return;
        }
        time_show_rightTv.setText(DateUtils.formatMinute(date));
        //重新请求数据
        loadStatistics();

    }

    private void initTimePickers() {
        time_show_leftTv.setText(DateUtils.currentDayStart());

        time_show_rightTv.setText(DateUtils.getTodayEnd());
        // Created here, before any response callback in loadStatistics can use it.
        statisticsAdapter = new AlarmStatisticsAdapter(this);
        alarm_statistics_recycle.setAdapter(statisticsAdapter);
        alarm_statistics_recycle.setLayoutManager(new LinearLayoutManager(this));

        // The two dialogs share every setting except their callback and title. Both open on the
        // current time, and their callbacks receive the picked time in milliseconds.
        startPicker = new TimePickerDialog.Builder()
                .setCallBack(this::onStartTimeSelected)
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
                .setCallBack(this::onEndTimeSelected)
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
     * Wraps the picked milliseconds in a Date for setStartTime; the dialog argument is unused.
     */
    private void onStartTimeSelected(TimePickerDialog timePickerView, long millis) {
        setStartTime(new Date(millis));
    }

    private void onEndTimeSelected(TimePickerDialog timePickerView, long millis) {
        setEndTime(new Date(millis));
    }

    @OnClick({R.id.todayTv, R.id.three_dayTv, R.id.one_weekTv, R.id.one_monthTv, R.id.show_start_timerLv, R.id.show_end_timerLv, R.id.rightIv,
            R.id.time_select_left_monthIv, R.id.time_select_right_monthIv, R.id.time_select_right_dayIv, R.id.time_select_left_dayIv,})
    public void onViewClicked(View view) {
        if (ClickGuard.isRapidClick()) {
            // 快速点击不执行点击事件
            return;
        }

        // Each tab resets the window to a preset that ends at today's end and selects only the
        // tapped tab. The picker and arrow cases leave the tab selection as it is.
        switch (view.getId()) {
            case R.id.todayTv:
                todayTv.setSelected(true);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(false);
                time_show_leftTv.setText(DateUtils.currentDayStart());
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                loadStatistics();
                break;
            case R.id.three_dayTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(true);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(false);
                //前2天+今天=三天
                time_show_leftTv.setText(DateUtils.startOfDayOffset(2));
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                loadStatistics();
                break;
            case R.id.one_weekTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(true);
                one_monthTv.setSelected(false);
                //6+当天=一周
                time_show_leftTv.setText(DateUtils.startOfDayOffset(6));
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                loadStatistics();
                break;
            case R.id.one_monthTv:
                todayTv.setSelected(false);
                three_dayTv.setSelected(false);
                one_weekTv.setSelected(false);
                one_monthTv.setSelected(true);
                //29+今天=共30天
                time_show_leftTv.setText(DateUtils.startOfDayOffset(MAX_DAY - 1));
                time_show_rightTv.setText(DateUtils.getTodayEnd());
                loadStatistics();
                break;
            case R.id.show_start_timerLv:
                //点击开始时间显示的时间控件
                if (!startPicker.isAdded()) {
                    startPicker.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.show_end_timerLv:
                //点击结束时间显示的时间控件
                if (!endPicker.isAdded()) {
                    endPicker.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.rightIv:
                // The flag on the shared AlarmStatisticData instance is set before the launch.
                // FLAG_ACTIVITY_NO_HISTORY keeps the chooser off the back stack once the user
                // leaves it.
                AlarmStatisticData.instance().isAlarmStatostics = true;
                Intent intent = new Intent(this, ContactDeviceActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.putExtra("ActivityName", "AlarmStatistics");
                intent.putExtra("userId", userId);
                intent.putExtra("operation_currentName", userName);
                startActivity(intent);
                break;
            case R.id.time_select_left_dayIv:
                //向以前的时间移动
                long leftTime = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long rightTime = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                // Example: with a 29.5-day span, moving the start back one day (86,400,000 ms)
                // would give 30.5 days, which is at least 30, so the end also moves back one day
                // and the span stays 29.5. With a 20-day span, only the start moves and the span
                // grows to 21.
                if (rightTime - (leftTime - MAX_TIME_INTERVAL / MAX_DAY) >= MAX_TIME_INTERVAL) {
                    //将结束时间向前推一天
                    time_show_rightTv.setText(DateUtils.formatMillisToMinute(rightTime - MAX_TIME_INTERVAL / MAX_DAY));
                }
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(leftTime - MAX_TIME_INTERVAL / MAX_DAY));
                loadStatistics();
                break;
            case R.id.time_select_right_dayIv:
                //向未来的时间移动
                long startTime = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long endTime = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                //如果（结束时间+1 天）- 开始时间 不小于30天，将开始时间+1 天
                if (((endTime + MAX_TIME_INTERVAL / MAX_DAY) - startTime) >= MAX_TIME_INTERVAL) {
                    //将开始时间向后推一天
                    time_show_leftTv.setText(DateUtils.formatMillisToMinute(startTime + MAX_TIME_INTERVAL / MAX_DAY));
                }
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(endTime + MAX_TIME_INTERVAL / MAX_DAY));
                loadStatistics();
                break;
            case R.id.time_select_left_monthIv:
                //将开始与结束时间均减30天
                long leftTime1 = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long rightTime1 = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                //设置开始时间
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(leftTime1 - MAX_TIME_INTERVAL));
                //设置结束时间
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(rightTime1 - MAX_TIME_INTERVAL));
                loadStatistics();
                break;
            case R.id.time_select_right_monthIv:
                //将开始与结束时间均+30天
                long leftTime2 = DateUtils.parseMillis(time_show_leftTv.getText().toString());
                long rightTime2 = DateUtils.parseMillis(time_show_rightTv.getText().toString());
                //设置开始时间
                time_show_leftTv.setText(DateUtils.formatMillisToMinute(leftTime2 + MAX_TIME_INTERVAL));
                //设置结束时间
                time_show_rightTv.setText(DateUtils.formatMillisToMinute(rightTime2 + MAX_TIME_INTERVAL));
                loadStatistics();
                break;
            default:
                break;
        }
    }
}
