/*
 * Pairs a name with a numeric user id and makes them Parcelable: the name is written as a string,
 * then the id as a long.
 */
package com.valrevan.immediateposition.data.entity.dealer;

import android.os.Parcel;
import android.os.Parcelable;

public class DealerTreeByParentId implements Parcelable {
    public String name;
    public Long userId;

    public DealerTreeByParentId() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeLong(this.userId);
    }

    /**
     * Reads name and then userId, matching the write order. readLong returns a primitive that is
     * boxed into the Long field.
     */
    protected DealerTreeByParentId(Parcel in) {
        this.name = in.readString();
        this.userId = in.readLong();
    }

    public static final Parcelable.Creator<DealerTreeByParentId> CREATOR = new Parcelable.Creator<DealerTreeByParentId>() {
        @Override
        public DealerTreeByParentId createFromParcel(Parcel source) {
            return new DealerTreeByParentId(source);
        }

        @Override
        public DealerTreeByParentId[] newArray(int size) {
            return new DealerTreeByParentId[size];
        }
    };
}
