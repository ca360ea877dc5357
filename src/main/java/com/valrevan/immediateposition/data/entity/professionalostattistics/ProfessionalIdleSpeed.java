/*
 * Wraps an array of idle-speed records together with an int ret and a string total, and carries
 * them through a Parcel. The array is written first with writeArray, followed by ret and then
 * total. The protected constructor reads them in that order and turns the Object[] from readArray
 * into a typed array. A null array is left as null.
 */
package com.valrevan.immediateposition.data.entity.professionalostattistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class ProfessionalIdleSpeed implements Parcelable {

    public ProfessionalIdleSpeedStatics[] data;
    public int ret;
    public String total;

    public ProfessionalIdleSpeed() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeArray(this.data);
        dest.writeInt(this.ret);
        dest.writeString(this.total);
    }

    protected ProfessionalIdleSpeed(Parcel in) {
        // readArray returns Object[], so copy into the typed array
        Object[] items = in.readArray(ProfessionalIdleSpeedStatics.class.getClassLoader());
        // The copy checks the type of each element, so anything that is not a
        // ProfessionalIdleSpeedStatics throws ArrayStoreException.
        this.data = items == null ? null : Arrays.copyOf(items, items.length, ProfessionalIdleSpeedStatics[].class);
        this.ret = in.readInt();
        this.total = in.readString();
    }

    public static final Parcelable.Creator<ProfessionalIdleSpeed> CREATOR = new Parcelable.Creator<ProfessionalIdleSpeed>() {
        @Override
        public ProfessionalIdleSpeed createFromParcel(Parcel source) {
            return new ProfessionalIdleSpeed(source);
        }

        @Override
        public ProfessionalIdleSpeed[] newArray(int size) {
            return new ProfessionalIdleSpeed[size];
        }
    };
}
