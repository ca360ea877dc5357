/*
 * Describes a device model that can be sorted by machineTypeName and passed as a Parcel. The
 * Boolean fields wireless and baseType can be null after JSON parsing but not after a parcel round
 * trip, and getWireless hides the null case from callers.
 */
package com.valrevan.immediateposition.data.entity.car;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceModel implements Parcelable, Comparable<DeviceModel> {

    public String machineTypeId;
    public String machineTypeName;
    public String remark;
    public Boolean wireless;
    public String protocol;
    public Boolean baseType;
    public int machineType;
    public boolean myCompanyType;
    public String copyMachineTypeId;

    /**
     * Returns false for a null wireless instead of unboxing it, which would throw a
     * NullPointerException.
     */
    public Boolean getWireless() {
        if (wireless == null) return false;
        return wireless;
    }

    public DeviceModel() {
        super();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.machineTypeId);
        dest.writeString(this.machineTypeName);
        dest.writeString(this.remark);
        // A null wireless or baseType is written as false.
        // After reading back, both are always non-null.
        dest.writeByte(Boolean.TRUE.equals(this.wireless) ? (byte) 1 : (byte) 0);
        dest.writeString(this.protocol);
        dest.writeByte(Boolean.TRUE.equals(this.baseType) ? (byte) 1 : (byte) 0);
        dest.writeInt(this.machineType);
        dest.writeByte(this.myCompanyType ? (byte) 1 : (byte) 0);
        dest.writeString(this.copyMachineTypeId);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Strings, bytes and one int are
     * interleaved, so a reorder on either side would shift every later read.
     */
    protected DeviceModel(Parcel in) {
        this.machineTypeId = in.readString();
        this.machineTypeName = in.readString();
        this.remark = in.readString();
        this.wireless = in.readByte() != 0;
        this.protocol = in.readString();
        this.baseType = in.readByte() != 0;
        this.machineType = in.readInt();
        this.myCompanyType = in.readByte() != 0;
        this.copyMachineTypeId = in.readString();
    }

    public static final Creator<DeviceModel> CREATOR = new Creator<DeviceModel>() {
        @Override
        public DeviceModel createFromParcel(Parcel source) {
            return new DeviceModel(source);
        }

        @Override
        public DeviceModel[] newArray(int size) {
            return new DeviceModel[size];
        }
    };

    @Override
    public int compareTo(DeviceModel o) {
        if (this.machineTypeName == null && o.machineTypeName == null) return 0;
        if (this.machineTypeName == null) return -1;
        if (o.machineTypeName == null) return 1;
        return this.machineTypeName.compareTo(o.machineTypeName);
    }
}
