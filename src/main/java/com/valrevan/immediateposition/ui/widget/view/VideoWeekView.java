package com.valrevan.immediateposition.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * 日历周视图
 */
public class VideoWeekView extends WeekView {

    private int selectRadius;


    public VideoWeekView(Context context) {
        super(context);
    }

    /**
     * Draws nothing.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        return false;
    }

    /**
     * 自定义日期文本样式
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {

        // The day text is placed at horizontal x + mItemWidth / 2 with baseline mTextBaseLine.
        int cx = x + mItemWidth / 2;
        float top = mTextBaseLine;
        //选中
        if (isSelected) {
            // Selected cells draw with mSelectTextPaint.
            String text = String.valueOf(calendar.getDay());
            canvas.drawText(text, cx, top, mSelectTextPaint);
            return;
        } else if (hasScheme) {
            String text = String.valueOf(calendar.getDay());
            Paint paint;
            // Scheme and plain days both use mCurDayTextPaint when calendar.isCurrentDay() holds. Otherwise scheme days use
            // mSchemeTextPaint and plain days use mCurMonthTextPaint. The result of calendar.isCurrentMonth() is not used.
            if (calendar.isCurrentDay()) {
                paint = mCurDayTextPaint;
            } else {
                calendar.isCurrentMonth();
                paint = mSchemeTextPaint;
            }
            canvas.drawText(text, cx, top, paint);
            return;
        }
        String text = String.valueOf(calendar.getDay());
        Paint paint;
        if (calendar.isCurrentDay()) {
            paint = mCurDayTextPaint;
        } else {
            calendar.isCurrentMonth();
            paint = mCurMonthTextPaint;
        }
        canvas.drawText(text, cx, top, paint);
    }

    @Override
    protected void onPreviewHook() {
        // Uses integer division: a minimum of 53 gives 53 / 5 = 10, times 2 = 20.
        selectRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }
}
