/*
 * One car's expiry entry: car id, IMEI, machine name and a service day count.
 */
package com.valrevan.immediateposition.data.entity.motorcade;

public class CarExpire {
    public long carId;
    public String imei;
    public String machineName;
    public int serviceDay;
}
