package com.valrevan.immediateposition.data.entity.map;

import java.io.Serializable;

/**
 * 经纬度（地图无关）
 */
public class LatLng implements Serializable {
    public double latitude;
    public double longitude;

    public LatLng() {
    }

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
