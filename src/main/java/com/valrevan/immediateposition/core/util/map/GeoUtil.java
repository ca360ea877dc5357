package com.valrevan.immediateposition.core.util.map;

import com.baidu.location.BDLocation;
import com.valrevan.immediateposition.data.entity.map.History;
import com.valrevan.immediateposition.data.entity.car.Status;
import com.valrevan.immediateposition.data.entity.map.LatLng;
import com.valrevan.immediateposition.data.entity.map.Location;

/**
 * Turns location fixes, statuses and track points into the app's LatLng, and measures distances.
 */
public class GeoUtil {
    private static final double EARTH_RADIUS = 6371008.8;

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

    public static LatLng toLatLng(History history) {
        return MapUtils2.makeLatLngFromHistory(history);
    }

    public static LatLng makeLatLng(Status status) {
        return MapUtils2.makeLatLngFromStatus(status);
    }

    /** Great-circle distance in metres. */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double phi1 = Math.toRadians(lat1);
        double phi2 = Math.toRadians(lat2);
        double dPhi = phi2 - phi1;
        double dLambda = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dPhi / 2) * Math.sin(dPhi / 2)
                + Math.cos(phi1) * Math.cos(phi2) * Math.sin(dLambda / 2) * Math.sin(dLambda / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
