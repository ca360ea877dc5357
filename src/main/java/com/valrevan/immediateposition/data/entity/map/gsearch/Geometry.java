/*
 * Parcelable wrapper around a single GLocation, used as the geometry inside GSearchResult; it
 * writes and reads only that nested location.
 */
package com.valrevan.immediateposition.data.entity.map.gsearch;

import android.os.Parcel;
import android.os.Parcelable;

public class Geometry implements Parcelable {
    public GLocation location;

    public Geometry() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The location is handled by GLocation's own writeToParcel, and the constructor below
        // reads it back with GLocation's class loader, so a null location round-trips as null.
        dest.writeParcelable(this.location, flags);
    }

    protected Geometry(Parcel in) {
        this.location = in.readParcelable(GLocation.class.getClassLoader());
    }

    public static final Creator<Geometry> CREATOR = new Creator<Geometry>() {
        @Override
        public Geometry createFromParcel(Parcel source) {
            return new Geometry(source);
        }

        @Override
        public Geometry[] newArray(int size) {
            return new Geometry[size];
        }
    };
}
