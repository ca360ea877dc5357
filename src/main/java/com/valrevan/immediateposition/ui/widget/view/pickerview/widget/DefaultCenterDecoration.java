/*
 * Paints the highlight behind a PickerView's middle row. Its setters return the object itself so
 * calls can be chained. PickerView calls `draw` with the bounds of the centre row: the drawable,
 * if one is set, fills those bounds first, then two lines are drawn over the top and bottom edges.
 */
package com.valrevan.immediateposition.ui.widget.view.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/** Marks the selected row of a PickerView: a background drawable and lines above and below it. */
public class DefaultCenterDecoration {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null by default, in which case only the lines are drawn.
     */
    private Drawable drawable;

    public DefaultCenterDecoration(Context context) {
        linePaint.setColor(Color.LTGRAY);
        // The default line width is 1 dp.
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public DefaultCenterDecoration setLineColor(int color) {
        linePaint.setColor(color);
        return this;
    }

    public DefaultCenterDecoration setLineWidth(float width) {
        linePaint.setStrokeWidth(width);
        return this;
    }

    public DefaultCenterDecoration setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    void draw(Canvas canvas, int left, int top, int right, int bottom) {
        if (drawable != null) {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
        // A width of 0 or less turns the lines off, so setLineWidth(0) hides them.
        if (linePaint.getStrokeWidth() > 0) {
            canvas.drawLine(left, top, right, top, linePaint);
            canvas.drawLine(left, bottom, right, bottom, linePaint);
        }
    }
}
