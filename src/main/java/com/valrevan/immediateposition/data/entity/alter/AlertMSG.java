/*
 * Pairs two int values, alert and msg, and parcels them. writeToParcel writes alert and then msg,
 * and the Parcel constructor reads them back in that order.
 */
package com.valrevan.immediateposition.data.entity.alter;

import android.os.Parcel;
import android.os.Parcelable;

public class AlertMSG implements Parcelable {

    public int alert;
    public int msg;

    /**
     * A new instance starts with both values at 0.
     */
    public AlertMSG() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.alert);
        dest.writeInt(this.msg);
    }

    protected AlertMSG(Parcel in) {
        this.alert = in.readInt();
        this.msg = in.readInt();
    }

    public static final Creator<AlertMSG> CREATOR = new Creator<AlertMSG>() {
        @Override
        public AlertMSG createFromParcel(Parcel source) {
            return new AlertMSG(source);
        }

        @Override
        public AlertMSG[] newArray(int size) {
            return new AlertMSG[size];
        }
    };
}
