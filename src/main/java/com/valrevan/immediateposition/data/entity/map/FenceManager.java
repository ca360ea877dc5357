/*
 * Describes one electronic fence and its links to cars: shape data (type, radius, points,
 * perimeter, area), in and out switches, speed-limit settings, a selection flag, a car count and
 * area details. It implements Parcelable, so the Parcel constructor and writeToParcel must handle
 * the same fields in the same order, and CREATOR is what Android calls to rebuild it. Booleans
 * travel as single bytes and the two Double fields as tagged values, so null perimeter or area
 * survives the round trip.
 */
package com.valrevan.immediateposition.data.entity.map;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 【电子围栏实体类】
 *
 */
public class FenceManager implements Parcelable {
    /**
     * Starts at 0 for objects made with the no-argument constructor; a parcelled copy takes
     * whatever value was written.
     */
    public int bindType = 0;
    public String carFenceId;
    public String userId;
    public String name;
    public int type; // 围栏类型
    public int radius; // 半径
    public Double perimeter;//周长
    public Double area;//面积
    public boolean inSwitch;
    public boolean outSwitch;
    public int isSupportControlPoil;
    public String points;// 点集合
    public String remark;
    public boolean isCheck;// 是否被选中
    public int carNum;// 车辆数
    public boolean boundCar; // 当前选择的车是否已绑定当前围栏
    public int fenceType;
    public String areaName;
    public boolean pushSubFlag;
    public String sourcePoints;

    public String speedLimitSwitch;//超速开关
    public String speedLimit;//超速时速


    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added to one side
     * without the other shifts every later read and corrupts the rebuilt object.
     */
    protected FenceManager(Parcel in) {
        carFenceId = in.readString();
        userId = in.readString();
        name = in.readString();
        type = in.readInt();
        radius = in.readInt();
        // readValue pairs with writeValue, which stores a type tag first, so a null perimeter or
        // area comes back as null rather than 0.0.
        perimeter = (Double) in.readValue(Double.class.getClassLoader());
        area = (Double) in.readValue(Double.class.getClassLoader());
        // Each boolean is one byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        inSwitch = in.readByte() != 0;
        outSwitch = in.readByte() != 0;
        points = in.readString();
        remark = in.readString();
        isCheck = in.readByte() != 0;
        carNum = in.readInt();
        boundCar = in.readByte() != 0;
        pushSubFlag = in.readByte() != 0;
        fenceType = in.readInt();
        bindType = in.readInt();
        isSupportControlPoil = in.readInt();
        areaName = in.readString();
        sourcePoints = in.readString();
        speedLimitSwitch = in.readString();
        speedLimit = in.readString();
    }

    public FenceManager() {
    }

    public static final Creator<FenceManager> CREATOR = new Creator<FenceManager>() {
        @Override
        public FenceManager createFromParcel(Parcel in) {
            return new FenceManager(in);
        }

        @Override
        public FenceManager[] newArray(int size) {
            return new FenceManager[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor exactly, including where bindType and
        // isSupportControlPoil sit after fenceType near the end.
        dest.writeString(carFenceId);
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeInt(radius);
        dest.writeValue(perimeter);
        dest.writeValue(area);
        dest.writeByte((byte) (inSwitch ? 1 : 0));
        dest.writeByte((byte) (outSwitch ? 1 : 0));
        dest.writeString(points);
        dest.writeString(remark);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeInt(carNum);
        dest.writeByte((byte) (boundCar ? 1 : 0));
        dest.writeByte((byte) (pushSubFlag ? 1 : 0));
        dest.writeInt(fenceType);
        dest.writeInt(bindType);
        dest.writeInt(isSupportControlPoil);
        dest.writeString(areaName);
        dest.writeString(sourcePoints);
        dest.writeString(speedLimitSwitch);
        dest.writeString(speedLimit);
    }
}
