/*
 * Parcelable reply holding a result code and an array of per-day AlarmStatistic entries. It writes
 * the array before ret, and the parcel constructor reads them back in that order.
 */
package com.valrevan.immediateposition.data.entity.alarmstatistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class AlarmStatisticAll implements Parcelable {

    public AlarmStatisticAll() {
    }

    public int ret;
    public AlarmStatistic[] data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each AlarmStatistic is written with its class name and then its own fields, including
        // its nested counts array.
        parcel.writeArray(data);
        parcel.writeInt(ret);
    }

    public static final Parcelable.Creator<AlarmStatisticAll> CREATOR = new Parcelable.Creator<AlarmStatisticAll>() {
        @Override
        public AlarmStatisticAll createFromParcel(Parcel parcel) {
            return new AlarmStatisticAll(parcel);
        }

        @Override
        public AlarmStatisticAll[] newArray(int i) {
            return new AlarmStatisticAll[i];
        }
    };

    protected AlarmStatisticAll(Parcel parcel) {
        // readArray returns Object[], so copy into the typed array
        Object[] array = parcel.readArray(AlarmStatistic.class.getClassLoader());
        // The copy keeps the element count. For example, three days read back give an
        // AlarmStatistic[] of length 3, and a null array stays null.
        data = array == null ? null : Arrays.copyOf(array, array.length, AlarmStatistic[].class);
        ret = parcel.readInt();
    }
}
