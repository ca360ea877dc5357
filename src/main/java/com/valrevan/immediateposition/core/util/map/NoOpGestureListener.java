/*
 * Implements every GestureDetector.OnGestureListener callback with an empty body, returning false
 * wherever a boolean is required, so no gesture is reported as consumed. Subclasses can override
 * only the callbacks they need.
 */
package com.valrevan.immediateposition.core.util.map;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class NoOpGestureListener implements GestureDetector.OnGestureListener
{
    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
