/*
 * Describes one device found by a search (car, machine, SIM, driver, service state and timestamps)
 * and carries it across Android components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the same twenty fields in the same order. getServiceTime returns what
 * DeviceAppUtils.getEarlierDate gives for serviceTime and customExpireTime instead of the raw
 * field.
 */
package com.valrevan.immediateposition.data.entity.dealer;

import android.os.Parcel;
import android.os.Parcelable;

import com.valrevan.immediateposition.core.util.DeviceAppUtils;

public class DealerSearchDevice implements Parcelable {
    // 	设备返回的值
    public String activeTime; //true	 String 激活时间
    public long carId;
    public String carNO; //true  String
    public int carType;
    public String machineName; //true	String
    public int machineType;
    public int serviceState; //true int 服务状态 0：过期 1:正式服务
    public String serviceTime; //true	String 服务时间
    public int userId; //用户id
    public boolean wireless;
    public String imei; //true	 String 设备imei
    public String simNO; //true	String sim卡
    public String driverName; //true	String 司机
    public String password; //false String 密码
    public String remark; //true	String 备注
    public String updateTime; //true	String 更新时间
    public String driverTel; //true	String 司机电话
    public String joinTime; //true  String 加入时间
    public String customExpireTime; //对应服务到期时间 true	 String 自定义过期时间
    public String entId; //设备机构id

    /**
     * Callers of this getter get the result computed from both strings. Direct reads of
     * serviceTime, including writeToParcel, see the raw value only.
     */
    public String getServiceTime() {
        return DeviceAppUtils.getEarlierDate(serviceTime, customExpireTime);
    }


    public DealerSearchDevice() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activeTime);
        // carId is a primitive long here, so it is written with writeLong and must be read with
        // readLong at the same position.
        dest.writeLong(this.carId);
        dest.writeString(this.carNO);
        dest.writeInt(this.carType);
        dest.writeString(this.machineName);
        dest.writeInt(this.machineType);
        dest.writeInt(this.serviceState);
        dest.writeString(this.serviceTime);
        dest.writeInt(this.userId);
        // wireless is stored as a single byte, 1 or 0, and is true after reading only when the
        // byte is 1.
        dest.writeByte(this.wireless ? (byte) 1 : (byte) 0);
        dest.writeString(this.imei);
        dest.writeString(this.simNO);
        dest.writeString(this.driverName);
        dest.writeString(this.password);
        dest.writeString(this.remark);
        dest.writeString(this.updateTime);
        dest.writeString(this.driverTel);
        dest.writeString(this.joinTime);
        dest.writeString(this.customExpireTime);
        dest.writeString(this.entId);
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them. Adding a field means inserting
     * the write and the read at the same position in both methods.
     */
    protected DealerSearchDevice(Parcel in) {
        this.activeTime = in.readString();
        this.carId = in.readLong();
        this.carNO = in.readString();
        this.carType = in.readInt();
        this.machineName = in.readString();
        this.machineType = in.readInt();
        this.serviceState = in.readInt();
        this.serviceTime = in.readString();
        this.userId = in.readInt();
        this.wireless = in.readByte() == 1;
        this.imei = in.readString();
        this.simNO = in.readString();
        this.driverName = in.readString();
        this.password = in.readString();
        this.remark = in.readString();
        this.updateTime = in.readString();
        this.driverTel = in.readString();
        this.joinTime = in.readString();
        this.customExpireTime = in.readString();
        this.entId = in.readString();
    }

    public static final Creator<DealerSearchDevice> CREATOR = new Creator<DealerSearchDevice>() {
        @Override
        public DealerSearchDevice createFromParcel(Parcel source) {
            return new DealerSearchDevice(source);
        }

        @Override
        public DealerSearchDevice[] newArray(int size) {
            return new DealerSearchDevice[size];
        }
    };
}
