/*
 * Describes one alarm switch as an on/off flag, an int type and a string value, and moves it
 * through an Android Parcel. AlarmType keeps instances of it in its list.
 */
package com.valrevan.immediateposition.data.entity.alter;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmSwitchState implements Parcelable {
    public boolean isOpen;
    public int type;
    public String value;

    /**
     * Copies only type and isOpen from the given state, so value in the new object stays null.
     */
    public AlarmSwitchState(AlarmSwitchState alarmSwitchState) {
        this.type = alarmSwitchState.type;
        this.isOpen = alarmSwitchState.isOpen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here, flag then type then value, must match the order the Parcel
        // constructor reads.
        dest.writeInt(this.isOpen ? 1 : 0);
        dest.writeInt(this.type);
        dest.writeString(this.value);
    }

    public AlarmSwitchState() {
    }

    protected AlarmSwitchState(Parcel in) {
        this.isOpen = in.readInt() == 1;
        this.type = in.readInt();
        this.value = in.readString();
    }

    public static final Creator<AlarmSwitchState> CREATOR = new Creator<AlarmSwitchState>() {
        @Override
        public AlarmSwitchState createFromParcel(Parcel source) {
            return new AlarmSwitchState(source);
        }

        @Override
        public AlarmSwitchState[] newArray(int size) {
            return new AlarmSwitchState[size];
        }
    };
}
