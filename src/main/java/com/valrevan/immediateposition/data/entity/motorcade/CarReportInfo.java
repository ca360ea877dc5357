/*
 * One car report segment with every field as a string: ids, times, duration, two coordinate pairs,
 * mileage, oil and type.
 */
package com.valrevan.immediateposition.data.entity.motorcade;

public class CarReportInfo {
    public String carId;
    public String createTime;
    public String duration;
    public String endTime;
    public String id;
    public String lat;
    public String latc;
    public String lon;
    public String lonc;
    public String mileage;
    public String oil;
    public String startTime;
    public String type;
}
