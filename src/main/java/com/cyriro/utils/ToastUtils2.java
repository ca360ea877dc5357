/*
 * Shows short toasts from any thread by posting to the UI thread and reusing a single Toast. The
 * first call creates it; later calls replace its text and show it again.
 */
package com.cyriro.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import com.cyriro.AppHolder;
import com.blankj.utilcode.util.ThreadUtils;

/**
 * toast
 */
public class ToastUtils2 {

    private static Toast toast;
    /**
     * Read once when the class loads, so AppHolder.init must have run before the first showToast.
     */
    @SuppressLint("StaticFieldLeak")
    private static final Context context = AppHolder.context;

    public static void showToast(String message) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (toast == null) {
                    toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                }
                toast.setText(message);
                toast.show();
            }
        });
    }
}
