/*
 * One fence report point: alarm type, two coordinate pairs as doubles, fence name, point time,
 * machine name and address.
 */
package com.valrevan.immediateposition.data.entity.motorcade;

public class CarReportFence {
    public int alarmType;
    public double lat;
    public double latc;
    public double lon;
    public double lonc;
    public String fenceName;
    public String pointDt;
    public String machineName;
    public String address;
}
