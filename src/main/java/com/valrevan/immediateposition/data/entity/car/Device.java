/*
 * Describes one tracked vehicle and its latest Status, and travels both as JSON, where Gson fills
 * the public fields, and as an Android Parcel. The marker and direction keys combine carType, a
 * state code from DeviceAppUtils and, for custom icons, a hash of customCarTypeUrl, so a change to
 * any of those inputs yields a different key. getStatusType and getServiceTime also rely on
 * DeviceAppUtils, while equality rests only on carId. writeToParcel, readFromParcel and the Parcel
 * constructor must list fields in the same order and with matching types, or every later field is
 * read from the wrong bytes.
 */
package com.valrevan.immediateposition.data.entity.car;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.valrevan.immediateposition.core.util.DeviceAppUtils;
import com.valrevan.immediateposition.data.entity.config.DictInfo;

import java.util.List;
import java.util.Objects;

public class Device implements Parcelable {

    public String activeTime;
    public String carId;
    public String carNO;
    /**
     * Gson fills carStatus from either the carStatus or the monitorStatusVo key; it may stay null,
     * and isOnLine handles that case.
     */
    @SerializedName(value = "carStatus", alternate = {"monitorStatusVo"})
    public Status carStatus;

    public int carType;

    public boolean focus;
    public String machineName;
    public int machineType;
    public int serviceState;
    public String serviceTime;
    public String platformTime;
    public long userId;
    public boolean wireless;
    public boolean boundFence = false;
    public String imei;
    public int carGroupId;
    public String historyText;
    public String startTime;
    public String endTime;
    public boolean isHistory = false;
    public int deviceType;
    /**
     * -1 marks statusType as unset, so getStatusType derives a value from carStatus instead. Gson
     * keeps these initial values when the JSON omits a key, because the class has a no-arg
     * constructor.
     */
    public int statusType = -1;
    public int machineTypeAscription = 2;
    public String entId;
    public String customExpireTime;
    public String customCarTypeUrl;
    public int expireDay = -1;
    public int active;
    public float todayMileages;
    public float totalMileages;
    public int dataStatus = 1;
    public String usedDataSize;
    public String totalDataSize;
    public int packVersion;
    public List<DictInfo> customInfoList;
    public int gmsSgLevel;
    public String simNO;
    public String iccid;
    public String subHumidity;
    public String subTemperature;
    public float totalRuntimes;
    public String versionName;
    public String versionImageUrl;

    /**
     * Returns an empty string unless a custom icon is in use; otherwise returns an underscore plus
     * the URL's hashCode. For example, customCarTypeUrl "ab" gives "_3105" (97*31 + 98), and a
     * negative hash gives a suffix such as "_-42".
     */
    private String getCustomIconCacheKeySuffix() {
        if (isCustomIconInUse()) {
            String fileSuffix = "_" + customCarTypeUrl.hashCode();
            return fileSuffix;
        }
        return "";
    }

    /**
     * Builds the marker cache key: carType 3 gives "car_3_" followed by the state code with no
     * suffix. With carType 16 and a custom URL the hash suffix is appended, so changing the URL
     * normally changes the key and avoids reusing an old cached icon.
     */
    public String getCarMarkerKey() {
        return "car_" + carType + "_" + DeviceAppUtils.getCarStateCode(this) + getCustomIconCacheKeySuffix();
    }

    /**
     * Builds the same key as getCarMarkerKey with a car_dir_ prefix instead, so a marker key and a
     * direction key never match.
     */
    public String getCarDirKey() {
        return "car_dir_" + carType + "_" + DeviceAppUtils.getCarStateCode(this) + getCustomIconCacheKeySuffix();
    }

    /**
     * Custom icons apply only to carType 16, and only when StringUtils.isSpace rejects customCarTypeUrl.
     */
    public boolean isCustomIconInUse() {
        return carType == 16 && !StringUtils.isSpace(customCarTypeUrl);
    }

    /**
     * Keyed by carId alone, so a null carId gives "dir_null".
     */
    public String getDirKey() {
        return "dir_" + carId;
    }

    /**
     * Does not return the serviceTime field as is: it passes both serviceTime and customExpireTime
     * to DeviceAppUtils.getEarlierDate and returns that result.
     */
    public String getServiceTime() {
        return DeviceAppUtils.getEarlierDate(serviceTime, customExpireTime);
    }

    /**
     * Returns false when carStatus is null; online must be exactly 1, so 0 or 2 both give false.
     */
    public boolean isOnLine() {
        return carStatus != null && 1 == carStatus.online;
    }

    /**
     * Both conditions are needed: a device with active set to 1 is never unactivated, even with a
     * blank activeTime, and a non-blank activeTime alone also gives false.
     */
    public boolean isUnActivated() {
        return StringUtils.isSpace(activeTime) && 1 != active;
    }

    /**
     * A parsed or parcelled statusType other than -1 wins; for example, statusType 3 returns 3
     * without looking at carStatus.
     */
    public int getStatusType() {
        return statusType != -1 ? statusType : DeviceAppUtils.getRunStatusCode(carStatus);
    }

    public Device() {
        super();
    }


