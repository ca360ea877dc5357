// Stand-in for the Baidu Map SDK (not served here): what a new polyline is made of.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    List<LatLng> points;
    int color = 0xff000000;
    int width = 5;
    boolean dottedLine;
    BitmapDescriptor texture;
    List<BitmapDescriptor> textureList;
    List<Integer> textureIndex;

    public PolylineOptions points(List<LatLng> points) {
        // Any list is taken here, even a null one, one of a single point or one holding null,
        // unlike Baidu's SDK, which throws for each of these.
        this.points = points == null ? null : new ArrayList<>(points);
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public int getColor() {
        return color;
    }

    public PolylineOptions width(int width) {
        if (width > 0) this.width = width;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public PolylineOptions dottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        return this;
    }

    public PolylineOptions customTexture(BitmapDescriptor texture) {
        this.texture = texture;
        return this;
    }

    public PolylineOptions customTextureList(List<BitmapDescriptor> textures) {
        this.textureList = textures;
        return this;
    }

    public PolylineOptions textureIndex(List<Integer> index) {
        this.textureIndex = index;
        return this;
    }

    public PolylineOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PolylineOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public PolylineOptions extraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    @Override
    Overlay createOverlay() {
        Polyline polyline = new Polyline();
        polyline.points = points;
        polyline.color = color;
        polyline.width = width;
        polyline.dottedLine = dottedLine;
        polyline.texture = texture;
        polyline.textureList = textureList;
        if (textureIndex != null) {
            int[] index = new int[textureIndex.size()];
            for (int i = 0; i < index.length; i++) index[i] = textureIndex.get(i);
            polyline.indexs = index;
        }
        return polyline;
    }
}
