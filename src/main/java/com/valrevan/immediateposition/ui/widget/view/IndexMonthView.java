/*
 * Draws each day cell of a month grid for the calendar library: the day number with its lunar text
 * below it, a small coloured dot for days carrying a scheme, and an inset filled box behind the
 * selected day. The library supplies the cell size fields and paints, and calls these hooks once
 * per cell.
 */
package com.valrevan.immediateposition.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.Calendar;

/**
 * 适合索引全局的月
 */
public class IndexMonthView extends MonthView {
    private int inset;
    private int smallPadding, padding;
    private Paint textPaint = new Paint(), dotPaint = new Paint();
    private int circleSize;
    private float dotRadius;

    public IndexMonthView(Context context) {
        super(context);
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(0xff333333);
        textPaint.setFakeBoldText(true);
        inset = dpToPx(getContext(), 4);
        smallPadding = dpToPx(getContext(), 2);
        padding = dpToPx(getContext(), 8);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(Color.RED);
        dotRadius = dpToPx(context, 2);
    }

    /**
     * Rounds to the nearest pixel: 2dp at density 2.75 is 5.5, plus 0.5 gives 6.
     */
    private static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onPreviewHook() {
        super.onPreviewHook();
        // Integer division runs first, so a 110px cell gives 110 / 11 = 10, then 10 * 5 = 50.
        circleSize = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // The number is lifted a sixth of the cell above the library baseline and the lunar text
        // sits a tenth below it, so both fit in one cell.
        int cy = y - mItemHeight / 6;
        if (hasScheme) {
            // Paint priority: today first, then the scheme paint for this month's days, then the
            // paint for days outside the month.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + mTextBaseLine, calendar.isCurrentDay() ?
                    mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, calendar.isCurrentDay() ?
                    mCurDayLunarTextPaint : mCurMonthLunarTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, cy + mTextBaseLine, calendar.isCurrentDay() ?
                    mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            canvas.drawText(calendar.getLunar(), cx, mTextBaseLine + y + mItemHeight / 10, mCurMonthLunarTextPaint);
        }
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        dotPaint.setColor(calendar.getSchemeColor());
        // The dot is centred horizontally and sits three insets (12dp) above the cell's bottom
        // edge.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - inset * 3, dotRadius, dotPaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x + inset, y + inset, x + mItemWidth - inset, y + mItemHeight - inset, mSelectedPaint);
        // Returning true lets the library still draw the scheme dot on a selected day.
        return true;
    }
}
