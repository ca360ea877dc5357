/*
 * Wraps an array of statistic records with an int ret and carries both through a Parcel. The array
 * is written first with writeArray and ret follows. The protected constructor reads them in that
 * order and copies the Object[] from readArray into a ProfessionalStatics[]. A null array is kept
 * as null.
 */
package com.valrevan.immediateposition.data.entity.professionalostattistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class ProfessionalStatistics implements Parcelable {

    public ProfessionalStatics[] data;
    public int ret;

    public ProfessionalStatistics() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeArray(this.data);
        dest.writeInt(this.ret);
    }

    protected ProfessionalStatistics(Parcel in) {
        // readArray returns Object[], so copy into the typed array
        Object[] items = in.readArray(ProfessionalStatics.class.getClassLoader());
        // An element of any other type would make the typed copy throw ArrayStoreException.
        this.data = items == null ? null : Arrays.copyOf(items, items.length, ProfessionalStatics[].class);
        this.ret = in.readInt();
    }

    /**
     * As in ProfessionalStatics, the inherited Creator name is used without the Parcelable prefix.
     */
    public static final Creator<ProfessionalStatistics> CREATOR = new Creator<ProfessionalStatistics>() {
        @Override
        public ProfessionalStatistics createFromParcel(Parcel source) {
            return new ProfessionalStatistics(source);
        }

        @Override
        public ProfessionalStatistics[] newArray(int size) {
            return new ProfessionalStatistics[size];
        }
    };
}
