/*
 * Identifies one car to edit within a group: group id, car id, car name and IMEI.
 */
package com.valrevan.immediateposition.data.entity.monitor.group;

public class GroupManagementEditList {

    public long carGroupId;// 分组id
    public String carId;// 移除车辆id string类型
    public String carName;
    public String imei;
}
