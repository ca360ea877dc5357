// Stand-in for the app's fork of the jzxiang picker: the right wheel of a pair, a plain WheelView here.
package com.jzxiang.pickerview.wheel;

import android.content.Context;
import android.util.AttributeSet;

public class RightWheelView extends WheelView {

    public RightWheelView(Context context) {
        super(context);
    }

    public RightWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
