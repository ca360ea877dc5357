/*
 * Converts between dp, sp and pixels with the display metrics of the given context, and reports
 * the display size in pixels. All dp overloads funnel into the float dp2px. dp2px, px2dp and
 * spToPx round by adding 0.5 before the int cast: 10 dp at density 2.75 gives 27.5 + 0.5, which
 * becomes 28.
 */
package com.valrevan.immediateposition.core.util.env;

import android.content.Context;

/**
 * dp, sp and px conversions and screen sizes, from the context's display metrics.
 */
public final class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        // 100 px at density 3.0 gives 33.3 + 0.5, truncated to 33.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dpToPx(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int dp(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int toPx(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int toPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /**
     * Returns the unrounded value, which spToPx rounds; scaledDensity includes the user's font
     * scale.
     */
    public static float sp2px(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int spToPx(Context context, float sp) {
        return (int) (sp2px(context, sp) + 0.5f);
    }

    public static float px2sp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
