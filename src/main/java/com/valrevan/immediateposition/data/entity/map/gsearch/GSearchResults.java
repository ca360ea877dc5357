/*
 * Parcelable wrapper for a batch of GSearchResult entries plus a status string. The array is
 * written as a generic value array. On the way back it is copied element by element into a typed
 * GSearchResult array, and then status is read.
 */
package com.valrevan.immediateposition.data.entity.map.gsearch;

import android.os.Parcel;
import android.os.Parcelable;

public class GSearchResults implements Parcelable {
    public GSearchResult[] results;
    public String status ;

    public GSearchResults() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeArray(this.results);
        dest.writeString(this.status);
    }

    protected GSearchResults(Parcel in) {
        // readArray returns an Object[], so copy the elements into a typed array
        Object[] array = in.readArray(this.getClass().getClassLoader());
        // A null results array is written as null, so readArray yields null and results stays null
        // rather than becoming an empty array.
        if (array != null) {
            this.results = new GSearchResult[array.length];
            System.arraycopy(array, 0, this.results, 0, array.length);
        }
        this.status = in.readString();
    }

    public static final Creator<GSearchResults> CREATOR = new Creator<GSearchResults>() {
        @Override
        public GSearchResults createFromParcel(Parcel source) {
            return new GSearchResults(source);
        }

        @Override
        public GSearchResults[] newArray(int size) {
            return new GSearchResults[size];
        }
    };
}
