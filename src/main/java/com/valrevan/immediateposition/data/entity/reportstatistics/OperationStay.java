/*
 * One vehicle stay record that can be parcelled and sorted by start time. writeToParcel and the
 * protected constructor, which CREATOR calls, use the same sequence, in which address comes before
 * number, unlike the declaration order. compareTo converts both startTime strings with
 * DateUtils.parseSecondMillis and compares the resulting longs.
 */
package com.valrevan.immediateposition.data.entity.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

import com.valrevan.immediateposition.core.util.text.DateUtils;

public class OperationStay implements Parcelable, Comparable<OperationStay> {

    public String carId;
    public String startTime;
    public String endTime;
    public double lat;
    public double lon;
    public double latc;
    public double lonc;
    public String status;
    public String stopTime;
    public int number;
    public String address;
    public String exData;

    /**
     * Fields start null or zero until set; null strings parcel and read back as null.
     */
    public OperationStay() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carId);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeDouble(latc);
        dest.writeDouble(lonc);
        dest.writeString(status);
        dest.writeString(stopTime);
        dest.writeString(address);
        dest.writeInt(number);
        dest.writeString(exData);
    }

    public static final Parcelable.Creator<OperationStay> CREATOR = new Parcelable.Creator<OperationStay>() {
        @Override
        public OperationStay createFromParcel(Parcel in) {
            return new OperationStay(in);
        }

        @Override
        public OperationStay[] newArray(int size) {
            return new OperationStay[size];
        }
    };

    protected OperationStay(Parcel in) {
        carId = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
        latc = in.readDouble();
        lonc = in.readDouble();
        status = in.readString();
        stopTime = in.readString();
        address = in.readString();
        number = in.readInt();
        exData = in.readString();
    }


    @Override
    public int compareTo(OperationStay o) {
        long first = DateUtils.parseSecondMillis(startTime);
        long second = DateUtils.parseSecondMillis(o.startTime);
        // Long.compare returns the sign of the comparison directly, so no difference of two
        // millisecond values is narrowed to int; earlier start times sort first.
        return Long.compare(first, second);
    }
}
