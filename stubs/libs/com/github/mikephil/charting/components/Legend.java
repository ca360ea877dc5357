// Stand-in for MPAndroidChart (not served here): where and how the legend sits.
package com.github.mikephil.charting.components;

/**
 * Holds only placement settings; MPAndroidChart's Legend also holds the legend entries and
 * measures their size, which this stub never does.
 */
public class Legend extends ComponentBase {
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside;
    private boolean mWordWrapEnabled;

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        mHorizontalAlignment = value;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        mVerticalAlignment = value;
    }

    public LegendOrientation getOrientation() {
        return mOrientation;
    }

    public void setOrientation(LegendOrientation value) {
        mOrientation = value;
    }

    public void setDrawInside(boolean value) {
        mDrawInside = value;
    }

    public void setWordWrapEnabled(boolean enabled) {
        mWordWrapEnabled = enabled;
    }
}
