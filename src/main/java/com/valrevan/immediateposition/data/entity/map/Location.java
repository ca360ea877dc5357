package com.valrevan.immediateposition.data.entity.map;

/**
 * A phone location fix in the app's own terms (made from the location SDK's fix by
 * GeoUtil.fromBdLocation): coordinates, heading, accuracy radius and the SDK's fix type.
 */
public class Location {
    public double latitude;
    public double longitude;
    public float direction;
    public float radius;
    public int locType;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }
}
