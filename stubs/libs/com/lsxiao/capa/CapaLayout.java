// Stand-in for CapaLayout (lsxiao): a state layout; toEmpty() hides the content children.
package com.lsxiao.capa;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CapaLayout extends FrameLayout {

    public CapaLayout(Context context) {
        super(context);
    }

    public CapaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void toEmpty() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }
    }
}
