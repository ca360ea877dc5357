/*
 * Holds an array of GResults entries and parcels it. writeToParcel writes the array generically,
 * and the Parcel constructor reads it back as Object[] before copying it into a GResults[].
 */
package com.valrevan.immediateposition.data.entity.map;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class GoogleGEO implements Parcelable {

	public GResults[] results;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeArray stores each element with its type, so every GResults is parcelled through its
		// own writeToParcel; a null array is written as null.
		dest.writeArray(this.results);
	}

	public GoogleGEO() {
	}

	protected GoogleGEO(Parcel in) {

		// readArray always yields an Object[], so copy it into a typed array
		Object[] array = in.readArray(getClass().getClassLoader());
		// Copying with GResults[].class throws ArrayStoreException if any element read back is not
		// a GResults.
		this.results = array == null ? null : Arrays.copyOf(array, array.length, GResults[].class);
	}

	public static final Creator<GoogleGEO> CREATOR = new Creator<GoogleGEO>() {
		@Override
		public GoogleGEO createFromParcel(Parcel source) {
			return new GoogleGEO(source);
		}

		@Override
		public GoogleGEO[] newArray(int size) {
			return new GoogleGEO[size];
		}
	};

	/**
	 * The array goes through Object.toString, so this prints its type and hash code, not the
	 * addresses inside it.
	 */
	@Override
	public String toString() {
		return "GoogleGEO{" +
				"results=" + results +
				'}';
	}
}
