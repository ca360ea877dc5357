/*
 * Parcelable holder for one latitude/longitude pair of doubles, so a location can be packed into
 * an Android Parcel and rebuilt through CREATOR.
 */
package com.valrevan.immediateposition.data.entity.map.gsearch;

import android.os.Parcel;
import android.os.Parcelable;

public class GLocation  implements Parcelable {
    public double lat;
    public double lng;
    public GLocation() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Latitude is written before longitude, and the Parcel constructor must read them in the
        // same order or the two values swap.
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
    }

    protected GLocation(Parcel in) {
        this.lat = in.readDouble();
        this.lng = in.readDouble();
    }

    public static final Creator<GLocation> CREATOR = new Creator<GLocation>() {
        @Override
        public GLocation createFromParcel(Parcel source) {
            return new GLocation(source);
        }

        @Override
        public GLocation[] newArray(int size) {
            return new GLocation[size];
        }
    };
}
