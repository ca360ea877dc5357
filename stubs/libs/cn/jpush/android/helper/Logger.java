// Stand-in for the JPush client SDK's logger (not served here): writes to logcat.
package cn.jpush.android.helper;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
