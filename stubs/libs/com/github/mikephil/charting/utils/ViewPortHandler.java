// Stand-in for MPAndroidChart (not served here): the chart's zoom.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float minScaleX = 1f;
    private float minScaleY = 1f;

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setMinimumScaleX(float min) {
        minScaleX = Math.max(1f, min);
        scaleX = Math.max(scaleX, minScaleX);
    }

    public void setMinimumScaleY(float min) {
        minScaleY = Math.max(1f, min);
        scaleY = Math.max(scaleY, minScaleY);
    }

    // Multiplies the current zoom, never going below the minimum scale.
    public void zoom(float byX, float byY) {
        scaleX = Math.max(minScaleX, scaleX * byX);
        scaleY = Math.max(minScaleY, scaleY * byY);
    }

    public void fitScreen() {
        scaleX = minScaleX;
        scaleY = minScaleY;
    }
}
