/*
 * Holds a device position report with temperature, resistance and voltage readings. It is
 * annotated for Gson with SerializedName keys, passed between Android components as a Parcelable,
 * and also Serializable. The SerializedName values equal the field names, so renaming a Java field
 * keeps its JSON key only while the annotation stays. writeToParcel and the parcel constructor
 * move the twenty-four fields in one order with matching types, and CREATOR rebuilds instances
 * from that stream.
 */
package com.valrevan.immediateposition.data.entity.car;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CarTemperature implements Serializable, Parcelable {
    @SerializedName("accStatus")
    public int accStatus;
    @SerializedName("alarm")
    public String alarm;
    @SerializedName("altitude")
    public int altitude;
    @SerializedName("dir")
    public int dir;
    @SerializedName("imei")
    public String imei;
    @SerializedName("isStop")
    public boolean isStop;
    @SerializedName("lat")
    public double lat;
    /**
     * latc and lonc form a second coordinate pair next to lat and lon; the parcel order is lat,
     * latc, lon, lonc, not both latitudes first.
     */
    @SerializedName("latc")
    public double latc;
    @SerializedName("lon")
    public double lon;
    @SerializedName("lonc")
    public double lonc;
    @SerializedName("pointDt")
    public String pointDt;
    @SerializedName("pointType")
    public int pointType;
    @SerializedName("remark")
    public String remark;
    @SerializedName("resistance")
    public int resistance;
    @SerializedName("signalMile")
    public int signalMile;
    @SerializedName("speed")
    public int speed;
    @SerializedName("status")
    public String status;
    @SerializedName("stopTime")
    public int stopTime;
    /**
     * tempCount sits beside four fixed slots, temperature0 to temperature3, and all four slots are
     * parcelled whatever the count.
     */
    @SerializedName("tempCount")
    public int tempCount;
    @SerializedName("temperature0")
    public int temperature0;
    @SerializedName("temperature1")
    public int temperature1;
    @SerializedName("temperature2")
    public int temperature2;
    @SerializedName("temperature3")
    public int temperature3;
    @SerializedName("voltage")
    public int voltage;

    /**
     * Leaves every field at its Java default (null, 0, 0.0 or false) until it is set.
     */
    public CarTemperature() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(accStatus);
        dest.writeString(alarm);
        dest.writeInt(altitude);
        dest.writeInt(dir);
        dest.writeString(imei);
        // isStop goes out as a single byte, 1 for true and 0 for false, unlike CarLastPoint, which
        // uses an int. The read side must use readByte to match.
        dest.writeByte(isStop ? (byte) 1 : (byte) 0);
        dest.writeDouble(lat);
        dest.writeDouble(latc);
        dest.writeDouble(lon);
        dest.writeDouble(lonc);
        dest.writeString(pointDt);
        dest.writeInt(pointType);
        dest.writeString(remark);
        dest.writeInt(resistance);
        dest.writeInt(signalMile);
        dest.writeInt(speed);
        dest.writeString(status);
        dest.writeInt(stopTime);
        dest.writeInt(tempCount);
        dest.writeInt(temperature0);
        dest.writeInt(temperature1);
        dest.writeInt(temperature2);
        dest.writeInt(temperature3);
        dest.writeInt(voltage);
    }

    protected CarTemperature(Parcel in) {
        accStatus = in.readInt();
        alarm = in.readString();
        altitude = in.readInt();
        dir = in.readInt();
        imei = in.readString();
        // Any nonzero byte reads as true, so only 0 gives false.
        isStop = in.readByte() != 0;
        lat = in.readDouble();
        latc = in.readDouble();
        lon = in.readDouble();
        lonc = in.readDouble();
        pointDt = in.readString();
        pointType = in.readInt();
        remark = in.readString();
        resistance = in.readInt();
        signalMile = in.readInt();
        speed = in.readInt();
        status = in.readString();
        stopTime = in.readInt();
        tempCount = in.readInt();
        temperature0 = in.readInt();
        temperature1 = in.readInt();
        temperature2 = in.readInt();
        temperature3 = in.readInt();
        voltage = in.readInt();
    }

    public static final Creator<CarTemperature> CREATOR = new Creator<CarTemperature>() {
        @Override
        public CarTemperature createFromParcel(Parcel in) {
            return new CarTemperature(in);
        }

        @Override
        public CarTemperature[] newArray(int size) {
            return new CarTemperature[size];
        }
    };
}
