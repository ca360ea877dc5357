package com.valrevan.immediateposition.data.entity.me;

/**
 * 重载
 */
public class HeavyDuty {

    /**
     * 纬度
     */
    public String lat;

    /**
     * 经纬偏移坐标系
     */
    public String latc;

    /**
     * 经度
     */
    public String lon;

    /**
     * 经纬偏移坐标系
     */
    public String lonc;

    /**
     * 上报时间
     */
    public String pointDt;

    /**
     * 速度
     */
    public String speed;

    /**
     * 重载
     */
    public double heavyDuty;

}
