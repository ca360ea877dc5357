/*
 * Describes a group of Device objects with its counters and list display flags, read from JSON and
 * passed as a Parcel. The cars array is written with writeTypedArray and rebuilt with
 * Device.CREATOR, so each Device goes through its own writeToParcel and Parcel constructor.
 */
package com.valrevan.immediateposition.data.entity.car;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Group implements Parcelable {

    public long allCount;
    public long carGroupId;
    public String name;
    /**
     * Gson accepts either cars or monitorCarsVoList for this array.
     */
    @SerializedName(value = "cars", alternate = {"monitorCarsVoList"})
    public Device[] cars;
    public long userId;
    public long notActiveCount;
    public long offlineCount;
    public long onlineCount;
    /**
     * isShowIcon, isArrow, isChoose and showCount start as false or 0 and are parcelled like the
     * other fields, so their values survive a round trip.
     */
    public boolean isShowIcon = false;
    public boolean isArrow = false;
    public boolean isChoose = false;
    public long showCount = 0;

    public Group() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.allCount);
        dest.writeLong(this.carGroupId);
        dest.writeString(this.name);
        dest.writeTypedArray(this.cars, flags);
        dest.writeLong(this.userId);
        dest.writeLong(this.notActiveCount);
        dest.writeLong(this.offlineCount);
        dest.writeLong(this.onlineCount);
        dest.writeByte(this.isShowIcon ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isArrow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChoose ? (byte) 1 : (byte) 0);
        dest.writeLong(this.showCount);
    }

    /**
     * Reads in the order writeToParcel writes. A null cars array written by writeTypedArray comes
     * back as null from createTypedArray.
     */
    protected Group(Parcel in) {
        this.allCount = in.readLong();
        this.carGroupId = in.readLong();
        this.name = in.readString();
        this.cars = in.createTypedArray(Device.CREATOR);
        this.userId = in.readLong();
        this.notActiveCount = in.readLong();
        this.offlineCount = in.readLong();
        this.onlineCount = in.readLong();
        this.isShowIcon = in.readByte() != 0;
        this.isArrow = in.readByte() != 0;
        this.isChoose = in.readByte() != 0;
        this.showCount = in.readLong();
    }

    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel source) {
            return new Group(source);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };
}
