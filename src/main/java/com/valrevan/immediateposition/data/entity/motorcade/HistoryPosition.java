/*
 * One history track point, held in public fields.
 */
package com.valrevan.immediateposition.data.entity.motorcade;

public class HistoryPosition {

    public double lon;
    public double lat;
    public double lonc;
    public double latc;
    public String speed;
    public int accStatus;
    public String positionTime;

    public boolean  isNotLocation(){
        // Checks lat plus lon, so lat 10 with lon -10 also reports no location.
        return 0 == (lat + lon);
    }
}
