/*
 * Holds one place result with an id, a type and a place name, and parcels these three strings so
 * the object can be passed between Android components.
 */
package com.valrevan.immediateposition.data.entity.map;

import android.os.Parcel;
import android.os.Parcelable;

public class MapBox implements Parcelable {

	public String id;
	public String type;
	public String place_name;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order must match the Parcel constructor below: id, type, then place_name.
		dest.writeString(this.id);
		dest.writeString(this.type);
		dest.writeString(this.place_name);
	}

	public MapBox() {
	}

	protected MapBox(Parcel in) {
		this.id = in.readString();
		this.type = in.readString();
		this.place_name = in.readString();
	}

	/**
	 * Android uses this static CREATOR to rebuild single objects and arrays from a parcel.
	 */
	public static final Creator<MapBox> CREATOR = new Creator<MapBox>() {
		@Override
		public MapBox createFromParcel(Parcel source) {
			return new MapBox(source);
		}

		@Override
		public MapBox[] newArray(int size) {
			return new MapBox[size];
		}
	};
}
