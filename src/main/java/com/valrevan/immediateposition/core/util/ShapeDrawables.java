/*
 * Builds solid-colour rectangular GradientDrawables with rounded corners, taking every radius in
 * dp and converting it to pixels with SizeUtils.dp2px.
 */
package com.valrevan.immediateposition.core.util;

import android.graphics.drawable.GradientDrawable;

import com.blankj.utilcode.util.SizeUtils;

/**
 * GradientDrawable 创建辅助。
 * <p>
 * 统一处理 dp→px 转换；4 个角一致时传同一值即可（如 {@code createRoundRectDrawable(color, 8)}）。
 */
public final class ShapeDrawables {

    /**
     * 长方形（四角全圆角）
     */
    public static GradientDrawable createRoundRectDrawable(int color, int radius) {
        // The radius passes through SizeUtils.dp2px once and applies to all four corners.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(SizeUtils.dp2px(radius));
        return drawable;
    }

    /**
     * 分别指定四个角的圆角，传 dp 值
     */
    public static GradientDrawable createCornerDrawable(int color,
                                                        float leftTop, float rightTop,
                                                        float rightBottom, float leftBottom) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(color);
        // setCornerRadii takes eight values, an x and a y radius for each corner in the order
        // top-left, top-right, bottom-right, bottom-left. Each dp value appears twice so that
        // every corner is circular. Example: arguments (8, 8, 0, 0) round only the top two
        // corners.
        background.setCornerRadii(new float[]{
                SizeUtils.dp2px(leftTop), SizeUtils.dp2px(leftTop),
                SizeUtils.dp2px(rightTop), SizeUtils.dp2px(rightTop),
                SizeUtils.dp2px(rightBottom), SizeUtils.dp2px(rightBottom),
                SizeUtils.dp2px(leftBottom), SizeUtils.dp2px(leftBottom)});
        return background;
    }
}
