/*
 * Reports whether the device has an active network that reports itself available, using the
 * application context's ConnectivityManager.
 */
package com.valrevan.immediateposition.core.util.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo networkinfo = manager.getActiveNetworkInfo();
        // True only when an active NetworkInfo exists and its isAvailable is true; isConnected is
        // not checked.
        return !(networkinfo == null || !networkinfo.isAvailable());
    }
}
