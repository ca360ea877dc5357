/*
 * Carries a point record in public fields and lets Android pass it between components through a
 * Parcel. writeToParcel writes the fields in a fixed order, and the protected Parcel constructor
 * reads them back in that same order. The constructor is reached through CREATOR. Both methods
 * must change together, because adding, removing or reordering a field on one side shifts every
 * later read on the other.
 */
package com.valrevan.immediateposition.data.entity.pointinterest;

import android.os.Parcel;
import android.os.Parcelable;

public class PointPlaces implements Parcelable {

    public int iconType;
    public double lat;
    public double lon;
    public String name;
    public String placeId;
    public String remark;
    public String sequence;
    public String userId;
    public String userType;

    /**
     * The empty constructor leaves the numbers at zero and the strings null, for callers that set
     * the fields directly.
     */
    public PointPlaces() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int and the two doubles go first, followed by seven strings. writeString accepts
        // null, so unset strings come back as null.
        dest.writeInt(this.iconType);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeString(this.name);
        dest.writeString(this.placeId);
        dest.writeString(this.remark);
        dest.writeString(this.sequence);
        dest.writeString(this.userId);
        dest.writeString(this.userType);
    }

    protected PointPlaces(Parcel in) {
        this.iconType = in.readInt();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.name = in.readString();
        this.placeId = in.readString();
        this.remark = in.readString();
        this.sequence = in.readString();
        this.userId = in.readString();
        this.userType = in.readString();
    }

    /**
     * Android looks this field up by name when it unparcels, so it must stay public static final
     * and be named CREATOR.
     */
    public static final Parcelable.Creator<PointPlaces> CREATOR = new Parcelable.Creator<PointPlaces>() {
        @Override
        public PointPlaces createFromParcel(Parcel source) {
            return new PointPlaces(source);
        }

        @Override
        public PointPlaces[] newArray(int size) {
            return new PointPlaces[size];
        }
    };
}
