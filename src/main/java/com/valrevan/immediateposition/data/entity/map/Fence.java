/*
 * Describes a fence for one car by a points string, radius, type and name, and implements
 * Parcelable so it can pass between Android components. The Parcel constructor reads the five
 * fields back in the same order writeToParcel writes them.
 */
package com.valrevan.immediateposition.data.entity.map;

import android.os.Parcel;
import android.os.Parcelable;

public class Fence implements Parcelable {
    public String carId;
    public String points;
    public int radius;
    public int type;
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor field by field; swapping two writes of the
        // same kind would silently swap their values on the other side.
        dest.writeString(this.carId);
        dest.writeString(this.points);
        dest.writeInt(this.radius);
        dest.writeInt(this.type);
        dest.writeString(this.name);
    }

    public Fence() {
    }

    protected Fence(Parcel in) {
        this.carId = in.readString();
        this.points = in.readString();
        this.radius = in.readInt();
        this.type = in.readInt();
        this.name = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild single Fence objects and arrays from a
     * parcel.
     */
    public static final Parcelable.Creator<Fence> CREATOR = new Parcelable.Creator<Fence>() {
        @Override
        public Fence createFromParcel(Parcel source) {
            return new Fence(source);
        }

        @Override
        public Fence[] newArray(int size) {
            return new Fence[size];
        }
    };
}
