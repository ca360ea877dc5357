/*
 * Carries a text message with two fence ints and a fence type string, and can be parceled. One
 * shared instance is kept for callers of instance(), so a change made through it is seen by every
 * holder. The public constructors make separate objects that do not touch the shared one.
 */
package com.valrevan.immediateposition.data.entity.alter;

import android.os.Parcel;
import android.os.Parcelable;

public class EventBusMessage implements Parcelable {

    public String message;
    public int FencePlus;
    public int FenceReduce;
    public String FenceType;

    private static final EventBusMessage mInstance = new EventBusMessage();

    public static final EventBusMessage instance() {
        return mInstance;
    }

    public EventBusMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeInt(this.FencePlus);
        dest.writeInt(this.FenceReduce);
        dest.writeString(this.FenceType);
    }

    /**
     * Sets only message. FencePlus and FenceReduce stay at 0 and FenceType stays null.
     */
    public EventBusMessage(String message) {
        this.message = message;
    }

    /**
     * Reads back in write order: the string, then the two ints, then the string.
     */
    protected EventBusMessage(Parcel in) {
        this.message = in.readString();
        this.FencePlus = in.readInt();
        this.FenceReduce = in.readInt();
        this.FenceType = in.readString();
    }

    public static final Parcelable.Creator<EventBusMessage> CREATOR = new Parcelable.Creator<EventBusMessage>() {
        @Override
        public EventBusMessage createFromParcel(Parcel source) {
            return new EventBusMessage(source);
        }

        @Override
        public EventBusMessage[] newArray(int size) {
            return new EventBusMessage[size];
        }
    };
}
