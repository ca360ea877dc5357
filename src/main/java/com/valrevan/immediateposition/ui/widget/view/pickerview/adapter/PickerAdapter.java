package com.valrevan.immediateposition.ui.widget.view.pickerview.adapter;

/** Numbers from min on, count of them, as the rows of a PickerView. */
public class PickerAdapter {
    private final int min;
    private final int count;

    public PickerAdapter(int min, int count) {
        this.min = min;
        this.count = count;
    }

    public int getItemsCount() {
        return count;
    }

    public String getItem(int position) {
        return String.valueOf(min + position);
    }
}
