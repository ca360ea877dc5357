// Stand-in for the Baidu Map SDK (not served here): a polyline the map keeps; nothing is drawn.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Polyline extends Overlay {
    List<LatLng> points;
    int color;
    int width;
    boolean dottedLine;
    BitmapDescriptor texture;
    List<BitmapDescriptor> textureList;
    int[] indexs;

    Polyline() {
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = points == null ? null : new ArrayList<>(points);
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        if (width > 0) this.width = width;
    }

    public void setTextureList(List<BitmapDescriptor> textureList) {
        this.textureList = textureList;
    }

    public void setIndexs(int[] indexs) {
        this.indexs = indexs;
    }
}
