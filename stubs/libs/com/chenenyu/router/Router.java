// Stand-in for the Router library (not served here): builds its route table at run time from the @Route values of the manifest's activities.
package com.chenenyu.router;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.chenenyu.router.annotation.Route;

import java.util.HashMap;
import java.util.Map;

public class Router {
    static final String TAG = "Router";

    private static Configuration configuration;
    private static Map<String, Class<?>> routes;

    public static synchronized void initialize(Configuration config) {
        configuration = config;
        routes = null;
    }

    public static RouteRequest build(String path) {
        return new RouteRequest(Uri.parse(path));
    }

    public static RouteRequest build(Uri uri) {
        return new RouteRequest(uri);
    }

    // No class of the app has @InjectParam fields, so there is nothing to fill in.
    public static void injectParams(Object target) {
    }

    // The activity routed to path, or null; the table is read once, on the first route after initialize.
    static synchronized Class<?> find(Context context, String path) {
        if (configuration == null) {
            return null;
        }
        if (routes == null) {
            routes = readRoutes(context);
            if (configuration.debuggable) {
                Log.d(TAG, routes.size() + " routes: " + routes.keySet());
            }
        }
        return routes.get(path);
    }

    private static Map<String, Class<?>> readRoutes(Context context) {
        Map<String, Class<?>> table = new HashMap<>();
        ActivityInfo[] activities = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            activities = info.activities;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "no package info", e);
        }
        if (activities == null) {
            return table;
        }
        for (ActivityInfo activity : activities) {
            try {
                Class<?> type = Class.forName(activity.name, false, context.getClassLoader());
                Route route = type.getAnnotation(Route.class);
                if (route != null) {
                    for (String path : route.value()) {
                        table.put(path, type);
                    }
                }
            } catch (ClassNotFoundException | LinkageError e) {
                Log.w(TAG, "cannot read routes of " + activity.name, e);
            }
        }
        return table;
    }
}
