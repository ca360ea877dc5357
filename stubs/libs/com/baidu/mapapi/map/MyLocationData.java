// Stand-in for the Baidu Map SDK (not served here): the user's position for the my-location layer.
package com.baidu.mapapi.map;

public final class MyLocationData {
    public final double latitude;
    public final double longitude;
    public final float direction;
    public final float accuracy;

    MyLocationData(double latitude, double longitude, float direction, float accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.direction = direction;
        this.accuracy = accuracy;
    }

    public static class Builder {
        private double latitude;
        private double longitude;
        private float direction;
        private float accuracy;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder direction(float direction) {
            this.direction = direction;
            return this;
        }

        public Builder accuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(latitude, longitude, direction, accuracy);
        }
    }
}
