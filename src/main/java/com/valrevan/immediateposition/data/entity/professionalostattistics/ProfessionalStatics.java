/*
 * Holds one record with position, oil and status values and carries it through a Parcel.
 * writeToParcel encodes the two booleans as ints and writes the strings, doubles, ints and floats
 * in a fixed sequence. The protected constructor reads that exact sequence back and is invoked
 * through CREATOR. The three fields after number are appended at the end of both the declarations
 * and the parcel. Any further field should follow the same pattern in both methods.
 */
package com.valrevan.immediateposition.data.entity.professionalostattistics;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfessionalStatics implements Parcelable {

    public String accStatus;
    public String alarm;
    public String altitude;
    public String dir;
    public String imei;
    public boolean isStop;
    public double lat;
    public double lon;
    public double latc;
    public double lonc;
    public float oil;
    public String oilPercent;
    public String pointDt;
    public String pointType;
    public String remark;
    public String signalMile;
    public int speed;
    public String status;
    public String statusTime;
    public String stopTime;
    public String voltage;
    public int number;

    /**
     * These three fields come after number in both parcel methods.
     */
    public boolean isAddOil;
    public String defOil;
    public float addOil;

    public ProfessionalStatics() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accStatus);
        dest.writeString(this.alarm);
        dest.writeString(this.altitude);
        dest.writeString(this.dir);
        dest.writeString(this.imei);
        // Stored as 1 or 0, and the constructor maps only 1 back to true.
        dest.writeInt(this.isStop ? 1 : 0);
        // The order here is lat, lon, latc, lonc, which differs from the order in
        // ProfessionalIdleSpeedStatics.
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeDouble(this.latc);
        dest.writeDouble(this.lonc);
        // oil is a float while oilPercent is a string, so each must be written and read with its
        // matching method.
        dest.writeFloat(this.oil);
        dest.writeString(this.oilPercent);
        dest.writeString(this.pointDt);
        dest.writeString(this.pointType);
        dest.writeString(this.remark);
        dest.writeString(this.signalMile);
        dest.writeInt(this.speed);
        dest.writeString(this.status);
        dest.writeString(this.statusTime);
        dest.writeString(this.stopTime);
        dest.writeString(this.voltage);
        dest.writeInt(this.number);
        // Encoded as 1 or 0, the same way as isStop.
        dest.writeInt(this.isAddOil ? 1 : 0);
        dest.writeString(this.defOil);
        dest.writeFloat(this.addOil);
    }

    /**
     * Reads twenty-five values in the same order they are written, and each value is cast by its
     * position alone.
     */
    protected ProfessionalStatics(Parcel in) {
        this.accStatus = in.readString();
        this.alarm = in.readString();
        this.altitude = in.readString();
        this.dir = in.readString();
        this.imei = in.readString();
        this.isStop = in.readInt() == 1;
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.latc = in.readDouble();
        this.lonc = in.readDouble();
        this.oil = in.readFloat();
        this.oilPercent = in.readString();
        this.pointDt = in.readString();
        this.pointType = in.readString();
        this.remark = in.readString();
        this.signalMile = in.readString();
        this.speed = in.readInt();
        this.status = in.readString();
        this.statusTime = in.readString();
        this.stopTime = in.readString();
        this.voltage = in.readString();
        this.number = in.readInt();
        this.isAddOil = in.readInt() == 1;
        this.defOil = in.readString();
        this.addOil = in.readFloat();
    }

    /**
     * The plain Creator name resolves because the class implements Parcelable and inherits the
     * nested type.
     */
    public static final Creator<ProfessionalStatics> CREATOR = new Creator<ProfessionalStatics>() {
        @Override
        public ProfessionalStatics createFromParcel(Parcel source) {
            return new ProfessionalStatics(source);
        }

        @Override
        public ProfessionalStatics[] newArray(int size) {
            return new ProfessionalStatics[size];
        }
    };
}
