/*
 * Holds a vehicle's latest reported point, with coordinates as doubles and most other readings as
 * strings, and carries it between Android components as a Parcelable. writeToParcel and the parcel
 * constructor share one field order, and CREATOR rebuilds instances from it, so both must change
 * together.
 */
package com.valrevan.immediateposition.data.entity.car;

import android.os.Parcel;
import android.os.Parcelable;

public class CarLastPoint implements Parcelable {

    public String alarm;
    public String altitude;
    public String dir;
    public String exData;
    public String imei;
    public boolean isStop;
    public double lat;
    public double lon;
    public String pointDt;
    public String pointType;
    public String remark;
    public String signalMile;
    public String speed;
    public String status;
    public String stopTime;

    /**
     * Lets callers create an instance with every field at its Java default: null strings, false
     * and 0.0 coordinates.
     */
    public CarLastPoint() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alarm);
        dest.writeString(altitude);
        dest.writeString(dir);
        dest.writeString(exData);
        dest.writeString(imei);
        // isStop travels as an int, 1 for true and 0 for false.
        dest.writeInt(isStop ? 1 : 0);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeString(pointDt);
        dest.writeString(pointType);
        dest.writeString(remark);
        dest.writeString(signalMile);
        dest.writeString(speed);
        dest.writeString(status);
        dest.writeString(stopTime);
    }

    protected CarLastPoint(Parcel in) {
        alarm = in.readString();
        altitude = in.readString();
        dir = in.readString();
        exData = in.readString();
        imei = in.readString();
        // Only the value 1 reads back as true; 0 or any other int gives false.
        isStop = in.readInt() == 1;
        lat = in.readDouble();
        lon = in.readDouble();
        pointDt = in.readString();
        pointType = in.readString();
        remark = in.readString();
        signalMile = in.readString();
        speed = in.readString();
        status = in.readString();
        stopTime = in.readString();
    }

    public static final Creator<CarLastPoint> CREATOR = new Creator<CarLastPoint>() {
        @Override
        public CarLastPoint createFromParcel(Parcel in) {
            return new CarLastPoint(in);
        }

        @Override
        public CarLastPoint[] newArray(int size) {
            return new CarLastPoint[size];
        }
    };
}
