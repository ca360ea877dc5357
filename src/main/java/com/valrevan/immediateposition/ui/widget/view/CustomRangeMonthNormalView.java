/*
 * Draws month cells for range selection as a circle lifted 10dp above the cell centre, with a
 * small caption below it showing the day's scheme text or "0". Days in a selected range are joined
 * by a rangePaint band. In the first and last columns the band gets a rounded cap so it stops at
 * the row edge. onPreviewHook sets radius, which onDrawSelected and onDrawUnSelected then read.
 * Those two hooks and onDrawText apply the same 10dp lift, so the circle, day number and caption
 * stay aligned. onDrawScheme draws nothing and leaves the caption to the selected and unselected
 * hooks.
 */
package com.valrevan.immediateposition.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.haibin.calendarview.RangeMonthView;
import com.haibin.calendarview.Calendar;
import com.valrevan.gljdw.R;

public class CustomRangeMonthNormalView extends RangeMonthView {

    /**
     * Circle radius, recalculated in onPreviewHook and read by the circle and band drawing.
     */
    private int radius;
    /**
     * Fill for the band linking days of a selected range.
     */
    private Paint rangePaint = new Paint();
    private Paint selectedTextPaint = new Paint();
    private Paint lunarTextPaint = new Paint();
    /**
     * Fill for the circle behind days that are not selected.
     */
    private Paint circlePaint = new Paint();

    public CustomRangeMonthNormalView(Context context) {
        super(context);

        rangePaint.setAntiAlias(true);
        rangePaint.setStyle(Paint.Style.FILL);
        rangePaint.setStrokeWidth(2);
        rangePaint.setColor(ColorUtils.getColor(R.color.color_DDE7FD));

        selectedTextPaint.setAntiAlias(true);
        selectedTextPaint.setStyle(Paint.Style.FILL);
        selectedTextPaint.setTextAlign(Paint.Align.CENTER);
        selectedTextPaint.setColor(ColorUtils.getColor(R.color.color_1C1C36));
        selectedTextPaint.setFakeBoldText(true);
        selectedTextPaint.setTextSize(SizeUtils.dp2px(14));

        lunarTextPaint.setAntiAlias(true);
        lunarTextPaint.setTextAlign(Paint.Align.CENTER);
        lunarTextPaint.setColor(ColorUtils.getColor(R.color.color_696E88));
        lunarTextPaint.setTextSize(SizeUtils.sp2px(10));

        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeWidth(2);
        circlePaint.setColor(ColorUtils.getColor(R.color.color_F6F7F8));


    }

    @Override
    protected void onPreviewHook() {
        // Two fifths of the smaller cell side, divided before multiplying: a 103px side gives
        // 103/5 = 20, then 40, not 41.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        //这边不再是填充模式
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isInRange) {
        int cx = x + mItemWidth / 2;
        // The centre is lifted by SizeUtils.dp2px(10) above the cell middle to leave room for the label under
        // the circle.
        int cy = y + mItemHeight / 2 - SizeUtils.dp2px(10);
        // For example, with padding 16 and cell width 50, x = 316 gives 300/50 = 6, the last
        // column, while x = 16 gives column 0.
        int mDelRpx = x - mDelegate.getCalendarPadding();
        // Column index from x measured against mDelegate.getCalendarPadding(). Column 0 and column 6 are treated as row
        // ends and no band is drawn past them.
        int mColumIndex = mDelRpx / mItemWidth;
        boolean leftSelect = (mColumIndex == 0);
        boolean rightSelect = (mColumIndex == 6);
        //实现圆角实现小技巧:
        // 1:选中了某个日期;2:选中了某个区间
        // 圆形圆心坐标不动;
        if (isSelected) {
            if (isInRange) {
                // For a selected in-range day the band follows the column. Column 0 joins the
                // circle with a rect running right from the centre, giving a rounded left cap.
                // Column 6 mirrors this with a rounded right cap. Other columns get a plain
                // full-width rect.
                Path path = new Path();
                float topY = cy - radius, bottomY = cy + radius;
                //第一步:确定半径长度以及矩形中心坐标
                path.addCircle(cx, cy, radius, Path.Direction.CW);
                if (leftSelect) {
                    //第二步:如果位于当前行第一列:
                    path.addCircle(cx, cy, radius, Path.Direction.CW);
                    path.addRect(cx, topY, x + mItemWidth, bottomY, Path.Direction.CW);
                    // Both shapes are wound clockwise, so WINDING fills their union as one shape.
                    path.setFillType(Path.FillType.WINDING);
                    canvas.drawPath(path, rangePaint);
                } else if (rightSelect) {
                    //第三步如果位于当前行的最后一列
                    path.addCircle(cx, cy, radius, Path.Direction.CW);
                    path.addRect(x, topY, cx, bottomY, Path.Direction.CW);
                    path.setFillType(Path.FillType.WINDING);
                    canvas.drawPath(path, rangePaint);
                } else {
                    canvas.drawRect(x, topY, x + mItemWidth, bottomY, rangePaint);
                }
            } else {
                // A selected day outside the range gets a half band reaching in from its left
                // edge, unless it starts a row. The circle is then drawn on top, so the band ends
                // at its centre.
                if (!leftSelect) {
                    canvas.drawRect(x, cy - radius, cx, cy + radius, rangePaint);
                }
                canvas.drawCircle(cx, cy, radius, mSelectedPaint);

            }
        } else {
            if (isInRange) {
                // An unselected in-range day gets a half band from its centre to its right edge,
                // skipped in the last column so nothing runs past the row.
                if (!rightSelect) {
                    canvas.drawRect(cx, cy - radius, x + mItemWidth, cy + radius, rangePaint);
                }
            }
            // The circle is drawn in this branch whether or not the day is in range.
            canvas.drawCircle(cx, cy, radius, mSelectedPaint);
        }
        // The label sits SizeUtils.dp2px(14) below the circle's bottom edge.
        float textY = cy + radius + SizeUtils.dp2px(14);
        if (hasScheme) {
            canvas.drawText(calendar.getScheme(), cx, textY, lunarTextPaint);
        } else {
            // Without a scheme the caption reads "0", so every cell keeps a caption line.
            canvas.drawText("0", cx, textY, lunarTextPaint);
        }
        return false;
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
    }

