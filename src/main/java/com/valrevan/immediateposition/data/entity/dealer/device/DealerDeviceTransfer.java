/*
 * Holds a target customer id and name and an IMEI string for moving devices to another customer.
 * The data sits in one shared instance and is parcelled as three strings.
 */
package com.valrevan.immediateposition.data.entity.dealer.device;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 存储设备的私有数据(移交点)
 */
public class DealerDeviceTransfer implements Parcelable {
    /**
     * Shared by every instance() caller; its fields persist until overwritten.
     */
    private static final DealerDeviceTransfer mInstance = new DealerDeviceTransfer();
    public String dealerTransferId;//用ID保存移交客户
    public String targetName;//目标客户名称
    public String imeis;//设备IMEI


    public DealerDeviceTransfer() {
    }

    public static final DealerDeviceTransfer instance() {
        return mInstance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All three fields are strings, so, unlike the customer transfer classes, nothing here
        // unboxes, and null values survive the round trip.
        dest.writeString(this.dealerTransferId);
        dest.writeString(this.targetName);
        dest.writeString(this.imeis);
    }

    protected DealerDeviceTransfer(Parcel in) {
        // Reads in write order: id, then name, then IMEI.
        this.dealerTransferId = in.readString();
        this.targetName = in.readString();
        this.imeis = in.readString();
    }

    public static final Parcelable.Creator<DealerDeviceTransfer> CREATOR = new Parcelable.Creator<DealerDeviceTransfer>() {
        @Override
        public DealerDeviceTransfer createFromParcel(Parcel source) {
            return new DealerDeviceTransfer(source);
        }

        @Override
        public DealerDeviceTransfer[] newArray(int size) {
            return new DealerDeviceTransfer[size];
        }
    };
}
