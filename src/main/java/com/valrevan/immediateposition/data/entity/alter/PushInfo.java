/*
 * Holds push and ringtone settings for a client as boxed fields. Each field has a getter that
 * turns null into 0 or false and a setter that stores the value as given, null included.
 * writeToParcel writes every field through those defaults, and the Parcel constructor reads them
 * back in the same order. After a round trip, therefore, no boxed field is null. CREATOR links the
 * constructor to the framework.
 */
package com.valrevan.immediateposition.data.entity.alter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Push and ringtone settings. Fields may be null until set; the getters and parceling report a
 * null as 0 or false.
 */
public class PushInfo implements Parcelable {

    /**
     * type is boxed but written with writeInt; a null one is written as 0.
     */
    public Integer type;
    public String id;
    public String clientId;
    // 用于铃声调节
    private Boolean isOpen;
    private Integer ring;


    // 设置中的推送
    private Boolean disturb;
    private Integer alarmNotify;
    private Integer orderNotify;
    private Integer voiceNotify;
    private Integer offLineNotify;
    private Integer subAlarmFlag; //订阅设备
    private Integer subExpirePushFlag;// 到期
    private Integer siteMsgPushFlag; //系统消息

    public PushInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every getter follows this pattern: a stored null becomes 0, so callers never unbox a null.
     * An unset alarmNotify and one set to 0 therefore look the same.
     */
    public Integer getAlarmNotify() {
        return alarmNotify == null ? 0 : alarmNotify;
    }

    /**
     * Returns false for null, so a caller cannot tell an unset disturb from one set to false.
     */
    public Boolean getDisturb() {
        return disturb == null ? false : disturb;
    }

    public Integer getOffLineNotify() {
        return offLineNotify == null ? 0 : offLineNotify;
    }

    public Boolean getOpen() {
        return isOpen == null ? false : isOpen;
    }

    public Integer getOrderNotify() {
        return orderNotify == null ? 0 : orderNotify;
    }

    public Integer getRing() {
        return ring == null ? 0 : ring;
    }

    public Integer getSiteMsgPushFlag() {
        return siteMsgPushFlag == null ? 0 : siteMsgPushFlag;
    }

    public Integer getSubAlarmFlag() {
        return subAlarmFlag == null ? 0 : subAlarmFlag;
    }

    public Integer getSubExpirePushFlag() {
        return subExpirePushFlag == null ? 0 : subExpirePushFlag;
    }

    public Integer getVoiceNotify() {
        return voiceNotify == null ? 0 : voiceNotify;
    }

    public void setAlarmNotify(Integer alarmNotify) {
        this.alarmNotify = alarmNotify;
    }

    public void setDisturb(Boolean disturb) {
        this.disturb = disturb;
    }

    public void setOffLineNotify(Integer offLineNotify) {
        this.offLineNotify = offLineNotify;
    }

    /**
     * Storing null here is allowed. getOpen and writeToParcel then report false.
     */
    public void setOpen(Boolean open) {
        isOpen = open;
    }

    public void setOrderNotify(Integer orderNotify) {
        this.orderNotify = orderNotify;
    }

    public void setRing(Integer ring) {
        this.ring = ring;
    }

    public void setSiteMsgPushFlag(Integer siteMsgPushFlag) {
        this.siteMsgPushFlag = siteMsgPushFlag;
    }

    public void setSubAlarmFlag(Integer subAlarmFlag) {
        this.subAlarmFlag = subAlarmFlag;
    }

    public void setSubExpirePushFlag(Integer subExpirePushFlag) {
        this.subExpirePushFlag = subExpirePushFlag;
    }

    public void setVoiceNotify(Integer voiceNotify) {
        this.voiceNotify = voiceNotify;
    }

    /**
     * Boxed fields may be null here. Each boxed Integer or Boolean is written through its getter
     * default, so a null one is written as 0 or false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type == null ? 0 : this.type);
        dest.writeString(this.id);
        dest.writeString(this.clientId);
        // The booleans go out as one byte each, 1 or 0, rather than as ints. The reader checks for
        // a nonzero byte.
        dest.writeByte(getOpen() ? (byte) 1 : (byte) 0);
        // Example: with ring unset, getRing gives 0 and 0 is written. It reads back as a stored 0,
        // not as null.
        dest.writeInt(getRing());
        dest.writeByte(getDisturb() ? (byte) 1 : (byte) 0);
        dest.writeInt(getAlarmNotify());
        dest.writeInt(getOrderNotify());
        dest.writeInt(getVoiceNotify());
        dest.writeInt(getOffLineNotify());
        dest.writeInt(getSubAlarmFlag());
        dest.writeInt(getSubExpirePushFlag());
        dest.writeInt(getSiteMsgPushFlag());
    }

    protected PushInfo(Parcel in) {
        // Reading fills every boxed field from the parcel, so the rebuilt object has a non-null
        // type and non-null flags even where the sender held null.
        this.type = in.readInt();
        this.id = in.readString();
        this.clientId = in.readString();
        // Any nonzero byte reads as true. isOpen and disturb are the only fields sent as bytes.
        this.isOpen = in.readByte() != 0;
        this.ring = in.readInt();
        this.disturb = in.readByte() != 0;
        // The seven notify and flag ints follow in the order writeToParcel used, from alarmNotify
        // through siteMsgPushFlag.
        this.alarmNotify = in.readInt();
        this.orderNotify = in.readInt();
        this.voiceNotify = in.readInt();
        this.offLineNotify = in.readInt();
        this.subAlarmFlag = in.readInt();
        this.subExpirePushFlag = in.readInt();
        this.siteMsgPushFlag = in.readInt();
    }

    public static final Creator<PushInfo> CREATOR = new Creator<PushInfo>() {
        @Override
        public PushInfo createFromParcel(Parcel source) {
            return new PushInfo(source);
        }

        @Override
        public PushInfo[] newArray(int size) {
            return new PushInfo[size];
        }
    };
}
