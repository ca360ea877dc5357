/*
 * Public-field holder of per-vehicle driving totals, with the times as nullable Long values.
 */
package com.valrevan.immediateposition.data.entity.motorcade;

public class DriverReportData {
    public String carId;
    public String machineName;
    public String allMileage;
    public Long stillnessTime;
    public Long idleTime;
    public Long runTime;
}
