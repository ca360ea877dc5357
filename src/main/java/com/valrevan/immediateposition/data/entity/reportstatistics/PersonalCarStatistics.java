/*
 * Holds driving totals for one period: a trip count, a float distance and a seconds count, plus
 * end time, index and start time strings. writeToParcel and the protected constructor, which
 * CREATOR calls, use the same order, with the two ints on either side of the float, so each read
 * must use the type that was written at that position.
 */
package com.valrevan.immediateposition.data.entity.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalCarStatistics implements Parcelable {
    //行驶趟次数
    public int driveCount;
    //行驶里程数
    public float driveMeter;
    //行驶秒数
    public int driveSecond;
    public String endTime;
    public String index;
    public String startTime;

    public PersonalCarStatistics() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(driveCount);
        // driveMeter keeps its fractional part because it is parcelled as a float and read back
        // with readFloat.
        dest.writeFloat(driveMeter);
        dest.writeInt(driveSecond);
        dest.writeString(endTime);
        dest.writeString(index);
        dest.writeString(startTime);
    }

    public static final Parcelable.Creator<PersonalCarStatistics> CREATOR = new Parcelable.Creator<PersonalCarStatistics>() {
        @Override
        public PersonalCarStatistics createFromParcel(Parcel in) {
            return new PersonalCarStatistics(in);
        }

        @Override
        public PersonalCarStatistics[] newArray(int size) {
            return new PersonalCarStatistics[size];
        }
    };

    protected PersonalCarStatistics(Parcel in) {
        driveCount = in.readInt();
        driveMeter = in.readFloat();
        driveSecond = in.readInt();
        endTime = in.readString();
        index = in.readString();
        startTime = in.readString();
    }
}
