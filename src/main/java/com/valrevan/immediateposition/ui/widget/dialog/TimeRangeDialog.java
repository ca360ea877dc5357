/*
 * Lets the user choose a time range in two ways. One is dragging a day range on a vertical
 * calendar, which sets whole days from 00:00:00 to 23:59:59. The other is two chained wheel
 * pickers, start then end, which set minute precision. Both paths write only into the two time
 * TextViews, and onSaveClick reads those texts back, checks them and hands them to
 * TimeRangeListener. initData limits the calendar to the last 180 days and sends six month
 * requests whose answers mark the days that have trips. initDateRange reads calendarView, so
 * initView must already have run.
 */
package com.valrevan.immediateposition.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.cyriro.ui.dialog.BaseDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.VerticalCalendarView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.core.util.TimePickerHelper;
import com.valrevan.immediateposition.core.util.env.StringTextUtils;
import com.valrevan.immediateposition.core.util.log.AppLog;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.CalendarData;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.net.ApiClient;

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
 * 选择时间段
 */
public class TimeRangeDialog extends BaseDialog implements CalendarView.OnCalendarRangeSelectListener {

    private VerticalCalendarView calendarView;

    /**
     * Pattern passed to DateUtils.daysBetween by both the save check and the picker check.
     */
    private String     timeFormat = "yyyy-MM-dd HH:mm";
    private FrameLayout startClickArea;

    private TextView        startTimeView;
    private TextView        endTimeView;
    private LinearLayout    startTimeLayout;
    private LinearLayout    endTimeLayout;
    /**
     * Must be set before the user saves, since onSaveClick calls it without a null check.
     */
    private TimeRangeListener   rangeListener      = null;
    private com.haibin.calendarview.Calendar rangeStart;
    private com.haibin.calendarview.Calendar rangeEnd;
    private TimePickerDialog startPicker;
    private TimePickerDialog endPicker;
    /**
     * Start time chosen in the first picker; it stays 0 until a start is picked, and
     * applyPickedRange ignores end picks while it is 0.
     */
    private long endLimitMillis;
    private String             startTime = "";
    private String             endTime   = "";
    /**
     * Empty, so createSchemeDate marks the days by color instead of by text.
     */
    private String            placeholder         = "";


    /**
     * Collects the trip days from all six month responses; it only grows, and each response
     * triggers a redraw of the whole list.
     */
    private List<CalendarData>             travelDates    = new ArrayList<>();

    /**
     * Overwritten on each pass of the request loop, so after loadTravelDates it holds the earliest
     * month requested.
     */
    private String                                                      currentMonth;
    /**
     * Keyed by the library Calendar's toString, so a day listed twice keeps a single entry.
     */
    private Map<String, com.haibin.calendarview.Calendar> schemeDateMap = new HashMap<>();
    private String      deviceId;
    private TextView    saveButton;
    private FragmentManager fragmentManager;

    public TimeRangeDialog(@NonNull Context context, String devId, FragmentManager fragmentManager) {
        super(context, R.style.CustomDialog);
        this.deviceId = devId;
        this.fragmentManager = fragmentManager;
    }

    public TimeRangeDialog setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public TimeRangeDialog setRangeListener(TimeRangeListener rangeListener) {
        this.rangeListener = rangeListener;
        return this;
    }

