/*
 * Plain holder of device and model fields, with no methods and no Parcelable support; several
 * names match Device fields, but no code here converts between the two types.
 */
package com.valrevan.immediateposition.data.entity.car;

public class MachineType {

    public int runStatus;
    public int userId;
    public String remark;
    public boolean overSpeedSwitch;
    public String joinTime;
    public String password;
    public int machineTypeId;
    public String overSpeedValue;
    public String machineTypeName;
    public String platformTime;
    public int carType;
    public String carNO;
    public String machineName;
    public int machineType;
    public String imei;
    public String serviceTime;
    public String updateTime;
    public int serviceState;
    public String carId;
    public String entId;
    public String customExpireTime;
}
