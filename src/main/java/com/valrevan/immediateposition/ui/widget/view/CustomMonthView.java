package com.valrevan.immediateposition.ui.widget.view;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.c_2;

public class CustomMonthView extends MonthView {
    private int radius;
    private Paint ringPaint = new Paint();
    private Paint linePaint = new Paint();
    private int lineInset;

    public CustomMonthView(Context context) {
        super(context);

        ringPaint.setAntiAlias(true);
        ringPaint.setColor(h.getColor());
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(dipToPx(context, 1));

        //关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, ringPaint);
        // BlurMaskFilter is not drawn under hardware acceleration, so it relies on the software
        // layer set just above.
        ringPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));

        linePaint.setColor(0xFF9F9F9F);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(dipToPx(context, 2));
        linePaint.setFakeBoldText(true);

        lineInset = dipToPx(context, 18);
    }

    private static int dipToPx(Context context, float dpi) {
        // Rounds to the nearest pixel. For example, 1dp at density 2.75 gives 2.75 + 0.5 = 3.25,
        // truncated to 3.
        return (int) (dpi * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    @Override
    protected void r() {
        // Half the smaller of q and p, so the circle fits inside the cell.
        radius = Math.min(q, p) / 2;
        k.setTextSize(dipToPx(getContext(), 17));
    }

    @Override
    protected boolean z(Canvas canvas, c_2 calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + q / 2, y + p / 2, radius, i_2);
        return true;
    }

    @Override
    protected void y(Canvas canvas, c_2 calendar, int x, int y) {
    }

    @Override
    protected void A(Canvas canvas, c_2 calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + q / 2;

        // The baseline sits 1dp above r + y.
        float baseLine = r + y - dipToPx(getContext(), 1);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.d()), cx, baseLine, k);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.d()), cx, baseLine,
                    calendar.o() ? l :
                            calendar.p() ? j : c);
        } else {
            canvas.drawText(String.valueOf(calendar.d()), cx, baseLine,
                    calendar.o() ? l :
                            calendar.p() ? b : c);
        }

        // 斜线划掉该日期
        if (g(calendar)) {
            // Diagonal from top-left to bottom-right, inset 18dp from each cell corner.
            canvas.drawLine(x + lineInset, y + lineInset, x + q - lineInset, y + p - lineInset, linePaint);
        }
    }
}
