// Stand-in for MPAndroidChart (not served here): one (x, y) point of a data set.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry extends BaseEntry {
    private float x;

    public Entry() {
    }

    public Entry(float x, float y) {
        super(y);
        this.x = x;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        setData(data);
    }

    public Entry(float x, float y, Drawable icon) {
        this(x, y);
        setIcon(icon);
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + getY();
    }
}
