/*
 * Wraps an array of SpeedingStatics with the ret and total strings for parcelling. writeTypedArray
 * stores the array length and then each element, and the constructor rebuilds the array with
 * SpeedingStatics.CREATOR before it reads the two strings, so the three values must stay in this
 * order.
 */
package com.valrevan.immediateposition.data.entity.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

public class OperationSpeedingStatics implements Parcelable {
    public SpeedingStatics[] data;
    public String ret;
    public String total;

    public OperationSpeedingStatics() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null data array is written as a length of -1 and read back as null rather than as an
        // empty array.
        dest.writeTypedArray(data, flags);
        dest.writeString(ret);
        dest.writeString(total);
    }

    public static final Parcelable.Creator<OperationSpeedingStatics> CREATOR = new Parcelable.Creator<OperationSpeedingStatics>() {
        @Override
        public OperationSpeedingStatics createFromParcel(Parcel in) {
            return new OperationSpeedingStatics(in);
        }

        @Override
        public OperationSpeedingStatics[] newArray(int size) {
            return new OperationSpeedingStatics[size];
        }
    };

    protected OperationSpeedingStatics(Parcel in) {
        data = in.createTypedArray(SpeedingStatics.CREATOR);
        ret = in.readString();
        total = in.readString();
    }
}
