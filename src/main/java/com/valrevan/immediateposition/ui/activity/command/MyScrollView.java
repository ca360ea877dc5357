/*
 * A ScrollView that can cap its own height. After the normal measure, a height above maxHeight is
 * cut down to it while the measured width is kept.
 */
package com.valrevan.immediateposition.ui.activity.command;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.blankj.utilcode.util.SizeUtils;

public class MyScrollView extends ScrollView {

    /**
     * Value in pixels. -1, or any value that is not positive, means there is no cap.
     */
    private int maxHeight = -1;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();

        if (maxHeight > 0) {
            if (height > maxHeight) {
                setMeasuredDimension(width, maxHeight);
            }
        }
    }

    /**
     * Takes dp; for example, 200 dp on a 3x density screen becomes 600 px. No layout is requested
     * here, so the cap applies from the next measure pass.
     */
    public void setMaxHeight(int heightDp) {
        maxHeight = SizeUtils.dp2px(heightDp);
    }
}
