/*
 * Draws a speedometer dial: a 240-degree ring of dots starting at 150 degrees, twelve labels from
 * 0 to 220, a unit string, and a triangular needle with a dark hub. onMeasure sets the radius and
 * centre that onDraw and pointOnArc depend on, so drawing before measurement would use zero
 * values. setVelocity stores a speed and schedules a redraw, and onDraw maps that speed linearly
 * onto the sweep. A single Paint is reused and reconfigured at each drawing step.
 */
package com.valrevan.immediateposition.motorcade.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.valrevan.gljdw.R;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;

/**
 * @des 仪表盘
 */
public class DashboardView extends View {

    // 绘图相关变量
    private Paint paint;
    private RectF arcBounds;
    private RectF labelBounds;
    private Rect textBounds;
    private Path needlePath;

    /**
     * Angles follow the Canvas convention, where 0 points right and values grow clockwise. The
     * dial therefore runs from 150 (lower left) through 270 (top) to 390, which is 30 (lower
     * right).
     */
    private final int startAngle = 150;
    private final int sweepAngle = 240;
    private final int minValue = 0; // 最小速度值
    /**
     * Speeds 0 to 220 span the full sweep, so each unit of speed turns the needle 240/220, about
     * 1.09 degrees.
     */
    private final int maxValue = 220; // 最大速度值
    /**
     * Number of gaps between the 12 major marks and labels, each gap being 240/11, about 21.8
     * degrees.
     */
    private final int tickCount = 11; // 刻度总数

    private int radius; // 半径
    private float centerX; // 圆弧中心坐标
    private float centerY;

    /**
     * Read once at construction; if it is empty, onDraw draws no unit.
     */
    private String unit = DeviceAppUtils.getSpeedUnit(true); // 速度单位
    private int velocity = 0; // 速度
    private String[] labels;

    private int strokeWidth; // 速度进度条宽度，单位为 px值
    /**
     * Set to 4 dp plus the stroke width; labelInset copies it, and labels sit that far inside the
     * radius.
     */
    private int arcInset;   // 指示线距离
    private int labelInset;    // 刻度名称距离
    private int padding;    //内边距 px值
    private int needleLength; //指针长度

    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * Uses the system display metrics rather than the view's context, and the cast truncates, so 3
     * dp at density 2.75 gives 8 px, not 8.25.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    private int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    private void init() {
        strokeWidth = dpToPx(3);
        arcInset = dpToPx(4) + strokeWidth;
        labelInset = arcInset;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);

        arcBounds = new RectF();
        labelBounds = new RectF();
        textBounds = new Rect();
        needlePath = new Path();

