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
    protected void x(Canvas canvas, Calendar calendar, int x) {
    }

    @Override
    protected boolean y(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        return false;
    }

    /**
     * 自定义日期文本样式
     */
    @Override
    protected void z(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {

        // The day text is placed at horizontal x + q / 2 with baseline r.
        int cx = x + q / 2;
        float top = r;
        //选中
        if (isSelected) {
            // Selected cells draw with paint k.
            String text = String.valueOf(calendar.d());
            canvas.drawText(text, cx, top, k);
            return;
        } else if (hasScheme) {
            String text = String.valueOf(calendar.d());
            Paint paint;
            // Scheme and plain days both use l when calendar.o() holds. Otherwise scheme days use
            // j and plain days use b. The result of calendar.p() is not used.
            if (calendar.o()) {
                paint = l;
            } else {
                calendar.p();
                paint = j;
            }
            canvas.drawText(text, cx, top, paint);
            return;
        }
        String text = String.valueOf(calendar.d());
        Paint paint;
        if (calendar.o()) {
            paint = l;
        } else {
            calendar.p();
            paint = b;
        }
        canvas.drawText(text, cx, top, paint);
    }

    @Override
    protected void q() {
        // Uses integer division: a minimum of 53 gives 53 / 5 = 10, times 2 = 20.
        selectRadius = Math.min(q, p) / 5 * 2;
        h.setStyle(Paint.Style.STROKE);
    }
}
