/*
 * Holds car counts for one user, with a Gson name mapping for one field and Parcel support.
 * notActiveCount, offlineCount and onlineCount are floats, while allCount, userId and userType are
 * ints. For that reason writeToParcel and the protected constructor must pair writeFloat with
 * readFloat and writeInt with readInt at the same positions.
 */
package com.valrevan.immediateposition.data.entity.professionalostattistics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProfessionalCarStatus implements Parcelable {

    public int allCount;
    public String name;
    /**
     * Gson fills this field from the key notActiveCount, or from unActiveCount if that key is the
     * one present. If both keys appear, the last one parsed wins.
     */
    @SerializedName(value = "notActiveCount", alternate = {"unActiveCount"})
    public float notActiveCount;
    public float offlineCount;
    public float onlineCount;
    public int userId;
    public String userName;
    public int userType;

    public ProfessionalCarStatus() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.allCount);
        dest.writeString(this.name);
        dest.writeFloat(this.notActiveCount);
        dest.writeFloat(this.offlineCount);
        dest.writeFloat(this.onlineCount);
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
        dest.writeInt(this.userType);
    }

    /**
     * Mirrors writeToParcel field for field, and a single mismatch would shift every value after
     * it.
     */
    protected ProfessionalCarStatus(Parcel in) {
        this.allCount = in.readInt();
        this.name = in.readString();
        this.notActiveCount = in.readFloat();
        this.offlineCount = in.readFloat();
        this.onlineCount = in.readFloat();
        this.userId = in.readInt();
        this.userName = in.readString();
        this.userType = in.readInt();
    }

    public static final Parcelable.Creator<ProfessionalCarStatus> CREATOR = new Parcelable.Creator<ProfessionalCarStatus>() {
        @Override
        public ProfessionalCarStatus createFromParcel(Parcel source) {
            return new ProfessionalCarStatus(source);
        }

        @Override
        public ProfessionalCarStatus[] newArray(int size) {
            return new ProfessionalCarStatus[size];
        }
    };
}
