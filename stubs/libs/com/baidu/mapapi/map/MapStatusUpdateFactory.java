// Stand-in for the Baidu Map SDK (not served here): builds camera changes; bounds are fitted with Mercator maths.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(final MapStatus status) {
        return new MapStatusUpdate((current, map) -> status == null ? current : status.over(current));
    }

    public static MapStatusUpdate newLatLng(LatLng target) {
        return newMapStatus(new MapStatus.Builder().target(target).build());
    }

    public static MapStatusUpdate newLatLngZoom(LatLng target, float zoom) {
        return newMapStatus(new MapStatus.Builder().target(target).zoom(zoom).build());
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return newMapStatus(new MapStatus.Builder().zoom(zoom).build());
    }

    public static MapStatusUpdate zoomBy(final float amount) {
        return new MapStatusUpdate((current, map) -> new MapStatus.Builder(current).zoom(current.zoom + amount).build());
    }

    public static MapStatusUpdate zoomIn() {
        return zoomBy(1);
    }

    public static MapStatusUpdate zoomOut() {
        return zoomBy(-1);
    }

    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds) {
        return new MapStatusUpdate((current, map) -> fit(current, bounds, map.viewWidth(), map.viewHeight()));
    }

    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height) {
        return new MapStatusUpdate((current, map) -> fit(current, bounds, width, height));
    }

    // Centres the bounds and takes the largest zoom at which they fit in width x height pixels.
    private static MapStatus fit(MapStatus current, LatLngBounds bounds, int width, int height) {
        if (bounds == null) return current;
        MapStatus.Builder builder = new MapStatus.Builder(current).target(bounds.getCenter());
        double spanX = Projection.mercatorX(bounds.northeast.longitude) - Projection.mercatorX(bounds.southwest.longitude);
        double spanY = Projection.mercatorY(bounds.northeast.latitude) - Projection.mercatorY(bounds.southwest.latitude);
        if (width > 0 && height > 0) {
            double unitsPerPixel = Math.max(spanX / width, spanY / height);
            builder.zoom(unitsPerPixel > 0 ? (float) Projection.zoomFor(unitsPerPixel) : Float.MAX_VALUE);
        }
        return builder.build();
    }
}
