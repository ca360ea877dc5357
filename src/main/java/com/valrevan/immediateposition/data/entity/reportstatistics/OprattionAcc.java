/*
 * Groups an ACC count, an array of OperationAccStatics records, a total and a ret string for
 * parcelling. Here total is an int written with writeInt, while the other wrappers hold it as a
 * string. The constructor reads the four values in the write order and rebuilds the array with
 * OperationAccStatics.CREATOR.
 */
package com.valrevan.immediateposition.data.entity.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

public class OprattionAcc implements Parcelable {
    //ACC开启次数
    public int accOnCount;
    //ACC开启统计
    public OperationAccStatics[] data;
    //数据数量
    public int total;
    public String ret;

    public OprattionAcc() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(accOnCount);
        // A null data array is written as length -1 and restored as null.
        dest.writeTypedArray(data, flags);
        dest.writeInt(total);
        dest.writeString(ret);
    }

    public static final Parcelable.Creator<OprattionAcc> CREATOR = new Parcelable.Creator<OprattionAcc>() {
        @Override
        public OprattionAcc createFromParcel(Parcel in) {
            return new OprattionAcc(in);
        }

        @Override
        public OprattionAcc[] newArray(int size) {
            return new OprattionAcc[size];
        }
    };

    protected OprattionAcc(Parcel in) {
        accOnCount = in.readInt();
        data = in.createTypedArray(OperationAccStatics.CREATOR);
        total = in.readInt();
        ret = in.readString();
    }
}
