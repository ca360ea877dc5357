/*
 * Wraps an array of daily mileage entries with an int ret code. The array goes through writeArray,
 * which stores each Parcelable element with its class name so the element's own CREATOR can
 * rebuild it.
 */
package com.valrevan.immediateposition.data.entity.car;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class CarMileage implements Parcelable {

    public CarMileageState[] data;
    public int ret;

    public CarMileage() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeArray(data);
        dest.writeInt(ret);
    }

    protected CarMileage(Parcel in) {
        // readArray returns Object[], so copy into a typed array instead of casting
        Object[] array = in.readArray(CarMileageState.class.getClassLoader());
        // A null data field comes back null. Otherwise the Object[] is copied into a
        // CarMileageState[] of the same length, so three entries give CarMileageState[3]; an
        // element of another type throws ArrayStoreException.
        data = array == null ? null : Arrays.copyOf(array, array.length, CarMileageState[].class);
        ret = in.readInt();
    }

    public static final Creator<CarMileage> CREATOR = new Creator<CarMileage>() {
        @Override
        public CarMileage createFromParcel(Parcel in) {
            return new CarMileage(in);
        }

        @Override
        public CarMileage[] newArray(int size) {
            return new CarMileage[size];
        }
    };
}
