/*
 * Keeps a target customer, as a name and a Long id, together with two int counts in one shared
 * instance, and parcels them as a string, a long and two ints.
 */
package com.valrevan.immediateposition.data.entity.dealer.customer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 存储需要续费的年费数量，终身卡数，和需要移交的目标客户
 */
public class DealerCustomerTransferRenewalPoint implements Parcelable {
    /**
     * A class-level singleton. Until a caller assigns them, the two counts are 0 and
     * targetCustomerId is null.
     */
    private static final DealerCustomerTransferRenewalPoint mInstance = new DealerCustomerTransferRenewalPoint();
    public String targetCustomer;
    public Long targetCustomerId;
    public int yearNumberTv;//年费数量
    public int lifeNumberTv;//终身卡数量

    public DealerCustomerTransferRenewalPoint() {
    }

    public static final DealerCustomerTransferRenewalPoint instance() {
        return mInstance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.targetCustomer);
        // The Long id is unboxed for writeLong, so it needs a value before parcelling. The two
        // ints are written as they are, 0 included.
        dest.writeLong(this.targetCustomerId);
        dest.writeInt(this.yearNumberTv);
        dest.writeInt(this.lifeNumberTv);

    }

    protected DealerCustomerTransferRenewalPoint(Parcel in) {
        this.targetCustomer = in.readString();
        // Values are read back in write order; readLong returns a primitive, which is boxed into
        // the Long field.
        this.targetCustomerId = in.readLong();
        this.yearNumberTv = in.readInt();
        this.lifeNumberTv = in.readInt();

    }

    public static final Creator<DealerCustomerTransferRenewalPoint> CREATOR = new Creator<DealerCustomerTransferRenewalPoint>() {
        @Override
        public DealerCustomerTransferRenewalPoint createFromParcel(Parcel source) {
            return new DealerCustomerTransferRenewalPoint(source);
        }

        @Override
        public DealerCustomerTransferRenewalPoint[] newArray(int size) {
            return new DealerCustomerTransferRenewalPoint[size];
        }
    };
}
