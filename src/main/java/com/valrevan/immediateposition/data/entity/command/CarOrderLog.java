/*
 * Holds one command log entry for a vehicle and passes it between Android components as a
 * Parcelable. toRecord turns it into a Record, copying the display fields and using a localized
 * label when the command name is blank. writeToParcel and the Parcel constructor write and read
 * the same fields in one fixed sequence, and CREATOR relies on that sequence to rebuild instances.
 * Attachments travel inside the parcel as one Java-serialized list of the nested Attachment type.
 */
package com.valrevan.immediateposition.data.entity.command;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;
import com.valrevan.gljdw.R;

import java.io.Serializable;
import java.util.ArrayList;

public class CarOrderLog implements Parcelable {
    private long carId;                             // 车辆的ID
    private String machineName;                     // 设备型号
    private String serNO;                           // 指令流水号
    private String carNO;                           // 车牌号
    private String imei;                            // IMEI号
    private String simNO;                           // sim卡号
    private String orderName;                       // 指令名称
    private String orderType;                       // 指令类型
    private String orderValue;                      // 指令值
    private String sendTime;                        // 指令发送时间
    private String respTime;                        // 指令回复时间
    private String response;                        // 设备回复内容
    private int state;                              // 指令状态
    private int userId;                             // 操作人的ID
    private int userType;                           // 用户类型
    private String paramKeyValue;                   // 指令附加的参数
    private int sendType;                           // 指令发送方式
    private String attachmentBatchId;               // 附件的批量ID
    private int attachmentStatus;                   // 指令附件上传信息
    /**
     * Written to the parcel as a whole with writeSerializable, so every element must stay
     * Serializable; it may be null, and toRecord passes it on unchanged.
     */
    private ArrayList<Attachment> attachments;      // 附件

    /**
     * Builds a new Record from this log. Only machineName, carNO, imei, sendType, orderName,
     * sendTime, respTime, state, response, orderValue, simNO, attachments, serNO and carId are
     * assigned. The other Record fields keep their defaults: carType, orderType, remark, userId
     * and userType.
     */
    public Record toRecord() {
        Record record = new Record();


        record.machineName = getMachineName();
        record.carNO = getCarNO();
        record.imei = getImei();
        record.sendType = getSendType();

        // 没有指令名称时显示为自定义指令
        if (StringUtils.isSpace(orderName)) {
            record.orderName = StringUtils.getString(R.string.customize_command);
        } else {
            record.orderName = orderName;
        }

        record.sendTime = getSendTime();
        record.respTime = getRespTime();
        record.state = getState();
        record.response = getResponse();
        record.orderValue = getOrderValue();
        record.simNO = getSimNO();

        // Assigns the same list reference, so later changes to this log's list show in the record.
        // A null list replaces Record's empty-list default.
        record.attachments = getAttachments();

        record.serNO = getSerNO();

        record.carId = getCarId();

        return record;
    }

    public String getAttachmentBatchId() {
        return attachmentBatchId;
    }

    public int getAttachmentStatus() {
        return attachmentStatus;
    }

    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    public long getCarId() {
        return carId;
    }

    public String getCarNO() {
        return carNO;
    }

    public String getImei() {
        return imei;
    }

