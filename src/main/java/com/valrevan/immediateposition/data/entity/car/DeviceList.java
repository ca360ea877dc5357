/*
 * Wraps an array of Device so it can be passed as one Parcelable. writeArray tags each element,
 * and the constructor turns the generic result back into a Device[].
 */
package com.valrevan.immediateposition.data.entity.car;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class DeviceList implements Parcelable {

    public Device[] data;

    public DeviceList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeArray(this.data);
    }

    protected DeviceList(Parcel in) {
        // readArray returns Object[], so copy the elements into a Device[]
        Object[] array = in.readArray(Device.class.getClassLoader());
        // A null array that was written out reads back as null, leaving data null.
        if (array != null) {
            // copyOf with Device[].class throws ArrayStoreException if any element is not a
            // Device.
            this.data = Arrays.copyOf(array, array.length, Device[].class);
        }
    }

    public static final Creator<DeviceList> CREATOR = new Creator<DeviceList>() {
        @Override
        public DeviceList createFromParcel(Parcel source) {
            return new DeviceList(source);
        }

        @Override
        public DeviceList[] newArray(int size) {
            return new DeviceList[size];
        }
    };
}
