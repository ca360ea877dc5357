/*
 * Popup for choosing a time range. The rows for today, yesterday, the last hour and a custom range
 * each update the CheckBoxes and label colours; the three presets also write start and end strings
 * into the two time rows. Custom only makes the time rows tappable, so TimePickerListener can open
 * outside pickers, and their dates come back through updateStartTime and updateEndTime. OK reads
 * both strings, accepts ranges of up to 30 days and passes them with the switch state to the
 * listener. The today preset is applied while the popup is built.
 */
package com.valrevan.immediateposition.ui.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TimePop extends BaseWindow implements View.OnClickListener {
    private TextView chooseTv;
    private TextView todayTv;
    private TextView layout_hourTv;
    private TextView yesterdayTv;
    private TextView cancelTv;
    private TextView okTv;
    private TextView start;
    private TextView end;
    /**
     * Its checked state is passed as isLBS when OK accepts a range.
     */
    SwitchCompat switchLbs;

    LinearLayout layoutStartTime;
    LinearLayout layoutEndTime;
    private TextView startTimeContent;
    private TextView endTimeContent;

    /**
     * Rows in the order they are added: today, yesterday, before_yesterday, last hour, custom.
     * items.get(0) is therefore the today row, and reset walks all of them.
     */
    List<ViewGroup> items = new ArrayList<>();
    /**
     * Every time string the popup writes uses this pattern, so the date part is everything before
     * the single space.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Construction time split on the space into a date part and a time part. Only index 0 is read,
     * so the today preset uses the day the popup was built, even if it is shown later.
     */
    private String[] startTime;
    /**
     * True only while the custom row is selected; it decides whether taps on the start and end
     * rows reach the listener.
     */
    private boolean isSelectTime;
    private TimePickerListener timePickerListener;
    private CheckBox customCb;          //选择框
    private CheckBox lasthourCb;
    private CheckBox todayCb;
    private CheckBox yesterdayCb;
    private String startStr;
    private String endStr;
    private Context context;

    public TimePop(FragmentActivity context) {
        super(context);
        this.context = context;
        initView();
    }

    private void init(Context context) {

    }

    private void initView() {
        setLayout(R.layout.layout_time_picker_baidu);
        cancelTv = mainView.findViewById(R.id.cancelTv);
        cancelTv.setOnClickListener(this);
        okTv = mainView.findViewById(R.id.okTv);
        okTv.setOnClickListener(this);

        layoutStartTime = mainView.findViewById(R.id.layout_start_time);
        layoutStartTime.setOnClickListener(this);
        layoutEndTime = mainView.findViewById(R.id.layout_end_time);
        layoutEndTime.setOnClickListener(this);

        switchLbs = mainView.findViewById(R.id.switch_lbs);
        todayCb = mainView.findViewById(R.id.todayCb);
        yesterdayCb = mainView.findViewById(R.id.yesterdayCb);
        lasthourCb = mainView.findViewById(R.id.lasthourCb);
        customCb = mainView.findViewById(R.id.customCb);

        // These two ids come from the com.cyriro resource package, not the app's own R.
        end = mainView.findViewById(com.cyriro.R.id.end);
        start = mainView.findViewById(com.cyriro.R.id.start);
        startTimeContent = mainView.findViewById(R.id.startTimeContent);
        endTimeContent = mainView.findViewById(R.id.endTimeContent);
        yesterdayTv = mainView.findViewById(R.id.yesterdayTv);
        layout_hourTv = mainView.findViewById(R.id.layout_hourTv);
        chooseTv = mainView.findViewById(R.id.chooseTv);
        todayTv = mainView.findViewById(R.id.todayTv);

        LinearLayout layoutToday = mainView.findViewById(R.id.layout_today_cn);
        layoutToday.setOnClickListener(this);
        items.add(layoutToday);
        LinearLayout layoutYesterday = mainView.findViewById(R.id.layout_yesterday_cn);
        layoutYesterday.setOnClickListener(this);
        items.add(layoutYesterday);
        LinearLayout hourTv = mainView.findViewById(R.id.layout_before_yesterday_cn);
        hourTv.setOnClickListener(this);
        items.add(hourTv);
        LinearLayout lastHourCn = mainView.findViewById(R.id.layout_last_hour_cn);
        lastHourCn.setOnClickListener(this);
        items.add(lastHourCn);
        LinearLayout custom =  mainView.findViewById(R.id.layout_custom);
        custom.setOnClickListener(this);
        items.add(custom);
        // This must be set before the click below, which runs the today case and reads
        // startTime[0].
        startTime = this.formatter.format(new Date()).split(" ");
        // performClick runs onClick at once, so the popup opens with today's range filled in and
        // highlighted.
        items.get(0).performClick();

        todayCb.setChecked(true);
    }

    /**
     * Centres the popup in the window that holds view; view serves only to supply that window.
     */
    public void showPop(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View target) {
        switch (target.getId()) {
            case R.id.cancelTv:
                dismiss();
                break;
            case R.id.layout_today_cn:

                // Each preset gives its own label the check colour, turns the other labels grey
                // and sets the CheckBoxes to match.
                todayTv.setTextColor(context.getResources().getColor(R.color.history_text_check));
                yesterdayTv.setTextColor(context.getResources().getColor(R.color.main_grey));
                layout_hourTv.setTextColor(context.getResources().getColor(R.color.main_grey));
                chooseTv.setTextColor(context.getResources().getColor(R.color.main_grey));

                // The range covers the whole construction day, from 00:00:00 to 23:59:59.
                setLayoutContent(layoutStartTime, startTime[0] + " 00:00:00");
                setLayoutContent(layoutEndTime, startTime[0] + " 23:59:59");

                todayCb.setChecked(true);
                yesterdayCb.setChecked(false);
                lasthourCb.setChecked(false);
                customCb.setChecked(false);

                isSelectTime = false;
                // Presets show the time rows in the normal colour; taps on those rows are ignored
                // until custom is chosen.
                start.setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));
                end.setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));
                startTimeContent.setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));
                endTimeContent.setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));

                break;
            case R.id.layout_yesterday_cn: {
                todayCb.setChecked(false);
                yesterdayCb.setChecked(true);
                lasthourCb.setChecked(false);
                customCb.setChecked(false);

                todayTv.setTextColor(context.getResources().getColor(R.color.main_grey));
                yesterdayTv.setTextColor(context.getResources().getColor(R.color.history_text_check));
                layout_hourTv.setTextColor(context.getResources().getColor(R.color.main_grey));
                chooseTv.setTextColor(context.getResources().getColor(R.color.main_grey));


                // 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int. Stepping back that
                // far from now and keeping only the date part gives the previous day.
                String time = formatter.format(System.currentTimeMillis() - 24 * 60 * 60 * 1000);
                String[] timePre = time.split(" ");

                setLayoutContent(layoutStartTime, timePre[0] + " 00:00:00");
                setLayoutContent(layoutEndTime, timePre[0] + " 23:59:59");


                isSelectTime = false;
                start.setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));
                end.setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));
                startTimeContent.setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));
                endTimeContent.setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));
                break;
            }
            case R.id.layout_last_hour_cn:
                todayTv.setTextColor(context.getResources().getColor(R.color.main_grey));
                yesterdayTv.setTextColor(context.getResources().getColor(R.color.main_grey));
                layout_hourTv.setTextColor(context.getResources().getColor(R.color.history_text_check));
                chooseTv.setTextColor(context.getResources().getColor(R.color.main_grey));

                todayCb.setChecked(false);
                yesterdayCb.setChecked(false);
                lasthourCb.setChecked(true);
                customCb.setChecked(false);

                // 60 * 60 * 1000 = 3,600,000 ms back from now. Full timestamps are kept here
                // rather than whole days, e.g. 09:15:30 to 10:15:30.
                setLayoutContent(layoutStartTime, formatter.format(System.currentTimeMillis() - 60 * 60 * 1000));
                setLayoutContent(layoutEndTime, formatter.format(new Date()));

                isSelectTime = false;
                start.setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));
                end.setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));
                startTimeContent.setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));
                endTimeContent.setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));
                break;
            case R.id.layout_custom:

                todayTv.setTextColor(context.getResources().getColor(R.color.main_grey));
                yesterdayTv.setTextColor(context.getResources().getColor(R.color.main_grey));
                layout_hourTv.setTextColor(context.getResources().getColor(R.color.main_grey));
                chooseTv.setTextColor(context.getResources().getColor(R.color.history_text_check));

                todayCb.setChecked(false);
                yesterdayCb.setChecked(false);
                lasthourCb.setChecked(false);
                customCb.setChecked(true);

                start.setTextColor(getContentView().getResources().getColor(R.color.history_text_check));
                end.setTextColor(getContentView().getResources().getColor(R.color.history_text_check));
                startTimeContent.setTextColor(getContentView().getResources().getColor(R.color.history_text_check));
                endTimeContent.setTextColor(getContentView().getResources().getColor(R.color.history_text_check));

                // Custom keeps the start and end text left by the previous preset; only the
                // pickers opened through the listener change it.
                isSelectTime = true;
                break;
            case R.id.layout_start_time:
                // Taps on the time rows are ignored unless custom is selected and a listener is
                // set.
                if (isSelectTime) {
                    if (timePickerListener != null) {
                        timePickerListener.onStartTimeSelectorShow();
                    }
                }
                break;
            case R.id.layout_end_time:
                if (isSelectTime) {
                    if (timePickerListener != null) {
                        timePickerListener.onEndTimeSelectorShow();
                    }
                }
                break;
            case R.id.okTv:
                result();
                break;
            default:
                break;
        }
    }

    /**
     * Enables or disables every direct child of the given groups and recolours the TextViews among
     * them: check colour when enabled, normal colour otherwise.
     */
    private void setViewEnable(boolean enable, ViewGroup... viewGroups) {
        for (ViewGroup group : viewGroups) {
            int cc = group.getChildCount();
            for (int i = 0; i < cc; i++) {
                View v = group.getChildAt(i);
                v.setEnabled(enable);
                if (enable) {
                    if (v instanceof TextView) {
                        ((TextView) v).setTextColor(getContentView().getResources().getColor(R.color.history_text_check));
                    }
                } else {
                    if (v instanceof TextView) {
                        ((TextView) v).setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));
                    }
                }
            }
        }
    }

    /**
     * Unchecks every row in items and sets its TextViews to the normal colour through
     * setLayoutCheck.
     */
    private void reset() {
        for (ViewGroup vg : items) {
            setLayoutCheck(vg, false);
        }
    }

    /**
     * Works on direct children only. CheckBoxes take the check state, and every TextView takes the
     * matching colour; since CheckBox extends TextView, the CheckBoxes are recoloured too. A view
     * that is not a ViewGroup throws RuntimeException.
     */
    private void setLayoutCheck(View layout, boolean check) {
        if (layout instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) layout;
            int cc = group.getChildCount();
            for (int i = 0; i < cc; i++) {
                View v = group.getChildAt(i);
                if (v instanceof CheckBox) {
                    ((CheckBox) v).setChecked(check);
                }
                if (check) {
                    if (v instanceof TextView) {
                        ((TextView) v).setTextColor(getContentView().getResources().getColor(R.color.history_text_check));
                    }
                } else {
                    if (v instanceof TextView) {
                        ((TextView) v).setTextColor(getContentView().getResources().getColor(R.color.history_text_nor));
                    }
                }
            }
        } else {
            throw new RuntimeException("view is not ViewGroup");
        }
    }


    /**
     * Writes into the first direct child that is a TextView tagged "content"; if the layout has no
     * such child, nothing changes.
     */
    private void setLayoutContent(ViewGroup layout, String content) {
        int cc = layout.getChildCount();
        for (int i = 0; i < cc; i++) {
            View v = layout.getChildAt(i);
            if (v instanceof TextView && "content".equals(v.getTag())) {
                ((TextView) v).setText(content);
                break;
            }
        }
    }

    /**
     * Reads from the same tagged child that setLayoutContent writes, and returns an empty string
     * when no child has the "content" tag.
     */
    private String getLayoutContent(ViewGroup layout) {
        int cc = layout.getChildCount();
        for (int i = 0; i < cc; i++) {
            View v = layout.getChildAt(i);
            if (v instanceof TextView && "content".equals(v.getTag())) {
                return ((TextView) v).getText().toString();
            }
        }
        return "";
    }


    /**
     * Writes date, formatted with the popup's pattern, as the start text in layoutStartTime. It
     * throws NullPointerException while mainView is null.
     */
    public void updateStartTime(Date date) {
        if (mainView == null) {
            throw new NullPointerException("cannot call this method before show called");
        }
        setLayoutContent(layoutStartTime, formatter.format(date));
    }

    /**
     * Works like updateStartTime, but for the end row.
     */
    public void updateEndTime(Date date) {
        if (mainView == null) {
            throw new NullPointerException("cannot call this method before show called");
        }
        setLayoutContent(layoutEndTime, formatter.format(date));
    }

    /**
     *  时间确认
     */
    private void result() {
        // Both texts are stored before the check, so the getters return the last attempted range
        // even when it is rejected.
        startStr = startTimeContent.getText().toString();
        endStr = endTimeContent.getText().toString();

        // the selected range may span at most 30 days
        if (DateUtils.parseMillis(endStr) - DateUtils.parseMillis(startStr) <= 2592000000L) {
            // Reached for spans up to 30 × 86,400,000 = 2,592,000,000 ms, with exactly 30 days
            // accepted because the test is <=. Without a listener, a valid range is not reported
            // and the popup stays open.
            if (timePickerListener != null) {
                timePickerListener.onTimePicked(startStr, endStr, switchLbs.isChecked());
                dismiss();
            }
        } else
            Toast.makeText(context, context.getString(R.string.time_range_one_month), Toast.LENGTH_LONG).show();
    }

    /**
     * Null until result() has run once.
     */
    public String getStartStr() {
        return startStr;
    }

    public String getEndStr() {
        return endStr;
    }

    public void setTimePickerListener(TimePickerListener listener) {
        this.timePickerListener = listener;
    }

    /**
     * Set through setTimePickerListener. onTimePicked receives the accepted start and end strings
     * and whether switch_lbs is on; the other two methods are called when a time row is tapped in
     * custom mode.
     */
    public interface TimePickerListener {
        void onTimePicked(String start, String end, boolean isLBS);

        void onStartTimeSelectorShow();

        void onEndTimeSelectorShow();
    }

}
