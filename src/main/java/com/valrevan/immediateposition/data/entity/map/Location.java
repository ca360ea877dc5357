<<<<<<< ours
package com.valrevan.immediateposition.data.entity.map;

/**
 * 定位结果（地图无关）
 */
public class Location {
    private double latitude;
    private double longitude;
    private float radius;
    private float direction;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }
}
||||||| base
=======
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
>>>>>>> theirs
