/*
 * Holds a response made of two integer codes and a message, and makes it Parcelable by writing and
 * reading code, ret and msg in one fixed order.
 */
package com.valrevan.immediateposition.data.entity.dealer;

import android.os.Parcel;
import android.os.Parcelable;

public class DealerAddCustomer implements Parcelable {
    public int code; //true int 返回码
    public int ret; //true	int 返回码
    public String msg; //true	String

    public DealerAddCustomer() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeInt(this.ret);
        dest.writeString(this.msg);
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them. Swapping code and ret on only
     * one side would silently exchange their values, since both are ints.
     */
    protected DealerAddCustomer(Parcel in) {
        this.code = in.readInt();
        this.ret = in.readInt();
        this.msg = in.readString();
    }

    public static final Creator<DealerAddCustomer> CREATOR = new Creator<DealerAddCustomer>() {
        @Override
        public DealerAddCustomer createFromParcel(Parcel source) {
            return new DealerAddCustomer(source);
        }

        @Override
        public DealerAddCustomer[] newArray(int size) {
            return new DealerAddCustomer[size];
        }
    };
}