    public String getUserId() {
        return entId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activeTime);
        dest.writeString(this.carId);
        dest.writeString(this.carNO);
        dest.writeParcelable(this.carStatus, flags);
        dest.writeInt(this.carType);
        dest.writeByte(this.focus ? (byte) 1 : (byte) 0);
        dest.writeString(this.machineName);
        dest.writeInt(this.machineType);
        dest.writeInt(this.serviceState);
        dest.writeString(this.serviceTime);
        dest.writeLong(this.userId);
        dest.writeByte(this.wireless ? (byte) 1 : (byte) 0);
        dest.writeByte(this.boundFence ? (byte) 1 : (byte) 0);
        dest.writeString(this.imei);
        dest.writeInt(this.carGroupId);
        dest.writeString(this.historyText);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeByte(this.isHistory ? (byte) 1 : (byte) 0);
        dest.writeInt(this.deviceType);
        dest.writeInt(this.statusType);
        dest.writeInt(this.machineTypeAscription);
        dest.writeString(this.entId);
        dest.writeString(this.customExpireTime);
        dest.writeString(this.customCarTypeUrl);
        dest.writeInt(this.expireDay);
        dest.writeInt(this.active);
        dest.writeFloat(this.todayMileages);
        dest.writeFloat(this.totalMileages);
        dest.writeInt(this.dataStatus);
        dest.writeString(this.usedDataSize);
        dest.writeString(this.totalDataSize);
        dest.writeInt(this.packVersion);
        dest.writeInt(this.gmsSgLevel);
        dest.writeString(this.simNO);
        dest.writeString(this.iccid);
        dest.writeString(this.subHumidity);
        dest.writeString(this.subTemperature);
        dest.writeFloat(this.totalRuntimes);
        dest.writeString(this.versionName);
        dest.writeString(this.versionImageUrl);
    }

    /**
     * Refills an existing instance with the same reads, in the same order, as the Parcel
     * constructor; both must stay in step with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.activeTime = source.readString();
        this.carId = source.readString();
        this.carNO = source.readString();
        // Status's class loader is passed so readParcelable can find the Status CREATOR.
        this.carStatus = source.readParcelable(Status.class.getClassLoader());
        this.carType = source.readInt();
        this.focus = source.readByte() != 0;
        this.machineName = source.readString();
        this.machineType = source.readInt();
        this.serviceState = source.readInt();
        this.serviceTime = source.readString();
        this.userId = source.readLong();
        this.wireless = source.readByte() != 0;
        this.boundFence = source.readByte() != 0;
        this.imei = source.readString();
        this.carGroupId = source.readInt();
        this.historyText = source.readString();
        this.startTime = source.readString();
        this.endTime = source.readString();
        this.isHistory = source.readByte() != 0;
        this.deviceType = source.readInt();
        this.statusType = source.readInt();
        this.machineTypeAscription = source.readInt();
        this.entId = source.readString();
        this.customExpireTime = source.readString();
        this.customCarTypeUrl = source.readString();
        this.expireDay = source.readInt();
        this.active = source.readInt();
        this.todayMileages = source.readFloat();
        this.totalMileages = source.readFloat();
        this.dataStatus = source.readInt();
        this.usedDataSize = source.readString();
        this.totalDataSize = source.readString();
        this.packVersion = source.readInt();
        this.gmsSgLevel = source.readInt();
        this.simNO = source.readString();
        this.iccid = source.readString();
        this.subHumidity = source.readString();
        this.subTemperature = source.readString();
        this.totalRuntimes = source.readFloat();
        this.versionName = source.readString();
        this.versionImageUrl = source.readString();
    }

    /**
     * Used by CREATOR. Field initializers run first, then each parcelled field overwrites its
     * default; for example, statusType becomes whatever was written, not -1.
     */
    protected Device(Parcel in) {
        this.activeTime = in.readString();
        this.carId = in.readString();
        this.carNO = in.readString();
        this.carStatus = in.readParcelable(Status.class.getClassLoader());
        this.carType = in.readInt();
        this.focus = in.readByte() != 0;
        this.machineName = in.readString();
        this.machineType = in.readInt();
        this.serviceState = in.readInt();
        this.serviceTime = in.readString();
        this.userId = in.readLong();
        this.wireless = in.readByte() != 0;
        this.boundFence = in.readByte() != 0;
        this.imei = in.readString();
        this.carGroupId = in.readInt();
        this.historyText = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.isHistory = in.readByte() != 0;
        this.deviceType = in.readInt();
        this.statusType = in.readInt();
        this.machineTypeAscription = in.readInt();
        this.entId = in.readString();
        this.customExpireTime = in.readString();
        this.customCarTypeUrl = in.readString();
        this.expireDay = in.readInt();
        this.active = in.readInt();
        this.todayMileages = in.readFloat();
        this.totalMileages = in.readFloat();
        this.dataStatus = in.readInt();
        this.usedDataSize = in.readString();
        this.totalDataSize = in.readString();
        this.packVersion = in.readInt();
        this.gmsSgLevel = in.readInt();
        this.simNO = in.readString();
        this.iccid = in.readString();
        this.subHumidity = in.readString();
        this.subTemperature = in.readString();
        this.totalRuntimes = in.readFloat();
        this.versionName = in.readString();
        this.versionImageUrl = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild Device objects, for example when Group reads
     * its cars array with createTypedArray.
     */
    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel source) {
            return new Device(source);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Device)) return false;
        Device device = (Device) o;
        return Objects.equals(carId, device.carId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(carId);
    }
}
