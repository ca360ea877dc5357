/*
 * Holds one reading record with a temperature and lets it travel through a Parcel. writeToParcel
 * writes strings, a boolean encoded as an int, doubles, ints and a float in a fixed sequence. The
 * protected constructor, reached through CREATOR, reads that exact sequence back. Any change to
 * the fields has to be mirrored in both methods, or each later value is read as the wrong type or
 * field.
 */
package com.valrevan.immediateposition.data.entity.professionalostattistics;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfessionTemperature implements Parcelable {

    public String alarm;
    public String altitude;
    public String dir;
    public String exData;
    public String imei;
    public boolean isStop;
    public double lat;
    public double lon;
    public int mileage;
    public String remark;
    public String pointDt;
    public int pointType;
    public int signalMile;
    public int speed;
    public String status;
    public String stopTime;
    public float temperature;
    public String voltage;

    public ProfessionTemperature() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.alarm);
        dest.writeString(this.altitude);
        dest.writeString(this.dir);
        dest.writeString(this.exData);
        dest.writeString(this.imei);
        // The flag is stored as 1 or 0, and the constructor turns only 1 back into true.
        dest.writeInt(this.isStop ? 1 : 0);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeInt(this.mileage);
        dest.writeString(this.remark);
        dest.writeString(this.pointDt);
        dest.writeInt(this.pointType);
        dest.writeInt(this.signalMile);
        dest.writeInt(this.speed);
        dest.writeString(this.status);
        dest.writeString(this.stopTime);
        // temperature is the only float, so it is written with writeFloat and must be read with
        // readFloat at the same position.
        dest.writeFloat(this.temperature);
        dest.writeString(this.voltage);
    }

    /**
     * Reads the values in the order they are written: five strings, the flag, two doubles,
     * mileage, remark, pointDt, three ints, two strings, the float and voltage.
     */
    protected ProfessionTemperature(Parcel in) {
        this.alarm = in.readString();
        this.altitude = in.readString();
        this.dir = in.readString();
        this.exData = in.readString();
        this.imei = in.readString();
        this.isStop = in.readInt() == 1;
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.mileage = in.readInt();
        this.remark = in.readString();
        this.pointDt = in.readString();
        this.pointType = in.readInt();
        this.signalMile = in.readInt();
        this.speed = in.readInt();
        this.status = in.readString();
        this.stopTime = in.readString();
        this.temperature = in.readFloat();
        this.voltage = in.readString();
    }

    /**
     * Parcel recreation finds this public static field by its exact name.
     */
    public static final Parcelable.Creator<ProfessionTemperature> CREATOR = new Parcelable.Creator<ProfessionTemperature>() {
        @Override
        public ProfessionTemperature createFromParcel(Parcel source) {
            return new ProfessionTemperature(source);
        }

        @Override
        public ProfessionTemperature[] newArray(int size) {
            return new ProfessionTemperature[size];
        }
    };
}
