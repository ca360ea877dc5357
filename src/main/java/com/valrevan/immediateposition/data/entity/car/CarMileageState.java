/*
 * Holds one day's mileage summary for a device, with every value as a string, including the counts
 * and the km mileage. It is parcelled as an element of CarMileage.data. writeToParcel and the
 * parcel constructor share one order of eight string fields, so a field inserted in one must be
 * inserted at the same place in the other.
 */
package com.valrevan.immediateposition.data.entity.car;

import android.os.Parcel;
import android.os.Parcelable;

public class CarMileageState implements Parcelable {

    public String day;
    public String fuelConsumptionSum;
    public String imei;
    public String machineName;// 车辆名称
    public String mileage;// 行驶里程数,单位km
    public String overSpeedCount;// 超速次数
    public String overSpeedValue;// 超速值
    public String stopCount;// 停留次数
    public CarMileageState() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is a string, so a null value is written and read back as null with no
        // default put in its place.
        dest.writeString(day);
        dest.writeString(fuelConsumptionSum);
        dest.writeString(imei);
        dest.writeString(machineName);
        dest.writeString(mileage);
        dest.writeString(overSpeedCount);
        dest.writeString(overSpeedValue);
        dest.writeString(stopCount);
    }

    protected CarMileageState(Parcel in) {
        day = in.readString();
        fuelConsumptionSum = in.readString();
        imei = in.readString();
        machineName = in.readString();
        mileage = in.readString();
        overSpeedCount = in.readString();
        overSpeedValue = in.readString();
        stopCount = in.readString();
    }

    public static final Creator<CarMileageState> CREATOR = new Creator<CarMileageState>() {
        @Override
        public CarMileageState createFromParcel(Parcel in) {
            return new CarMileageState(in);
        }

        @Override
        public CarMileageState[] newArray(int size) {
            return new CarMileageState[size];
        }
    };
}
