/*
 * Holds a notification setting for one device, made of its id, an on/off flag, an int type and a
 * string value. It is parceled through writeToParcel, CREATOR and the Parcel constructor.
 */
package com.valrevan.immediateposition.data.entity.alter;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmNotification implements Parcelable {
    public String carId; //设备的id
    public boolean isOpen;//是否开启
    public int type;//类型
    public String value;


    public AlarmNotification() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.carId);
        // The flag is written as 1 or 0 and reads back as true only for 1. type and value follow
        // in the order the constructor expects.
        dest.writeInt(this.isOpen ? 1 : 0);
        dest.writeInt(this.type);
        dest.writeString(this.value);
    }

    protected AlarmNotification(Parcel in) {
        this.carId = in.readString();
        this.isOpen = in.readInt() == 1;
        this.type = in.readInt();
        this.value = in.readString();
    }

    public static final Creator<AlarmNotification> CREATOR = new Creator<AlarmNotification>() {
        @Override
        public AlarmNotification createFromParcel(Parcel source) {
            return new AlarmNotification(source);
        }

        @Override
        public AlarmNotification[] newArray(int size) {
            return new AlarmNotification[size];
        }
    };
}
