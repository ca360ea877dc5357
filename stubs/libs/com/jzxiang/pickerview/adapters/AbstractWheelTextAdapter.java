// Stand-in for the jzxiang picker: the texts a wheel shows, with the wheel style to use.
package com.jzxiang.pickerview.adapters;

import android.content.Context;

import com.jzxiang.pickerview.config.PickerConfig;

public abstract class AbstractWheelTextAdapter {

    protected final Context context;
    private PickerConfig config;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    public void setConfig(PickerConfig config) {
        this.config = config;
    }

    public PickerConfig getConfig() {
        return config;
    }
}
