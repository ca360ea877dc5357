/*
 * Holds one point of an ACC report that can be parcelled and sorted by time. writeToParcel and the
 * protected constructor, which CREATOR calls, share one field order, with address last although it
 * is declared first. compareTo orders records by pointDt, so a sort puts earlier points first.
 */
package com.valrevan.immediateposition.data.entity.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OperationAccStatics implements Parcelable, Comparable<OperationAccStatics> {

    public String address;
    public String imei;
    public double lat;
    public double lon;
    public double latc;
    public double lonc;
    public String pointDt;
    public String remark;
    public int state;
    public String time;
    public int number;


    public OperationAccStatics() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imei);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeDouble(latc);
        dest.writeDouble(lonc);
        dest.writeString(pointDt);
        dest.writeString(remark);
        dest.writeInt(state);
        dest.writeString(time);
        dest.writeInt(number);
        dest.writeString(address);
    }

    public static final Parcelable.Creator<OperationAccStatics> CREATOR = new Parcelable.Creator<OperationAccStatics>() {
        @Override
        public OperationAccStatics createFromParcel(Parcel in) {
            return new OperationAccStatics(in);
        }

        @Override
        public OperationAccStatics[] newArray(int size) {
            return new OperationAccStatics[size];
        }
    };

    protected OperationAccStatics(Parcel in) {
        imei = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
        latc = in.readDouble();
        lonc = in.readDouble();
        pointDt = in.readString();
        remark = in.readString();
        state = in.readInt();
        time = in.readString();
        number = in.readInt();
        address = in.readString();
    }

    @Override
    public int compareTo(OperationAccStatics o) {
        // A fresh format is built on each call, so no SimpleDateFormat, which is not thread-safe,
        // is shared between calls; Locale.US keeps parsing independent of the device locale.
        DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        // Both dates default to the current time. If parsing fails, the exception is only printed
        // and whichever date was not yet assigned keeps that default, so an unparseable pointDt
        // compares as if it were now.
        Date pointTime = new Date();
        Date pointDTTime = new Date();
        try {
            pointTime = simpleDateFormat.parse(pointDt);
            pointDTTime = simpleDateFormat.parse(o.pointDt);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Only the sign of the millisecond difference is kept, as -1, 0 or 1, so a large gap
        // cannot overflow an int result; for example, this point 5 seconds after o gives a diff of
        // 5000 and returns 1.
        long diff = pointTime.getTime() - pointDTTime.getTime();

        if (diff == 0 ) {
            return 0;
        } else if (diff > 0) {
            return 1;
        } else {
            return -1;
        }
    }
}
