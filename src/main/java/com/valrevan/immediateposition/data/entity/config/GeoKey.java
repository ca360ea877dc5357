/*
 * Holds one geocoding key entry with its name, remark, counters and platform codes. It is carried
 * through a Parcel with writeToParcel and the Parcel constructor in matching field order.
 */
package com.valrevan.immediateposition.data.entity.config;

import android.os.Parcel;
import android.os.Parcelable;

public class GeoKey implements Parcelable {

    public String addTime;
    public String geoKey;
    public String geoKeyId;
    public String name;
    public String remark;
    public boolean stop;
    public int amount;
    public int clientType;
    // 是否自定义
    public boolean custom;
    public int addressParsePlatform;
    public int periodType;
    public int platformCode;

    public GeoKey() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addTime);
        dest.writeString(this.geoKey);
        dest.writeString(this.geoKeyId);
        dest.writeString(this.name);
        dest.writeString(this.remark);
        // Booleans are written as int 1 or 0; the reader maps only 1 to true, so any other int
        // reads back false.
        dest.writeInt(this.stop ? 1 : 0);
        dest.writeInt(this.amount);
        dest.writeInt(this.clientType);
        dest.writeInt(this.custom ? 1 : 0);
        dest.writeInt(this.addressParsePlatform);
        dest.writeInt(this.periodType);
        dest.writeInt(this.platformCode);
    }

    /**
     * CREATOR calls this. Each read must match the type and position of the corresponding write,
     * or every later field shifts.
     */
    protected GeoKey(Parcel in) {
        this.addTime = in.readString();
        this.geoKey = in.readString();
        this.geoKeyId = in.readString();
        this.name = in.readString();
        this.remark = in.readString();
        this.stop = in.readInt() == 1;
        this.amount = in.readInt();
        this.clientType = in.readInt();
        this.custom = in.readInt() == 1;
        this.addressParsePlatform = in.readInt();
        this.periodType = in.readInt();
        this.platformCode = in.readInt();
    }

    public static final Parcelable.Creator<GeoKey> CREATOR = new Parcelable.Creator<GeoKey>() {
        @Override
        public GeoKey createFromParcel(Parcel source) {
            return new GeoKey(source);
        }

        @Override
        public GeoKey[] newArray(int size) {
            return new GeoKey[size];
        }
    };
}
