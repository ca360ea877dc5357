/*
 * Single helper that sets a view's background drawable via View.setBackground.
 */
package com.cyriro.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * view工具类
 */
public class ViewUtils {

    /**
     * 设置背景
     */
    public static void setBackground(@NonNull View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
