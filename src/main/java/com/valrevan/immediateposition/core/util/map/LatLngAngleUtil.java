package com.valrevan.immediateposition.core.util.map;

import com.valrevan.immediateposition.data.entity.map.LatLng;

/**
 * Heading between two of the app's points, as LatLngDirectionUtil.getAngle gives it (counter-clockwise
 * degrees from north; MapUtils2.adjustRotation mirrors it for Google).
 */
public class LatLngAngleUtil {
    public static double getAngle(LatLng from, LatLng to) {
        return LatLngDirectionUtil.getAngle(MapUtils2.toBaiduLatLng(from), MapUtils2.toBaiduLatLng(to));
    }
}