    public TimeRangeDialog setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_time_custom;
    }

    @Override
    public void initData() {
        // The range is set before loading marks, so marks are drawn on a calendar that is already
        // bounded.
        initDateRange();

        loadTravelDates();
    }


    @Override
    public void initListener() {
        saveButton.setOnClickListener(this::onSaveClick);
        // A tap on this area closes the dialog without saving.
        startClickArea.setOnClickListener(this::onCancelClick);
    }

    @Override
    public void initView() {
        saveButton = (TextView) findViewById(R.id.tv_save);
        startTimeLayout = findViewById(R.id.ll_start_time);
        endTimeLayout = findViewById(R.id.ll_end_time);
        startTimeView = findViewById(R.id.tv_start_time);
        endTimeView = findViewById(R.id.tv_end_time);
        startClickArea = findViewById(R.id.fl_start);
        calendarView = (VerticalCalendarView) findView(R.id.calendar_travel);
        calendarView.setOnCalendarRangeSelectListener(this);
        View constantId = findViewById(R.id.constantId);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.width = ScreenUtils.getScreenWidth();
        // Fills the screen below the status bar; for example, a 2400 px screen with an 80 px
        // status bar gives 2320 px.
        layoutParams.height = ScreenUtils.getScreenHeight() - QMUIDisplayHelper.getStatusBarHeight(mContext);
        constantId.setLayoutParams(layoutParams);

        // Confirming the start picker does not set any text; it passes the start time to
        // showEndPicker, which opens the end picker.
        startPicker = TimePickerHelper.INSTANCE.createCustomButtonDialog(mContext.getResources(),
                R.string.cancel, R.string.next_step, R.string.select_start_time,
                new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millis) {
                        showEndPicker(millis);
                    }
                });

        // Confirming the end picker checks the start and end together and, if they pass, writes
        // both text views.
        endPicker = TimePickerHelper.INSTANCE.createCustomButtonDialog(mContext.getResources(),
                R.string.cancel, R.string.carry_out, R.string.select_end_time,
                new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millis) {
                        applyPickedRange(millis);
                    }
                });
        // Shows preset times only if setStartTime and setEndTime were called before this point;
        // later calls do not update the views.
        startTimeView.setText(startTime);
        endTimeView.setText(endTime);
        startTimeLayout.setOnClickListener(this::onStartClick);
        endTimeLayout.setOnClickListener(this::onEndClick);
        applyNavBarMargin();
    }

    private void applyNavBarMargin() {
        try {
            if (mContext != null && mContext instanceof Activity) {
                if (com.blankj.utilcode.util.BarUtils.isNavBarVisible((Activity) mContext)) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) calendarView.getLayoutParams();
                    // Raises the calendar's bottom edge above a visible navigation bar; any
                    // failure is only logged.
                    layoutParams.setMargins(0, 0, 0, com.blankj.utilcode.util.BarUtils.getNavBarHeight());
                }
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    private void loadTravelDates() {
        // Six requests, one per calendar month, stepping back one month each time, so index 5 is
        // five months back.
        for (int index = 0; index < 6; index++) {
            java.util.Calendar monthCalendar = java.util.Calendar.getInstance();
            monthCalendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
            monthCalendar.add(java.util.Calendar.MONTH, -index);
            // Each request gets its own "yyyy-MM" value at send time; answers may come back in any
            // order.
            currentMonth = TimeUtils.date2String(monthCalendar.getTime(), TimeUtils.getSafeDateFormat("yyyy-MM"));
            ApiClient.getApiService().getExistTravelDate(deviceId, currentMonth).enqueue(new Callback<UResponse<List<CalendarData>>>() {
                @Override
                public void onResponse(Call<UResponse<List<CalendarData>>> call, Response<UResponse<List<CalendarData>>> response) {
                    if (DeviceAppUtils.isResponseOk(response) && response.body().getData() != null) {
                        // 有行程的日期列表
                        travelDates.addAll(response.body().data);
                        // Marks are redrawn after every successful response, so dates from each
                        // month are drawn whatever the arrival order.
                        markSchemeDates(travelDates);

                    } else {
                        // Non-OK replies show an error toast, and that month's trip days stay
                        // unmarked.
                        DeviceAppUtils.showErrorToast(response);
                    }
                }

                @Override
                public void onFailure(Call<UResponse<List<CalendarData>>> call, Throwable t) {

                }
            });
        }
    }


    private com.haibin.calendarview.Calendar createSchemeDate(int year,
            int month,
            int day,
            int color,
            String text) {
        com.haibin.calendarview.Calendar schemeDate = new com.haibin.calendarview.Calendar();
        schemeDate.setYear(year);
        schemeDate.setMonth(month);
        schemeDate.setDay(day);
        // Blank text means a color-only mark; any other text becomes the scheme label.
        if (StringUtils.isSpace(text)) {
            schemeDate.setSchemeColor(color);
        } else {
            schemeDate.setScheme(text);
        }
        return schemeDate;
    }

    private void initDateRange() {
        int currentYear = calendarView.getCurYear();
        int currentMonth = calendarView.getCurMonth();
        int currentDay = calendarView.getCurDay();
        // Formats the time 180 days before now (the span is -180 in units of 86,400,000 ms, one
        // day).
        String minEnable = TimeUtils.getString(System.currentTimeMillis(), -180L,
                86400000);
        // Arguments 1, 2 and 5 are the java.util.Calendar field numbers for YEAR, MONTH and
        // DAY_OF_MONTH. MONTH counts from 0, hence the +1.
        int minYear = TimeUtils.getValueByCalendarField(minEnable, 1);
        int minMonth = TimeUtils.getValueByCalendarField(minEnable, 2) + 1;
        int minDay = TimeUtils.getValueByCalendarField(minEnable, 5);

        calendarView.setRange(minYear, minMonth, minDay, currentYear, currentMonth, currentDay);
        calendarView.scrollToCurrent();
    }


    private void onSaveClick(View view) {
        // Saves whatever the text views last received, from the calendar drag, the pickers or the
        // out-of-range handler.
        startTime = startTimeView.getText().toString();
        endTime = endTimeView.getText().toString();
        // If either time is empty, nothing happens and the dialog stays open.
        if (StringTextUtils.isNotEmpty(startTime) && StringTextUtils.isNotEmpty(endTime)) {
            long days = DateUtils.daysBetween(startTime, endTime, timeFormat);
            if (days > 30L) {
                ToastUtils.showShort(R.string.time_can_not_more_30_day);
                return;
            }
            // The span is start minus end in seconds, so it is positive only when the start is
            // after the end; equal times pass.
            if (TimeUtils.getTimeSpan(startTime, endTime, 1000) > 0) {
                ToastUtils.showShort(R.string.end_time_cannot_be_less_than_start_time);
                return;
            }
            rangeListener.onRangeSelected(startTime, endTime);
            dismiss();
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onStartClick(View view) {
        showStartPicker();
    }

    private void onEndClick(View view) {
        // Also opens the start picker, so an end time can only be chosen after picking a start.
        showStartPicker();
    }

    private void showStartPicker() {
        // The isAdded guard keeps a quick double tap from adding the same picker fragment twice.
        if (!startPicker.isAdded()) {
            startPicker.show(fragmentManager, "start");
        }
    }

    private void showEndPicker(long startMillis) {
        endLimitMillis = startMillis;
        if (!endPicker.isAdded()) {
            endPicker.show(fragmentManager, "end");
        }
    }

    private void applyPickedRange(long endMillis) {
        // The range is accepted only when a start exists and TimePickerHelper accepts this end
        // against it. A rejected pair leaves the text views unchanged.
        if (endLimitMillis != 0 && TimePickerHelper.INSTANCE.isStartValid(mContext, new Date(endMillis), endLimitMillis)) {
            String startDateStr = DateUtils.formatMillisToMinute(endLimitMillis);
            String endDateStr = DateUtils.formatMillisToMinute(endMillis);
            long days = DateUtils.daysBetween(startDateStr, endDateStr, timeFormat);
            if (days > 30L) {
                ToastUtils.showShort(R.string.time_can_not_more_30_day);
                return;
            }
            // Adds seconds to the minute strings, so the whole end minute is included; for
            // example, an end of 10:05 becomes 10:05:59.
            startTime = startDateStr + ":00";
            endTime = endDateStr + ":59";
            startTimeView.setText(startTime);
            endTimeView.setText(endTime);
        }
    }


    private void markSchemeDates(List<CalendarData> travelDates) {
        if (CollectionUtils.isEmpty(travelDates)) {
            return;
        }

        SimpleDateFormat sdf = TimeUtils.getSafeDateFormat("yyyy-MM-dd");
        for (CalendarData travelDay : travelDates) {
            int year = TimeUtils.getValueByCalendarField(travelDay.getDayTime(), sdf, 1);
            int month = TimeUtils.getValueByCalendarField(travelDay.getDayTime(), sdf, 2) + 1;
            int day = TimeUtils.getValueByCalendarField(travelDay.getDayTime(), sdf, 5);

            // The key and the value are built from the same date, so each trip day maps to one
            // dark-gray mark. The full map is set again each time.
            schemeDateMap.put(createSchemeDate(year, month, day, 0xFF333333,
                    placeholder).toString(),
                    createSchemeDate(year,
                            month,
                            day,
                            0xFF333333, ""));
        }
        calendarView.setSchemeDate(schemeDateMap);
    }

    @Override
    public void onCalendarRangeSelect(com.haibin.calendarview.Calendar calendar, boolean isEnd) {
        // The patterns fix the time part as literal text, so a drag always covers whole days. The
        // end shows 23:59:59 and the start shows 00:00:00.
        if (isEnd) {
            rangeEnd = calendar;
            SimpleDateFormat dateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd 23:59:59");

            endTimeView.setText(TimeUtils.getString(calendar.getTimeInMillis(), dateFormat, 0L,
                    1));
        } else {
            rangeStart = calendar;
            SimpleDateFormat format2 = TimeUtils.getSafeDateFormat("yyyy-MM-dd 00:00:00");
            startTimeView.setText(TimeUtils.getString(calendar.getTimeInMillis(), format2, 0L,
                    1));
        }
    }


    @Override
    public void onCalendarSelectOutOfRange(com.haibin.calendarview.Calendar calendar) {
        AppLog.logInfo("超出范围", "2222");
    }

    @Override
    public void onSelectOutOfRange(com.haibin.calendarview.Calendar calendar, boolean isOutOfMinRange) {
        AppLog.logInfo("超出范围", "1111" + isOutOfMinRange);
        ToastUtils.showShort(R.string.up_to_7_days);
        SimpleDateFormat dateFormat = TimeUtils.getSafeDateFormat("yyyy-MM-dd 23:59:59");
        startTime = startTimeView.getText().toString();
        // Resets the end to 23:59:59 on the day 31 days after the start shown. For example, a
        // start on day 1 gives an end on day 32 of that count. The start text is parsed as
        // "yyyy-MM-dd HH:mm:ss".
        endTime = TimeUtils.getString(TimeUtils.string2Millis(startTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss")),
                dateFormat, 31L, 86400000);
        endTimeView.setText(endTime);
    }

    public interface TimeRangeListener {

        void onRangeSelected(String startTime, String endTime);

    }
}
