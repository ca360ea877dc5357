// Stand-in for the jzxiang picker: the row of date/time wheels of a picker dialog, read back as millis.
package com.jzxiang.pickerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.adapters.AbstractWheelTextAdapter;
import com.jzxiang.pickerview.adapters.ArrayWheelAdapter;
import com.jzxiang.pickerview.adapters.NumericWheelAdapter;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.wheel.WheelView;

import java.util.Calendar;

class TimeWheel {

    private final Context context;
    private final PickerConfig config;
    private final Calendar base = Calendar.getInstance();
    private WheelView year, month, day, hour, minute;
    private int minYear;

    TimeWheel(Context context, LinearLayout row, PickerConfig config, long current) {
        this.context = context;
        this.config = config;
        base.setTimeInMillis(current > 0 ? current : System.currentTimeMillis());
        if (config.mType != Type.HOURS_MINS) {
            int y = base.get(Calendar.YEAR);
            minYear = Math.min(y, config.mMinMillseconds > 0 ? yearOf(config.mMinMillseconds) : y - 10);
            int maxYear = Math.max(y, config.mMaxMillseconds > 0 ? yearOf(config.mMaxMillseconds) : y + 10);
            year = add(row, new NumericWheelAdapter(context, minYear, maxYear, "%d", config.mYear), y - minYear);
            // The library narrows the month, day, hour and minute wheels when a choice reaches the
            // min or max time. This stub always offers their full ranges and keeps the result in
            // bounds only through the clamp in getCurrentMillis.
            month = add(row, new NumericWheelAdapter(context, 1, 12, "%02d", config.mMonth), base.get(Calendar.MONTH));
            day = add(row, dayAdapter(), base.get(Calendar.DAY_OF_MONTH) - 1);
            NumberPicker.OnValueChangeListener daysFollow = (picker, oldVal, newVal) -> day.setViewAdapter(dayAdapter());
            year.setOnValueChangedListener(daysFollow);
            month.setOnValueChangedListener(daysFollow);
        }
        if (config.mType != Type.YEAR_MONTH_DAY) {
            hour = add(row, hourAdapter(), base.get(Calendar.HOUR_OF_DAY));
            minute = add(row, new NumericWheelAdapter(context, 0, 59, "%02d", config.mMinute), base.get(Calendar.MINUTE));
        }
    }

    // Chosen time to the minute, kept inside the picker's min and max.
    long getCurrentMillis() {
        Calendar c = (Calendar) base.clone();
        if (year != null) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.YEAR, minYear + year.getCurrentItem());
            c.set(Calendar.MONTH, month.getCurrentItem());
            c.set(Calendar.DAY_OF_MONTH, day.getCurrentItem() + 1);
        }
        if (hour != null) {
            c.set(Calendar.HOUR_OF_DAY, hour.getCurrentItem());
            c.set(Calendar.MINUTE, minute.getCurrentItem());
        }
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long t = c.getTimeInMillis();
        if (config.mMinMillseconds > 0) t = Math.max(t, config.mMinMillseconds);
        if (config.mMaxMillseconds > 0) t = Math.min(t, config.mMaxMillseconds);
        return t;
    }

    private WheelView add(LinearLayout row, AbstractWheelTextAdapter adapter, int index) {
        WheelView wheel = new WheelView(context);
        adapter.setConfig(config);
        wheel.setViewAdapter(adapter);
        wheel.setCurrentItem(index);
        wheel.setCyclic(config.cyclic);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private AbstractWheelTextAdapter dayAdapter() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(minYear + year.getCurrentItem(), month.getCurrentItem(), 1);
        return new NumericWheelAdapter(context, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d", config.mDay);
    }

    private AbstractWheelTextAdapter hourAdapter() {
        if (config.is24HourFormat) return new NumericWheelAdapter(context, 0, 23, "%02d", config.mHour);
        String[] hours = new String[24];
        for (int h = 0; h < 24; h++) hours[h] = (h % 12 == 0 ? 12 : h % 12) + (h < 12 ? " AM" : " PM");
        return new ArrayWheelAdapter<>(context, hours);
    }

    private static int yearOf(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.YEAR);
    }

    // Cancel, title and sure across the top of a picker dialog.
    static LinearLayout toolbar(Context context, PickerConfig config, View.OnClickListener cancel, View.OnClickListener sure) {
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        if (config.mThemeColor != 0) bar.setBackgroundColor(config.mThemeColor);
        TextView cancelView = new TextView(context);
        cancelView.setText(config.mCancelString);
        cancelView.setPadding(pad, pad, pad, pad);
        cancelView.setOnClickListener(cancel);
        TextView title = new TextView(context);
        title.setText(config.mTitleString);
        title.setGravity(Gravity.CENTER);
        TextView sureView = new TextView(context);
        sureView.setText(config.mSureString);
        sureView.setPadding(pad, pad, pad, pad);
        sureView.setOnClickListener(sure);
        bar.addView(cancelView);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sureView);
        return bar;
    }
}
