// Stand-in for the jzxiang picker: a wheel over the numbers min..max, formatted and followed by a unit.
package com.jzxiang.pickerview.adapters;

import android.content.Context;

public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;
    private final String unit;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format, String unit) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
        this.unit = unit == null ? "" : unit;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public CharSequence getItemText(int index) {
        // The index is not checked, so an out-of-range index just gives minValue + index. The
        // library returns null instead.
        int value = minValue + index;
        return (format != null ? String.format(format, value) : Integer.toString(value)) + unit;
    }
}
