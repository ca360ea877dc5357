/*
 * Holds a start time, an end time and an index, all as strings, for parcelling. writeToParcel and
 * the protected constructor, which CREATOR calls, use the same three-string order. Because all
 * three are strings, swapping two would still read without error but would put the values into the
 * wrong fields.
 */
package com.valrevan.immediateposition.data.entity.reportstatistics;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalCar implements Parcelable {
    public String startTime;
    public String endTime;
    public String index;

    public PersonalCar() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(index);
    }

    public static final Parcelable.Creator<PersonalCar> CREATOR = new Parcelable.Creator<PersonalCar>() {
        @Override
        public PersonalCar createFromParcel(Parcel in) {
            return new PersonalCar(in);
        }

        @Override
        public PersonalCar[] newArray(int size) {
            return new PersonalCar[size];
        }
    };

    protected PersonalCar(Parcel in) {
        startTime = in.readString();
        endTime = in.readString();
        index = in.readString();
    }
}
