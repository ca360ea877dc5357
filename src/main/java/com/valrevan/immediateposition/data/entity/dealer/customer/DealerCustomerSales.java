/*
 * Holds a sales-point id, a target customer name and an IMEI string in a process-wide shared
 * object, and parcels them as a long followed by two strings.
 */
package com.valrevan.immediateposition.data.entity.dealer.customer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 存储客户私有数据（销售点/移交点）
 */
public class DealerCustomerSales implements Parcelable {
    /**
     * The single instance returned by every instance() call; its public fields act as state shared
     * between callers.
     */
    private static final DealerCustomerSales mInstance = new DealerCustomerSales();
    public Long dealerSales;//销售点
    public String targetName;//客户
    public String imeis;//IMEI

    public DealerCustomerSales() {
    }

    public static final DealerCustomerSales instance() {
        return mInstance;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeLong takes a primitive, so the Long is unboxed here and must be non-null when the
        // object is written. readLong on the other side always yields a value, so a parcelled copy
        // never holds null in this field.
        dest.writeLong(this.dealerSales);
        dest.writeString(this.targetName);
        dest.writeString(this.imeis);

    }

    protected DealerCustomerSales(Parcel in) {
        this.dealerSales = in.readLong();
        this.targetName = in.readString();
        this.imeis = in.readString();

    }

    public static final Creator<DealerCustomerSales> CREATOR = new Creator<DealerCustomerSales>() {
        @Override
        public DealerCustomerSales createFromParcel(Parcel source) {
            return new DealerCustomerSales(source);
        }

        @Override
        public DealerCustomerSales[] newArray(int size) {
            return new DealerCustomerSales[size];
        }
    };
}
