/*
 * Parcelable search-result entry that holds a Geometry plus name and vicinity strings.
 * writeToParcel and the Parcel constructor use one field order, and the nested Geometry is packed
 * through its own Parcelable methods.
 */
package com.valrevan.immediateposition.data.entity.map.gsearch;

import android.os.Parcel;
import android.os.Parcelable;

public class GSearchResult implements Parcelable {
    public Geometry geometry;
    public String name;
    public String vicinity;

    public GSearchResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The geometry goes first and is read back with Geometry's class loader. A null geometry
        // is written as a null marker and comes back as null.
        dest.writeParcelable(this.geometry, flags);
        dest.writeString(this.name);
        dest.writeString(this.vicinity);
    }

    protected GSearchResult(Parcel in) {
        this.geometry = in.readParcelable(Geometry.class.getClassLoader());
        this.name = in.readString();
        this.vicinity = in.readString();
    }

    public static final Creator<GSearchResult> CREATOR = new Creator<GSearchResult>() {
        @Override
        public GSearchResult createFromParcel(Parcel source) {
            return new GSearchResult(source);
        }

        @Override
        public GSearchResult[] newArray(int size) {
            return new GSearchResult[size];
        }
    };
}
