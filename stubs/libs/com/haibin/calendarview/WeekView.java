// Stand-in for CalendarView (huanghaibin): a one-week row whose days the subclass draws through its hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.List;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    List<Calendar> pageItems() {
        return mDelegate.weekItems();
    }

    @Override
    void drawDay(Canvas canvas, Calendar day, int index, int x, int y) {
        boolean hasScheme = day.hasScheme();
        boolean isSelected = day.equals(mDelegate.selected);
        boolean drawScheme = !isSelected || onDrawSelected(canvas, day, x, hasScheme);
        // The library first sets the scheme paint to the day's scheme color. This stub leaves the
        // paint's color unchanged.
        if (hasScheme && drawScheme) onDrawScheme(canvas, day, x);
        onDrawText(canvas, day, x, hasScheme, isSelected);
    }
}
