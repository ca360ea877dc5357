// Stand-in for CalendarView (huanghaibin): the state a calendar and its month/week views share.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CalendarViewDelegate {

    int minYear = 1971, minMonth = 1, minDay = 1, maxYear = 2055, maxMonth = 12, maxDay = 31;
    int pageYear, pageMonth;
    Calendar selected, rangeStart, rangeEnd;
    boolean rangeMode;
    final Map<String, Calendar> schemes = new HashMap<>();
    CalendarView.OnCalendarInterceptListener interceptListener;

    CalendarViewDelegate() {
        Calendar today = today();
        pageYear = today.getYear();
        pageMonth = today.getMonth();
    }

    // Cells start at the left edge here.
    public int getCalendarPadding() {
        return 0;
    }

    static Calendar today() {
        return of(java.util.Calendar.getInstance());
    }

    static Calendar of(java.util.Calendar c) {
        Calendar day = new Calendar();
        day.setYear(c.get(java.util.Calendar.YEAR));
        day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return day;
    }

    // A day of the shown page with its marks, from a java.util.Calendar that may lie outside it.
    Calendar item(java.util.Calendar c) {
        Calendar day = of(c);
        day.setCurrentMonth(day.getYear() == pageYear && day.getMonth() == pageMonth);
        day.setCurrentDay(day.equals(today()));
        Calendar mark = schemes.get(day.toString());
        if (mark != null) {
            day.setScheme(mark.getScheme());
            day.setSchemeColor(mark.getSchemeColor());
        }
        return day;
    }

    // Six weeks from the Sunday on or before the first of the shown month.
    List<Calendar> monthItems() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(pageYear, pageMonth - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        return items(c, 42);
    }

    // The week around the selected day (or the range start, or today).
    List<Calendar> weekItems() {
        Calendar anchor = selected != null ? selected : rangeStart != null ? rangeStart : today();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(anchor.getTimeInMillis());
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        return items(c, 7);
    }

    private List<Calendar> items(java.util.Calendar c, int count) {
        List<Calendar> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(item(c));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    boolean isInRange(Calendar day) {
        int v = day.getYear() * 10000 + day.getMonth() * 100 + day.getDay();
        return v >= minYear * 10000 + minMonth * 100 + minDay && v <= maxYear * 10000 + maxMonth * 100 + maxDay;
    }

    boolean isIntercepted(Calendar day) {
        return interceptListener != null && interceptListener.onCalendarIntercept(day);
    }

    boolean isInSelectedRange(Calendar day) {
        if (rangeStart == null) return false;
        if (rangeEnd == null) return day.equals(rangeStart);
        return day.compareTo(rangeStart) >= 0 && day.compareTo(rangeEnd) <= 0;
    }
}
