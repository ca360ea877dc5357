// Stand-in for Stetho (not served here): there is no DevTools bridge, so initialising only records the call.
package com.facebook.stetho;

import android.content.Context;

public class Stetho {
    private static boolean initialized;

    public static void initializeWithDefaults(Context context) {
        initialized = true;
    }
}
