// Stand-in for the jzxiang picker: a wheel, here the platform NumberPicker showing an adapter's texts.
package com.jzxiang.pickerview.wheel;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import com.jzxiang.pickerview.adapters.AbstractWheelTextAdapter;
import com.jzxiang.pickerview.config.PickerConfig;

public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        int count = adapter.getItemsCount();
        String[] texts = new String[Math.max(count, 1)];
        for (int i = 0; i < count; i++) texts[i] = adapter.getItemText(i).toString();
        if (count == 0) texts[0] = "";
        int value = getValue();
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(Math.min(value, texts.length - 1));
        if (adapter.getConfig() != null) setConfig(adapter.getConfig());
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        // Unlike the library's wheel, which ignores an out-of-range index when not cyclic,
        // NumberPicker clamps it here, or wraps it when wrapping is on.
        setValue(index);
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    // Text size and selected colour; the platform picker takes them from API 29 on.
    public void setConfig(PickerConfig config) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return;
        if (config.mWheelTVSize > 0) {
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.mWheelTVSize,
                    getResources().getDisplayMetrics()));
        }
        setTextColor(config.mWheelTVSelectorColor);
    }
}
