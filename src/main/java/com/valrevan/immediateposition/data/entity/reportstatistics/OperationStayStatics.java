/*
 * Wraps an array of OperationStay records with the ret and total strings for parcelling. The array
 * goes first through writeTypedArray and is rebuilt with OperationStay.CREATOR, so each element is
 * parcelled in OperationStay's own field order.
 */
package com.valrevan.immediateposition.data.entity.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

public class OperationStayStatics implements Parcelable {
    public OperationStay[] data;
    public String ret;
    public String total;

    public OperationStayStatics() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null data array is written as length -1 and reads back as null, not as an empty array.
        dest.writeTypedArray(data, flags);
        dest.writeString(ret);
        dest.writeString(total);
    }

    public static final Creator<OperationStayStatics> CREATOR = new Creator<OperationStayStatics>() {
        @Override
        public OperationStayStatics createFromParcel(Parcel in) {
            return new OperationStayStatics(in);
        }

        @Override
        public OperationStayStatics[] newArray(int size) {
            return new OperationStayStatics[size];
        }
    };

    protected OperationStayStatics(Parcel in) {
        data = in.createTypedArray(OperationStay.CREATOR);
        ret = in.readString();
        total = in.readString();
    }
}
