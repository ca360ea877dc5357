// Stand-in for MPAndroidChart (not served here): draws one axis label at its anchor.
package com.github.mikephil.charting.utils;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Utils {

    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float width = paint.measureText(text);
        float height = metrics.descent - metrics.ascent;
        // The anchor is the label's fraction (0..1) that sits on (x, y); the text starts at its top-left.
        float left = -width * anchor.x;
        float baseline = -height * anchor.y - metrics.ascent;
        int save = c.save();
        c.translate(x, y);
        if (angleDegrees != 0f) c.rotate(angleDegrees);
        c.drawText(text, left, baseline, paint);
        c.restoreToCount(save);
    }
}
