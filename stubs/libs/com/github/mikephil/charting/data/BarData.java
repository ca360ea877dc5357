// Stand-in for MPAndroidChart (not served here): the bar data sets of a bar chart, with bar width and grouping.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends BarLineScatterCandleBubbleData<IBarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData() {
        super();
    }

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    // Width of one group: one bar and its space per data set, plus the group space.
    public float getGroupWidth(float groupSpace, float barSpace) {
        return mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
    }

    // Moves the entries so that the i-th entries of all sets stand side by side as group i, which
    // spans fromX + i * groupWidth to fromX + (i + 1) * groupWidth; each bar is centred in its slot.
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int s = 0; s < mDataSets.size(); s++) {
            IBarDataSet set = mDataSets.get(s);
            float offset = groupSpace / 2f + s * (mBarWidth + barSpace) + barSpace / 2f + mBarWidth / 2f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                set.getEntryForIndex(i).setX(fromX + i * groupWidth + offset);
            }
        }
        notifyDataChanged();
    }
}
