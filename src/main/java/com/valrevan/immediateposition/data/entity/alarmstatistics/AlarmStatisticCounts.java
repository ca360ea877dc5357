package com.valrevan.immediateposition.data.entity.alarmstatistics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable pair of an alarm count kept as text and an alarm type code, used as an element of
 * AlarmStatistic.alarmCounts.
 */
public class AlarmStatisticCounts implements Parcelable {

    public AlarmStatisticCounts() {
    }

    public String alarmCount;
    public int alarmType;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel constructor must read alarmCount and then alarmType in this order; adding a
        // field means adding it at the same position on both sides.
        parcel.writeString(alarmCount);
        parcel.writeInt(alarmType);
    }

    public static final Parcelable.Creator<AlarmStatisticCounts> CREATOR = new Parcelable.Creator<AlarmStatisticCounts>() {
        @Override
        public AlarmStatisticCounts createFromParcel(Parcel parcel) {
            return new AlarmStatisticCounts(parcel);
        }

        @Override
        public AlarmStatisticCounts[] newArray(int i) {
            return new AlarmStatisticCounts[i];
        }
    };

    protected AlarmStatisticCounts(Parcel parcel) {
        alarmCount = parcel.readString();
        alarmType = parcel.readInt();
    }
}
