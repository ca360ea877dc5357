/*
 * Draws a 270° arc whose start angle is driven by a ValueAnimator. startLoading creates an
 * infinite one-second animator from 0 to 360, and each update stores the angle and invalidates.
 * stopLoading cancels the animator, drops it and redraws at angle 0. Detaching from the window
 * stops it as well.
 */
package com.valrevan.immediateposition.ui.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/** Video loading indicator: a turning arc. State 0 = idle, 1 = loading. */
public class MyLoadView extends View {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    /**
     * Start angle of the arc in degrees.
     */
    private float angle;
    private int currentState = STATE_IDLE;

    public MyLoadView(Context context) {
        this(context, null);
    }

    public MyLoadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
    }

    public int getCurrentState() {
        return currentState;
    }

    public void start() {
        startLoading();
    }

    public void reset() {
        stopLoading();
    }

    public void startLoading() {
        // Guards against a second animator while one is running.
        if (currentState == STATE_LOADING) return;
        currentState = STATE_LOADING;
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        // The arc keeps turning until stopLoading is called.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopLoading() {
        currentState = STATE_IDLE;
        if (animator != null) {
            animator.cancel();
            // Cleared so the next startLoading builds a fresh animator.
            animator = null;
        }
        angle = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the infinite animator once the view leaves the window.
        stopLoading();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the smaller side, at least 2 px. A 60×80 view gets 6; a 15 px
        // view gets 2, not 1.5.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 10f);
        paint.setStrokeWidth(stroke);
        // Insets the oval by the stroke width so the stroke, centred on the oval, stays inside the
        // view.
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        // The 270° sweep leaves a 90° gap; the start angle is measured clockwise from the right.
        canvas.drawArc(oval, angle, 270f, false, paint);
    }
}
