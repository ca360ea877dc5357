/*
 * Wraps one formatted address string from a geocoding result and implements Parcelable; the single
 * field is written and read with one string call each, so both sides stay in step.
 */
package com.valrevan.immediateposition.data.entity.map;

import android.os.Parcel;
import android.os.Parcelable;

public class GResults implements Parcelable {

	public String formatted_address;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.formatted_address);
	}

	public GResults() {
	}

	protected GResults(Parcel in) {
		this.formatted_address = in.readString();
	}

	public static final Creator<GResults> CREATOR = new Creator<GResults>() {
		@Override
		public GResults createFromParcel(Parcel source) {
			return new GResults(source);
		}

		@Override
		public GResults[] newArray(int size) {
			return new GResults[size];
		}
	};

	/**
	 * Labels the text GAddress rather than the class name; a null address prints as the word null.
	 */
	@Override
	public String toString() {
		return "GAddress{" +
				"formatted_address=" + formatted_address +
				'}';
	}
}
