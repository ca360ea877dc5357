// Stand-in for CalendarView (huanghaibin, with the app's fork hooks): a month page for range selection.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import java.util.List;

public abstract class RangeMonthView extends BaseView {

    public RangeMonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    // Days outside the selection; true when the scheme mark is already drawn.
    protected abstract boolean onDrawUnSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                       boolean isSelected, boolean isInRange, boolean isEnd);

    @Override
    List<Calendar> pageItems() {
        return mDelegate.monthItems();
    }

    @Override
    void drawDay(Canvas canvas, Calendar day, int index, int x, int y) {
        boolean hasScheme = day.hasScheme();
        boolean isSelected = mDelegate.isInSelectedRange(day);
        boolean drawScheme;
        if (isSelected) {
            boolean pre = index > 0 && mDelegate.isInSelectedRange(items.get(index - 1));
            boolean next = index + 1 < items.size() && mDelegate.isInSelectedRange(items.get(index + 1));
            drawScheme = onDrawSelected(canvas, day, x, y, hasScheme, pre, next);
        } else {
            drawScheme = !onDrawUnSelected(canvas, day, x, y, hasScheme);
        }
        // The library sets the scheme paint to the day's scheme color before this call. This stub
        // leaves the paint's color unchanged.
        if (hasScheme && drawScheme) onDrawScheme(canvas, day, x, y, isSelected);
        boolean isInRange = isSelected && mDelegate.rangeEnd != null;
        onDrawText(canvas, day, x, y, hasScheme, isSelected, isInRange, day.equals(mDelegate.rangeEnd));
    }
}
