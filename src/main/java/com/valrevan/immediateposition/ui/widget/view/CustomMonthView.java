/*
 * Draws each day cell of a month grid. A selected day gets a filled circle sized to the smaller
 * cell side. The day number's paint is chosen by selection, scheme, today and month, and any day
 * that onCalendarIntercept flags is crossed out with a grey diagonal. onPreviewHook sets radius,
 * which onDrawSelected reads. onDrawText uses lineInset, which the constructor fixes. Scheme cells
 * get no extra drawing.
 */
package com.valrevan.immediateposition.ui.widget.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.Calendar;

public class CustomMonthView extends MonthView {
    private int radius;
    private Paint ringPaint = new Paint();
    private Paint linePaint = new Paint();
    /**
     * Pixels kept free between the cell edges and each end of the strike-through line.
     */
    private int lineInset;

    public CustomMonthView(Context context) {
        super(context);

        ringPaint.setAntiAlias(true);
        ringPaint.setColor(mSchemePaint.getColor());
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(dipToPx(context, 1));

        //关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, ringPaint);
        // A SOLID blur of radius 30 keeps the stroke itself and adds a glow outside it.
        ringPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));

        linePaint.setColor(0xFF9F9F9F);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(dipToPx(context, 2));
        linePaint.setFakeBoldText(true);

        lineInset = dipToPx(context, 18);
    }

    private static int dipToPx(Context context, float dpi) {
        // Rounds to the nearest pixel: 18dp at density 2.75 gives 49.5 + 0.5, truncated to 50.
        return (int) (dpi * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    @Override
    protected void onPreviewHook() {
        // Half the smaller of mItemWidth and mItemHeight, so the circle fits inside the cell.
        radius = Math.min(mItemWidth, mItemHeight) / 2;
        mSelectTextPaint.setTextSize(dipToPx(getContext(), 17));
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Fills a circle centred in the cell with the radius from onPreviewHook; for example, an
        // 80x60 cell gives radius 30.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, radius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;

        // The baseline sits 1dp above mTextBaseLine + y.
        float baseLine = mTextBaseLine + y - dipToPx(getContext(), 1);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

        // 斜线划掉该日期
        if (onCalendarIntercept(calendar)) {
            // The line runs from top-left to bottom-right with each end inset by lineInset on both
            // axes; for example, a 150x120 cell with a 50px inset draws from (x+50, y+50) to
            // (x+100, y+70).
            canvas.drawLine(x + lineInset, y + lineInset, x + mItemWidth - lineInset, y + mItemHeight - lineInset, linePaint);
        }
    }
}
