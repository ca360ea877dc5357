/*
 * Parcelable alarm summary for one vehicle, giving its id, its name, the total alarm number and
 * per-type counts as AlarmCounts. It is nested inside AlarmOverViewStaticsAll. It parcels the
 * counts array first, then the id, the name and the number, and reads them back in that same
 * order.
 */
package com.valrevan.immediateposition.data.entity.alarmstatistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class AlarmOverviewStatics implements Parcelable {

    public AlarmOverviewStatics() {
    }

    public AlarmCounts[] alarmCounts;
    public String carId;
    public String machineName;
    public int number;//报警总数


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each AlarmCounts element is written with its class name ahead of its fields, which is
        // why the reader passes AlarmCounts's class loader.
        parcel.writeArray(alarmCounts);
        parcel.writeString(carId);
        parcel.writeString(machineName);
        parcel.writeInt(number);
    }

    public static final Creator<AlarmOverviewStatics> CREATOR = new Creator<AlarmOverviewStatics>() {
        @Override
        public AlarmOverviewStatics createFromParcel(Parcel parcel) {
            return new AlarmOverviewStatics(parcel);
        }

        @Override
        public AlarmOverviewStatics[] newArray(int i) {
            return new AlarmOverviewStatics[i];
        }
    };

    protected AlarmOverviewStatics(Parcel parcel) {
        // readArray returns Object[], so copy into the typed array
        Object[] array = parcel.readArray(AlarmCounts.class.getClassLoader());
        // For example, a parcel holding two counts gives an Object[] of length 2, which is copied
        // into an AlarmCounts[] of length 2. An empty array stays an empty typed array, and a null
        // array stays null.
        alarmCounts = array == null ? null : Arrays.copyOf(array, array.length, AlarmCounts[].class);
        carId = parcel.readString();
        machineName = parcel.readString();
        number = parcel.readInt();
    }
}
