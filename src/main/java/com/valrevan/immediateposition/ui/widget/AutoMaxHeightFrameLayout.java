/*
 * Limits its own height in portrait and stretches to the full display height in landscape. Every
 * constructor and every configuration change run updateMaxHeight, which recomputes the portrait
 * cap and the landscape flag. onConfigurationChanged then requests a layout so that onMeasure
 * applies the new values.
 */
package com.valrevan.immediateposition.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;

/**
 * desc   : 自动最大高度的容器
 */
public class AutoMaxHeightFrameLayout extends FrameLayout {

    /**
     * Portrait cap: the display height minus 124 dp. With a 2400 px display at density 3 it is
     * 2400 - 372 = 2028 px.
     */
    private int verticalMaxHeightPx = 0;
    private boolean landscape = false;

    public AutoMaxHeightFrameLayout(Context context) {
        super(context);
        initMaxHeight(context);
    }

    public AutoMaxHeightFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMaxHeight(context);
    }

    public AutoMaxHeightFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initMaxHeight(context);
    }

    private void updateMaxHeight(Context context) {
        int screenHeightPx = context.getResources().getDisplayMetrics().heightPixels;
        //该设备情况下的手机密度
        float density = context.getResources().getDisplayMetrics().density;
        verticalMaxHeightPx = screenHeightPx - SizeUtils.dp2px(124);
        // Orientation is read from this view's own resources, while the height comes from the
        // context passed in.
        landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void initMaxHeight(Context context) {
        updateMaxHeight(context);
    }

    public int getVerticalMaxHeightPx() {
        return verticalMaxHeightPx;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateMaxHeight(getContext());
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (landscape) {
            // 横向全屏
            int fullHeightSpec = MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().heightPixels, MeasureSpec.EXACTLY);
            // The parent's height spec is ignored here, and the height is forced to exactly the
            // display height.
            super.onMeasure(widthMeasureSpec, fullHeightSpec);
        } else {
            // 纵向限制高度
            int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
            // Only an offered size above the cap is replaced, and then with AT_MOST, so the
            // content may end up shorter. With a cap of 2028, an offer of 2200 becomes at most
            // 2028, while an offer of 1500 passes through with its own mode.
            if (measuredHeight > verticalMaxHeightPx) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(verticalMaxHeightPx, MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
