/*
 * Wraps a DealerPlatfromInfo payload and an int result code, and parcels them as a nested
 * Parcelable followed by the int.
 */
package com.valrevan.immediateposition.data.entity.dealer;

import android.os.Parcel;
import android.os.Parcelable;

//用户平台信息
public class DealerPlatfrom implements Parcelable {
    public DealerPlatfromInfo data; //平台信息
    public int ret; //返回结果 1 成功

    public DealerPlatfrom() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes the class name before the object's own fields, and a null data is
        // written as a null marker.
        dest.writeParcelable(this.data, -1);
        dest.writeInt(this.ret);
    }

    protected DealerPlatfrom(Parcel in) {
        // The class loader lets readParcelable resolve the class name written above. A null marker
        // comes back as null data.
        this.data = in.readParcelable(DealerPlatfromInfo.class.getClassLoader());
        this.ret = in.readInt();
    }

    public static final Creator<DealerPlatfrom> CREATOR = new Creator<DealerPlatfrom>() {
        @Override
        public DealerPlatfrom createFromParcel(Parcel source) {
            return new DealerPlatfrom(source);
        }

        @Override
        public DealerPlatfrom[] newArray(int size) {
            return new DealerPlatfrom[size];
        }
    };
}
