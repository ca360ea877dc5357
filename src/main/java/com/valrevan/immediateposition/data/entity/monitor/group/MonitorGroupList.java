/*
 * One car group row in the monitor list: counts of cars by status, the member cars and UI flags
 * for choice, icon and arrow.
 */
package com.valrevan.immediateposition.data.entity.monitor.group;

import com.valrevan.immediateposition.data.entity.car.Device;

/**
 * 监控，车辆列表分组数据
 */
public class MonitorGroupList {

    public long carGroupId;// 分组id
    public String name;
    public String userId;// 用户id
    public int onlineCount;// 在线
    public int offlineCount;// 离线
    public int notActiveCount;// 未激活
    public int allCount;// 数量
    public boolean isChoose;// 是否选中状态
    public Device[] cars;
    public boolean isShowIcon;
    public boolean isArrow;
}
