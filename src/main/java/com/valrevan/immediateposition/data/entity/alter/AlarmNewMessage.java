/*
 * Carries an alarm message with alarm ids and a remark, and sends it through an Android Parcel.
 * writeToParcel and the Parcel constructor share one fixed field order, and CREATOR hands incoming
 * parcels to that constructor.
 */
package com.valrevan.immediateposition.data.entity.alter;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmNewMessage implements Parcelable {
    public boolean isRead;
    public String machineName;
    public String msgTime;
    public String content;
    public String title;
    public String userId;
    public String carId;
    /**
     * Unlike AlarmMessage, msgType here is an int, so it is written and read with the int calls
     * rather than as a string.
     */
    public int msgType;
    public String msgId;
    public String alarmIds;
    public String remark;


    public AlarmNewMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // isRead travels as an int, 1 or 0. The reader compares against 1, so only 1 comes back as
        // true.
        dest.writeInt(this.isRead ? 1 : 0);
        dest.writeString(this.machineName);
        dest.writeString(this.msgTime);
        dest.writeString(this.content);
        dest.writeString(this.title);
        dest.writeString(this.userId);
        dest.writeString(this.carId);
        dest.writeInt(this.msgType);
        dest.writeString(this.msgId);
        dest.writeString(this.alarmIds);
        dest.writeString(this.remark);
    }

    /**
     * These reads mirror the write order one to one. msgType is the int between carId and msgId,
     * and a mismatch at that point would misread every string after it.
     */
    protected AlarmNewMessage(Parcel in) {
        this.isRead = in.readInt() == 1;
        this.machineName = in.readString();
        this.msgTime = in.readString();
        this.content = in.readString();
        this.title = in.readString();
        this.userId = in.readString();
        this.carId = in.readString();
        this.msgType = in.readInt();
        this.msgId = in.readString();
        this.alarmIds = in.readString();
        this.remark = in.readString();
    }

    public static final Creator<AlarmNewMessage> CREATOR = new Creator<AlarmNewMessage>() {
        @Override
        public AlarmNewMessage createFromParcel(Parcel source) {
            return new AlarmNewMessage(source);
        }

        @Override
        public AlarmNewMessage[] newArray(int size) {
            return new AlarmNewMessage[size];
        }
    };
}
