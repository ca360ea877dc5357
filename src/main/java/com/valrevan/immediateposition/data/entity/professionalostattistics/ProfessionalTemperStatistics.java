/*
 * Wraps an array of temperature records with an int ret and carries them through a Parcel.
 * writeArray writes the array first, and ret follows. The protected constructor reads them in that
 * order and uses the ProfessionTemperature class loader so the elements can be rebuilt. It then
 * copies the result into a typed array, and null stays null.
 */
package com.valrevan.immediateposition.data.entity.professionalostattistics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class ProfessionalTemperStatistics implements Parcelable {

    public ProfessionTemperature[] data;
    public int ret;

    public ProfessionalTemperStatistics() {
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

    protected ProfessionalTemperStatistics(Parcel in) {
        // readArray returns Object[], so copy into the typed array
        Object[] items = in.readArray(ProfessionTemperature.class.getClassLoader());
        // The typed copy throws ArrayStoreException if any element is not a ProfessionTemperature.
        this.data = items == null ? null : Arrays.copyOf(items, items.length, ProfessionTemperature[].class);
        this.ret = in.readInt();
    }

    public static final Parcelable.Creator<ProfessionalTemperStatistics> CREATOR = new Parcelable.Creator<ProfessionalTemperStatistics>() {
        @Override
        public ProfessionalTemperStatistics createFromParcel(Parcel source) {
            return new ProfessionalTemperStatistics(source);
        }

        @Override
        public ProfessionalTemperStatistics[] newArray(int size) {
            return new ProfessionalTemperStatistics[size];
        }
    };
}
