/*
 * Holds one customer's balance record as string fields and lets it travel between Android
 * components inside a Parcel. writeToParcel and the Parcel constructor must walk the fields in the
 * same sequence. CREATOR is what the platform calls to rebuild an instance or to allocate an array
 * of them.
 */
package com.valrevan.immediateposition.data.entity.dealer.customer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 客户的余额
 */

public class DealerCustomerBalance implements Parcelable {

    public String remark;
    public String name;
    public String updateTime;

    public String userId;
    public String userName;
    /**
     * The four count fields are strings, not numbers, so callers must parse them before doing
     * arithmetic; writeString and readString carry a null through unchanged.
     */
    public String annualImportCount;//年度导入次数
    public String lifeImportCount;//终身导入次数
    public String annualRenewCardCount;//年度续费次数
    public String lifeRenewCardCount;//终身续费次数

    public DealerCustomerBalance() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write sequence starts with the four counts rather than following declaration order.
        // The Parcel constructor reads in this exact sequence, so adding or moving a field means
        // changing both places, or values land in the wrong fields.
        dest.writeString(this.annualImportCount);
        dest.writeString(this.lifeImportCount);
        dest.writeString(this.annualRenewCardCount);
        dest.writeString(this.lifeRenewCardCount);
        dest.writeString(this.remark);
        dest.writeString(this.updateTime);
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.name);
    }

    protected DealerCustomerBalance(Parcel in) {

        this.annualImportCount = in.readString();
        this.lifeImportCount = in.readString();
        this.annualRenewCardCount = in.readString();
        this.lifeRenewCardCount = in.readString();
        this.remark = in.readString();
        this.updateTime = in.readString();
        this.userId = in.readString();
        this.userName = in.readString();
        this.name = in.readString();

    }

    public static final Parcelable.Creator<DealerCustomerBalance> CREATOR = new Parcelable.Creator<DealerCustomerBalance>() {
        @Override
        public DealerCustomerBalance createFromParcel(Parcel source) {
            return new DealerCustomerBalance(source);
        }

        @Override
        public DealerCustomerBalance[] newArray(int size) {
            return new DealerCustomerBalance[size];
        }
    };
}
