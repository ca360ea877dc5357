// Stand-in for the app's fork of the jzxiang picker: the left wheel of a pair, a plain WheelView here.
package com.jzxiang.pickerview.wheel;

import android.content.Context;
import android.util.AttributeSet;

public class LeftWheelView extends WheelView {

    public LeftWheelView(Context context) {
        super(context);
    }

    public LeftWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
