/*
 * Describes one position point of a speeding report for parcelling; OperationSpeedingStatics
 * rebuilds its array through this class's CREATOR. writeToParcel and the protected constructor use
 * the same eighteen-value order: five strings, the stop flag, four coordinates, seven strings,
 * then number. Readings such as speed, altitude and dir are kept as strings, so they pass through
 * unchanged.
 */
package com.valrevan.immediateposition.data.entity.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

public class SpeedingStatics implements Parcelable {

    public String alarm;
    public String altitude;
    public String dir;
    public String exData;
    public String imei;
    public boolean isStop;
    public double lat;
    public double lon;
    public double latc;
    public double lonc;
    public String pointDt;
    public String pointType;
    public String remark;
    public String signalMile;
    public String speed;
    public String status;
    public String stopTime;
    public int number;

    /**
     * Fields start null, false or zero until set.
     */
    public SpeedingStatics() {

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
        // The flag is written as 1 or 0 and read back with == 1, so only a stored 1 gives true.
        dest.writeInt(isStop ? 1 : 0);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeDouble(latc);
        dest.writeDouble(lonc);
        dest.writeString(pointDt);
        dest.writeString(pointType);
        dest.writeString(remark);
        dest.writeString(signalMile);
        dest.writeString(speed);
        dest.writeString(status);
        dest.writeString(stopTime);
        // number is written last and read last; a field added after it needs the same change in
        // both writeToParcel and the constructor.
        dest.writeInt(number);
    }

    public static final Parcelable.Creator<SpeedingStatics> CREATOR = new Parcelable.Creator<SpeedingStatics>() {
        @Override
        public SpeedingStatics createFromParcel(Parcel in) {
            return new SpeedingStatics(in);
        }

        @Override
        public SpeedingStatics[] newArray(int size) {
            return new SpeedingStatics[size];
        }
    };

    protected SpeedingStatics(Parcel in) {
        alarm = in.readString();
        altitude = in.readString();
        dir = in.readString();
        exData = in.readString();
        imei = in.readString();
        isStop = in.readInt() == 1;
        lat = in.readDouble();
        lon = in.readDouble();
        latc = in.readDouble();
        lonc = in.readDouble();
        pointDt = in.readString();
        pointType = in.readString();
        remark = in.readString();
        signalMile = in.readString();
        speed = in.readString();
        status = in.readString();
        stopTime = in.readString();
        number = in.readInt();
    }
}
