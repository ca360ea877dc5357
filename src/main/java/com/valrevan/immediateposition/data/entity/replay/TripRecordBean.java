/*
 * Carries one trip record across Android parcels. writeToParcel writes the seventeen public fields
 * in a fixed order. Both the protected constructor, which CREATOR calls, and readFromParcel read
 * them back in that same order, so the three methods must change together. Parcel reads go by
 * position: adding, removing or reordering a field in only one of them shifts every later value
 * into the wrong field or the wrong type.
 */
package com.valrevan.immediateposition.data.entity.replay;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 行程记录
 */
public class TripRecordBean implements Parcelable {

    public float maxSpeed;
    public float averageSpeed;
    public long carId;
    public double startLat;
    public double startLon;
    public double endLat;
    public double endLon;
    public long mileage;
    public String startTime;
    public String endTime;
    public String startAddress;
    public String endAddress;
    public double startLatC;
    public double startLonC;
    public double endLatC;
    public double endLonC;
    public String status;

    /**
     * The no-argument constructor leaves the numbers at zero and the strings null; writeString
     * accepts null, so an unfilled record still parcels and reads back with nulls.
     */
    public TripRecordBean() {
    }

    @Override
    public int describeContents() {
        // Zero tells the Parcelable contract that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Refills an existing instance from a parcel and overwrites every field. Its read sequence
     * duplicates the constructor's and must stay identical to it and to writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        this.maxSpeed = in.readFloat();
        this.averageSpeed = in.readFloat();
        this.carId = in.readLong();
        this.startLat = in.readDouble();
        this.startLon = in.readDouble();
        this.endLat = in.readDouble();
        this.endLon = in.readDouble();
        this.mileage = in.readLong();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.startAddress = in.readString();
        this.endAddress = in.readString();
        this.startLatC = in.readDouble();
        this.startLonC = in.readDouble();
        this.endLatC = in.readDouble();
        this.endLonC = in.readDouble();
        this.status = in.readString();
    }

    /**
     * This order is the wire format: two floats, carId, the four raw coordinates, mileage, four
     * strings, then the four C coordinates and status.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(maxSpeed);
        dest.writeFloat(averageSpeed);
        dest.writeLong(carId);
        dest.writeDouble(startLat);
        dest.writeDouble(startLon);
        dest.writeDouble(endLat);
        dest.writeDouble(endLon);
        dest.writeLong(mileage);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(startAddress);
        dest.writeString(endAddress);
        dest.writeDouble(startLatC);
        dest.writeDouble(startLonC);
        dest.writeDouble(endLatC);
        dest.writeDouble(endLonC);
        dest.writeString(status);

    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<TripRecordBean> CREATOR = new Creator<TripRecordBean>() {
        @Override
        public TripRecordBean createFromParcel(Parcel parcel) {
            return new TripRecordBean(parcel);
        }

        @Override
        public TripRecordBean[] newArray(int i) {
            return new TripRecordBean[i];
        }
    };

    protected TripRecordBean(Parcel in) {
        this.maxSpeed = in.readFloat();
        this.averageSpeed = in.readFloat();
        this.carId = in.readLong();
        this.startLat = in.readDouble();
        this.startLon = in.readDouble();
        this.endLat = in.readDouble();
        this.endLon = in.readDouble();
        this.mileage = in.readLong();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.startAddress = in.readString();
        this.endAddress = in.readString();
        this.startLatC = in.readDouble();
        this.startLonC = in.readDouble();
        this.endLatC = in.readDouble();
        this.endLonC = in.readDouble();
        this.status = in.readString();
    }
}
