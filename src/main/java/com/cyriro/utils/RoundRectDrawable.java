/*
 * Drawable that fills its bounds with one colour as a rounded rectangle whose corner radius is
 * fixed at 20 pixels. setBounds builds the rectangle that draw paints, so bounds must be set
 * before drawing, and alpha and colour filter go straight to the shared Paint.
 */
package com.cyriro.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 圆角矩形背景
 */
public class RoundRectDrawable extends Drawable {

    private Paint paint;
    private int color;
    private RectF rect;

    public RoundRectDrawable(int color) {

        this.color = color;
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setColor(color);
        // Uses the rect made in setBounds; the 20.0f radius is in pixels and is the same on both
        // axes.
        canvas.drawRoundRect(rect, 20.0f, 20.0f, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the area outside the rounded corners is left undrawn.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Rebuilt on each bounds change so the shape follows the new size.
        rect = new RectF(left, top, right, bottom);
    }
}
