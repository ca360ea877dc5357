/*
 * Shows a full-screen popup for choosing a replay time range: today, yesterday, the last hour or a
 * custom range. Start and end are shown as "yyyy-MM-dd HH:mm:ss" text, next to a location switch.
 * Clicking a preset row rewrites both time texts and highlights that preset. The custom row and
 * the time rows only switch the highlighting, and the time rows also ask the listener to show a
 * selector; chosen dates can be written back with updateStartTime and updateEndTime. OK reports
 * both texts and the switch state to the listener and stores them, with the selected preset index,
 * in the owning replay fragment. The constructor restores the selection from a LastTimeData in
 * that same form when its cache flag is set.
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
import com.valrevan.immediateposition.core.base.BaseFragment;
import com.valrevan.immediateposition.data.entity.replay.LastTimeData;
import com.valrevan.immediateposition.ui.fragment.device.ReplayFragment;
import com.valrevan.immediateposition.ui.fragment.device.baidu.ReplayBaiDuFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ReplayTimePop extends PopupWindow implements View.OnClickListener {

    private View mPopView;
    private LinearLayout today_Lv, yesterday_Lv, last_hour_Lv, custom_Lv,
            start_time_Lv, end_time_Lv;
    private TextView todayTv, yesterdayTv, last_hourTv, chooseTv, startTv,
            endTv, startTime_ContentTv, endTime_ContentTv, cancelTv, okTv;
    private CheckBox todayCb, yesterdayCb, last_hourCb, customCb;
    private SwitchCompat switch_lbs;
    private String startStr;
    private String endStr;
    private Context context;

    /**
     * lastTimeData is the data passed to the constructor; nowTimeData is built from the current
     * selection when OK is pressed.
     */
    private LastTimeData lastTimeData, nowTimeData;
    /**
     * Preset index written into the cache: 0 today, 1 yesterday, 2 last hour, 3 custom. It keeps
     * its previous value if no box is checked.
     */
    private int position = 0;
    private BaseFragment fragment;

    /**
     * Locale.US keeps the digits independent of the device locale; the preset methods split this
     * output on its single space to get the date part.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.US);

    /**
     * May stay null, and every call through it is null-checked.
     */
    private TimePickerListener timePickerListener;

    /**
     * The data must be non-null because initView calls isHasCache on it. fragment is assigned
     * after initView, which does not read it; only result, reached by an OK click, does.
     */
    public ReplayTimePop(Context context, LastTimeData data, BaseFragment fragment) {
        super(context);
        initView(context,data);
        this.fragment = fragment;
    }

    private void initView(Context context, LastTimeData lastTimeData) {
        this.context = context;
        // Must run first, because every lookup below searches the inflated mPopView.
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
        // With a cached selection, the previous preset is restored; otherwise the default is
        // today's full day.
        if (lastTimeData.isHasCache()) {
            setLastTimeCache(lastTimeData);
        } else {
            setTodayData();
        }

    }

    private void initPop() {
        // Inflated with no parent, so the root's layout params are ignored and the size comes from
        // the MATCH_PARENT calls below.
        mPopView = LayoutInflater.from(context).inflate(R.layout.layout_time_picker, null);
        this.setContentView(mPopView);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // ARGB 0xb0000000 is black at alpha 176 of 255, which dims the screen behind the
        // full-screen popup.
        ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(colorDrawable);
        // Focusable, so the popup receives touch and key input while it is shown.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
    }

    /**
     * The range is read from the displayed texts rather than recomputed, so the listener and the
     * cache get exactly what the user sees.
     */
    private void result() {
        startStr = startTime_ContentTv.getText().toString();
        endStr = endTime_ContentTv.getText().toString();
        if (timePickerListener != null)
            timePickerListener.onTimePicked(startStr, endStr, switch_lbs.isChecked());
        // The first checked box wins. The row handlers keep exactly one box checked, so normally a
        // single branch matches.
        if (todayCb.isChecked()) position = 0;
        else if (yesterdayCb.isChecked()) position = 1;
        else if (last_hourCb.isChecked()) position = 2;
        else if (customCb.isChecked()) position = 3;
        // The cache flag is true, so a constructor given this data takes the setLastTimeCache
        // path.
        nowTimeData = new LastTimeData(startStr, endStr, true);
        nowTimeData.setPosition(position);
        setNowTimeCache(nowTimeData);
    }

    /**
     * Changes only the text; the highlighting stays as customLvAction left it.
     */
    public void updateStartTime(Date date){
        startTime_ContentTv.setText(formatter.format(date));
    }

    public void updateEndTime(Date date){
        endTime_ContentTv.setText(formatter.format(date));
    }

    /**
     * Takes the date part of the current time and spans that whole day: at 14:30:00 the range is
     * that day's 00:00:00 to 23:59:59. The today preset is highlighted, and the time rows use the
     * normal colour.
     */
    private void setTodayData() {
        Date date = new Date();
        String[] today = formatter.format(date).split(" ");
        todayTv.setTextColor(context.getResources().getColor(R.color.history_text_check));
        yesterdayTv.setTextColor(context.getResources().getColor(R.color.main_grey));
        last_hourTv.setTextColor(context.getResources().getColor(R.color.main_grey));
        chooseTv.setTextColor(context.getResources().getColor(R.color.main_grey));
        todayCb.setChecked(true);
        yesterdayCb.setChecked(false);
        last_hourCb.setChecked(false);
        customCb.setChecked(false);
        startTv.setTextColor(getContentView().getResources()
                .getColor(R.color.history_text_nor));
        endTv.setTextColor(getContentView().getResources()
                .getColor(R.color.history_text_nor));
        startTime_ContentTv.setText(today[0] + " " + "00:00:00");
        endTime_ContentTv.setText(today[0] + " " + "23:59:59");
        startTime_ContentTv.setTextColor(getContentView().getResources()
                .getColor(R.color.history_text_nor));
        endTime_ContentTv.setTextColor(getContentView().getResources()
                .getColor(R.color.history_text_nor));
    }

    private void setYesterdayData() {
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int. Subtracting it from now and
        // keeping only the date part gives yesterday, which is then spanned from 00:00:00 to
        // 23:59:59.
        String[] yesterday = formatter.format(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000)).split(" ");
        todayCb.setChecked(false);
        yesterdayCb.setChecked(true);
        last_hourCb.setChecked(false);
        customCb.setChecked(false);
        todayTv.setTextColor(context.getResources().getColor(R.color.main_grey));
        yesterdayTv.setTextColor(context.getResources().getColor(R.color.history_text_check));
        last_hourTv.setTextColor(context.getResources().getColor(R.color.main_grey));
        chooseTv.setTextColor(context.getResources().getColor(R.color.main_grey));
        startTv.setTextColor(getContentView().getResources()
                .getColor(R.color.history_text_nor));
        endTv.setTextColor(getContentView().getResources()
                .getColor(R.color.history_text_nor));
        startTime_ContentTv.setText(yesterday[0] + " " + "00:00:00");
        endTime_ContentTv.setText(yesterday[0] + " " + "23:59:59");
        startTime_ContentTv.setTextColor(getContentView().getResources()
                .getColor(R.color.history_text_nor));
        endTime_ContentTv.setTextColor(getContentView().getResources()
                .getColor(R.color.history_text_nor));
    }

    private void setLastHourData() {
        String[] lastHour = formatter.format(new Date(System
                .currentTimeMillis() - 60 * 60 * 1000)).split(" ");
        todayTv.setTextColor(context.getResources().getColor(R.color.main_grey));
        yesterdayTv.setTextColor(context.getResources().getColor(R.color.main_grey));
        last_hourTv.setTextColor(context.getResources().getColor(R.color.history_text_check));
        chooseTv.setTextColor(context.getResources().getColor(R.color.main_grey));
        todayCb.setChecked(false);
        yesterdayCb.setChecked(false);
        last_hourCb.setChecked(true);
        customCb.setChecked(false);
        // The start keeps the full time of now minus 3,600,000 ms (60 * 60 * 1000): at 14:30:15
        // the range runs from 13:30:15 to 14:30:15. The clock is read again for the end.
        startTime_ContentTv.setText(formatter.format(new Date(System
                .currentTimeMillis() - 60 * 60 * 1000)));
        endTime_ContentTv.setText(formatter.format(new Date(System.currentTimeMillis())));
        startTv.setTextColor(getContentView().getResources()
                .getColor(R.color.history_text_nor));
        endTv.setTextColor(getContentView().getResources()
                .getColor(R.color.history_text_nor));
        startTime_ContentTv.setTextColor(getContentView().getResources()
                .getColor(R.color.history_text_nor));
        endTime_ContentTv.setTextColor(getContentView().getResources()
                .getColor(R.color.history_text_nor));
    }


    /**
     * Without a listener, OK still caches the range and closes the popup, but no range is reported
     * and the selector requests go nowhere.
     */
    public void setTimePickerListener(TimePickerListener timePickerListener) {
        this.timePickerListener = timePickerListener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // OK reports and caches the current range, then closes the popup.
            case R.id.okTv:
                result();
                dismiss();
            case R.id.cancelTv:
                dismiss();
                break;
            // The time rows first switch to custom mode, so an edited time counts as a custom
            // range, and then ask the listener to open the matching selector.
            case R.id.start_time_Lv:
                customLvAction();
                if (timePickerListener != null) timePickerListener.onStartTimeSelectorShow();
                break;
            case R.id.end_time_Lv:
                customLvAction();
                if (timePickerListener != null) timePickerListener.onEndTimeSelectorShow();
                break;
            case R.id.today_Lv:
                setTodayData();
                break;
            case R.id.yesterday_Lv:
                setYesterdayData();
                break;
            case R.id.last_hour_Lv:
                setLastHourData();
                break;
            // Changes only the highlighting; the current start and end texts stay as the custom
            // range until they are replaced.
            case R.id.custom_Lv:
                customLvAction();
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the custom preset and the time rows and checks only customCb, leaving the time
     * texts unchanged.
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
        startTv.setTextColor(getContentView().getResources()
                .getColor(R.color.history_text_check));
        endTv.setTextColor(getContentView().getResources()
                .getColor(R.color.history_text_check));
        startTime_ContentTv.setTextColor(getContentView().getResources()
                .getColor(R.color.history_text_check));
        endTime_ContentTv.setTextColor(getContentView().getResources()
                .getColor(R.color.history_text_check));
    }

    private void setLastTimeCache(LastTimeData lastTimeData) {
        // Positions 0 to 2 recompute the range from the current clock instead of using the cached
        // strings; only 3 restores the stored start and end text. Any other value leaves the views
        // as the layout defines them.
        switch (lastTimeData.getPosition()) {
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
                // The same highlighting as customLvAction, plus the cached range texts.
                todayTv.setTextColor(context.getResources().getColor(R.color.main_grey));
                yesterdayTv.setTextColor(context.getResources().getColor(R.color.main_grey));
                last_hourTv.setTextColor(context.getResources().getColor(R.color.main_grey));
                chooseTv.setTextColor(context.getResources().getColor(R.color.history_text_check));
                todayCb.setChecked(false);
                yesterdayCb.setChecked(false);
                last_hourCb.setChecked(false);
                customCb.setChecked(true);
                startTv.setTextColor(getContentView().getResources()
                        .getColor(R.color.history_text_check));
                endTv.setTextColor(getContentView().getResources()
                        .getColor(R.color.history_text_check));
                startTime_ContentTv.setText(lastTimeData.getStartTime());
                endTime_ContentTv.setText(lastTimeData.getEndTime());
                startTime_ContentTv.setTextColor(getContentView().getResources()
                        .getColor(R.color.history_text_check));
                endTime_ContentTv.setTextColor(getContentView().getResources()
                        .getColor(R.color.history_text_check));
                break;
        }
    }

    private void setNowTimeCache(LastTimeData lastTimeData){
        // The owner must be one of these two fragment types; any other BaseFragment makes the cast
        // throw ClassCastException.
        if (fragment instanceof ReplayFragment) ((ReplayFragment)fragment).setLastTime(lastTimeData);
        else ((ReplayBaiDuFragment)fragment).setLastTime(lastTimeData);
    }

    /**
     * Two callbacks ask the host to show a start or an end selector; the third delivers the
     * confirmed range as formatted strings, with the switch state.
     */
    public interface TimePickerListener {
        void onStartTimeSelectorShow();

        void onEndTimeSelectorShow();

        void onTimePicked(String start_time, String end_time, boolean use_lbs);
    }

}
