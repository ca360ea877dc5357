/*
 * Holds the replay time-range controls: four preset tabs (today, yesterday, this week, custom) and
 * a play button that opens CarReplayDetailActivity with the chosen range. startTime and endTime
 * are shared state, written by each preset and by the custom TimeRangeDialog and read when play is
 * tapped. setDevice should be called first, because the device rides along in the intent and the
 * custom dialog opens only when a device is set. onFinishInflate wires the views, starts on
 * today's range and spaces the tabs evenly.
 */
package com.valrevan.immediateposition.motorcade.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.text.DateUtils;
import com.valrevan.immediateposition.data.entity.car.Device;
import com.valrevan.immediateposition.motorcade.home.CarReplayDetailActivity;
import com.valrevan.immediateposition.ui.widget.dialog.TimeRangeDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CarReplayBottomView extends ConstraintLayout implements View.OnClickListener {

    private TextView startTimeView, endTimeView, todayView, yesterdayView, thisWeekView, customView;

    private String startTime, endTime;

    private Device device;

    public static interface OnReplayListener {
        void onPlayClicked();
    }

    private OnReplayListener listener;
    private FragmentManager fragmentManager;

    /**
     * Days are formatted as yyyy-MM-dd with Locale.US digits, and each preset range is that day
     * string followed by " 00:00" or " 23:59".
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public CarReplayBottomView(Context context) {
        this(context, null);
    }

    /**
     * Stores the range returned by TimeRangeDialog exactly as given, without appending times, and
     * shows it in both fields.
     */
    private void showTimeRange(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        startTimeView.setText(startTime);
        endTimeView.setText(this.endTime);
    }

    public CarReplayBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarReplayBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void setStartMargin(TextView textView, int margin) {
        if (textView == null) return;
        // The cast requires the tab's parent to be a LinearLayout; the margin is written into the
        // view's current params object.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
        params.setMarginStart(margin);
    }

    /**
     * Expands one day into a full-day range, so day D becomes "D 00:00" to "D 23:59".
     */
    private void setDate(String date) {
        startTime = date + " 00:00";
        endTime = date + " 23:59";
        startTimeView.setText(startTime);
        endTimeView.setText(endTime);
    }

    public void setDevice(Device device, FragmentManager fragmentManager) {
        this.device = device;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Play passes the current range as strings and, when set, the device;
        // listener.onPlayClicked runs after the activity start has been requested.
        if (R.id.bt_play == id) {
            Intent intent = new Intent(getContext(), CarReplayDetailActivity.class);
            intent.putExtra("startTime", startTime);
            intent.putExtra("endTime", endTime);
            if (device != null) {
                intent.putExtra("device", device);
            }
            getContext().startActivity(intent);
            if (listener != null) {
                listener.onPlayClicked();
            }
        } else if (R.id.tv_today == id) {
            // Each preset branch marks only its own tab as selected, so the selected state shows
            // the active choice.
            todayView.setSelected(true);
            yesterdayView.setSelected(false);
            thisWeekView.setSelected(false);
            customView.setSelected(false);
            String today = formatter.format(new Date());
            setDate(today);
        } else if (R.id.tv_yesterday == id) {
            todayView.setSelected(false);
            yesterdayView.setSelected(true);
            thisWeekView.setSelected(false);
            customView.setSelected(false);
            // 昨日日期计算：获取24小时之前的时间
            String yesterday = formatter.format(System.currentTimeMillis() - 60 * 60 * 1000 * 24);
            // The offset is 60 * 60 * 1000 * 24 = 86,400,000 ms, which fits in an int; subtracting
            // it from the current long time gives the same clock time one day back, and only its
            // date is kept.
            setDate(yesterday);
        } else if (R.id.tv_this_week == id) {
            todayView.setSelected(false);
            yesterdayView.setSelected(false);
            thisWeekView.setSelected(true);
            customView.setSelected(false);
            // This week's bounds come from DateUtils; only their dates are kept, and the full-day
            // times are appended.
            startTime = formatter.format(DateUtils.startOfCurrentWeek()) + " 00:00";
            endTime = formatter.format(DateUtils.endOfCurrentWeek()) + " 23:59";
            startTimeView.setText(startTime);
            endTimeView.setText(endTime);
        } else if (R.id.tv_custom == id) {
            todayView.setSelected(false);
            yesterdayView.setSelected(false);
            thisWeekView.setSelected(false);
            customView.setSelected(true);

            // Without a device the custom tab is still marked selected, but no dialog opens and
            // the range stays as it was.
            if (device != null) {
                TimeRangeDialog timeRangeDialog = new TimeRangeDialog(getContext(), device.carId, fragmentManager);
                timeRangeDialog.setStartTime(startTime);
                timeRangeDialog.setEndTime(endTime);
                // The dialog is seeded with the current range, and on confirm its values replace
                // it through showTimeRange.
                timeRangeDialog.setRangeListener((startTime, endTime) -> showTimeRange(startTime, endTime));
                timeRangeDialog.show();
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        startTimeView = findViewById(R.id.tv_start);
        endTimeView = findViewById(R.id.tv_end);
        Button player = findViewById(R.id.bt_play);
        player.setOnClickListener(this);

        todayView = findViewById(R.id.tv_today);
        yesterdayView = findViewById(R.id.tv_yesterday);
        thisWeekView = findViewById(R.id.tv_this_week);
        customView = findViewById(R.id.tv_custom);

        todayView.setOnClickListener(this);
        yesterdayView.setOnClickListener(this);
        thisWeekView.setOnClickListener(this);
        customView.setOnClickListener(this);

        // setDate writes to startTimeView and endTimeView, so it must run after the findViewById
        // calls above.
        String todayDate = formatter.format(new Date());
        setDate(todayDate);

        todayView.setSelected(true);

        //计算间距
        int gap = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30.0F) -
                SizeUtils.getMeasuredWidth(todayView) -
                SizeUtils.getMeasuredWidth(yesterdayView) -
                SizeUtils.getMeasuredWidth(thisWeekView) - SizeUtils.getMeasuredWidth(customView)) / 3;

        // Spreads the leftover width over the three gaps between the four tabs: with a 1080 px
        // screen, 30 dp at density 3 (90 px) and tabs measuring 150 px each, (1080 - 90 - 600) / 3
        // = 130 px. A gap of zero or less leaves the layout's margins untouched.
        if (gap > 0) {
            setStartMargin(yesterdayView, gap);
            setStartMargin(thisWeekView, gap);
            setStartMargin(customView, gap);
        }
    }

    public void setListener(OnReplayListener listener) {
        this.listener = listener;
    }
}
