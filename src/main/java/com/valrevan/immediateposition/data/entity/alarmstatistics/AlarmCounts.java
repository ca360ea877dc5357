/*
 * Parcelable pair of an alarm count kept as text and an alarm type code, used as an element of
 * AlarmOverviewStatics.alarmCounts.
 */
package com.valrevan.immediateposition.data.entity.alarmstatistics;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmCounts implements Parcelable {

    public AlarmCounts() {
    }

    public String alarmCount;
    public int alarmType;//报警类型


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel constructor reads alarmCount and then alarmType in this same order, so
        // changing one side alone would mix up the values.
        parcel.writeString(alarmCount);
        parcel.writeInt(alarmType);
    }

    public static final Parcelable.Creator<AlarmCounts> CREATOR = new Parcelable.Creator<AlarmCounts>() {
        @Override
        public AlarmCounts createFromParcel(Parcel parcel) {
            return new AlarmCounts(parcel);
        }

        @Override
        public AlarmCounts[] newArray(int i) {
            return new AlarmCounts[i];
        }
    };

    /**
     * Reached through CREATOR when a parcel is unpacked, including when it is nested inside a
     * parent's writeArray output.
     */
    protected AlarmCounts(Parcel parcel) {
        alarmCount = parcel.readString();
        alarmType = parcel.readInt();
    }
}
