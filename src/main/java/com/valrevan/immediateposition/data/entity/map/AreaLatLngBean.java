/*
 * Maps the outline reply onto nested lists, read only through getters.
 */
package com.valrevan.immediateposition.data.entity.map;

import java.util.List;

/**
 * GeoJSON outline of an administrative area (a MultiPolygon feature collection).
 */
public class AreaLatLngBean {

    private List<FeaturesBean> features;

    public List<FeaturesBean> getFeatures() {
        return features;
    }

    public static class FeaturesBean {
        private GeometryBean geometry;

        public GeometryBean getGeometry() {
            return geometry;
        }
    }

    public static class GeometryBean {
        /**
         * Nesting follows the GeoJSON MultiPolygon layout: polygons, then the rings of each
         * polygon, then the points of each ring, then one longitude-first pair of numbers per
         * point.
         */
        private List<List<List<List<Double>>>> coordinates;

        public List<List<List<List<Double>>>> getCoordinates() {
            return coordinates;
        }
    }
}
