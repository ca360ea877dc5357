package com.cyriro;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import okhttp3.Interceptor;

/**
 * Holds the application context for the framework's helpers; in a debuggable build the shared
 * OkHttp client also logs each request.
 */
public class AppHolder {
    public static Context context;
    public static boolean debug;
    public static Interceptor interceptor = chain -> {
        Log.d("OkHttp", chain.request().method() + " " + chain.request().url());
        return chain.proceed(chain.request());
    };

    public static void init(Application application) {
        context = application;
        debug = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static Object getSystemService(String name) {
        return context.getSystemService(name);
    }
}
