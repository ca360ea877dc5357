/*
 * Represents one entry in a device's history of sent instructions. Each entry holds identifiers
 * for the car, device and user, the instruction's name, type and value, when and how it was sent,
 * and a state code. There is no shared instance here: each entry is a separate object that can be
 * written to a Parcel and rebuilt from one.
 */
package com.valrevan.immediateposition.data.entity.dealer.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 历史指令
 */

public class DealerDeviceHistoryInstruction implements Parcelable{


    /**
     * carId : 0
     * carNO : string
     * imei : string
     * machineName : string
     * orderName : string
     * orderType : 0
     * orderValue : string
     * sendTime : string
     * sendType : 0
     * serNO : string
     * state : 0
     * userId : 0
     * userType : 0
     */


    public long carId;
    public String carNO;
    public String imei;
    public String machineName;
    public String orderName;
    /**
     * orderType, sendType, state, userId and userType are ints parcelled with writeInt and
     * readInt, so their codes pass through a round trip unchanged.
     */
    public int orderType;
    public String orderValue;
    public String sendTime;
    public int sendType;
    public String serNO;
    public int state;
    /**
     * userId is an int here, unlike the String userId in other entities of this package, so it
     * cannot be null and defaults to 0.
     */
    public int userId;
    public int userType;

    public DealerDeviceHistoryInstruction() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // carId is the only long field and goes first; the constructor reads it with readLong.
        // Swapping it with any writeInt would misalign every later value, because a long takes
        // more bytes in the Parcel than an int.
        dest.writeLong(this.carId);
        dest.writeString(this.carNO);
        dest.writeString(this.imei);
        dest.writeString(this.machineName);
        dest.writeString(this.orderName);
        dest.writeInt(this.orderType);
        dest.writeString(this.orderValue);
        dest.writeString(this.sendTime);
        dest.writeInt(this.sendType);
        dest.writeString(this.serNO);
        dest.writeInt(this.state);
        dest.writeInt(this.userId);
        dest.writeInt(this.userType);
    }

    protected DealerDeviceHistoryInstruction(Parcel in) {
        this.carId = in.readLong();
        this.carNO = in.readString();
        this.imei = in.readString();
        this.machineName = in.readString();
        this.orderName = in.readString();
        this.orderType = in.readInt();
        this.orderValue = in.readString();
        this.sendTime = in.readString();
        this.sendType = in.readInt();
        this.serNO = in.readString();
        this.state = in.readInt();
        this.userId = in.readInt();
        this.userType = in.readInt();
    }

    public static final Parcelable.Creator<DealerDeviceHistoryInstruction> CREATOR = new Parcelable.Creator<DealerDeviceHistoryInstruction>() {
        @Override
        public DealerDeviceHistoryInstruction createFromParcel(Parcel source) {
            return new DealerDeviceHistoryInstruction(source);
        }

        @Override
        public DealerDeviceHistoryInstruction[] newArray(int size) {
            return new DealerDeviceHistoryInstruction[size];
        }
    };
}
