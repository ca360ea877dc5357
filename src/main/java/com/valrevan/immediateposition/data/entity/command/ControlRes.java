/*
 * Carries a vehicle id, a parameter name and value, and a result code in public fields, and passes
 * them between Android components as a Parcelable.
 */
package com.valrevan.immediateposition.data.entity.command;

import android.os.Parcel;
import android.os.Parcelable;

public class ControlRes implements Parcelable {
    public long carId;
    public String paramValue;
    public int resCode;
    public String paramName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes carId, paramValue, resCode and paramName in this sequence; the Parcel constructor
        // must read them back in the same sequence.
        dest.writeLong(this.carId);
        dest.writeString(this.paramValue);
        dest.writeInt(this.resCode);
        dest.writeString(this.paramName);
    }

    public ControlRes() {
    }

    protected ControlRes(Parcel in) {
        this.carId = in.readLong();
        this.paramValue = in.readString();
        this.resCode = in.readInt();
        this.paramName = in.readString();
    }

    public static final Creator<ControlRes> CREATOR = new Creator<ControlRes>() {
        @Override
        public ControlRes createFromParcel(Parcel source) {
            return new ControlRes(source);
        }

        @Override
        public ControlRes[] newArray(int size) {
            return new ControlRes[size];
        }
    };
}
