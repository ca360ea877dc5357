/*
 * Holds one door-sensor record: address, door name, machine name, contact number, open and close
 * times as strings, an open duration and two coordinate pairs. It is a plain getter/setter
 * container with no logic or checks. Every field is a boxed type, so a value missing from the
 * source stays null, and callers that unbox lat, lon, doorContactNumber or doorOpenDuration into
 * primitives must check for null first.
 */
package com.valrevan.immediateposition.data.entity.statistics;

/**
 *   门磁
 *
 */
public class DoorMagnetBean {

    private String address ;
    private String doorCloseTime ;
    private Integer doorContactNumber ;
    private String doorName ;
    /**
     * Stored as its own Long rather than derived from doorOpenTime and doorCloseTime; nothing here
     * keeps the three values consistent.
     */
    private Long doorOpenDuration ;
    private String doorOpenTime ;
    /**
     * lat/lon and latc/lonc are independent pairs; setting one pair leaves the other unchanged.
     */
    private Double lat ;
    private Double latc ;
    private Double lon ;
    private Double lonc ;
    private String machineName ;

    public String getAddress() {
        return address;
    }

    public String getDoorCloseTime() {
        return doorCloseTime;
    }

    public Integer getDoorContactNumber() {
        return doorContactNumber;
    }

    public String getDoorName() {
        return doorName;
    }

    public Long getDoorOpenDuration() {
        return doorOpenDuration;
    }

    public String getDoorOpenTime() {
        return doorOpenTime;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLatc() {
        return latc;
    }

    public Double getLon() {
        return lon;
    }

    public Double getLonc() {
        return lonc;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDoorCloseTime(String doorCloseTime) {
        this.doorCloseTime = doorCloseTime;
    }

    public void setDoorContactNumber(Integer doorContactNumber) {
        this.doorContactNumber = doorContactNumber;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public void setDoorOpenDuration(Long doorOpenDuration) {
        this.doorOpenDuration = doorOpenDuration;
    }

    public void setDoorOpenTime(String doorOpenTime) {
        this.doorOpenTime = doorOpenTime;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLatc(Double latc) {
        this.latc = latc;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setLonc(Double lonc) {
        this.lonc = lonc;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }


}
