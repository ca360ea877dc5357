/*
 * Wraps a single message id so it can pass through an Android Parcel. writeToParcel writes it, and
 * the Parcel constructor rebuilds it through CREATOR.
 */
package com.valrevan.immediateposition.data.entity.alter;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmMessageState implements Parcelable {
    public String msgId;

    public AlarmMessageState() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null msgId may be written here, and readString then gives back null.
        dest.writeString(this.msgId);
    }

    protected AlarmMessageState(Parcel in) {
        this.msgId = in.readString();
    }

    public static final Creator<AlarmMessageState> CREATOR = new Creator<AlarmMessageState>() {
        @Override
        public AlarmMessageState createFromParcel(Parcel source) {
            return new AlarmMessageState(source);
        }

        @Override
        public AlarmMessageState[] newArray(int size) {
            return new AlarmMessageState[size];
        }
    };
}
