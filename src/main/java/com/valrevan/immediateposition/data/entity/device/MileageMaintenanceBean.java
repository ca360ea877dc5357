/*
 * Holds one mileage-maintenance record as public fields with no behaviour. Mileages and times are
 * strings, the Boolean and Integer wrapper fields may be null, and type and pushEndUser default to
 * zero.
 */
package com.valrevan.immediateposition.data.entity.device;

public class MileageMaintenanceBean {
    public String carId;
    public String createTime;
    public Boolean disable;
    public String imei;
    public Boolean invalid;
    public String machineName;
    public String mileages;
    public String nextMileage;
    public String nextTime;
    public Boolean notice;
    public String preMileage;
    public String preTime;
    public String remark;
    public int type;
    public int pushEndUser;
    public String state;
    public String updateTime;
    public String userId;
    public String userType;
    public String maintenanceId;//保养id
    public Integer maintenanceStatus;//保养状态
}
