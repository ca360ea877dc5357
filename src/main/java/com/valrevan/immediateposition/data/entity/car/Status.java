/*
 * Carries a device's latest position and running state: raw lat/lon, a second pair latc/lonc,
 * timing values, mileage strings and status codes. Device holds one as carStatus, and
 * Device.isOnLine reads its online field. It travels as a Parcel, with writeToParcel and the
 * Parcel constructor keeping one field order, and isNoLocation is its only check on the data.
 */
package com.valrevan.immediateposition.data.entity.car;

import android.os.Parcel;
import android.os.Parcelable;

import com.valrevan.immediateposition.data.entity.map.LatLng;

public class Status implements Parcelable {

    public String alarm;
    public String carId;
    public int dir;
    public String exData;
    public long heartTime;
    public double lat;
    public double latc;
    public double lon;
    public double lonc;
    /**
     * Device.isOnLine treats only the value 1 as online.
     */
    public int online;
    public long pointTime;
    public int pointType;
    public int speed;
    public long staticTime;
    public String status;
    public String pointTypeDes;
    public int accStatus;
    public String accTime;
    public String vin;
    public String show;
    /**
     * todayMileages and totalMileage are strings here, while Device holds todayMileages and
     * totalMileages as floats; the two sets of fields are separate.
     */
    public String todayMileages;
    public String totalMileage;
    public int acStatus;
    public int networkStrength;
    public int voltageStatus;
    public LatLng latLng;
    public long allDuration;
    public long currentDuration;
    public String currentMileages;
    public long pointTimeStr;
    public long duration;
    public int carType;
    public int statusType;
    public int runStatus;
    public String address;
    public boolean wireless;

    public Status() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns true only when lat and lon are both exactly 0.0; lat 0 with lon 0.5 gives false.
     * latc and lonc are not consulted, so lat 0, lon 0, latc 22.5 still gives true.
     */
    public boolean isNoLocation() {
        return lat == 0 && lon == 0;
    }

    /**
     * Writes doubles, longs, ints and strings in a fixed order; the final wireless boolean is a
     * single byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.alarm);
        dest.writeString(this.carId);
        dest.writeInt(this.dir);
        dest.writeString(this.exData);
        dest.writeLong(this.heartTime);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.latc);
        dest.writeDouble(this.lon);
        dest.writeDouble(this.lonc);
        dest.writeInt(this.online);
        dest.writeLong(this.pointTime);
        dest.writeInt(this.pointType);
        dest.writeInt(this.speed);
        dest.writeLong(this.staticTime);
        dest.writeString(this.status);
        dest.writeString(this.pointTypeDes);
        dest.writeInt(this.accStatus);
        dest.writeString(this.accTime);
        dest.writeString(this.vin);
        dest.writeString(this.show);
        dest.writeString(this.todayMileages);
        dest.writeString(this.totalMileage);
        dest.writeInt(this.acStatus);
        dest.writeInt(this.networkStrength);
        dest.writeInt(this.voltageStatus);
        dest.writeLong(this.allDuration);
        dest.writeLong(this.currentDuration);
        dest.writeString(this.currentMileages);
        dest.writeLong(this.pointTimeStr);
        dest.writeLong(this.duration);
        dest.writeInt(this.carType);
        dest.writeInt(this.statusType);
        dest.writeInt(this.runStatus);
        dest.writeString(this.address);
        dest.writeByte(this.wireless ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read the same types in the same order as writeToParcel. Reading a long where an int was
     * written, for example, would misplace every field that follows.
     */
    protected Status(Parcel in) {
        this.alarm = in.readString();
        this.carId = in.readString();
        this.dir = in.readInt();
        this.exData = in.readString();
        this.heartTime = in.readLong();
        this.lat = in.readDouble();
        this.latc = in.readDouble();
        this.lon = in.readDouble();
        this.lonc = in.readDouble();
        this.online = in.readInt();
        this.pointTime = in.readLong();
        this.pointType = in.readInt();
        this.speed = in.readInt();
        this.staticTime = in.readLong();
        this.status = in.readString();
        this.pointTypeDes = in.readString();
        this.accStatus = in.readInt();
        this.accTime = in.readString();
        this.vin = in.readString();
        this.show = in.readString();
        this.todayMileages = in.readString();
        this.totalMileage = in.readString();
        this.acStatus = in.readInt();
        this.networkStrength = in.readInt();
        this.voltageStatus = in.readInt();
        this.allDuration = in.readLong();
        this.currentDuration = in.readLong();
        this.currentMileages = in.readString();
        this.pointTimeStr = in.readLong();
        this.duration = in.readLong();
        this.carType = in.readInt();
        this.statusType = in.readInt();
        this.runStatus = in.readInt();
        this.address = in.readString();
        this.wireless = in.readByte() != 0;
    }

    /**
     * Device's Parcel constructor and readFromParcel reach this CREATOR through readParcelable,
     * using Status's class loader.
     */
    public static final Creator<Status> CREATOR = new Creator<Status>() {
        @Override
        public Status createFromParcel(Parcel source) {
            return new Status(source);
        }

        @Override
        public Status[] newArray(int size) {
            return new Status[size];
        }
    };
}
