/*
 * Stores transfer-point data for a customer: a source point name with a string id, plus a target
 * name with a numeric id. The data sits in one shared instance that can also be parcelled. The
 * target id is a Long written as a primitive long, while the other three fields are strings that
 * may be null.
 */
package com.valrevan.immediateposition.data.entity.dealer.customer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 存储客户(移交点)私有数据
 */
public class DealerCustomerTransfer implements Parcelable {

    private static final DealerCustomerTransfer mInstance = new DealerCustomerTransfer();
    public String dealerCustomertransfer;//移交点
    public String dealerCustomertransferId;
    public String dealerCustomerTargetTransfer;
    /**
     * This field is boxed, so it starts as null. writeToParcel unboxes it, so it needs a value
     * before the object is parcelled.
     */
    public Long dealerCustomerTargetTransferId;


    public DealerCustomerTransfer() {
    }

    public static final DealerCustomerTransfer instance() {
        return mInstance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is three strings, then the long. The constructor reads in the same sequence,
        // because a Parcel carries no field names.
        dest.writeString(this.dealerCustomertransfer);
        dest.writeString(this.dealerCustomertransferId);
        dest.writeString(this.dealerCustomerTargetTransfer);
        dest.writeLong(this.dealerCustomerTargetTransferId);

    }

    protected DealerCustomerTransfer(Parcel in) {
        this.dealerCustomertransfer = in.readString();
        this.dealerCustomertransferId = in.readString();
        this.dealerCustomerTargetTransfer = in.readString();
        this.dealerCustomerTargetTransferId = in.readLong();

    }

    public static final Creator<DealerCustomerTransfer> CREATOR = new Creator<DealerCustomerTransfer>() {
        @Override
        public DealerCustomerTransfer createFromParcel(Parcel source) {
            return new DealerCustomerTransfer(source);
        }

        @Override
        public DealerCustomerTransfer[] newArray(int size) {
            return new DealerCustomerTransfer[size];
        }
    };
}
