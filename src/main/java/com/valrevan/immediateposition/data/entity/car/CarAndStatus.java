/*
 * Holds a vehicle record together with its current Status and passes it between Android components
 * as a Parcelable, with most values kept as strings. CREATOR rebuilds it through the parcel
 * constructor, which must read fields in the same order and with the same types as writeToParcel
 * writes them. Two getters shape values for callers: getServiceTime combines serviceTime with
 * customExpireTime through DeviceAppUtils, and getCarType substitutes "0" for a blank type.
 * getUserId reads entId.
 */
package com.valrevan.immediateposition.data.entity.car;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;

public class CarAndStatus implements Parcelable {

    public String activeTime;
    public String carId;
    public String carNO;

    public Status carStatus;
    /**
     * 车辆类型
     */
    public String carType;
    public String driverName;
    public String driverTel;
    public String imei;
    public String joinTime;
    public String machineName;
    public String machineType;
    public String overSpeedSwitch;
    public String overSpeedValue;
    public String password;
    public String remark;
    public String saleTime;
    public String serviceState;
    public String serviceTime;
    public String serviceTimeOrigin;
    public String platformTime;
    public String simNO;
    public String updateTime;
    public String userId;
    public String wireless;
    public String iccid;
    public int machineTypeAscription;
    public String entId;
    public String customExpireTime;
    public String agentRemark;
    public String satelliteId;
    public String customCarTypeUrl;

    protected CarAndStatus(Parcel in) {
        activeTime = in.readString();
        carId = in.readString();
        carNO = in.readString();
        // The nested Status is read with its own class loader so its own CREATOR can rebuild it; a
        // null written on the other side comes back as null.
        carStatus = in.readParcelable(Status.class.getClassLoader());
        carType = in.readString();
        driverName = in.readString();
        driverTel = in.readString();
        imei = in.readString();
        joinTime = in.readString();
        machineName = in.readString();
        machineType = in.readString();
        overSpeedSwitch = in.readString();
        overSpeedValue = in.readString();
        password = in.readString();
        remark = in.readString();
        saleTime = in.readString();
        serviceState = in.readString();
        serviceTime = in.readString();
        serviceTimeOrigin = in.readString();
        simNO = in.readString();
        updateTime = in.readString();
        userId = in.readString();
        wireless = in.readString();
        iccid = in.readString();
        // machineTypeAscription is the only int among these values. It must stay readInt to match
        // writeInt, because readString at this slot would misread every later field.
        machineTypeAscription = in.readInt();
        entId = in.readString();
        customExpireTime = in.readString();
        agentRemark = in.readString();
        satelliteId = in.readString();
        customCarTypeUrl = in.readString();
    }

    public static final Creator<CarAndStatus> CREATOR = new Creator<CarAndStatus>() {
        @Override
        public CarAndStatus createFromParcel(Parcel in) {
            return new CarAndStatus(in);
        }

        @Override
        public CarAndStatus[] newArray(int size) {
            return new CarAndStatus[size];
        }
    };

    public String getServiceTime() {
        // Passes serviceTime first and customExpireTime second to DeviceAppUtils.getEarlierDate
        // and returns whatever that gives, so this getter and the raw serviceTime field need not
        // agree.
        return DeviceAppUtils.getEarlierDate(serviceTime, customExpireTime);
    }

    /**
     * Returns "0" whenever StringUtils.isSpace(carType) is true, and carType as-is otherwise.
     */
    public String getCarType() {
        // Under blankj StringUtils, null, empty and whitespace-only values count as space, so null
        // or "  " gives "0" while "3" comes back as "3".
        if(!StringUtils.isSpace(carType)) {
            return carType;
        }else {
            return "0";
        }
    }

    public String getUserId() {
        // Returns entId, not the userId field, so the two public values can differ for the same
        // object.
        return  entId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activeTime);
        dest.writeString(carId);
        dest.writeString(carNO);
        // Writes Status before carType so it lands where the constructor calls readParcelable.
        dest.writeParcelable(carStatus, -1);
        dest.writeString(carType);
        dest.writeString(driverName);
        dest.writeString(driverTel);
        dest.writeString(imei);
        dest.writeString(joinTime);
        dest.writeString(machineName);
        dest.writeString(machineType);
        dest.writeString(overSpeedSwitch);
        dest.writeString(overSpeedValue);
        dest.writeString(password);
        dest.writeString(remark);
        dest.writeString(saleTime);
        dest.writeString(serviceState);
        dest.writeString(serviceTime);
        dest.writeString(serviceTimeOrigin);
        dest.writeString(simNO);
        dest.writeString(updateTime);
        dest.writeString(userId);
        dest.writeString(wireless);
        dest.writeString(iccid);
        dest.writeInt(machineTypeAscription);
        dest.writeString(entId);
        dest.writeString(customExpireTime);
        dest.writeString(agentRemark);
        dest.writeString(satelliteId);
        dest.writeString(customCarTypeUrl);
    }
}
