/*
 * Holds five string slots and moves them through an Android Parcel. writeToParcel and the Parcel
 * constructor walk the slots in the same order, and CREATOR links that constructor to the
 * framework.
 */
package com.valrevan.immediateposition.data.entity.alter;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmMusic implements Parcelable {
    public String music1;
    public String music2;
    public String musice3;
    public String musice4;
    public String musice5;

    public AlarmMusic() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these slots is the wire format. The Parcel constructor reads music1 through
        // musice5 in exactly this sequence, so adding or reordering a field means changing both
        // methods together.
        dest.writeString(this.music1);
        dest.writeString(this.music2);
        dest.writeString(this.musice3);
        dest.writeString(this.musice4);
        dest.writeString(this.musice5);
    }

    protected AlarmMusic(Parcel in) {
        this.music1 = in.readString();
        this.music2 = in.readString();
        this.musice3 = in.readString();
        this.musice4 = in.readString();
        this.musice5 = in.readString();
    }

    public static final Creator<AlarmMusic> CREATOR = new Creator<AlarmMusic>() {
        @Override
        public AlarmMusic createFromParcel(Parcel source) {
            return new AlarmMusic(source);
        }

        @Override
        public AlarmMusic[] newArray(int size) {
            return new AlarmMusic[size];
        }
    };
}
