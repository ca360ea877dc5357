/*
 * Holds a device number and a name-display flag, with one shared instance returned by instance().
 * The public constructors still allow separate instances, including those CREATOR builds from a
 * parcel.
 */
package com.valrevan.immediateposition.data.entity.car;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceTree implements Parcelable {

    private static DeviceTree mInstance = new DeviceTree();
    private String DeviceNumber;
    public boolean isShowName = true;

    public DeviceTree() {
        super();
    }


    public static DeviceTree instance() {
        return mInstance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDeviceNumber() {
        return DeviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        DeviceNumber = deviceNumber;
        // Any new device number turns name display back on.
        isShowName = true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only DeviceNumber is parcelled; a rebuilt copy gets isShowName true from its field
        // initializer.
        dest.writeString(this.DeviceNumber);
    }

    protected DeviceTree(Parcel in) {
        this.DeviceNumber = in.readString();
    }

    public static final Creator<DeviceTree> CREATOR = new Creator<DeviceTree>() {
        @Override
        public DeviceTree createFromParcel(Parcel source) {
            return new DeviceTree(source);
        }

        @Override
        public DeviceTree[] newArray(int size) {
            return new DeviceTree[size];
        }
    };
}
