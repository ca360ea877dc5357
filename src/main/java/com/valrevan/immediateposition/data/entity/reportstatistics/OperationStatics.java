/*
 * Holds shared statistics state: the logged-in user, the chosen vehicle or fleet, a coordinate
 * pair and a set of boolean flags. instance() returns one static object that any caller can read
 * and change. The public constructor and CREATOR make separate objects, so a copy restored from a
 * parcel does not update the shared instance. writeToParcel and the protected constructor must
 * list the fields in the same order, with each flag in its own int slot.
 */
package com.valrevan.immediateposition.data.entity.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

public class OperationStatics implements Parcelable {

    /**
     * Created when the class loads and never replaced, so each call to instance() returns this
     * same object.
     */
    private static final OperationStatics mInstance = new OperationStatics();

    public static final OperationStatics instance() {
        return mInstance;
    }

    //登录用户id
    public Long userId;
    //登录用户名
    public String userName;
    //车队、车名
    public String currentName;
    //社区车所属用户名称
    public String underNum;

    //统计车辆id
    public Long carId;
    //统计类型
    public boolean isMileage;
    public boolean isSpeeding;

    public double lat;
    public double lon;
    public double latc;
    public double lonc;

    /**
     * 地图考勤打卡
     */
    public boolean isMoveAlarmMap;
    //车辆停车停留
    public boolean isStaying;
    public boolean isAccStatics;
    //怠速统计
    public boolean isIdleSpeed;

    public boolean isEventCenter;

    public boolean isSingleCar;
    public boolean isBarCode;
    public boolean isAlarmOverviewDetail;

    //油量统计
    public boolean isOilStatistics;
    public boolean isTileTrack;
    public boolean isBaiduTrack;
    public boolean isTileReplay;
    public boolean isBaiduReplay;
    public boolean isPageStatistic;

    public OperationStatics() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Long ids so that a null id survives the round trip; writeLong
        // would need an unboxed value.
        dest.writeValue(userId);
        dest.writeString(userName);
        dest.writeString(currentName);
        dest.writeString(underNum);

        dest.writeValue(carId);
        // Each flag is written as 1 or 0 and read back with == 1, so only a stored 1 restores
        // true.
        dest.writeInt(isMileage ? 1 : 0);
        dest.writeInt(isSpeeding ? 1 : 0);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeDouble(latc);
        dest.writeDouble(lonc);
        dest.writeInt(isMoveAlarmMap ? 1 : 0);
        dest.writeInt(isStaying ? 1 : 0);
        dest.writeInt(isAccStatics ? 1 : 0);
        dest.writeInt(isIdleSpeed ? 1 : 0);
        dest.writeInt(isEventCenter ? 1 : 0);
        dest.writeInt(isSingleCar ? 1 : 0);
        dest.writeInt(isBarCode ? 1 : 0);
        dest.writeInt(isAlarmOverviewDetail ? 1 : 0);
        dest.writeInt(isOilStatistics ? 1 : 0);
        dest.writeInt(isTileTrack ? 1 : 0);
        dest.writeInt(isBaiduTrack ? 1 : 0);
        dest.writeInt(isTileReplay ? 1 : 0);
        dest.writeInt(isBaiduReplay ? 1 : 0);
        dest.writeInt(isPageStatistic ? 1 : 0);
    }

    public static final Creator<OperationStatics> CREATOR = new Creator<OperationStatics>() {
        @Override
        public OperationStatics createFromParcel(Parcel in) {
            return new OperationStatics(in);
        }

        @Override
        public OperationStatics[] newArray(int size) {
            return new OperationStatics[size];
        }
    };

    protected OperationStatics(Parcel in) {
        // readValue takes a class loader, so Long's loader is passed and the result is cast back
        // to Long; it is null when null was written.
        userId = (Long) in.readValue(Long.class.getClassLoader());
        userName = in.readString();
        currentName = in.readString();
        underNum = in.readString();
        carId = (Long) in.readValue(Long.class.getClassLoader());
        isMileage = in.readInt() == 1;
        isSpeeding = in.readInt() == 1;
        lat = in.readDouble();
        lon = in.readDouble();
        latc = in.readDouble();
        lonc = in.readDouble();
        isMoveAlarmMap = in.readInt() == 1;
        isStaying = in.readInt() == 1;
        isAccStatics = in.readInt() == 1;
        isIdleSpeed = in.readInt() == 1;
        isEventCenter = in.readInt() == 1;
        isSingleCar = in.readInt() == 1;
        isBarCode = in.readInt() == 1;
        isAlarmOverviewDetail = in.readInt() == 1;
        isOilStatistics = in.readInt() == 1;
        isTileTrack = in.readInt() == 1;
        isBaiduTrack = in.readInt() == 1;
        isTileReplay = in.readInt() == 1;
        isBaiduReplay = in.readInt() == 1;
        isPageStatistic = in.readInt() == 1;
    }
}
