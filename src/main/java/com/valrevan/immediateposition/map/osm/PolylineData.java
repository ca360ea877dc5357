package com.valrevan.immediateposition.map.osm;

import java.util.ArrayList;

import org.osmdroid.util.GeoPoint;

public class PolylineData {
    /**
     * Opaque green in ARGB until setColor is called.
     */
    private int color = 0xFF00FF00;
    private float width;
    private ArrayList<GeoPoint> points = new ArrayList<>();

    public int getColor() {
        return color;
    }

    public ArrayList<GeoPoint> getPoints() {
        return points;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setPoints(ArrayList<GeoPoint> points) {
        this.points = points;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
