/*
 * Parcelable reply holding an array of per-vehicle alarm overviews, along with a result code and a
 * total kept as text. writeToParcel and the parcel constructor handle data, ret and total in the
 * same order. This shared order is what lets the fields come back intact.
 */
package com.valrevan.immediateposition.data.entity.alarmstatistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class AlarmOverViewStaticsAll implements Parcelable {

    public AlarmOverViewStaticsAll() {
    }

    public AlarmOverviewStatics[] data;

    public int ret;
    public String total;

    public static final Creator<AlarmOverViewStaticsAll> CREATOR = new Creator<AlarmOverViewStaticsAll>() {
        @Override
        public AlarmOverViewStaticsAll createFromParcel(Parcel parcel) {
            return new AlarmOverViewStaticsAll(parcel);
        }

        @Override
        public AlarmOverViewStaticsAll[] newArray(int i) {
            return new AlarmOverViewStaticsAll[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeArray writes each element's class name ahead of that element's own writeToParcel
        // output, so reading the elements back needs AlarmOverviewStatics's class loader.
        parcel.writeArray(data);
        parcel.writeInt(ret);
        parcel.writeString(total);
    }

    protected AlarmOverViewStaticsAll(Parcel parcel) {
        // readArray returns Object[], so copy into the typed array
        Object[] array = parcel.readArray(AlarmOverviewStatics.class.getClassLoader());
        // A null array is written with a negative length and read back as null, which is kept.
        // Arrays.copyOf into AlarmOverviewStatics[] throws ArrayStoreException if any element is
        // of another type.
        data = array == null ? null : Arrays.copyOf(array, array.length, AlarmOverviewStatics[].class);
        ret = parcel.readInt();
        total = parcel.readString();
    }
}
