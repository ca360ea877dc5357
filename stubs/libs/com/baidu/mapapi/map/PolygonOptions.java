// Stand-in for the Baidu Map SDK (not served here): what a new polygon is made of.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions extends OverlayOptions {
    List<LatLng> points;
    Stroke stroke = new Stroke(5, 0xff000000);
    int fillColor = 0xff000000;

    public PolygonOptions points(List<LatLng> points) {
        // Any list is taken here, even a null one or one with fewer than three points, unlike
        // Baidu's SDK, which throws for a null list or one of fewer than three points.
        this.points = points == null ? null : new ArrayList<>(points);
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    public Stroke getStroke() {
        return stroke;
    }

    public PolygonOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public int getFillColor() {
        return fillColor;
    }

    public PolygonOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PolygonOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    @Override
    Overlay createOverlay() {
        Polygon polygon = new Polygon();
        polygon.points = points;
        polygon.stroke = stroke;
        polygon.fillColor = fillColor;
        return polygon;
    }
}
