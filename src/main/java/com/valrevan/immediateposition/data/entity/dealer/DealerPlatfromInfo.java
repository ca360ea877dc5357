/*
 * Holds eight platform statistics, each kept as a String rather than a number, and makes them
 * Parcelable. Any arithmetic on these counts needs a parse by the caller, which must handle null
 * or non-numeric text. The eight fields are written and read in declaration order.
 */
package com.valrevan.immediateposition.data.entity.dealer;

import android.os.Parcel;
import android.os.Parcelable;

public class DealerPlatfromInfo implements Parcelable {
    public String allCount; //总车辆
    public String allSubuser; //下级用户
    public String commonImportCount; //正常充值车辆
    public String expireCount; //过期车辆
    public String lifeCardCount; //终身卡次数
    public String lifeImportCount; //终身卡导入
    public String underCount; //不满一年车辆
    public String yearCardCount; //年卡充值次数

    public DealerPlatfromInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the constructor's reads exactly. All eight fields are strings,
        // so a reorder would misplace values without any error.
        dest.writeString(this.allCount);
        dest.writeString(this.allSubuser);
        dest.writeString(this.commonImportCount);
        dest.writeString(this.expireCount);
        dest.writeString(this.lifeCardCount);
        dest.writeString(this.lifeImportCount);
        dest.writeString(this.underCount);
        dest.writeString(this.yearCardCount);
    }

    /**
     * Reads the eight strings back in the same order they were written, from allCount through
     * yearCardCount.
     */
    protected DealerPlatfromInfo(Parcel in) {
        this.allCount = in.readString();
        this.allSubuser = in.readString();
        this.commonImportCount = in.readString();
        this.expireCount = in.readString();
        this.lifeCardCount = in.readString();
        this.lifeImportCount = in.readString();
        this.underCount = in.readString();
        this.yearCardCount = in.readString();
    }

    public static final Parcelable.Creator<DealerPlatfromInfo> CREATOR = new Parcelable.Creator<DealerPlatfromInfo>() {
        @Override
        public DealerPlatfromInfo createFromParcel(Parcel source) {
            return new DealerPlatfromInfo(source);
        }

        @Override
        public DealerPlatfromInfo[] newArray(int size) {
            return new DealerPlatfromInfo[size];
        }
    };
}
