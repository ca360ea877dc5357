// Stand-in for MPAndroidChart (not served here): maps values to pixels of one axis; nothing is drawn, so it only keeps its viewport.
package com.github.mikephil.charting.utils;

public class Transformer {
    protected ViewPortHandler mViewPortHandler;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }
}
