/*
 * Collects one share's settings for a car as public fields: link, name, start and end time,
 * interval, hours, point and map type, time format, zone and language.
 */
package com.valrevan.immediateposition.data.entity.map;

public class ShareType {

    public String carId;
    public String shareUrl;
    public String name;
    public String startTime;
    public String endTime;
    public String shareType;
    public String remark;
    public int interval;
    public String hours;
    public int pointType;
    public String timeFormat;
    public String timeZone;
    public String lang;
    public int mapType;
}
