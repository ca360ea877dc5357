// Stand-in for the Baidu Map SDK (not served here): map points to and from screen points by spherical Mercator maths.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    private static final double EARTH_RADIUS = 6378137;
    // At zoom 18 one screen pixel is one Mercator metre; each level halves or doubles it.
    private static final int BASE_ZOOM = 18;

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    /**
     * Only the target and zoom of the map status are used, so points land as on an unrotated,
     * untilted map, whereas the SDK's projection follows the rotation and overlook shown on
     * screen.
     */
    public Point toScreenLocation(LatLng point) {
        if (point == null) return null;
        MapStatus status = map.getMapStatus();
        Point center = map.targetScreenOf(status);
        double unitsPerPixel = unitsPerPixel(status.zoom);
        double dx = (mercatorX(point.longitude) - mercatorX(status.target.longitude)) / unitsPerPixel;
        double dy = (mercatorY(point.latitude) - mercatorY(status.target.latitude)) / unitsPerPixel;
        return new Point((int) Math.round(center.x + dx), (int) Math.round(center.y - dy));
    }

    public LatLng fromScreenLocation(Point point) {
        if (point == null) return null;
        MapStatus status = map.getMapStatus();
        Point center = map.targetScreenOf(status);
        double unitsPerPixel = unitsPerPixel(status.zoom);
        double x = mercatorX(status.target.longitude) + (point.x - center.x) * unitsPerPixel;
        double y = mercatorY(status.target.latitude) - (point.y - center.y) * unitsPerPixel;
        return new LatLng(Math.toDegrees(2 * Math.atan(Math.exp(y / EARTH_RADIUS)) - Math.PI / 2),
                Math.toDegrees(x / EARTH_RADIUS));
    }

    static double mercatorX(double longitude) {
        return EARTH_RADIUS * Math.toRadians(longitude);
    }

    static double mercatorY(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        return EARTH_RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2));
    }

    static double unitsPerPixel(float zoom) {
        return Math.pow(2, BASE_ZOOM - zoom);
    }

    static double zoomFor(double unitsPerPixel) {
        return BASE_ZOOM - Math.log(unitsPerPixel) / Math.log(2);
    }
}
