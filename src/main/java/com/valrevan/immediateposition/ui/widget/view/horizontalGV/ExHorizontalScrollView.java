/*
 * Reports how far a horizontal scroll travelled once it has fully settled, fling included. Scroll
 * changes record where motion began and forward each step to the listener. On finger release it
 * polls the scroll position at a fixed delay, and once two readings in a row agree it reports the
 * end position minus the start position and stops polling.
 */
package com.valrevan.immediateposition.ui.widget.view.horizontalGV;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.HorizontalScrollView;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ExHorizontalScrollView
        extends HorizontalScrollView
        implements Runnable {

    public interface ScrollStateListener {
        /**
         * When HorizontalScrollView scrolled
         */
        void onScrolled(int l, int t, int oldl, int oldt);

        /**
         * When HorizontalScrollView stop scroll
         */
        void onScrollStopped(int d);
    }


    /**
     * Bound to the main looper, so the polling in run always happens on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private int lastScrollX;
    private int scrollStartX;
    /**
     * Used both as the first delay after release and as the gap between later polls.
     */
    private int scrollCheckDelay = ViewConfiguration.getScrollDefaultDelay();
    private boolean isScrolling;
    private ScrollStateListener scrollStateListener;

    public ExHorizontalScrollView(Context context) {
        super(context);
    }

    public ExHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (!isScrolling) {
            // Only the first change of a gesture sets the start, because isScrolling stays true
            // until the scroll stops or a new press begins.
            scrollStartX = oldl;
            isScrolling = true;
        }
        if (scrollStateListener != null) {
            scrollStateListener.onScrolled(l, t, oldl, oldt);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new press resets the start point, so a scroll still settling from an earlier
                // fling is measured from here.
                isScrolling = false;
                scrollStartX = getScrollX();
                break;
            case MotionEvent.ACTION_UP:
                lastScrollX = getScrollX();
                if (handler != null) {
                    // Polling starts on release because a fling can keep moving after the finger
                    // lifts.
                    handler.postDelayed(ExHorizontalScrollView.this, scrollCheckDelay);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Polls the scroll position until it stops changing
     */
    @Override
    public void run() {
        int currentX = getScrollX();
        // Two matching readings one delay apart count as stopped, e.g. start 100 and a settled 350
        // report 250; a leftward scroll reports a negative value.
        if (lastScrollX == currentX) {
            isScrolling = false;
            if (scrollStateListener != null) {
                scrollStateListener.onScrollStopped(lastScrollX - scrollStartX);
            }
            handler.removeCallbacks(ExHorizontalScrollView.this);
            return;
        }
        lastScrollX = getScrollX();
        // Later polls go through the view's own queue, which also runs on the UI thread.
        postDelayed(ExHorizontalScrollView.this, scrollCheckDelay);
    }

    public void setOnScrollStateListener(ScrollStateListener listener) {
        this.scrollStateListener = listener;
    }
}
