/*
 * Public-field holder for a main device's readings and its attached tags. The boxed readings can
 * be null, labelTotal defaults to 0, and labelList stays null until it is assigned, whatever
 * labelTotal says.
 */
package com.valrevan.immediateposition.data.entity.sub;

import java.util.List;

public class SubTagsMainDevice {
    public String carId;	//主设备idID
    public String carName;//主设备名称名称
    public Integer battery;//主设备电量，设备的电量，取值范围[0,100]
    public Integer voltage;//带外电压，主设备的外部电压，取值范围[0,100]，休眠或者离线时为-1
    public Integer temperature1;//临界膜内温度，设备的卫星期间温度-℃，休眠或者离线时为null
    public Integer temperature2;//临界膜外温度，设备的卫星额外温度-℃，休眠或者离线时为null
    public Integer temperature3;//复位温度，设备的复位温度-℃，休眠或者离线时为null
    public Integer humidity;//主机设备湿度，设备的卫星期间温度-℃，休眠或者离线时为null
    public int labelTotal;//连接的子标签数量
    public List<SubTags> labelList;//标签集合
}
