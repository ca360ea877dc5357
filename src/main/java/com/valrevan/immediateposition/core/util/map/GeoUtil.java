/*
 * Copies a location SDK fix's coordinates, heading, accuracy radius and fix type into the app's
 * Location and wraps a Location as a LatLng. It also measures great-circle distance on a sphere
 * with the haversine formula.
 */
package com.valrevan.immediateposition.core.util.map;

import com.baidu.location.BDLocation;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.map.Location;

/**
 * Small geodesy helpers: the app's Location made from the location SDK's fix, its LatLng,
 * and great-circle distance in metres.
 */
public class GeoUtil {
    private static final double EARTH_RADIUS_M = 6370996.81;

    public static Location fromBdLocation(BDLocation bdLocation) {
        Location location = new Location();
        location.latitude = bdLocation.getLatitude();
        location.longitude = bdLocation.getLongitude();
        location.direction = bdLocation.getDirection();
        location.radius = bdLocation.getRadius();
        location.locType = bdLocation.getLocType();
        return location;
    }

    public static LatLng toLatLng(Location location) {
        return new LatLng(location.latitude, location.longitude);
    }

    /** Haversine distance in metres. */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        // Arguments come latitude first, unlike CoordTransform's {longitude, latitude} order.
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double h = Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2);
        // Two points on the equator one degree of longitude apart give 2·asin(sin 0.5°) ≈ 0.017453
        // rad, which times the radius is about 111,195 m; equal points give 0.
        return 2 * Math.asin(Math.sqrt(h)) * EARTH_RADIUS_M;
    }
}
