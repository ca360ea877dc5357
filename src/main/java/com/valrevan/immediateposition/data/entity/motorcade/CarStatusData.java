/*
 * One car status segment: times, a duration as a nullable Long, mileage, message, oil and an int
 * type, with start and end locations nested in fleetCarLocationVO.
 */
package com.valrevan.immediateposition.data.entity.motorcade;

public class CarStatusData {
    public String carId;
    public String createTime;
    public Long duration;
    public String endTime;
    public String id;
    public String mileage;
    public String msg;
    public String oil;
    public String startTime;
    public int type;

    public LocationVO fleetCarLocationVO;


    /**
     * Static nested, like LatLng, so both can be created without an outer CarStatusData.
     */
    public static class LocationVO {
        public LatLng startLocation;
        public LatLng endLocation;

    }

    public static class LatLng {
        public String address;
        public double lat;
        public double latc;
        public double lon;
        public double lonc;

    }
}