        // Holds tickCount + 1 labels (0, 20, ... 220), so label i sits at the angle of speed i*20.
        labels = new String[tickCount + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(i * 20);
        }
    }


    /**
     * 获取角度对应的圆弧坐标
     */
    public float[] pointOnArc(int radius, float angle) {
        // Returns the point at distance radius from the centre along a Canvas angle. Every branch
        // reduces to (centerX + radius*cos(angle), centerY + radius*sin(angle)), including angles
        // above 360 such as 390. For example, angle 150 with radius 100 gives (centerX - 86.6,
        // centerY + 50).
        float[] p = new float[2];
        double r = Math.toRadians(angle);
        if (angle < 90) {
            p[0] = (float) (centerX + radius * Math.cos(r));
            p[1] = (float) (centerY + radius * Math.sin(r));
        } else if (angle == 90) {
            p[0] = centerX;
            p[1] = centerY + radius;
        } else if (angle > 90 && angle < 180) {
            r = Math.PI * (180 - angle) / 180;
            p[0] = (float) (centerX - radius * Math.cos(r));
            p[1] = (float) (centerY + radius * Math.sin(r));
        } else if (angle == 180) {
            p[0] = centerX - radius;
            p[1] = centerY;
        } else if (angle > 180 && angle < 270) {
            r = Math.PI * (angle - 180) / 180;
            p[0] = (float) (centerX - radius * Math.cos(r));
            p[1] = (float) (centerY - radius * Math.sin(r));
        } else if (angle == 270) {
            p[0] = centerX;
            p[1] = centerY - radius;
        } else {
            r = Math.PI * (360 - angle) / 180;
            p[0] = (float) (centerX + radius * Math.cos(r));
            p[1] = (float) (centerY - radius * Math.sin(r));
        }

        return p;
    }

    public int getVelocity() {
        return velocity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shared paint ends each pass with FILL style and the hub colour, so style, width and
        // red colour are set again at the start of every pass.
        super.onDraw(canvas);
        // 设置画笔样式为描边
        paint.setStyle(Paint.Style.STROKE);

        // 设置画笔宽度
        paint.setStrokeWidth(strokeWidth);

        // 设置画笔的颜色
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_F12130));

        // 计算刻度的位置
        double cosValue = Math.cos(Math.toRadians(-startAngle + sweepAngle / 2));
        // The angle -150 + 240/2 is -30, so with the centre at padding + strokeWidth + radius,
        // this point is about (centerX - 0.866*radius, centerY + 0.5*radius): the 150-degree start
        // of the ring.
        double sinValue = Math.sin(Math.toRadians(-startAngle + sweepAngle / 2));
        float offsetX = (float) (padding + strokeWidth + radius * (1 - cosValue));
        float offsetY = (float) (padding + strokeWidth + radius * (1 - sinValue));
        // 保存当前画布状态
        canvas.save();

        // The first dot is slightly larger (2 dp) and marks the start. The loop then rotates the
        // canvas about the centre by 240/11 degrees before each of its 11 dots, ending at 390.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(offsetX, offsetY, dpToPx(2), paint);

        // 循环旋转绘制刻度
        for (int i = 0; i < tickCount; i++) {
            // 旋转绘图以便绘制每一个刻度
            canvas.rotate((float) sweepAngle / tickCount, centerX, centerY);
            canvas.drawCircle(offsetX, offsetY, SizeUtils.dp2px(1.5f), paint);
        }

        // 恢复画布状态
        canvas.restore();

        // 绘制刻度区间点
        canvas.save();
        paint.setStrokeWidth((float) strokeWidth / 2);

        // These are 22 half-steps of about 10.9 degrees, and only odd steps get a dot, giving 11
        // smaller dots midway between the major marks. The save and restore undo the accumulated
        // rotation.
        int block = tickCount * 2;
        float offsetAngle = (float) sweepAngle / (block);
        for (int i = 1; i < block; i++) {
            canvas.rotate(offsetAngle, centerX, centerY);
            if (i % 2 != 0) {
                canvas.drawCircle(offsetX, offsetY, SizeUtils.dp2px(1.5f), paint);
            }
        }
        canvas.restore();

        // 绘制刻度标签
        paint.setTextSize(spToPx(5));
        paint.setStyle(Paint.Style.FILL);

        // 绘制刻度标签
        for (int i = 0; i <= tickCount; i++) {
            // 计算每个标签的角度
            float angle = startAngle + i * ((float) sweepAngle / tickCount);
            // Labels are placed without rotating the canvas, on a circle labelInset inside the dot
            // ring.
            float[] pos = pointOnArc(radius - labelInset, angle); // 计算标签的位置

            // Alignment keeps each label inside the dial. Labels on the left side (135 to 225
            // degrees) start at the point and run right, those on the right side run left, and the
            // rest are centred. For example, label 0 at 150 is left-aligned, label 220 at 390 %
            // 360 = 30 is right-aligned, and label 120 at about 280.9 is centred.
            float trueAngle = angle % 360;
            if (trueAngle > 135 && trueAngle < 225) {
                paint.setTextAlign(Paint.Align.LEFT);
            } else if ((trueAngle >= 0 && trueAngle < 45) || (trueAngle > 315 && trueAngle <= 360)) {
                paint.setTextAlign(Paint.Align.RIGHT);
            } else {
                paint.setTextAlign(Paint.Align.CENTER);
            }
            // 计算文本高度
            paint.getTextBounds(labels[i], 0, labels[i].length(), textBounds);
            int textHeight = textBounds.height();

            // Labels 2 to 9 lie between about 193.6 and 346.4 degrees, on the upper half, and
            // their baseline is lowered by a full text height. Labels 0, 1, 10 and 11 are lowered
            // by half a text height, using integer division.
            if (i > 1 && i < 10) {
                if (i == 3) {
                    canvas.drawText(labels[i], pos[0], pos[1] + textHeight, paint);
                } else if (i == 8) {
                    canvas.drawText(labels[i], pos[0], pos[1] + textHeight, paint);
                } else {
                    canvas.drawText(labels[i], pos[0], pos[1] + textHeight, paint);
                }
            } else { // 其他阶段的位置
                // 绘制标签之前，先计算基于文本高度的位置调整
                canvas.drawText(labels[i], pos[0], pos[1] + textHeight / 2, paint);
            }
        }

        // 绘制速度单位
        if (!TextUtils.isEmpty(unit)) {
            paint.setTextSize(spToPx(6));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.getTextBounds(unit, 0, unit.length(), textBounds);
            // The unit's baseline sits three text heights below the centre.
            canvas.drawText(unit, centerX, centerY + 3 * textBounds.height(), paint);
        }

        // 绘制速度（指针）
        float turnAngle = (float) velocity * sweepAngle / (maxValue - minValue) + startAngle;
        // 三角形底边的长度，可以根据需要调整
        int triangleBaseLength = dpToPx(1);
        // 清空路径
        needlePath.reset();

        // 计算三角形的三个顶点
        float[] basePoint1 = pointOnArc(triangleBaseLength, turnAngle - 90);
        // turnAngle maps speed linearly; for example, 110 gives 110*240/220 + 150 = 270, pointing
        // straight up. The needle is a filled triangle with two base corners 1 dp from the centre
        // at right angles to it and a tip needleLength out, 10 dp beyond the dot ring. It is drawn
        // in the same red as the dots, because the colour changes only afterwards.
        needlePath.moveTo(basePoint1[0], basePoint1[1]);

        float[] tipPoint = pointOnArc(needleLength, turnAngle);
        needlePath.lineTo(tipPoint[0], tipPoint[1]);

        float[] basePoint2 = pointOnArc(triangleBaseLength, turnAngle + 90);
        needlePath.lineTo(basePoint2[0], basePoint2[1]);

        // 闭合路径
        needlePath.close();

        // 绘制三角形
        canvas.drawPath(needlePath, paint);

        // The dark hub, with radius radius/8, is drawn last so it covers the needle's base.
        int smallCircle = radius / 8;

        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_080506));
        canvas.drawCircle(centerX, centerY, smallCircle, paint);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        //最大padding
        padding = Math.max(Math.max(getPaddingLeft(), getPaddingTop()), Math.max(getPaddingRight(), getPaddingBottom()));
        // The largest of the four paddings is applied to every side, so the ring stays symmetric
        // about the centre.
        setPadding(padding, padding, padding, padding);

        //整个view 的宽
        int mWidth = View.resolveSize(dpToPx(260), widthMeasureSpec);
        //这里是圆的半径，要去掉 间距和挖空大小
        radius = (mWidth - padding * 2 - strokeWidth * 2) / 2;
        // resolveSize takes 260 dp unless the parent's spec is exact or smaller. With a width of
        // 600, padding 0 and a stroke of 9, the radius is (600 - 0 - 18) / 2 = 291 and the centre
        // is (300, 300).
        centerX = centerY = (float) mWidth / 2;
        // The arc ends at 150 and 390 are mirror images, both at centerY + radius/2, which is
        // 445.5 in the example. Adding the radius and two strokes gives 754.5, and 45 dp is then
        // subtracted from that for the measured height.
        float[] point = pointOnArc(radius, 150);
        float[] pointEnd = pointOnArc(radius, 390);

        //这里找出圆形view高度的最大值
        float maxHeight = Math.max(point[1] + radius + strokeWidth * 2, pointEnd[1] + radius + strokeWidth * 2);

        setMeasuredDimension(mWidth, (int) maxHeight - dpToPx(45));

        // 更新圆弧中心坐标
        centerX = centerY = (float) getMeasuredWidth() / 2;
        arcBounds.set(getPaddingLeft() + strokeWidth, getPaddingTop() + strokeWidth,
                getMeasuredWidth() - getPaddingRight() - strokeWidth,
                getMeasuredWidth() - getPaddingBottom() - strokeWidth);

        paint.setTextSize(spToPx(8));
        paint.getTextBounds("0", 0, 1, textBounds);
        labelBounds.set(getPaddingLeft() + labelInset + textBounds.height() + dpToPx(30),
                getPaddingTop() + labelInset + textBounds.height() + dpToPx(30),
                getMeasuredWidth() - getPaddingRight() - labelInset - textBounds.height() - dpToPx(30),
                getMeasuredWidth() - getPaddingBottom() - labelInset - textBounds.height() - dpToPx(30));

        needleLength = radius + dpToPx(10);
    }


    public void setVelocity(int velocity) {
        // Only a changed value within 0 to 220 is stored; anything else is ignored and the needle
        // stays where it was. postInvalidate lets the animator or any thread request a redraw.
        if (this.velocity != velocity && velocity >= 0 && velocity <= 220) {
            this.velocity = velocity;
            postInvalidate();
        }
    }
}
