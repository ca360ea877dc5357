/*
 * Full-screen popup for choosing a replay time range from four mutually exclusive presets: today,
 * yesterday, the last hour and a custom range. Each preset is marked by a checkbox and a
 * highlighted label, while the start and end labels show the range as yyyy-MM-dd HH:mm:ss text.
 * The constructor restores the cached choice from LastTimeData or falls back to today. Tapping the
 * start or end rows switches to custom mode and asks the listener to open an outside picker, whose
 * result comes back through updateStartTime or updateEndTime. OK reports the two labels with the
 * LBS switch state, then hands a new LastTimeData with the preset index back for caching.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.TimePickerHelper;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.replay.LastTimeData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Pair;

public class ReplayTimePop2 extends PopupWindow implements View.OnClickListener {

    private View mPopView;
    private Context context;
    /**
     * Formats with Locale.US so digits stay ASCII; splitting its output on the single space yields
     * the date part at index 0, which the day presets rely on.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    private LinearLayout today_Lv, yesterday_Lv, last_hour_Lv, custom_Lv, start_time_Lv, end_time_Lv;

    private TextView todayTv, yesterdayTv, last_hourTv, chooseTv, startTime_ContentTv, endTime_ContentTv
            , startTv, endTv, cancelTv, okTv;

    private CheckBox todayCb, yesterdayCb, last_hourCb, customCb;
    private SwitchCompat switch_lbs;

    /**
     * Preset index used by the cache: 0 today, 1 yesterday, 2 last hour, 3 custom. It keeps its
     * previous value when no checkbox is checked at OK.
     */
    private int position = 0;
    private String startStr, endStr;

    /**
     * lastTimeData is the cache passed in at construction and is read only there; nowTimeData is
     * rebuilt on each OK.
     */
    private LastTimeData lastTimeData, nowTimeData;

    private TimePickerListener timePickerListener;

    /**
     * On OK, onTimePicked is called before onUpdateLastTimeCache; the two selector callbacks fire
     * only from the start and end rows.
     */
    public interface TimePickerListener {
        void onUpdateLastTimeCache(LastTimeData nowTimeData);

        void onStartTimeSelectorShow();

        void onEndTimeSelectorShow();

        void onTimePicked(String startStr, String endStr, boolean isLbsFilter);
    }

    public ReplayTimePop2(Context context, LastTimeData lastTimeData) {
        super(context);
        initView(context, lastTimeData);
    }

    private void initView(Context context, LastTimeData lastTimeData) {
        this.context = context;

        // Must run first: it inflates mPopView, which every findViewById below and the
        // getContentView calls in the preset setters depend on.
        initPop();
        today_Lv = mPopView.findViewById(R.id.today_Lv);
        yesterday_Lv = mPopView.findViewById(R.id.yesterday_Lv);
        last_hour_Lv = mPopView.findViewById(R.id.last_hour_Lv);
        custom_Lv = mPopView.findViewById(R.id.custom_Lv);
        start_time_Lv = mPopView.findViewById(R.id.start_time_Lv);
        end_time_Lv = mPopView.findViewById(R.id.end_time_Lv);

        todayTv = mPopView.findViewById(R.id.todayTv);
        yesterdayTv = mPopView.findViewById(R.id.yesterdayTv);
        last_hourTv = mPopView.findViewById(R.id.last_hourTv);
        chooseTv = mPopView.findViewById(R.id.chooseTv);

        startTime_ContentTv = mPopView.findViewById(R.id.startTime_ContentTv);
        endTime_ContentTv = mPopView.findViewById(R.id.endTime_ContentTv);
        startTv = mPopView.findViewById(R.id.startTv);
        endTv = mPopView.findViewById(R.id.endTv);

        cancelTv = mPopView.findViewById(R.id.cancelTv);
        okTv = mPopView.findViewById(R.id.okTv);

        todayCb = mPopView.findViewById(R.id.todayCb);
        yesterdayCb = mPopView.findViewById(R.id.yesterdayCb);
        last_hourCb = mPopView.findViewById(R.id.last_hourCb);
        customCb = mPopView.findViewById(R.id.customCb);
        switch_lbs = mPopView.findViewById(R.id.switch_lbs);

        today_Lv.setOnClickListener(this);
        yesterday_Lv.setOnClickListener(this);
        last_hour_Lv.setOnClickListener(this);
        custom_Lv.setOnClickListener(this);
        start_time_Lv.setOnClickListener(this);
        end_time_Lv.setOnClickListener(this);
        okTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);

        this.lastTimeData = lastTimeData;
        // lastTimeData must not be null; without a cache the popup opens on today's full-day
        // range.
        if (this.lastTimeData.isHasCache()) {
            setLastTimeCache(this.lastTimeData);
        } else {
            setTodayData();
        }
    }

    private void setLastTimeCache(LastTimeData lastTimeData) {
        // Positions 0 to 2 recompute their range from the current clock instead of reusing the
        // cached strings; only position 3 restores the stored start and end text. Any other value
        // leaves the views as inflated.
        int position = lastTimeData.getPosition();

        switch (position) {
            case 0:
                setTodayData();
                break;
            case 1:
                setYesterdayData();
                break;
            case 2:
                setLastHourData();
                break;
            case 3:
                todayTv.setTextColor(context.getResources().getColor(R.color.main_grey));
                yesterdayTv.setTextColor(context.getResources().getColor(R.color.main_grey));
                last_hourTv.setTextColor(context.getResources().getColor(R.color.main_grey));
                chooseTv.setTextColor(context.getResources().getColor(R.color.history_text_check));
                todayCb.setChecked(false);
                yesterdayCb.setChecked(false);
                last_hourCb.setChecked(false);
                customCb.setChecked(true);
                startTv.setTextColor(getContentView().getResources().getColor(R.color.history_text_check));
                endTv.setTextColor(getContentView().getResources().getColor(R.color.history_text_check));
                startTime_ContentTv.setText(lastTimeData.getStartTime());
                endTime_ContentTv.setText(lastTimeData.getEndTime());
                startTime_ContentTv.setTextColor(getContentView().getResources().getColor(R.color.history_text_check));
                endTime_ContentTv.setTextColor(getContentView().getResources().getColor(R.color.history_text_check));
                break;
            default:
                break;

        }
    }

    private void setTodayData() {
        // Only the date part of now is kept: a formatted now of yyyy-MM-dd 14:05:09 becomes the
        // range yyyy-MM-dd 00:00:00 to yyyy-MM-dd 23:59:59.
        String nowStr = formatter.format(new Date());
        String todayStr[] = nowStr.split(" ");

        todayTv.setTextColor(context.getResources().getColor(R.color.history_text_check));
        yesterdayTv.setTextColor(context.getResources().getColor(R.color.main_grey));
        last_hourTv.setTextColor(context.getResources().getColor(R.color.main_grey));
        chooseTv.setTextColor(context.getResources().getColor(R.color.main_grey));

        todayCb.setChecked(true);
        yesterdayCb.setChecked(false);
        last_hourCb.setChecked(false);
        customCb.setChecked(false);

        startTv.setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));
        endTv.setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));
        startTime_ContentTv.setText(todayStr[0] + " " + "00:00:00");
        endTime_ContentTv.setText(todayStr[0] + " " + "23:59:59");

        startTime_ContentTv.setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));
        endTime_ContentTv.setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));

    }

    private void setYesterdayData() {
        // 24 * 60 * 60 * 1000 is 86,400,000, which fits in an int. The long is passed to
        // DateFormat.format, which accepts a Number as epoch milliseconds, and only the resulting
        // date part is used.
        long yesterday = System.currentTimeMillis() - 24 * 60 * 60 * 1000;
        String yesStr = formatter.format(yesterday);
        String yesterdayStr[] = yesStr.split(" ");
        todayCb.setChecked(false);
        yesterdayCb.setChecked(true);
        last_hourCb.setChecked(false);
        customCb.setChecked(false);
        todayTv.setTextColor(context.getResources().getColor(R.color.main_grey));
        yesterdayTv.setTextColor(context.getResources().getColor(R.color.history_text_check));
        last_hourTv.setTextColor(context.getResources().getColor(R.color.main_grey));
        chooseTv.setTextColor(context.getResources().getColor(R.color.main_grey));
        startTv.setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));
        endTv.setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));
        startTime_ContentTv.setText(yesterdayStr[0] + " " + "00:00:00");
        endTime_ContentTv.setText(yesterdayStr[0] + " " + "23:59:59");
        startTime_ContentTv.setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));
        endTime_ContentTv.setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));

    }

    private void setLastHourData() {
        long hour = System.currentTimeMillis() - 60 * 60 * 1000;//获取前一个小时的时间
        String lastHourTime = formatter.format(hour);
        String lastHourTimeStr[] = lastHourTime.split(" ");

        todayTv.setTextColor(context.getResources().getColor(R.color.main_grey));
        yesterdayTv.setTextColor(context.getResources().getColor(R.color.main_grey));
        last_hourTv.setTextColor(context.getResources().getColor(R.color.history_text_check));
        chooseTv.setTextColor(context.getResources().getColor(R.color.main_grey));

        todayCb.setChecked(false);
        yesterdayCb.setChecked(false);
        last_hourCb.setChecked(true);
        customCb.setChecked(false);

        // Unlike the day presets, this range keeps full timestamps: start is the clock minus
        // 3,600,000 ms and end is the clock read again, so the span is one hour ending now.
        startTime_ContentTv.setText(formatter.format(System.currentTimeMillis() - 60 * 60 * 1000));
        endTime_ContentTv.setText(formatter.format(System.currentTimeMillis()));

        startTv.setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));
        endTv.setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));
        startTime_ContentTv.setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));
        endTime_ContentTv.setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));
    }

    /**
     * Optional; every callback site checks for null, so without a listener OK still dismisses but
     * reports nothing.
     */
    public void setTimePickerListener(TimePickerListener timePickerListener) {
        this.timePickerListener = timePickerListener;
    }

    private void initPop() {
        // Sized to match parent in both directions, so the layout covers the screen; focusable so
        // it takes key input while shown.
        mPopView = LayoutInflater.from(context).inflate(R.layout.layout_time_picker, null);
        setContentView(mPopView);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setFocusable(true);
        setOutsideTouchable(true);

    }

    /**
     * Switches the highlight to the custom row without touching the start and end text, so
     * whatever range was showing becomes the starting point for custom edits.
     */
    private void customLvAction() {
        todayTv.setTextColor(context.getResources().getColor(R.color.main_grey));
        yesterdayTv.setTextColor(context.getResources().getColor(R.color.main_grey));
        last_hourTv.setTextColor(context.getResources().getColor(R.color.main_grey));
        chooseTv.setTextColor(context.getResources().getColor(R.color.history_text_check));

        todayCb.setChecked(false);
        yesterdayCb.setChecked(false);
        last_hourCb.setChecked(false);
        customCb.setChecked(true);

        startTv.setTextColor(getContentView().getResources().getColor(R.color.history_text_check));
        endTv.setTextColor(getContentView().getResources().getColor(R.color.history_text_check));
        startTime_ContentTv.setTextColor(getContentView().getResources().getColor(R.color.history_text_check));
        endTime_ContentTv.setTextColor(getContentView().getResources().getColor(R.color.history_text_check));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.today_Lv:
                setTodayData();
                break;
            case R.id.yesterday_Lv:
                setYesterdayData();
                break;
            case R.id.last_hour_Lv:
                setLastHourData();
                break;
            case R.id.custom_Lv:
                customLvAction();
                break;
            case R.id.start_time_Lv:
                // Custom mode is set before the listener opens the start selector, so a later
                // updateStartTime lands in a row already marked custom.
                customLvAction();
                if (timePickerListener != null) {
                    timePickerListener.onStartTimeSelectorShow();
                }
                break;
            case R.id.end_time_Lv:
                customLvAction();
                if (timePickerListener != null) {
                    timePickerListener.onEndTimeSelectorShow();
                }
                break;
            case R.id.okTv:
                // result reads the labels and checkboxes, so it is called before dismiss.
                result();
                dismiss();
                break;
            case R.id.cancelTv:
                dismiss();
                break;

        }

    }

    private void result() {
        // The values sent come from the visible labels, so whatever the presets or the update
        // methods last wrote is exactly what is reported and cached.
        startStr = startTime_ContentTv.getText().toString();
        endStr = endTime_ContentTv.getText().toString();
        if(timePickerListener != null){
            timePickerListener.onTimePicked(startStr, endStr,switch_lbs.isChecked());
        }

        // The first checked box wins; every preset setter checks exactly one box, so normally
        // exactly one branch matches.
        if(todayCb.isChecked()){
            position = 0;
        }else if(yesterdayCb.isChecked()){
            position = 1;
        }else if(last_hourCb.isChecked()){
            position = 2;
        }else if(customCb.isChecked()){
            position =3;
        }

        // Built from the same strings passed to onTimePicked, so the cache and the reported range
        // match.
        nowTimeData = new LastTimeData(startStr, endStr,true);
        nowTimeData.setPosition(position);
        if(timePickerListener != null){
            timePickerListener.onUpdateLastTimeCache(nowTimeData);
        }

    }

    public void updateStartTime(Date date) {
        // The picked date is combined with the current end, parsed back to milliseconds from its
        // label, and the flag true marks this as a start edit. Both labels are then rewritten from
        // the returned pair.
        Pair<String, String> result = TimePickerHelper.INSTANCE.buildDayRange(context, date, DateUtils.parseMillis(endTime_ContentTv.getText().toString()), true);
        // On a null pair both labels keep their previous text.
        if (result == null) {
            return;
        }
        startTime_ContentTv.setText(result.getFirst());
        endTime_ContentTv.setText(result.getSecond());
    }

    public void updateEndTime(Date date) {

        // Mirror of updateStartTime: the picked date is paired with the current start and the flag
        // is false.
        Pair<String, String> result = TimePickerHelper.INSTANCE.buildDayRange(context, date, DateUtils.parseMillis(startTime_ContentTv.getText().toString()), false);
        if (result == null) {
            return;
        }
        startTime_ContentTv.setText(result.getFirst());
        endTime_ContentTv.setText(result.getSecond());
    }

}
