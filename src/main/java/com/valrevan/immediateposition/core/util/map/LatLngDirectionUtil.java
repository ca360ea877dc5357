package com.valrevan.immediateposition.core.util.map;

import com.valrevan.immediateposition.data.entity.map.LatLng;

import java.util.HashMap;
import java.util.Map;

/**
 * Headings between two points. getAngle gives the counter-clockwise rotation from north that
 * Baidu markers take; getDirection the clockwise bearing from north that Google markers take.
 */
public class LatLngDirectionUtil {
    /** Bearings already worked out, keyed by the two points; cleared when a replay restarts. */
    public static final Map<String, Float> directionCache = new HashMap<>();

    /** Counter-clockwise degrees from north, in (-270, 90]; two equal points give 0. */
    public static double getAngle(com.baidu.mapapi.model.LatLng from, com.baidu.mapapi.model.LatLng to) {
        double dLat = to.latitude - from.latitude;
        double dLng = to.longitude - from.longitude;
        if (dLat == 0 && dLng == 0) return 0;
        return Math.toDegrees(Math.atan2(dLat, dLng)) - 90;
    }

    /** Clockwise great-circle bearing from north, in [0, 360). */
    public static float getDirection(LatLng from, LatLng to) {
        String key = from.latitude + "," + from.longitude + ";" + to.latitude + "," + to.longitude;
        Float cached = directionCache.get(key);
        if (cached != null) return cached;
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        float bearing = (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
        directionCache.put(key, bearing);
        return bearing;
    }
}
