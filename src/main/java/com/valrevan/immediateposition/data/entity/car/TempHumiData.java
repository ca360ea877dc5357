/*
 * Holds one temperature and humidity reading with its position. Unset temperature and humidity
 * fields stay at Integer.MAX_VALUE instead of 0, so they can be told apart from a real 0.
 */
package com.valrevan.immediateposition.data.entity.car;

public class TempHumiData {

    public int temperature = Integer.MAX_VALUE;
    public int temperature1 = Integer.MAX_VALUE;
    public int temperature2 = Integer.MAX_VALUE;
    public int temperature3 = Integer.MAX_VALUE;
    public int humidity = Integer.MAX_VALUE;
    public String pointDt;
    public double latc;
    public double lonc;
    public int tempCount;
}