    public String getMachineName() {
        return machineName;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderValue() {
        return orderValue;
    }

    public String getParamKeyValue() {
        return paramKeyValue;
    }

    public String getRespTime() {
        return respTime;
    }

    public String getResponse() {
        return response;
    }

    public String getSendTime() {
        return sendTime;
    }

    public int getSendType() {
        return sendType;
    }

    public String getSerNO() {
        return serNO;
    }

    public String getSimNO() {
        return simNO;
    }

    public int getState() {
        return state;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setAttachmentBatchId(String attachmentBatchId) {
        this.attachmentBatchId = attachmentBatchId;
    }

    public void setAttachmentStatus(int attachmentStatus) {
        this.attachmentStatus = attachmentStatus;
    }

    public void setAttachments(ArrayList<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setCarId(long carId) {
        this.carId = carId;
    }

    public void setCarNO(String carNO) {
        this.carNO = carNO;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrderValue(String orderValue) {
        this.orderValue = orderValue;
    }

    public void setParamKeyValue(String paramKeyValue) {
        this.paramKeyValue = paramKeyValue;
    }

    public void setRespTime(String respTime) {
        this.respTime = respTime;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public void setSerNO(String serNO) {
        this.serNO = serNO;
    }

    public void setSimNO(String simNO) {
        this.simNO = simNO;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        // Nothing written here is a file descriptor, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in a fixed sequence that the Parcel constructor reads back one for one.
        // This sequence differs from the declaration order; for example, simNO and
        // attachmentBatchId come after attachmentStatus. Any field that is added, removed or moved
        // must be changed in both places, or later values are read into the wrong fields.
        dest.writeLong(this.carId);
        dest.writeString(this.carNO);
        dest.writeString(this.imei);
        dest.writeString(this.machineName);
        dest.writeString(this.orderName);
        dest.writeString(this.orderType);
        dest.writeString(this.orderValue);
        dest.writeString(this.paramKeyValue);
        dest.writeString(this.respTime);
        dest.writeString(this.response);
        dest.writeString(this.sendTime);
        dest.writeInt(this.sendType);
        dest.writeString(this.serNO);
        dest.writeInt(this.state);
        dest.writeInt(this.userId);
        dest.writeInt(this.userType);
        dest.writeInt(this.attachmentStatus);
        dest.writeString(this.simNO);
        dest.writeString(this.attachmentBatchId);
        // The whole list goes in as one Java-serialized object, so each Attachment and all of its
        // fields must stay Serializable.
        dest.writeSerializable(this.attachments);
    }

    /**
     * Leaves every field at its default; the values are then filled through the setters.
     */
    public CarOrderLog() {
    }

    /**
     * Rebuilds a log from a parcel written by writeToParcel, reading in exactly the same sequence.
     * It is protected, so parcels are turned into objects through CREATOR.
     */
    protected CarOrderLog(Parcel in) {
        this.carId = in.readLong();
        this.carNO = in.readString();
        this.imei = in.readString();
        this.machineName = in.readString();
        this.orderName = in.readString();
        this.orderType = in.readString();
        this.orderValue = in.readString();
        this.paramKeyValue = in.readString();
        this.respTime = in.readString();
        this.response = in.readString();
        this.sendTime = in.readString();
        this.sendType = in.readInt();
        this.serNO = in.readString();
        this.state = in.readInt();
        this.userId = in.readInt();
        this.userType = in.readInt();
        this.attachmentStatus = in.readInt();
        this.simNO = in.readString();
        this.attachmentBatchId = in.readString();
        // readSerializable returns Object, so this cast to the attachment list is unchecked. A
        // list written as null reads back as null.
        this.attachments = (ArrayList<Attachment>) in.readSerializable();
    }

    /**
     * Android uses this factory to rebuild CarOrderLog objects and arrays from parcels;
     * createFromParcel only delegates to the Parcel constructor.
     */
    public static final Creator<CarOrderLog> CREATOR = new Creator<CarOrderLog>() {
        @Override
        public CarOrderLog createFromParcel(Parcel source) {
            return new CarOrderLog(source);
        }

        @Override
        public CarOrderLog[] newArray(int size) {
            return new CarOrderLog[size];
        }
    };

    /**
     * One attachment of a log entry: two coordinate pairs, a picture name, ids and a URL. It is
     * Serializable because the whole list is written to the parcel with writeSerializable.
     */
    public static class Attachment implements Serializable {
        private String attachmentBatchId;
        private double lon;
        private double lat;
        private double lonc;
        private double latc;
        private String pictureName;
        /**
         * Held as a String here, unlike the long carId of the enclosing log.
         */
        private String carId;
        private String id;
        private String url;

        public String getAttachmentBatchId() {
            return attachmentBatchId;
        }

        public String getCarId() {
            return carId;
        }

        public String getId() {
            return id;
        }

        public double getLat() {
            return lat;
        }

        public double getLatc() {
            return latc;
        }

        public double getLon() {
            return lon;
        }

        public double getLonc() {
            return lonc;
        }

        public String getPictureName() {
            return pictureName;
        }

        public String getUrl() {
            return url;
        }

        public void setAttachmentBatchId(String attachmentBatchId) {
            this.attachmentBatchId = attachmentBatchId;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLatc(double latc) {
            this.latc = latc;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public void setLonc(double lonc) {
            this.lonc = lonc;
        }

        public void setPictureName(String pictureName) {
            this.pictureName = pictureName;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
