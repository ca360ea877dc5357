/*
 * Wraps a GeoKey array with an integer ret code as a Parcelable, writing the array before ret and
 * reading them in that order.
 */
package com.valrevan.immediateposition.data.entity.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class GeoKeyList implements Parcelable {

    public GeoKey[] data;
    public int ret;

    public GeoKeyList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeArray records each element with its type, so the reader needs a class loader that
        // can load GeoKey.
        dest.writeArray(this.data);
        dest.writeInt(this.ret);
    }

    protected GeoKeyList(Parcel in) {
        // readArray returns Object[], which cannot be cast to GeoKey[] directly
        Object[] items = in.readArray(GeoKey.class.getClassLoader());
        // A null array round-trips as null. Arrays.copyOf throws ArrayStoreException if any
        // element is not a GeoKey.
        this.data = items == null ? null : Arrays.copyOf(items, items.length, GeoKey[].class);
        this.ret = in.readInt();
    }

    public static final Parcelable.Creator<GeoKeyList> CREATOR = new Parcelable.Creator<GeoKeyList>() {
        @Override
        public GeoKeyList createFromParcel(Parcel source) {
            return new GeoKeyList(source);
        }

        @Override
        public GeoKeyList[] newArray(int size) {
            return new GeoKeyList[size];
        }
    };
}