    @Override
    protected boolean onDrawUnSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Uses the same centre and caption position as onDrawSelected, so selected and unselected
        // cells line up. Only the circle paint differs.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2 - SizeUtils.dp2px(10);
        canvas.drawCircle(cx, cy, radius, circlePaint);
        float textY = cy + radius + SizeUtils.dp2px(14);
        if (hasScheme) {
            canvas.drawText(calendar.getScheme(), cx, textY, lunarTextPaint);
        } else {
            canvas.drawText("0", cx, textY, lunarTextPaint);
        }
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isInRange, boolean isEnd) {

        // Lifted by SizeUtils.dp2px(10) to match the circle centre used in onDrawSelected and onDrawUnSelected.
        float baseLine = mTextBaseLine + y - SizeUtils.dp2px(10);
        int cx = x + mItemWidth / 2;
        // Only isSelected changes the paint. A selected range end uses selectedTextPaint and other
        // selected days use mSelectTextPaint. Every unselected branch uses the same mCurDayTextPaint/mCurMonthTextPaint/mOtherMonthTextPaint choice.
        boolean isEnable = onCalendarIntercept(calendar);
        boolean isShcemeDay = isInRange(calendar);
        if (isInRange) {
            if (isEnd) {
                if (isSelected) {
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, selectedTextPaint);
                } else if (hasScheme) {
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine,
                            calendar.isCurrentDay() ? mCurDayTextPaint :
                                    calendar.isCurrentMonth() ?
                                            ((isShcemeDay && !isEnable) ? mCurMonthTextPaint :
                                                    mOtherMonthTextPaint) :
                                            mOtherMonthTextPaint);
                } else {
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine,
                            calendar.isCurrentDay() ? mCurDayTextPaint :
                                    calendar.isCurrentMonth() ?
                                            ((isShcemeDay && !isEnable) ? mCurMonthTextPaint :
                                                    mOtherMonthTextPaint) :
                                            mOtherMonthTextPaint);
                }
            } else {
                if (isSelected) {
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mSelectTextPaint);
                } else if (hasScheme) {
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine,
                            calendar.isCurrentDay() ? mCurDayTextPaint :
                                    calendar.isCurrentMonth() ?
                                            ((isShcemeDay && !isEnable) ? mCurMonthTextPaint :
                                                    mOtherMonthTextPaint) :
                                            mOtherMonthTextPaint);
                } else {
                    canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine,
                            calendar.isCurrentDay() ? mCurDayTextPaint :
                                    calendar.isCurrentMonth() ?
                                            ((isShcemeDay && !isEnable) ? mCurMonthTextPaint :
                                                    mOtherMonthTextPaint) :
                                            mOtherMonthTextPaint);
                }
            }
        } else {
            if (isSelected) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mSelectTextPaint);
            } else if (hasScheme) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine,
                        calendar.isCurrentDay() ? mCurDayTextPaint :
                                calendar.isCurrentMonth() ?
                                        ((isShcemeDay && !isEnable) ? mCurMonthTextPaint :
                                                mOtherMonthTextPaint) :
                                        mOtherMonthTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine,
                        calendar.isCurrentDay() ? mCurDayTextPaint :
                                calendar.isCurrentMonth() ?
                                        ((isShcemeDay && !isEnable) ? mCurMonthTextPaint :
                                                mOtherMonthTextPaint) :
                                        mOtherMonthTextPaint);
            }
        }
    }
}
