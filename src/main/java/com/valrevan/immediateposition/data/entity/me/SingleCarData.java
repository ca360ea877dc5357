/*
 * Per-vehicle summary with ids, a name, mileage, and over-speed and alarm counts. mileage is a
 * boxed Double that stays null until set, while both counts start at 0.
 */
package com.valrevan.immediateposition.data.entity.me;

public class SingleCarData {

    /**
     * 车辆id
     */
    public String carId;

    /**
     * 机器 id
     */
    public String imei;

    /**
     * 机器名称
     */
    public String machineName;

    /**
     * 累计里程
     */
    public Double mileage;

    /**
     * 超速次数
     */
    public int overSpeedCount = 0;


    /**
     * 报警次数
     */
    public int alarmCount;
}
