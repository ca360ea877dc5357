package com.valrevan.immediateposition.map.osm;

import android.graphics.drawable.Drawable;

import com.valrevan.immediateposition.data.entity.map.LatLng;

/**
 * Plain holder for one map marker. Rotation, scale and offsets are boxed Float, so each stays null
 * until set; callers must check for null before unboxing them.
 */
public class MarkerItem {
    private Drawable icon;

    private LatLng position;

    private Float rotation;

    private Float scale;
    private Float offsetX;
    private Float offsetY;
    private Float zIndex;

    public Float getOffsetX() {
        return offsetX;
    }

    public Float getOffsetY() {
        return offsetY;
    }

    public Float getZIndex() {
        return zIndex;
    }

    public void setZIndex(Float zIndex) {
        this.zIndex = zIndex;
    }

    public Drawable getIcon() {
        return icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public Float getRotation() {
        return rotation;
    }

    public Float getScale() {
        return scale;
    }

    public void setOffsetX(Float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(Float offsetY) {
        this.offsetY = offsetY;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setRotation(Float rotation) {
        this.rotation = rotation;
    }

    public void setScale(Float scale) {
        this.scale = scale;
    }
}
