// Stand-in for NumberPickerView (carbswang): the platform NumberPicker holding displayed values.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberPickerView extends NumberPicker {

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // The range becomes 0..length-1 and the value stays inside it.
    public void refreshByNewDisplayedValues(String[] values) {
        setDisplayedValues(null);
        setMinValue(0);
        if (values == null || values.length == 0) {
            setMaxValue(0);
            return;
        }
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
    }
}
