/*
 * Carries one vehicle's summary row for parcelling: the id, plate, mileage and counts as strings,
 * with only the fuel or power sum held as an int. writeToParcel and the protected constructor,
 * which CREATOR calls, follow the same six-value order. The counts are strings, so they keep
 * whatever text was set, and any numeric use has to parse them.
 */
package com.valrevan.immediateposition.data.entity.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportStatistics implements Parcelable {
    //车辆ID
    public String carId;
    //总耗油/耗电
    public int fuelConsumptionSum;
    //车牌
    public String machineName;
    //结束时总已行驶里程
    public String mileage;
    //超速次数
    public String overSpeedCount;
    //停车次数
    public String stopCount;

    public ReportStatistics() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carId);
        // The int sits second in the sequence, so reading must call readInt between the first and
        // second readString.
        dest.writeInt(fuelConsumptionSum);
        dest.writeString(machineName);
        dest.writeString(mileage);
        dest.writeString(overSpeedCount);
        dest.writeString(stopCount);
    }

    public static final Parcelable.Creator<ReportStatistics> CREATOR = new Parcelable.Creator<ReportStatistics>() {
        @Override
        public ReportStatistics createFromParcel(Parcel in) {
            return new ReportStatistics(in);
        }

        @Override
        public ReportStatistics[] newArray(int size) {
            return new ReportStatistics[size];
        }
    };

    protected ReportStatistics(Parcel in) {
        carId = in.readString();
        fuelConsumptionSum = in.readInt();
        machineName = in.readString();
        mileage = in.readString();
        overSpeedCount = in.readString();
        stopCount = in.readString();
    }
}
