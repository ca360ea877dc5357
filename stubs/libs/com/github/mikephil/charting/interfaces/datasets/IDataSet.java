// Stand-in for MPAndroidChart (not served here): what every data set hands the chart.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/**
 * Declares only part of MPAndroidChart's IDataSet, which also has methods to add and remove
 * entries and to look them up by x value.
 */
public interface IDataSet<T extends Entry> {
    void calcMinMax();

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    int getEntryCount();

    T getEntryForIndex(int index);

    String getLabel();

    YAxis.AxisDependency getAxisDependency();

    int getColor();

    List<Integer> getColors();

    void setValueFormatter(ValueFormatter formatter);

    ValueFormatter getValueFormatter();

    void setValueTextColors(List<Integer> colors);

    void setValueTextSize(float size);

    float getValueTextSize();

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();

    void setDrawIcons(boolean enabled);

    boolean isDrawIconsEnabled();

    void setHighlightEnabled(boolean enabled);

    boolean isHighlightEnabled();
}
