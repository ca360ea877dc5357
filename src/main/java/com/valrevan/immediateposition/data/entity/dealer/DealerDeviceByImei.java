/*
 * Describes one device record (car, IMEI, machine type, speed limit, service state and several
 * timestamps) together with its alarm switches, and carries it across Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same nineteen fields in the same
 * order. The nested CarAlarmSwitches array comes first and goes through the typed-array calls.
 * getServiceTime returns what DeviceAppUtils.getEarlierDate gives for serviceTime and
 * customExpireTime instead of the raw field.
 */
package com.valrevan.immediateposition.data.entity.dealer;

import android.os.Parcel;
import android.os.Parcelable;

import com.valrevan.immediateposition.core.util.DeviceAppUtils;

//通过imei值查询设备
public class DealerDeviceByImei implements Parcelable {
    public CarAlarmSwitches[] carAlarmSwitches; //false  车辆中报警开关type的对象集合
    public String carId;
    public String carNO; //车牌号
    public int carType; //true	int 1:standard标准/2:凯奇盟2.0/3：欧浦胜/4：集联2.0/5:飞天2.0/6：路畅追追乐0066协议/8:E-TEL/9：STD-GPS-GSM系列/10:tap tap致远版/11:不带led灯MT3100天能),/12:9107平台/13:MT6/14.mC5C5/15.三码电子时代
    public String imei; //设备imei是唯一的
    public String joinTime; //true	 加入时间
    public String machineName; //true	String 设备类型名称
    public int machineType; //true	int machineType值
    public boolean overSpeedSwitch; //true	 Boolean 超速开关
    public String overSpeedValue; //true	String 超速值
    public String password; //true	String 设备密码
    public String platformTime; //true	String 平台时间
    public String remark; //true	String 备注
    public int serviceState; //true	int 服务状态 0:过期/1：正式服务
    public String serviceTime; //true	 String 服务时间
    public String updateTime; //true	String 最后更新时间
    public int userId; //true	int 用户id
    public String customExpireTime; //对应服务到期时间 true	 String 自定义过期时间
    public String entId; //设备机构id

    /**
     * Callers of this getter get the result computed from both date strings. Code that reads the
     * serviceTime field directly, including writeToParcel, sees only the raw value.
     */
    public String getServiceTime() {
        return DeviceAppUtils.getEarlierDate(serviceTime, customExpireTime);
    }

    public DealerDeviceByImei() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedArray writes the length, or -1 for a null array, and then each element through
        // its own writeToParcel. The constructor must therefore call createTypedArray with
        // CarAlarmSwitches.CREATOR at this same first position.
        dest.writeTypedArray(this.carAlarmSwitches, flags);
        dest.writeString(this.carId);
        dest.writeString(this.carNO);
        dest.writeInt(this.carType);
        dest.writeString(this.imei);
        dest.writeString(this.joinTime);
        dest.writeString(this.machineName);
        dest.writeInt(this.machineType);
        // Stored as int 1 or 0. The constructor reads it back as true only for 1.
        dest.writeInt(this.overSpeedSwitch ? 1 : 0);
        dest.writeString(this.overSpeedValue);
        dest.writeString(this.password);
        dest.writeString(this.platformTime);
        dest.writeString(this.remark);
        dest.writeInt(this.serviceState);
        // The raw field is parceled, not the getServiceTime result, so customExpireTime must
        // travel too for the getter to give the same answer on the receiving side.
        dest.writeString(this.serviceTime);
        dest.writeString(this.updateTime);
        dest.writeInt(this.userId);
        dest.writeString(this.customExpireTime);
        dest.writeString(this.entId);
    }

    protected DealerDeviceByImei(Parcel in) {
        // This read stays first because the array was written first. A null array written as -1
        // comes back as null.
        this.carAlarmSwitches = in.createTypedArray(CarAlarmSwitches.CREATOR);
        this.carId = in.readString();
        this.carNO = in.readString();
        this.carType = in.readInt();
        this.imei = in.readString();
        this.joinTime = in.readString();
        this.machineName = in.readString();
        this.machineType = in.readInt();
        this.overSpeedSwitch = in.readInt() == 1;
        this.overSpeedValue = in.readString();
        this.password = in.readString();
        this.platformTime = in.readString();
        this.remark = in.readString();
        this.serviceState = in.readInt();
        this.serviceTime = in.readString();
        this.updateTime = in.readString();
        this.userId = in.readInt();
        this.customExpireTime = in.readString();
        this.entId = in.readString();
    }

    public static final Creator<DealerDeviceByImei> CREATOR = new Creator<DealerDeviceByImei>() {
        @Override
        public DealerDeviceByImei createFromParcel(Parcel source) {
            return new DealerDeviceByImei(source);
        }

        @Override
        public DealerDeviceByImei[] newArray(int size) {
            return new DealerDeviceByImei[size];
        }
    };
}
