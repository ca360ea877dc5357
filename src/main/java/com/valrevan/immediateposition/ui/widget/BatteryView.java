/*
 * Draws a battery symbol in one of two styles chosen by style. The horizontal style fills a bar
 * whose color depends on the charge and writes the charge number in the middle; the vertical style
 * outlines a body with a cap on top and fills it from the bottom. Color, style and power come from
 * XML attributes in the two-argument constructor, and setColor and setPower change them later and
 * invalidate, which leads to onDraw. onMeasure stores the measured size in width and height, and
 * both draw methods scale every rectangle from those two values.
 */
package com.valrevan.immediateposition.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.valrevan.gljdw.R;

public class BatteryView extends View {

    private Paint textPaint;//文字画笔

    private int color;//电池颜色
    private int style;
    private int power = 100;//电量
    /**
     * Set by onMeasure; both are 0 until the view has been measured.
     */
    private int width, height;//电池宽和高
    /**
     * Gap in pixels between the outline and the fill, used only by drawHorizontal; drawVertical
     * declares its own padding.
     */
    private int padding = 4;

    public BatteryView(Context context) {
        super(context);
    }

    private void drawHorizontal(Canvas canvas) {
        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.black));
        textPaint.setTextSize(getResources().getDimension(R.dimen.sp_8));

        Paint paint = new Paint(); //新建Paint辅助画笔
        paint.setColor(color); //画笔颜色
        paint.setStyle(Paint.Style.STROKE); //描边
        // The stroke is a twentieth of the width and the margin is half the stroke, so the outline
        // stays inside the view: a width of 100 gives a stroke of 5 and a margin of 2.5.
        float storeWidth = width / 20f;
        float margin = storeWidth / 2;
        paint.setStrokeWidth(storeWidth); //描边宽度
        RectF bigRect = new RectF(margin, margin, width - storeWidth - margin, height - margin); //电池描边区域

        paint.setColor(Color.BLACK);//颜色方式开始填充
        paint.setStrokeWidth(0f);
        paint.setStyle(Paint.Style.FILL);
        // Fill length scales with power over the inner width. With width 100, storeWidth is 5, padding
        // is 4, and power 50 gives (100 - 10 - 8) * 50 / 100 = 41.
        float powerLength = (width - 2 * storeWidth - 2 * padding) * power / 100f; //最长值为(width - 2 * storeWidth - 2 * padding)
        RectF currentRect = new RectF(storeWidth + padding, storeWidth + padding, storeWidth + padding + powerLength, height - storeWidth - padding);
        // Fill color by charge: below 1 uses color_686D87, 1 to 20 uses color_FB726D, and 21 and
        // above uses color_34C759.
        if (power < 1)//空电量
            paint.setColor(getResources().getColor(R.color.color_686D87));
        else if (power < 21)
            paint.setColor(getResources().getColor(R.color.color_FB726D));//低电量
        else
            paint.setColor(getResources().getColor(R.color.color_34C759));//颜色方式的正常电量
        canvas.drawRect(currentRect, paint); //画电池中的矩形

        float radio1 = 0.25f;
        float radio2 = 0.75f;
        RectF headRect = new RectF(width - storeWidth, height * radio1, width, height * radio2); //电池头部区域
        paint.setColor(Color.BLACK);//画笔覆盖颜色

        Rect rect = new Rect();
        String powerText = "" + power;
        textPaint.getTextBounds(powerText, 0, powerText.length(), rect);
        // The text is centered. x is half the space left beside the text, moved 1 dp to the left,
        // and the baseline sits half the text height below the middle. With width 100 and text 20
        // px wide, x is 40 px less 1 dp.
        canvas.drawText(powerText, (width - rect.width()) / 2 - SizeUtils.dp2px(1.0f), (height + rect.height()) / 2, textPaint);
    }

    private void drawVertical(Canvas canvas) {
        Paint paint = new Paint(); //新建Paint辅助画笔
        paint.setColor(color); //画笔颜色
        paint.setStyle(Paint.Style.STROKE); //描边

        // Here the stroke follows the height, and padding (the stroke rounded to the nearest whole
        // pixel) reserves the strip at the top for the cap.
        float storeWidth = height / 20f;
        float margin = storeWidth / 2;
        paint.setStrokeWidth(storeWidth); //描边宽度
        int padding = (int) (0.5f + storeWidth);
        RectF bigRect = new RectF(margin, padding + margin, width - margin, height - margin); //画电池描边
        canvas.drawRect(bigRect, paint);

        paint.setStrokeWidth(0f);
        // powerHeight is the empty part above the fill. With height 200, stroke 10, padding 10 and
        // power 75: (200 - 10 - 10) * 25 / 100 = 45, so the fill's top is at 10 + 10 + 45 = 65.
        float powerHeight = (height - padding - storeWidth) * (100 - power) / 100f;
        RectF currentRect = new RectF(storeWidth, storeWidth + padding + powerHeight, width - storeWidth, height - storeWidth);
        paint.setStyle(Paint.Style.FILL);
        // The fill and the cap use the same paint as the outline, so both take the battery color.
        canvas.drawRect(currentRect, paint);

        // The cap covers the middle half of the width, from the top edge down to padding.
        RectF headRect = new RectF(width / 4f, 0, width * 0.75f, padding);
        canvas.drawRect(headRect, paint);
    }

    public int getPower() {
        return power;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 0 selects the horizontal drawing; any other value selects the vertical one.
        if (style == 0) //横向
            drawHorizontal(canvas);
        else
            drawVertical(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    //设置电池颜色
    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    //设置电池电量
    public void setPower(int power) {
        this.power = power;
        // A negative value is shown as full (100); any other value is kept as given.
        if (power < 0)
            this.power = 100;
        invalidate();
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Defaults are white, style 0 and power 100. With the one-argument constructor none of
        // this runs, so color stays 0 and style stays 0.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.valrevan.immediateposition.R.styleable.B);
        this.color = ta.getColor(com.valrevan.immediateposition.R.styleable.B_battery_color, Color.WHITE);
        this.style = ta.getInt(com.valrevan.immediateposition.R.styleable.B_battery_style, 0);
        this.power = ta.getInt(com.valrevan.immediateposition.R.styleable.B_battery_power, 100);
        // These reads happen before any measure pass, so they give 0; onMeasure sets the real
        // sizes.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        ta.recycle();
    }
}
