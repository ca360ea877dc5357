/*
 * Wraps a VerticalCalendarView in a bottom-anchored dialog that spans the full width and 76% of
 * the screen height. initView binds the calendar, limits it to dates from 2013-01-01 through today
 * and scrolls to today. showSchemeDate may be called before or after the views exist: it always
 * stores a one-entry mark map, and it pushes the map to the calendar only once the calendar
 * exists. Otherwise initView applies the stored map when it runs. Selection goes one way, from the
 * library callback through onCalendarSelect to the registered CalendarSelectListener.
 */
package com.valrevan.immediateposition.ui.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.cyriro.ui.dialog.BaseDialog;
import com.blankj.utilcode.util.ScreenUtils;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.VerticalCalendarView;
import com.valrevan.gljdw.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Single-date picker shown at the bottom of the screen. Tapping a date notifies the listener and
 * closes the dialog.
 */
public class CalendarDialog extends BaseDialog implements CalendarView.OnCalendarSelectListener {

    private final String  className = getClass().getName();
    /**
     * VerticalCalendarView
     */
    private VerticalCalendarView calendarView;
    /**
     * Null until showSchemeDate runs; it holds at most one marked day, keyed by the library
     * Calendar's toString.
     */
    private Map<String, com.haibin.calendarview.Calendar>     schemeDates;

    /**
     * 选择完成监听
     */
    private CalendarSelectListener selectListener;

    /**
     * Builds a library Calendar from year, 1-based month and day, with no scheme set.
     */
    private com.haibin.calendarview.Calendar createCalendarDay(int year, int month, int day) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    public CalendarDialog(@NonNull Context context) {
        // Uses the app's CustomDialog style when no theme is given.
        this(context, R.style.CustomDialog);
    }

    public CalendarDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    public void setSelectListener(CalendarSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_mutil_calendar;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        calendarView = (VerticalCalendarView) findView(R.id.calendar_travel);
        calendarView.setOnCalendarSelectListener(this);
        findView(R.id.tv_cancel).setOnClickListener(view -> onCancelClick(view));
        Calendar calendar = Calendar.getInstance();
        // java.util.Calendar months start at 0, so 1 is added; for example, MONTH 2 becomes March,
        // 3, as the library expects.
        calendarView.setRange(2013, 1, 1, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar
                .get(
                Calendar.DAY_OF_MONTH));
        calendarView.scrollToCurrent();

        // Applies a mark requested before the view existed.
        if (schemeDates != null) {
            calendarView.setSchemeDate(schemeDates);
        }

    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Selections that did not come from a tap neither notify the listener nor close the
        // dialog.
        if (!isClick) {
            return;
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
        // Closes the dialog even when no listener is set, so a tap always ends the dialog.
        dismiss();
    }

    public void showSchemeDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        com.haibin.calendarview.Calendar calendars = createCalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) +
                1, calendar.get(Calendar.DATE));
        // A fresh map replaces any earlier one, so calling this again moves the mark instead of
        // adding a second one.
        schemeDates = new HashMap<>();
        schemeDates.put(calendars.toString(), calendars);
        // If the view already exists, the mark is drawn at once; otherwise initView draws it
        // later.
        if (calendarView != null) {
            calendarView.setSchemeDate(schemeDates);
        }

    }

    public interface CalendarSelectListener {

        void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick);

    }

    @Override
    public void setWindowManager() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ScreenUtils.getScreenWidth();
        // For example, a 2000 px tall screen gives a height of 1520 px.
        wl.height = (int) (ScreenUtils.getScreenHeight() * 0.76f);
    }

    @Override
    public void show() {
        super.show();

    }
}
