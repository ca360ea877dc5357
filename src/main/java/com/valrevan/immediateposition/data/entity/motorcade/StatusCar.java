/*
 * Serializable position and status snapshot of one vehicle, which DeviceCar.coverToDevice reads
 * field by field into a Status. Coordinates, direction and times are primitives that default to 0.
 * Speed, online, status and duration are wrappers that stay null when never set. isNoLocation is
 * its only logic.
 */
package com.valrevan.immediateposition.data.entity.motorcade;

import java.io.Serializable;

public class StatusCar implements Serializable {
    private double lon;   // 经度
    private double lat;   // 纬度
    /**
     * Second coordinate pair beside lon and lat; coverToDevice copies both pairs unchanged.
     */
    private double lonc;
    private double latc;
    /**
     * A nullable Integer, unlike dir, so consumers must handle a missing speed.
     */
    private Integer speed;//速度
    private String address;//地址
    private String oil;
    private Integer online;
    private Integer status;//车辆状态
    private int dir;//行驶方向
    /**
     * Primitive long, so it reads 0 when never set; coverToDevice passes it on to
     * Status.pointTimeStr.
     */
    private long pointTime;//车辆定位时间
    private long heartTime;
    /**
     * Mileages are kept as strings and passed on without parsing.
     */
    private String totalMileage;
    private String todayMileages;
    /**
     * Only its accessors use duration here; coverToDevice takes durations from DeviceCar instead.
     */
    private Long duration;

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLonc() {
        return lonc;
    }

    public void setLonc(double lonc) {
        this.lonc = lonc;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLatc() {
        return latc;
    }

    public void setLatc(double latc) {
        this.latc = latc;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }

    public String getTodayMileages() {
        return todayMileages;
    }

    public void setTodayMileages(String todayMileages) {
        this.todayMileages = todayMileages;
    }

    public int getDir() {
        return dir;
    }

    public void setDir(int dir) {
        this.dir = dir;
    }

    public Integer getSpeed() {
        return speed;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOil() {
        return oil;
    }

    public void setOil(String oil) {
        this.oil = oil;
    }

    public Integer getOnline() {
        return online;
    }

    public void setOnline(Integer online) {
        this.online = online;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
    public long getPointTime() {
        return pointTime;
    }
    public void setPointTime(long pointTime) {
        this.pointTime = pointTime;
    }

    public long getHeartTime() {
        return heartTime;
    }

    public void setHeartTime(long heartTime) {
        this.heartTime = heartTime;
    }

    /**
     * Tests lat plus lon against 0, so the unset default of 0 and 0 reports true, and so does lat
     * 12.5 with lon -12.5.
     */
    public boolean isNoLocation() {
        return 0 == (lat + lon);
    }
}
