package com.valrevan.immediateposition.core.util;

import com.valrevan.immediateposition.core.util.map.CoordTransform;
import com.valrevan.immediateposition.data.entity.map.LatLng;

/**
 * Turns a location fix (BD-09, as the location service asks for it) into the coordinates of the
 * tile maps: GCJ-02 for Google's tiles, WGS-84 for Bing's.
 */
public class CoordinateConverter {

    public static LatLng toGoogle(double latitude, double longitude) {
        double[] lngLat = CoordTransform.bd09ToGcj02(longitude, latitude);
        return new LatLng(lngLat[1], lngLat[0]);
    }

    public static LatLng toBing(double latitude, double longitude) {
        double[] lngLat = CoordTransform.bd09ToWgs84(longitude, latitude);
        return new LatLng(lngLat[1], lngLat[0]);
    }
}
