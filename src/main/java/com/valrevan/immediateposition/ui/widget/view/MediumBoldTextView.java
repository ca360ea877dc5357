/*
 * Makes text look medium weight. Before each draw it switches the view's own text paint to
 * FILL_AND_STROKE with the current stroke width, then draws normally.
 */
package com.valrevan.immediateposition.ui.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** TextView drawn in a medium weight: the fill is stroked by a thin line, between normal and bold. */
public class MediumBoldTextView extends AppCompatTextView {
    /**
     * Stroke width in pixels added around each glyph; 0 gives normal weight.
     */
    private float strokeWidth = 0.8f;

    public MediumBoldTextView(Context context) {
        this(context, null);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        // Redraws so the new width takes effect.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        // Set on every draw because the paint belongs to the TextView; the change stays on it
        // afterward.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(strokeWidth);
        super.onDraw(canvas);
    }
}
