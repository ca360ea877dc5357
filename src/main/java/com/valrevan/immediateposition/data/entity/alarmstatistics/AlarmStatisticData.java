/*
 * Holds a user name, a sub-account count, the current account name and two flags for which alarm
 * view to open. A single shared instance is available from instance(), alongside a public
 * constructor and a Parcelable form. Fields are public and mutable, so a change made through
 * instance() is seen by every other caller of instance().
 */
package com.valrevan.immediateposition.data.entity.alarmstatistics;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmStatisticData implements Parcelable {

    /**
     * Created once when the class is loaded; objects made with new or rebuilt from a parcel are
     * separate from it.
     */
    private static final AlarmStatisticData mInstance = new AlarmStatisticData();

    public AlarmStatisticData() {
    }

    public static final AlarmStatisticData instance() {
        return mInstance;
    }

    public String userName;//用户名
    public String underNum;//子账号数量
    public String currentName;//当前账号
    public boolean isAlarmStatostics;//是否查看报警统计
    public boolean isAlarmListStatistics;//是否查看报警列表


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(userName);
        parcel.writeString(underNum);
        parcel.writeString(currentName);
        // Each boolean is written as an int; the reader maps only 1 back to true, so true and
        // false survive the round trip.
        parcel.writeInt(isAlarmStatostics ? 1 : 0);
        parcel.writeInt(isAlarmListStatistics ? 1 : 0);
    }

    public static final Parcelable.Creator<AlarmStatisticData> CREATOR = new Parcelable.Creator<AlarmStatisticData>() {
        @Override
        public AlarmStatisticData createFromParcel(Parcel parcel) {
            return new AlarmStatisticData(parcel);
        }

        @Override
        public AlarmStatisticData[] newArray(int i) {
            return new AlarmStatisticData[i];
        }
    };

    /**
     * Reads the five fields in the order writeToParcel wrote them and leaves the shared instance
     * untouched.
     */
    protected AlarmStatisticData(Parcel parcel) {
        userName = parcel.readString();
        underNum = parcel.readString();
        currentName = parcel.readString();
        isAlarmStatostics = parcel.readInt() == 1;
        isAlarmListStatistics = parcel.readInt() == 1;
    }
}
