// Stand-in for the Baidu Map SDK (not served here): the map's camera (centre, zoom, rotation, tilt).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    // Unset parts (null, NaN) keep the map's current value when the status is applied.
    public final float rotate;
    public final LatLng target;
    public final float overlook;
    public final float zoom;
    public final Point targetScreen;

    MapStatus(float rotate, LatLng target, float overlook, float zoom, Point targetScreen) {
        this.rotate = rotate;
        this.target = target;
        this.overlook = overlook;
        this.zoom = zoom;
        this.targetScreen = targetScreen;
    }

    MapStatus over(MapStatus current) {
        return new MapStatus(Float.isNaN(rotate) ? current.rotate : rotate,
                target == null ? current.target : target,
                Float.isNaN(overlook) ? current.overlook : overlook,
                Float.isNaN(zoom) ? current.zoom : zoom,
                targetScreen == null ? current.targetScreen : targetScreen);
    }

    @Override
    public String toString() {
        return "target: " + target + " zoom: " + zoom + " rotate: " + rotate + " overlook: " + overlook + " targetScreen: " + targetScreen;
    }

    public static final class Builder {
        private float rotate = Float.NaN;
        private LatLng target;
        private float overlook = Float.NaN;
        private float zoom = Float.NaN;
        private Point targetScreen;

        public Builder() {
        }

        public Builder(MapStatus status) {
            rotate = status.rotate;
            target = status.target;
            overlook = status.overlook;
            zoom = status.zoom;
            targetScreen = status.targetScreen;
        }

        public Builder rotate(float rotate) {
            this.rotate = rotate;
            return this;
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder overlook(float overlook) {
            this.overlook = overlook;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder targetScreen(Point targetScreen) {
            this.targetScreen = targetScreen;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(rotate, target, overlook, zoom, targetScreen);
        }
    }
}
