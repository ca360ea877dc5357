// Stand-in for the app's fork of CalendarView (huanghaibin): the same calendar, paged by vertical swipes.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalCalendarView extends CalendarView {

    public VerticalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }
}
