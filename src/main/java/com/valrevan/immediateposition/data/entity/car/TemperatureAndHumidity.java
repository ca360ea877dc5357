/*
 * Groups minimum, maximum and average temperature and humidity with a list of TempHumiData
 * readings; isTemperature and isHumidity start as true.
 */
package com.valrevan.immediateposition.data.entity.car;

import java.util.List;

public class TemperatureAndHumidity {
    public boolean isTemperature = true;
    public boolean isHumidity = true;
    public int flag;
    public int humidMin;
    public int humidMax;
    public int tempAvg;
    public int tempMax;
    public int tempMin;
    public int humiAvg;
    public List<TempHumiData> tempHumidList;

}
