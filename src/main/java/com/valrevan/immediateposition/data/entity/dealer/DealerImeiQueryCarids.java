/*
 * Holds a car id, an IMEI, a user id and an int return code, and makes them Parcelable. The three
 * strings and the int are written and read in the same order.
 */
package com.valrevan.immediateposition.data.entity.dealer;

import android.os.Parcel;
import android.os.Parcelable;

public class DealerImeiQueryCarids implements Parcelable {
    public String carId;
    public String imei;
    public String userId;
    public int ret;

    public DealerImeiQueryCarids() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.carId);
        dest.writeString(this.imei);
        dest.writeString(this.userId);
        dest.writeInt(this.ret);
    }

    /**
     * The read order must match writeToParcel exactly. carId, imei and userId are all strings, so
     * a mismatch would not fail but would swap their values.
     */
    protected DealerImeiQueryCarids(Parcel in) {
        this.carId = in.readString();
        this.imei = in.readString();
        this.userId = in.readString();
        this.ret = in.readInt();
    }

    public static final Creator<DealerImeiQueryCarids> CREATOR = new Creator<DealerImeiQueryCarids>() {
        @Override
        public DealerImeiQueryCarids createFromParcel(Parcel source) {
            return new DealerImeiQueryCarids(source);
        }

        @Override
        public DealerImeiQueryCarids[] newArray(int size) {
            return new DealerImeiQueryCarids[size];
        }
    };
}
