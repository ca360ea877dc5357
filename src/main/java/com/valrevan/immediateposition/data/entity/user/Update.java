/*
 * Describes an app update read from an XML element named update with children v, f and u.
 * strict=false makes Simple XML skip elements that are not mapped, but each mapped element stays
 * required by default. Implementing Parcelable lets instances travel in an Android Parcel.
 */
package com.valrevan.immediateposition.data.entity.user;

import android.os.Parcel;
import android.os.Parcelable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * app升级数据模型
 */

@Root(name = "update", strict = false)
public class Update implements Parcelable {

    @Element(name = "v")
    public int version;  // 版本号
    @Element(name = "f")
    public int forceUpdate; //  是否强制更新 0-不强制   1- 强制
    @Element(name = "u")
    public String url; // apk 地址

    @Override
    public String toString() {
        return "Update{" +
                "version=" + version +
                ", forceUpdate=" + forceUpdate +
                ", url='" + url + '\'' +
                '}';
    }

    public Update() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (version, forceUpdate, url) must match the read order in the Parcel
        // constructor; swapping either side mixes up the values.
        dest.writeInt(this.version);
        dest.writeInt(this.forceUpdate);
        dest.writeString(this.url);
    }

    protected Update(Parcel in) {
        this.version = in.readInt();
        this.forceUpdate = in.readInt();
        this.url = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR to rebuild single objects and arrays from a Parcel.
     */
    public static final Creator<Update> CREATOR = new Creator<Update>() {
        @Override
        public Update createFromParcel(Parcel source) {
            return new Update(source);
        }

        @Override
        public Update[] newArray(int size) {
            return new Update[size];
        }
    };
}
