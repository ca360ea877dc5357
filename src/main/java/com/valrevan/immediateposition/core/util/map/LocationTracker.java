/*
 * Reports the device position to a CameraCallback in up to two steps: first the cached fix of the
 * first enabled provider that has one, then, when GPS is enabled, one fresh GPS fix delivered on
 * the main looper. Both pass through toLocation and carry the caller's isMovingMode unchanged.
 */
package com.valrevan.immediateposition.core.util.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.valrevan.immediateposition.PosApp;
import com.valrevan.immediateposition.data.entity.map.Location;
import com.valrevan.immediateposition.map.callback.CameraCallback;

/**
 * 单次定位: 先给出最近一次已知位置, 再请求一次新的定位; 调用方先检查定位权限。
 */
public class LocationTracker {
    private static final LocationTracker INSTANCE = new LocationTracker();

    public static LocationTracker getInstance() {
        return INSTANCE;
    }

    @SuppressLint("MissingPermission")
    public void requestLocation(CameraCallback callback, boolean isMovingMode) {
        LocationManager manager = (LocationManager) PosApp.getInstance().getSystemService(Context.LOCATION_SERVICE);
        // Without a location service the callback is never called.
        if (manager == null) {
            return;
        }
        // getProviders(true) returns only enabled providers, and the break stops at the first
        // cached fix, so at most one stale position is sent.
        for (String provider : manager.getProviders(true)) {
            android.location.Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                callback.onLocationChanged(toLocation(last), isMovingMode);
                break;
            }
        }
        // With GPS off, the cached fix, if any, is the only answer.
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            manager.requestSingleUpdate(LocationManager.GPS_PROVIDER,
                    fix -> callback.onLocationChanged(toLocation(fix), isMovingMode), Looper.getMainLooper());
        }
    }

    private static Location toLocation(android.location.Location fix) {
        Location location = new Location();
        location.latitude = fix.getLatitude();
        location.longitude = fix.getLongitude();
        // Bearing is in degrees and accuracy in meters, as Android reports them.
        location.direction = fix.getBearing();
        location.radius = fix.getAccuracy();
        return location;
    }
}
