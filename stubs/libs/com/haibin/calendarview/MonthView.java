// Stand-in for CalendarView (huanghaibin): a month page whose days the subclass draws through its hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.List;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    List<Calendar> pageItems() {
        return mDelegate.monthItems();
    }

    // onDrawSelected returns whether the scheme mark is still to be drawn over a selected day.
    @Override
    void drawDay(Canvas canvas, Calendar day, int index, int x, int y) {
        boolean hasScheme = day.hasScheme();
        boolean isSelected = day.equals(mDelegate.selected);
        boolean drawScheme = !isSelected || onDrawSelected(canvas, day, x, y, hasScheme);
        if (hasScheme && drawScheme) {
            if (day.getSchemeColor() != 0) mSchemePaint.setColor(day.getSchemeColor());
            onDrawScheme(canvas, day, x, y);
        }
        onDrawText(canvas, day, x, y, hasScheme, isSelected);
    }
}
