/*
 * Records one point or card change: card counts and expiry times before and after, who acted, on
 * which user and IMEI, and when. It is made Parcelable. The parcel order differs from the
 * declaration order, because newExpireTime and oldExpireTime are written after userPointLogId. The
 * Parcel constructor reads in that same sequence.
 */
package com.valrevan.immediateposition.data.entity.dealer;

import android.os.Parcel;
import android.os.Parcelable;

public class PointHistory implements Parcelable {
    public String cardType;
    public int newCardCount;
    public String newExpireTime;
    public int oldCardCount;
    public String oldExpireTime;
    public String operaTime;
    public String operaType;
    public String operaUserId;
    public String operaUserName;
    public String remark;
    public String targetUserId;
    public String targetUserName;
    public String type;
    public String userPointLogId;
    public String imei;

    public PointHistory() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cardType);
        // The two int counts are written next to each other, ahead of all later strings, and must
        // be read with readInt at the same spots.
        dest.writeInt(this.newCardCount);
        dest.writeInt(this.oldCardCount);
        dest.writeString(this.operaTime);
        dest.writeString(this.operaType);
        dest.writeString(this.operaUserId);
        dest.writeString(this.operaUserName);
        dest.writeString(this.remark);
        dest.writeString(this.targetUserId);
        dest.writeString(this.targetUserName);
        dest.writeString(this.type);
        dest.writeString(this.userPointLogId);
        // The expiry times come here rather than beside the counts where they are declared. The
        // constructor reads them at the matching late position, and moving either side would
        // misplace strings.
        dest.writeString(this.newExpireTime);
        dest.writeString(this.oldExpireTime);
        dest.writeString(this.imei);
    }

    /**
     * Mirrors writeToParcel exactly: cardType, the two counts, eight strings, the two expiry times
     * and finally imei.
     */
    protected PointHistory(Parcel in) {
        this.cardType = in.readString();
        this.newCardCount = in.readInt();
        this.oldCardCount = in.readInt();
        this.operaTime = in.readString();
        this.operaType = in.readString();
        this.operaUserId = in.readString();
        this.operaUserName = in.readString();
        this.remark = in.readString();
        this.targetUserId = in.readString();
        this.targetUserName = in.readString();
        this.type = in.readString();
        this.userPointLogId = in.readString();
        this.newExpireTime = in.readString();
        this.oldExpireTime = in.readString();
        this.imei = in.readString();
    }

    public static final Parcelable.Creator<PointHistory> CREATOR = new Parcelable.Creator<PointHistory>() {
        @Override
        public PointHistory createFromParcel(Parcel source) {
            return new PointHistory(source);
        }

        @Override
        public PointHistory[] newArray(int size) {
            return new PointHistory[size];
        }
    };
}
