// Stand-in for the Baidu Map SDK (not served here): moves a marker along the given points.
package com.baidu.mapapi.animation;

import com.baidu.mapapi.model.LatLng;

public class Transformation extends Animation {
    private final LatLng[] points;

    public Transformation(LatLng... points) {
        this.points = points;
    }

    @Override
    public LatLng endPosition() {
        return points == null || points.length == 0 ? null : points[points.length - 1];
    }
}
