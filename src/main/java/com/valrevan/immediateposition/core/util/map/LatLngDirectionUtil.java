package com.valrevan.immediateposition.core.util.map;

import com.valrevan.immediateposition.data.entity.map.LatLng;

import java.util.HashMap;
import java.util.Map;

/**
 * Heading between two points: getDirection gives degrees clockwise from north (Google/OSM marker
 * rotation), getAngle gives degrees counter-clockwise from north (Baidu marker rotate).
 */
public class LatLngDirectionUtil {
    /** Directions already worked out, keyed by both points; replay screens clear it on reset. */
    public static final Map<String, Float> directionCache = new HashMap<>();

    public static float getDirection(LatLng from, LatLng to) {
        String key = from.latitude + "," + from.longitude + ";" + to.latitude + "," + to.longitude;
        Float cached = directionCache.get(key);
        if (cached != null) {
            return cached;
        }
        float direction = (float) bearing(from.latitude, from.longitude, to.latitude, to.longitude);
        directionCache.put(key, direction);
        return direction;
    }

    public static double getAngle(com.baidu.mapapi.model.LatLng from, com.baidu.mapapi.model.LatLng to) {
        double bearing = bearing(from.latitude, from.longitude, to.latitude, to.longitude);
        return (360 - bearing) % 360;
    }

    /** Initial great-circle bearing in [0, 360). */
    private static double bearing(double lat1, double lng1, double lat2, double lng2) {
        double phi1 = Math.toRadians(lat1);
        double phi2 = Math.toRadians(lat2);
        double dLng = Math.toRadians(lng2 - lng1);
        double y = Math.sin(dLng) * Math.cos(phi2);
        double x = Math.cos(phi1) * Math.sin(phi2) - Math.sin(phi1) * Math.cos(phi2) * Math.cos(dLng);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }
}
