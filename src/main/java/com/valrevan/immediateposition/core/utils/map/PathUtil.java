package com.valrevan.immediateposition.core.utils.map;

import com.baidu.mapapi.model.LatLng;
import com.valrevan.immediateposition.core.util.map.LatLngDirectionUtil;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.simplify.DouglasPeuckerSimplifier;

import java.util.ArrayList;
import java.util.List;

/**
 * Replay path helpers: thinning a track (Douglas-Peucker, tolerance in degrees) and the marker
 * rotation between two points.
 */
public class PathUtil {

    /** Keeps the first and last point; fewer than three points come back unchanged. */
    public static List<LatLng> simplify(List<LatLng> points, double tolerance) {
        List<LatLng> result = new ArrayList<>();
        if (points == null || points.size() < 3) {
            if (points != null) result.addAll(points);
            return result;
        }
        Coordinate[] coordinates = new Coordinate[points.size()];
        for (int i = 0; i < points.size(); i++) {
            coordinates[i] = new Coordinate(points.get(i).longitude, points.get(i).latitude);
        }
        Geometry line = new GeometryFactory().createLineString(coordinates);
        for (Coordinate c : DouglasPeuckerSimplifier.simplify(line, tolerance).getCoordinates()) {
            result.add(new LatLng(c.y, c.x));
        }
        return result;
    }

    /** Rotation for a Baidu marker moving from one point to the next. */
    public static double getAngle(LatLng from, LatLng to) {
        return LatLngDirectionUtil.getAngle(from, to);
    }
}
