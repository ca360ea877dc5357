/*
 * Holds four string values and carries them through a Parcel in the order they are declared. The
 * protected constructor, reached through CREATOR, reads the same four strings back. Because every
 * field is a string, a reordering would not fail when read. It would only swap the values
 * silently.
 */
package com.valrevan.immediateposition.data.entity.professionalostattistics;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfessionalMileage implements Parcelable {

    public String dayMileage;
    public String hundredKmOilVol;
    public String monthMileage;
    public String threeDayOilVol;

    public ProfessionalMileage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a field that was never set comes back as null.
        dest.writeString(this.dayMileage);
        dest.writeString(this.hundredKmOilVol);
        dest.writeString(this.monthMileage);
        dest.writeString(this.threeDayOilVol);
    }

    protected ProfessionalMileage(Parcel in) {
        this.dayMileage = in.readString();
        this.hundredKmOilVol = in.readString();
        this.monthMileage = in.readString();
        this.threeDayOilVol = in.readString();
    }

    public static final Parcelable.Creator<ProfessionalMileage> CREATOR = new Parcelable.Creator<ProfessionalMileage>() {
        @Override
        public ProfessionalMileage createFromParcel(Parcel source) {
            return new ProfessionalMileage(source);
        }

        @Override
        public ProfessionalMileage[] newArray(int size) {
            return new ProfessionalMileage[size];
        }
    };
}
