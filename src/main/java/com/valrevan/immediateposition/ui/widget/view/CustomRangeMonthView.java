/*
 * Draws range-selection month cells as full-width blocks rather than circles. Days between the
 * ends get a light band. End cells get a solid mSelectedPaint block with a Start or End caption
 * near the bottom. Scheme days carry a small dot at the caption position, and the shared
 * circlePaint switches colour depending on the cell's state. Captions are fixed once in the
 * constructor from LanguageUtils. onPreviewHook sets radius, which sets the block height used by
 * onDrawSelected. Unselected cells get no background.
 */
package com.valrevan.immediateposition.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.RangeMonthView;
import com.haibin.calendarview.Calendar;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.env.LanguageUtils;

public class CustomRangeMonthView extends RangeMonthView {

    private int radius;
    private Paint circlePaint = new Paint();
    /**
     * Radius of the scheme dot drawn at the caption position.
     */
    private float markerRadius;
    /**
     * Distance from the cell's bottom edge to the caption baseline and the dot centre.
     */
    private int markerOffset;
    private Paint markerTextPaint = new Paint();
    private Paint rangePaint = new Paint();
    /**
     * Captions for the range ends, set at construction from the language setting.
     */
    private String startLabel, endLabel;
    private Context context;

    public CustomRangeMonthView(Context context) {
        super(context);
        this.context = context;
        markerOffset = dipToPx(getContext(), 4);

        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setTextAlign(Paint.Align.CENTER);
        circlePaint.setColor(0xFF333333);
        markerRadius = dipToPx(context, 2);

        markerTextPaint.setAntiAlias(true);
        markerTextPaint.setStyle(Paint.Style.FILL);
        markerTextPaint.setTextAlign(Paint.Align.CENTER);
        markerTextPaint.setColor(0xFFFFFFFF);
        markerTextPaint.setTextSize(dipToPx(context, 8));

        rangePaint.setAntiAlias(true);
        rangePaint.setStyle(Paint.Style.FILL);
        rangePaint.setStrokeWidth(2);
        rangePaint.setColor(0xFF95B2F4);
        if (LanguageUtils.isChineseSelected()) {
            // Keeps the text before the first full-width colon; a string with no such colon is
            // used whole.
            startLabel = this.context.getString(R.string.title_start).split("：")[0];
            endLabel = this.context.getString(R.string.title_end).split("：")[0];
        } else {
            startLabel = "Start";
            endLabel = "End";
        }

    }

    /**
     * dp转px
     */
    private static int dipToPx(Context context, float dpi) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel; for example, 4dp
        // at density 2.625 gives 10.5 + 0.5 = 11.
        return (int) (dpi * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onPreviewHook() {
        // Two fifths of the smaller cell side; here it sets only the block height.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isInRange) {
        int cy = y + mItemHeight / 2;
        if (isSelected) {
            if (isInRange) {
                // The block spans the full cell width and vertically runs from cy - radius + 10 to
                // cy + radius + 15 in raw pixels; for example, a 100px-tall cell with radius 40
                // gives 20 to 105 relative to y.
                canvas.drawRect(x, cy - radius + 10, x + mItemWidth, cy + radius + 15, rangePaint);

                if (hasScheme) {
                    // circlePaint is shared by every dot, so its colour is set before each draw,
                    // not once.
                    circlePaint.setColor(0xFF333333);
                    canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - markerOffset, markerRadius, circlePaint);
                }
            } else {
                //区间终点
                canvas.drawRect(x, cy - radius + 10, x + mItemWidth, cy + radius + 15, mSelectedPaint);
                // The caption and the scheme dot share one point, so a scheme dot is painted over
                // the End caption.
                canvas.drawText(endLabel, x + mItemWidth / 2, y + mItemHeight - markerOffset, markerTextPaint);
                if (hasScheme) {
                    circlePaint.setColor(0xFF0068FF);
                    canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - markerOffset, markerRadius, circlePaint);
                }
            }
        } else {
            // In this branch the mSelectedPaint block and the Start caption are drawn whatever
            // isInRange is. The block covers the same rectangle as any band drawn just before it.
            if (isInRange) {
                //区间
                canvas.drawRect(x, cy - radius + 10, x + mItemWidth, cy + radius + 15, rangePaint);
                if (hasScheme) {
                    circlePaint.setColor(0xFF333333);
                    canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - markerOffset, markerRadius, circlePaint);
                }
            }
            //区间开始前
            canvas.drawRect(x, cy - radius + 10, x + mItemWidth, cy + radius + 15, mSelectedPaint);
            canvas.drawText(startLabel, x + mItemWidth / 2, y + mItemHeight - markerOffset, markerTextPaint);
            if (hasScheme) {
                circlePaint.setColor(0xFF0068FF);
                canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - markerOffset, markerRadius, circlePaint);
            }
        }
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        circlePaint.setColor(0xFF333333);
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - markerOffset, markerRadius, circlePaint);
    }

    @Override
    protected boolean onDrawUnSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return false;
    }

    @Override
    protected void initPaint() {
        super.initPaint();
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isInRange, boolean isEnd) {
        float baseLine = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        // Today always uses mCurDayTextPaint. Other current-month days get the scheme or month
        // paint only when isInRange accepts them and onCalendarIntercept does not; otherwise they
        // get mOtherMonthTextPaint.
        boolean isSchemeDay = isInRange(calendar);
        boolean isEnable = onCalendarIntercept(calendar);
        if (isSelected) {
            // Selected days always use mSelectTextPaint. Otherwise mSchemeTextPaint replaces mCurMonthTextPaint only when hasScheme is set.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            (calendar.isCurrentMonth() && isSchemeDay && !isEnable) ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            (calendar.isCurrentMonth() && isSchemeDay && !isEnable) ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
