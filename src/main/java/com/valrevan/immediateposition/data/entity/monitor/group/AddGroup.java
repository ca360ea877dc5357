/*
 * Parcelable result holding a data string and an integer ret code, so it can travel in an Android
 * Parcel between components.
 */
package com.valrevan.immediateposition.data.entity.monitor.group;

import android.os.Parcel;
import android.os.Parcelable;

public class AddGroup implements Parcelable {
    public String data;
    public int ret;

    public AddGroup() {
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(data);
        dest.writeInt(ret);
    }

    /**
     * Reads fields in the same order writeToParcel writes them, data then ret; changing either
     * order alone would mix up the values.
     */
    protected AddGroup(Parcel in) {
        data = in.readString();
        ret = in.readInt();
    }

    public static final Parcelable.Creator<AddGroup> CREATOR = new Creator<AddGroup>() {
        @Override
        public AddGroup createFromParcel(Parcel source) {
            return new AddGroup(source);
        }

        @Override
        public AddGroup[] newArray(int size) {
            return new AddGroup[size];
        }
    };
}
