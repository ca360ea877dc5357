// Stand-in for the Baidu Map SDK (not served here): a polygon the map keeps; nothing is drawn.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polygon extends Overlay {
    List<LatLng> points;
    Stroke stroke;
    int fillColor;

    Polygon() {
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public Stroke getStroke() {
        return stroke;
    }

    public int getFillColor() {
        return fillColor;
    }
}
