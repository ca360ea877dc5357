/*
 * Holds one car's info as strings: its id, a position in two coordinate pairs, machine name, oil,
 * speed, today's mileage, position time, duration and an extra data string, plus an Integer status
 * type. Every field is private and reached only through plain getters and setters.
 */
package com.valrevan.immediateposition.data.entity.motorcade;

public class CarInfoData {

    /**
     * The getters and setters below copy values as they are, with no checks or conversions.
     */
    private String carId;
    private String duration;
    private String exData;
    /**
     * lat/lon and latc/lonc are two separate coordinate pairs kept as strings; callers do any
     * numeric parsing.
     */
    private String lat;
    private String latc;
    private String lon;
    private String lonc;
    private String machineName;
    private String oil;
    private String positionTime;
    private String speed;
    /**
     * A boxed Integer, so an absent status stays null, and unboxing it into an int would throw.
     */
    private Integer statusType;
    private String todayMileages;

    public CarInfoData() {
    }

    public String getCarId() {
        return carId;
    }

    public String getDuration() {
        return duration;
    }

    public String getExData() {
        return exData;
    }

    public String getLat() {
        return lat;
    }

    public String getLatc() {
        return latc;
    }

    public String getLon() {
        return lon;
    }

    public String getLonc() {
        return lonc;
    }

    public String getMachineName() {
        return machineName;
    }

    public String getOil() {
        return oil;
    }

    public String getPositionTime() {
        return positionTime;
    }

    public String getSpeed() {
        return speed;
    }

    public Integer getStatusType() {
        return statusType;
    }

    public String getTodayMileages() {
        return todayMileages;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setExData(String exData) {
        this.exData = exData;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLatc(String latc) {
        this.latc = latc;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setLonc(String lonc) {
        this.lonc = lonc;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public void setOil(String oil) {
        this.oil = oil;
    }

    public void setPositionTime(String positionTime) {
        this.positionTime = positionTime;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setStatusType(Integer statusType) {
        this.statusType = statusType;
    }

    public void setTodayMileages(String todayMileages) {
        this.todayMileages = todayMileages;
    }
}
