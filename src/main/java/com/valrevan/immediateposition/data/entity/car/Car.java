/*
 * Holds one vehicle or device record and lets Android pass it between components as a Parcelable.
 * The parcel constructor and writeToParcel move the same fields in the same order, and the
 * platform calls CREATOR to rebuild an instance. A field added on one side must be added at the
 * same position on the other, or every later field is read from the wrong slot.
 */
package com.valrevan.immediateposition.data.entity.car;

import android.os.Parcel;
import android.os.Parcelable;

public class Car implements Parcelable {

    public long carId;
    public int userId;
    public int machineType;
    public int carType;
    public String carNO;
    public String imei;
    public String password;
    public String simNO;
    public String imsi;
    public String iccid;
    public String joinTime;
    public String activeTime;
    public String updateTime;
    public String serviceTime;
    public String platformTime;
    public int serviceState;
    public String driverName;
    public String machineName;
    public String driverTel;
    public String remark;
    public String agentRemark;
    public int machineTypeAscription;
    public String email;
    public String address;
    public String customExpireTime;
    public String shortPhone;

    /**
     * Reads in exactly the write order. imei comes before carNO here and in writeToParcel, unlike
     * the declaration order, so the write method is the order to follow, not the declarations.
     */
    protected Car(Parcel in) {
        carId = in.readLong();
        userId = in.readInt();
        machineType = in.readInt();
        carType = in.readInt();
        imei = in.readString();
        carNO = in.readString();
        password = in.readString();
        simNO = in.readString();
        imsi = in.readString();
        iccid = in.readString();
        joinTime = in.readString();
        activeTime = in.readString();
        updateTime = in.readString();
        serviceTime = in.readString();
        platformTime = in.readString();
        serviceState = in.readInt();
        driverTel = in.readString();
        driverName = in.readString();
        email = in.readString();
        address = in.readString();
        machineName=in.readString();
        shortPhone=in.readString();
        remark = in.readString();
        agentRemark = in.readString();
        machineTypeAscription = in.readInt();
    }

    public static final Creator<Car> CREATOR = new Creator<Car>() {
        @Override
        public Car createFromParcel(Parcel in) {
            return new Car(in);
        }

        @Override
        public Car[] newArray(int size) {
            return new Car[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written in a fixed sequence with typed calls; an int field read back with
        // readString, or the reverse, would shift all following reads.
        dest.writeLong(carId);
        dest.writeInt(userId);
        dest.writeInt(machineType);
        dest.writeInt(carType);
        dest.writeString(imei);
        dest.writeString(carNO);
        dest.writeString(password);
        dest.writeString(simNO);
        dest.writeString(imsi);
        dest.writeString(iccid);
        dest.writeString(joinTime);
        dest.writeString(activeTime);
        dest.writeString(updateTime);
        dest.writeString(serviceTime);
        dest.writeString(platformTime);
        dest.writeInt(serviceState);
        dest.writeString(driverTel);
        dest.writeString(driverName);
        dest.writeString(email);
        dest.writeString(address);
        dest.writeString(machineName);
        dest.writeString(shortPhone);
        dest.writeString(remark);
        dest.writeString(agentRemark);
        dest.writeInt(machineTypeAscription);
    }
}
