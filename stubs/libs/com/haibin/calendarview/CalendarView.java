// Stand-in for CalendarView (huanghaibin, with the app's fork calls): one month page, single or range selection.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    // The app's fork: told of every tap on a day, before any selection.
    public interface OnClickDayListener {
        void onClickDay(Calendar calendar);
    }

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final CalendarViewDelegate delegate = new CalendarViewDelegate();
    private final String pageViewClass;
    private final boolean vertical;
    private BaseView page;
    private OnCalendarSelectListener selectListener;
    private OnCalendarRangeSelectListener rangeListener;
    private OnMonthChangeListener monthListener;
    private OnYearChangeListener yearListener;
    private OnClickDayListener clickDayListener;

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, false);
    }

    // The page view class comes from the layout's month_view (or week_view) attribute, as in the library.
    CalendarView(Context context, AttributeSet attrs, boolean vertical) {
        super(context, attrs);
        this.vertical = vertical;
        String month = attrs == null ? null : attrs.getAttributeValue(APP_NS, "month_view");
        String week = attrs == null ? null : attrs.getAttributeValue(APP_NS, "week_view");
        pageViewClass = month != null ? month : week;
        setPage(pageViewClass != null ? create(pageViewClass) : new DefaultMonthView(context));
    }

    private BaseView create(String className) {
        try {
            return (BaseView) Class.forName(className).getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("calendar page view " + className, e);
        }
    }

    private void setPage(BaseView view) {
        removeAllViews();
        page = view;
        page.setup(this, delegate);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public int getCurYear() {
        return CalendarViewDelegate.today().getYear();
    }

    public int getCurMonth() {
        return CalendarViewDelegate.today().getMonth();
    }

    public int getCurDay() {
        return CalendarViewDelegate.today().getDay();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    // A range listener puts the calendar in range mode (the library takes that from its layout).
    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeListener = listener;
        delegate.rangeMode = listener != null;
        if (delegate.rangeMode && pageViewClass == null) setPage(new DefaultRangeMonthView(getContext()));
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        delegate.interceptListener = listener;
        page.invalidate();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    public void setOnClickDayListener(OnClickDayListener listener) {
        clickDayListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        delegate.schemes.clear();
        if (schemes != null) delegate.schemes.putAll(schemes);
        page.invalidate();
    }

    public void clearSchemeDate() {
        delegate.schemes.clear();
        page.invalidate();
    }

    public void clearSelectRange() {
        delegate.rangeStart = null;
        delegate.rangeEnd = null;
        page.invalidate();
    }

    // The app's fork: marks a range from two instants, without telling the range listener.
    public void setSelectCalendarRange(long startMillis, long endMillis) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(startMillis);
        delegate.rangeStart = CalendarViewDelegate.of(c);
        c.setTimeInMillis(endMillis);
        delegate.rangeEnd = CalendarViewDelegate.of(c);
        page.invalidate();
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        delegate.minYear = minYear;
        delegate.minMonth = minMonth;
        delegate.minDay = minDay;
        delegate.maxYear = maxYear;
        delegate.maxMonth = maxMonth;
        delegate.maxDay = maxDay;
        int shown = delegate.pageYear * 12 + delegate.pageMonth - 1;
        showPage(Math.max(minYear * 12 + minMonth - 1, Math.min(shown, maxYear * 12 + maxMonth - 1)));
    }

    public void scrollToCurrent() {
        scrollToCurrent(false);
    }

    // Shows this month and, in single mode, selects today as the library does (not a click).
    public void scrollToCurrent(boolean smoothScroll) {
        // The smoothScroll argument is ignored in this stub, which always jumps straight to the
        // current month. The library animates the page change when the argument is true.
        Calendar today = CalendarViewDelegate.today();
        if (!delegate.isInRange(today)) return;
        showPage(today.getYear() * 12 + today.getMonth() - 1);
        if (delegate.rangeMode || delegate.isIntercepted(today)) return;
        delegate.selected = today;
        page.invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(today, false);
    }

    public void scrollToNext() {
        scrollToNext(false);
    }

    public void scrollToNext(boolean smoothScroll) {
        // The smoothScroll argument is never read here. The library animates the move to the next
        // month when it is true, but this stub always jumps straight to it.
        showPage(delegate.pageYear * 12 + delegate.pageMonth);
    }

    public void scrollToPre() {
        scrollToPre(false);
    }

    public void scrollToPre(boolean smoothScroll) {
        // The smoothScroll argument is never read here. The library animates the move to the
        // previous month when it is true, but this stub always jumps straight to it.
        showPage(delegate.pageYear * 12 + delegate.pageMonth - 2);
    }

    public void scrollToSelectCalendar() {
        Calendar target = delegate.rangeMode ? delegate.rangeStart : delegate.selected;
        if (target != null) showPage(target.getYear() * 12 + target.getMonth() - 1);
    }

    // month index = year * 12 + month - 1; kept inside the range, listeners told of a change.
    private void showPage(int index) {
        int min = delegate.minYear * 12 + delegate.minMonth - 1;
        int max = delegate.maxYear * 12 + delegate.maxMonth - 1;
        if (index < min || index > max) return;
        int year = index / 12, month = index % 12 + 1;
        boolean changed = year != delegate.pageYear || month != delegate.pageMonth;
        boolean yearChanged = year != delegate.pageYear;
        delegate.pageYear = year;
        delegate.pageMonth = month;
        page.requestLayout();
        page.invalidate();
        if (changed && monthListener != null) monthListener.onMonthChange(year, month);
        if (yearChanged && yearListener != null) yearListener.onYearChange(year);
    }

    void onSwipe(float dx, float dy) {
        float d = vertical ? dy : dx;
        if (Math.abs(d) < Math.abs(vertical ? dx : dy)) return;
        if (d < 0) scrollToNext(true);
        else scrollToPre(true);
    }

    void onDayClick(Calendar day) {
        if (clickDayListener != null) clickDayListener.onClickDay(day);
        if (!delegate.isInRange(day)) {
            if (delegate.rangeMode) {
                if (rangeListener != null) rangeListener.onCalendarSelectOutOfRange(day);
            } else if (selectListener != null) {
                selectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        if (delegate.isIntercepted(day)) {
            delegate.interceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        // The library checks a finished range against its minimum and maximum range lengths and
        // reports a breach through onSelectOutOfRange. This stub has no such limits and never
        // calls that method, so it takes any end on or after the start.
        if (delegate.rangeMode) {
            boolean isEnd = delegate.rangeStart != null && delegate.rangeEnd == null
                    && day.compareTo(delegate.rangeStart) >= 0;
            if (isEnd) {
                delegate.rangeEnd = day;
            } else {
                delegate.rangeStart = day;
                delegate.rangeEnd = null;
            }
            page.invalidate();
            if (rangeListener != null) rangeListener.onCalendarRangeSelect(day, isEnd);
            return;
        }
        delegate.selected = day;
        if (!day.isCurrentMonth()) showPage(day.getYear() * 12 + day.getMonth() - 1);
        page.invalidate();
        if (selectListener != null) selectListener.onCalendarSelect(day, true);
    }

    // Used when the layout names no month view: the selected day in a filled circle, a dot for a scheme.
    private static class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, mItemHeight / 20f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : textPaint(this, calendar));
        }
    }

    // Range mode without a named month view: selected days in filled squares.
    private static class DefaultRangeMonthView extends RangeMonthView {
        DefaultRangeMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                         boolean isSelectedPre, boolean isSelectedNext) {
            canvas.drawRect(x, y + mItemHeight * 0.1f, x + mItemWidth, y + mItemHeight * 0.9f, mSelectedPaint);
            return true;
        }

        @Override
        protected boolean onDrawUnSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            return false;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, mItemHeight / 20f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                  boolean isSelected, boolean isInRange, boolean isEnd) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : textPaint(this, calendar));
        }
    }

    private static android.graphics.Paint textPaint(BaseView view, Calendar calendar) {
        if (!view.isInRange(calendar) || view.onCalendarIntercept(calendar) || !calendar.isCurrentMonth()) {
            return view.mOtherMonthTextPaint;
        }
        return calendar.isCurrentDay() ? view.mCurDayTextPaint : view.mCurMonthTextPaint;
    }
}
