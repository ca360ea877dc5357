/*
 * Shows a popup calendar that marks the days holding voice messages for one car and lets the user
 * pick one of them, reporting the chosen message id and date. The constructor dims the activity
 * window, wires the calendar and buttons, limits the visible range in initData, then loads dated
 * entries from the server or the static caches in getExistVoiceDate. The loaded entries live in
 * dateList, which both marks days through setExistVoiceDate and decides in onCalendarIntercept and
 * onCalendarSelect which days can be picked. A click on either header button just closes the
 * popup.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.VerticalCalendarView;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.UResponse;
import com.valrevan.immediateposition.data.entity.voice.VoiceDateBean;
import com.valrevan.immediateposition.net.ApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 语音播报的语音消息/消息发送时间
 */
public class VoiceCalendarPop extends BaseWindow implements View.OnClickListener, CalendarView.OnMonthChangeListener,
        CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarSelectListener {
    private VerticalCalendarView calendarView;
    private TextView tv_wheel_dialog_right, tv_wheel_dialog_left, tv_wheel_dialog_center;
    private SelectTimeListener selectTimeListener;
    /**
     * Starts empty, so until data arrives onCalendarIntercept blocks every day.
     */
    private List<VoiceDateBean> dateList = new ArrayList<>();
    private String carId;
    private int voiceType;
    private String startTime;
    private String endTime;
    /**
     * These are shared by every instance: the first for voiceType 1, the second for other types.
     * Once non-null, later pops for the same key (carId, or carId and time range) reuse them with
     * no request.
     */
    public static List<VoiceDateBean> cacheDateList;
    public static List<VoiceDateBean> cacheSecDateList;
    private static String cacheKey, cacheSecKey;

    public VoiceCalendarPop(FragmentActivity activity, String carId, int voiceType, String startTime, String endTime) {
        super(activity);
        this.carId = carId;
        this.voiceType = voiceType;
        this.startTime = startTime;
        this.endTime = endTime;
        setLayout(R.layout.pop_voice_calendar);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Division happens first, so a 2400-pixel screen gives 800 * 2 = 1600, and a 2401-pixel
        // screen also gives 1600.
        setHeight(ScreenUtils.getScreenHeight() / 3 * 2);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The same params object is dimmed to 0.4 here and set back to full opacity in the dismiss
        // listener below, so the dim lasts while the popup is open.
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1f;
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                activity.getWindow().setAttributes(lp);
            }
        });
        calendarView = mainView.findViewById(R.id.calendar_voice);
        tv_wheel_dialog_right = mainView.findViewById(R.id.tv_wheel_dialog_right);
        tv_wheel_dialog_left = mainView.findViewById(R.id.tv_wheel_dialog_left);
        tv_wheel_dialog_center = mainView.findViewById(R.id.tv_wheel_dialog_center);
        tv_wheel_dialog_center.setText(activity.getString(R.string.time) + activity.getString(R.string.select_txt));
        tv_wheel_dialog_right.setOnClickListener(this);
        tv_wheel_dialog_left.setOnClickListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarInterceptListener(this);
        calendarView.setOnCalendarSelectListener(this);
        //初始化日历显示的年月
        initData();
        getExistVoiceDate();
    }

    /**
     * Type 1 loads by carId alone; other types send carId with the start and end time. A non-null
     * cache loaded for the same key skips the request and the progress indicator.
     */
    private void getExistVoiceDate() {
        if (voiceType == 1) {
            // The cache is reused only when it is present and was stored for this same carId;
            // StringUtils.equals also counts two nulls as equal.
            if (cacheDateList == null || !StringUtils.equals(cacheKey, carId)) {
                showProgress();
                ApiClient.getApiService().getExistVoiceDate(carId).enqueue(new Callback<UResponse<List<VoiceDateBean>>>() {
                    @Override
                    public void onFailure(Call<UResponse<List<VoiceDateBean>>> call, Throwable t) {
                        hideProgress();
                    }

                    @Override
                    public void onResponse(Call<UResponse<List<VoiceDateBean>>> call, Response<UResponse<List<VoiceDateBean>>> response) {
                        // The progress indicator is hidden on both reply paths; onFailure hides it
                        // too but shows no toast.
                        hideProgress();
                        // The cache and its key are written only on a successful reply with
                        // non-null data; an error leaves any older cache untouched.
                        if (DeviceAppUtils.isResponseOk(response) && response.body().getData() != null) {
                            dateList = response.body().data;
                            setExistVoiceDate(dateList);
                            cacheDateList = dateList;
                            cacheKey = carId;
                        } else {
                            DeviceAppUtils.showErrorToast(response);
                        }
                    }
                });
            } else {
                dateList = cacheDateList;
                setExistVoiceDate(dateList);
            }
        } else {
            // The key joins the three values with "|", so carId c7 with times s and e gives
            // "c7|s|e"; any change in the time range forces a new request.
            if (cacheSecDateList == null || !StringUtils.equals(cacheSecKey, carId + "|" + startTime + "|" + endTime)) {
                showProgress();
                // The request body's private fields are set directly, which the outer class may do
                // for its inner class.
                ParamsBean bean = new ParamsBean();
                bean.carId = carId;
                bean.startTime = startTime;
                bean.endTime = endTime;
                ApiClient.getApiService().getExistAutoVoiceDate(bean).enqueue(new Callback<UResponse<List<VoiceDateBean>>>() {
                    @Override
                    public void onFailure(Call<UResponse<List<VoiceDateBean>>> call, Throwable t) {
                        hideProgress();
                    }

                    @Override
                    public void onResponse(Call<UResponse<List<VoiceDateBean>>> call, Response<UResponse<List<VoiceDateBean>>> response) {
                        hideProgress();
                        if (DeviceAppUtils.isResponseOk(response) && response.body().getData() != null) {
                            dateList = response.body().data;
                            setExistVoiceDate(dateList);
                            cacheSecDateList = dateList;
                            cacheSecKey = carId + "|" + startTime + "|" + endTime;
                        } else {
                            DeviceAppUtils.showErrorToast(response);
                        }
                    }
                });
            } else {
                dateList = cacheSecDateList;
                setExistVoiceDate(dateList);
            }
        }
    }

    /**
     * Builds a bare calendar day with a scheme color; setExistVoiceDate uses it both as the map
     * value and, through toString, as the key.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        return calendar;
    }

    private void initData() {
        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();
        int day = calendarView.getCurDay();
        // Formats the moment 60 days before now: a span of -60 units of one day, 86,400,000
        // milliseconds, which still fits in an int.
        String time = TimeUtils.getString(System.currentTimeMillis(), -60, 1 * 3600 * 1000 * 24);
        int endYear = TimeUtils.getValueByCalendarField(time, 1);
        // java.util.Calendar field 2 is MONTH, counted from 0, so 1 is added; fields 1 and 5 are
        // YEAR and DAY_OF_MONTH.
        int endMonth = TimeUtils.getValueByCalendarField(time, 2) + 1;
        int endDay = TimeUtils.getValueByCalendarField(time, 5);
        // 设置显示区间
        calendarView.setRange(endYear, endMonth, 1, year, month, day);
        calendarView.scrollToCurrent();
    }

    private void setExistVoiceDate(List<VoiceDateBean> list) {
        try {
            // A null or empty list leaves the calendar unmarked.
            if (CollectionUtils.isEmpty(list)) return;
            Map<String, Calendar> map = new HashMap<>();
            // Any exception inside the loop is caught before setSchemeDate runs, so in that case
            // no day is marked at all.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            for (VoiceDateBean year : list) {
                String time = year.dayTime;
                int myear = TimeUtils.getValueByCalendarField(time, format, 1);// 获得年份数值
                int mMonth = TimeUtils.getValueByCalendarField(time, format, 2) + 1;// 获得月份数值
                int mDay = TimeUtils.getValueByCalendarField(time, format, 5);// 获得天数数值
                // Entries are keyed by the day's string form, so two entries for the same day
                // leave a single mark.
                map.put(getSchemeCalendar(myear, mMonth, mDay, 0xFF333333).toString(), getSchemeCalendar(myear, mMonth, mDay, 0xFF333333));
            }
            calendarView.setSchemeDate(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // Library months run from 1 to 12 while java.util.Calendar counts from 0, hence the minus
        // one; the date is rebuilt as yyyy-MM-dd to compare against dayTime.
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        String dayText = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        // Returning true intercepts the day, so only days present in dateList can be selected;
        // each check scans the whole list.
        for (VoiceDateBean dateBean : dateList) {
            if (StringUtils.equals(dateBean.dayTime, dayText)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Selections reported with isClick false are ignored, so only a user's tap on a day can
        // close the popup with a result.
        if (isClick) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
            String dayText = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
            for (VoiceDateBean dateBean : dateList) {
                if (StringUtils.equals(dateBean.dayTime, dayText)) {
                    String msgId;
                    // The id is voiceMessageId turned into text for every type except 2, which
                    // uses voiceId instead.
                    msgId = "" + dateBean.voiceMessageId;
                    if (voiceType == 2) {
                        msgId = dateBean.voiceId;
                    }
                    // setSelectTimeListener must have been called before a marked day is tapped;
                    // only the first entry matching the day is reported.
                    selectTimeListener.onTimeSelect(msgId, dayText);
                    dismiss();
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wheel_dialog_left:
            case R.id.tv_wheel_dialog_right:
                dismiss();
                break;
        }
    }

    /**
     * Request body for the date query used when voiceType is not 1, filled in getExistVoiceDate.
     */
    public class ParamsBean {
        private String carId;
        private String startTime;
        private String endTime;
    }

    public interface SelectTimeListener {
        void onTimeSelect(String msgId, String date);
    }

    public void setSelectTimeListener(SelectTimeListener selectTimeListener) {
        this.selectTimeListener = selectTimeListener;
    }
}
