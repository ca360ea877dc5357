/*
 * Carries one alarm message as public fields and moves it through an Android Parcel. writeToParcel
 * flattens the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package com.valrevan.immediateposition.data.entity.alter;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmMessage implements Parcelable {
    public boolean isRead;
    public String machineName;
    public String msgTime;
    public String content;
    public String title;
    public String userId;
    public String carId;
    public String msgType;
    public String msgId;


    public AlarmMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as an int, 1 for true and 0 for false. The reader treats only 1 as
        // true, so any other int reads back as false.
        dest.writeInt(this.isRead ? 1 : 0);
        dest.writeString(this.machineName);
        dest.writeString(this.msgTime);
        dest.writeString(this.content);
        dest.writeString(this.title);
        dest.writeString(this.userId);
        dest.writeString(this.carId);
        dest.writeString(this.msgType);
        dest.writeString(this.msgId);
    }

    /**
     * A Parcel carries no field names, so these reads must follow the write order exactly. Moving
     * one line would shift every field after it.
     */
    protected AlarmMessage(Parcel in) {
        this.isRead = in.readInt() == 1;
        this.machineName = in.readString();
        this.msgTime = in.readString();
        this.content = in.readString();
        this.title = in.readString();
        this.userId = in.readString();
        this.carId = in.readString();
        this.msgType = in.readString();
        this.msgId = in.readString();
    }

    public static final Creator<AlarmMessage> CREATOR = new Creator<AlarmMessage>() {
        @Override
        public AlarmMessage createFromParcel(Parcel source) {
            return new AlarmMessage(source);
        }

        @Override
        public AlarmMessage[] newArray(int size) {
            return new AlarmMessage[size];
        }
    };
}
