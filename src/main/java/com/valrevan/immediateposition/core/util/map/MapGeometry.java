/*
 * Computes distances between coordinates and picks map zoom levels and centers for them.
 * calculateDistanceYards applies the haversine formula itself. getCenterOfPoints and
 * maxDistanceFrom convert each app LatLng to the Baidu SDK type through MapUtils2 and let
 * LatLngBounds and DistanceUtil do the math. zoomForPoints chains these: given a center, it takes
 * the farthest point's distance, divides it by four and looks the result up in a threshold table.
 */
package com.valrevan.immediateposition.core.util.map;

import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.valrevan.immediateposition.data.entity.map.LatLng;

import java.util.List;

public class MapGeometry {
    /**
     * Converts degrees to radians, so 180 becomes π.
     */
    public static double toRadians(double degree) {
        return degree * Math.PI / 180;
    }


    // Distance in yards
    public static double calculateDistanceYards(double lat1, double lng1, double lat2, double lng2) {
        // This is the haversine formula. a and b are the latitude and longitude differences in
        // radians, and s ends as the central angle between the points before it is scaled.
        double radlat1 = toRadians(lat1);
        double radlat2 = toRadians(lat2);
        double a = radlat1 - radlat2;
        double b = toRadians(lng1) - toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radlat1) * Math.cos(radlat2) * Math.pow(Math.sin(b / 2), 2)));
        // Scales the angle by the sphere radius to get meters and keeps four decimal places.
        // Math.round returns a long, so dividing by 10000.0 restores the fraction. One degree of
        // latitude gives about 111,195 meters here.
        s = Math.round(s * 6370996.81 * 10000) / 10000.0;
        // Converts meters to yards, so the one-degree example ends near 121,604 yards.
        s = s * 1.0936132983377;
        return s;
    }

    // Suitable map zoom level for a distance in meters.
    public static float zoomForMeters(int meters) {
        float zoom;
        // Upper bounds are inclusive and are checked from the smallest up. For example, 1500
        // meters passes 200, 500 and 1000 and stops at 2000, giving 15. Anything above 200000
        // gives 7, and zero or negative input gives 18.
        if (meters <= 200) {
            zoom = 18;
        } else if (meters <= 500) {
            zoom = 17;
        } else if (meters <= 1000) {
            zoom = 16;
        } else if (meters <= 2000) {
            zoom = 15;
        } else if (meters <= 5000) {
            zoom = 14;
        } else if (meters <= 10000) {
            zoom = 13;
        } else if (meters <= 20000) {
            zoom = 12;
        } else if (meters <= 25000) {
            zoom = 11;
        } else if (meters <= 50000) {
            zoom = 10;
        } else if (meters <= 100000) {
            zoom = 9;
        } else if (meters <= 200000) {
            zoom = 8;
        } else {
            zoom = 7;
        }

        return zoom;
    }

    /**
     * Returns the center of the bounding box of all points, not their average. Points at
     * longitudes 0, 1 and 10 give a center longitude of 5.
     */
    public static LatLng getCenterOfPoints(List<LatLng> points) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for(LatLng point: points) {
            builder.include(MapUtils2.toBaiduLatLng(point));
        }

        LatLngBounds bounds = builder.build();
        LatLng center = MapUtils2.fromBaiduLatLng(bounds.getCenter());
        return center;
    }

    /**
     * Returns the largest DistanceUtil distance from latlng to any point in the list. An empty
     * list returns the starting value of 0.
     */
    public static double maxDistanceFrom(List<LatLng> points, LatLng latlng) {
        double max = 0;
        for(LatLng point: points) {
            com.baidu.mapapi.model.LatLng ll1 = MapUtils2.toBaiduLatLng(latlng);
            com.baidu.mapapi.model.LatLng ll2 = MapUtils2.toBaiduLatLng(point);
            double distance = DistanceUtil.getDistance(ll1, ll2);
            if(distance > max) {
                max = distance;
            }
        }

        return max;
    }

    public static float zoomForPoints(List<LatLng> points, LatLng center) {
        // Only a quarter of the farthest distance is matched against the table, and the upper
        // bounds are strict. A farthest point 3000 away gives 750, which falls under 1000 and
        // returns 14. An empty list gives 0 and so returns 18.
        double max = maxDistanceFrom(points, center) / 4;
        if (max < 50) {
            return 18;
        } else if (max < 100) {
            return 17;
        } else if (max < 200) {
            return 16;
        } else if (max < 500) {
            return 15;
        } else if (max < 1000) {
            return 14;
        } else if (max < 2000) {
            return 13;
        } else if (max < 5000) {
            return 12;
        } else if (max < 10000) {
            return 11;
        } else if (max < 20000) {
            return 10;
        } else if (max < 25000) {
            return 9;
        } else if (max < 50000) {
            return 8;
        } else if (max < 100000) {
            return 7;
        } else if (max < 200000) {
            return 6;
        } else if (max < 500000) {
            return 5;
        } else if (max < 1000000) {
            return 4;
        } else if (max < 2000000) {
            return 3;
        } else {
            return 2;
        }
    }
}
