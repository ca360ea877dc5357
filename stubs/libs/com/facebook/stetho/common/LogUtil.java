// Stand-in for Stetho's log helper (not served here): writes to logcat.
package com.facebook.stetho.common;

import android.util.Log;

public class LogUtil {
    public static void e(String message) {
        Log.e("stetho", message);
    }
}
