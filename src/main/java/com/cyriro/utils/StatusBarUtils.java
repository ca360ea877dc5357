package com.cyriro.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Transparent status bar over the content; the given top view, if any, is padded by the bar's
 * height so it stays below the bar.
 */
public class StatusBarUtils {

    public static void setStatusBar(Activity activity, View topView) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (topView != null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            topView.setPadding(topView.getPaddingLeft(), topView.getPaddingTop() + height,
                    topView.getPaddingRight(), topView.getPaddingBottom());
        }
    }
}
