/*
 * Parcelable alarm statistic for one day, giving the day as text, a number and per-type counts as
 * AlarmStatisticCounts. Several of these make up AlarmStatisticAll.data. The counts array is
 * parcelled first, then day and number, and the constructor reads them in the same order.
 */
package com.valrevan.immediateposition.data.entity.alarmstatistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class AlarmStatistic implements Parcelable {

    public AlarmStatistic() {
    }

    public AlarmStatisticCounts[] alarmCounts;
    public String day;
    public int number;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each element goes in with its class name ahead of its own fields, so the reader needs
        // AlarmStatisticCounts's class loader to rebuild it.
        parcel.writeArray(alarmCounts);
        parcel.writeString(day);
        parcel.writeInt(number);
    }

    public static final Parcelable.Creator<AlarmStatistic> CREATOR = new Parcelable.Creator<AlarmStatistic>() {
        @Override
        public AlarmStatistic createFromParcel(Parcel parcel) {
            return new AlarmStatistic(parcel);
        }

        @Override
        public AlarmStatistic[] newArray(int i) {
            return new AlarmStatistic[i];
        }
    };

    protected AlarmStatistic(Parcel parcel) {
        // readArray returns Object[], so copy into the typed array
        Object[] array = parcel.readArray(AlarmStatisticCounts.class.getClassLoader());
        // Converts readArray's Object[] into the typed array; a null written array stays null
        // here.
        alarmCounts = array == null ? null : Arrays.copyOf(array, array.length, AlarmStatisticCounts[].class);
        day = parcel.readString();
        number = parcel.readInt();
    }
}
