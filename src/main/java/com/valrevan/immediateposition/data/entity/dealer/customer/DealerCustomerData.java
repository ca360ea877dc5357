/*
 * Collects the values entered while adding a customer, including a transfer point name and its id,
 * in one process-wide object reachable through instance(). Every caller of instance() reads and
 * writes the same public fields, so a value stays until something overwrites it. The object can
 * also be flattened into a Parcel as seven strings. Copies rebuilt through CREATOR are separate
 * objects, not the shared one.
 */
package com.valrevan.immediateposition.data.entity.dealer.customer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 添加客户公用数据
 */
public class DealerCustomerData implements Parcelable {
    /**
     * Created once when the class loads, so instance() never returns null. Nothing here clears it,
     * so a new entry must overwrite or reset each field itself.
     */
    private static final DealerCustomerData mInstance = new DealerCustomerData();

    //添加客户名称
    public String dealerCustomerName;
    public String dealerCustomerPhone;
    public String dealerCustomerContact;
    public String dealerCustomerMail;
    public String dealerCustomerAddress;

    //移交点
    public String dealerCustomerTransferPoint;
    public String dealerCustomerTransferPointId;

    public DealerCustomerData() {
    }

    public static final DealerCustomerData instance() {
        return mInstance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The seven strings are written in declaration order, and the constructor below must read
        // them back in the same order.
        dest.writeString(this.dealerCustomerName);
        dest.writeString(this.dealerCustomerPhone);
        dest.writeString(this.dealerCustomerContact);
        dest.writeString(this.dealerCustomerMail);
        dest.writeString(this.dealerCustomerAddress);
        dest.writeString(this.dealerCustomerTransferPoint);
        dest.writeString(this.dealerCustomerTransferPointId);


    }

    protected DealerCustomerData(Parcel in) {
        this.dealerCustomerName = in.readString();
        this.dealerCustomerPhone = in.readString();
        this.dealerCustomerContact = in.readString();
        this.dealerCustomerMail = in.readString();
        this.dealerCustomerAddress = in.readString();
        this.dealerCustomerTransferPoint = in.readString();
        this.dealerCustomerTransferPointId = in.readString();


    }

    public static final Creator<DealerCustomerData> CREATOR = new Creator<DealerCustomerData>() {
        @Override
        public DealerCustomerData createFromParcel(Parcel source) {
            // Builds a fresh instance from the parcel, so the result is independent of the shared
            // object that instance() returns.
            return new DealerCustomerData(source);
        }

        @Override
        public DealerCustomerData[] newArray(int size) {
            return new DealerCustomerData[size];
        }
    };
}
