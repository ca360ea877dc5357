/*
 * Holds one idle-speed record, made up of times, two coordinate pairs, a status and a count, and
 * carries it through a Parcel. writeToParcel and the protected constructor walk the fields in the
 * same fixed order. CREATOR links the constructor to Android's unparceling. If a field is added,
 * both methods need the same change at the same position.
 */
package com.valrevan.immediateposition.data.entity.professionalostattistics;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfessionalIdleSpeedStatics implements Parcelable {

    public String carId;
    public String endTime;
    public double lat;
    public double latc;
    public double lon;
    public double lonc;
    public String startTime;
    public String status;
    public String stopTime;
    public int number;

    public ProfessionalIdleSpeedStatics() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.carId);
        dest.writeString(this.endTime);
        // The coordinates go out as lat, latc, lon, lonc, and the constructor reads them in that
        // same order. ProfessionalStatics uses lat, lon, latc, lonc instead, so code copied
        // between the two classes must be checked.
        dest.writeDouble(this.lat);
        dest.writeDouble(this.latc);
        dest.writeDouble(this.lon);
        dest.writeDouble(this.lonc);
        dest.writeString(this.startTime);
        dest.writeString(this.status);
        dest.writeString(this.stopTime);
        // number is written last, so a new field can be appended after it on both sides without
        // moving any earlier value.
        dest.writeInt(this.number);
    }

    protected ProfessionalIdleSpeedStatics(Parcel in) {
        this.carId = in.readString();
        this.endTime = in.readString();
        this.lat = in.readDouble();
        this.latc = in.readDouble();
        this.lon = in.readDouble();
        this.lonc = in.readDouble();
        this.startTime = in.readString();
        this.status = in.readString();
        this.stopTime = in.readString();
        this.number = in.readInt();
    }

    public static final Parcelable.Creator<ProfessionalIdleSpeedStatics> CREATOR = new Parcelable.Creator<ProfessionalIdleSpeedStatics>() {
        @Override
        public ProfessionalIdleSpeedStatics createFromParcel(Parcel source) {
            return new ProfessionalIdleSpeedStatics(source);
        }

        @Override
        public ProfessionalIdleSpeedStatics[] newArray(int size) {
            return new ProfessionalIdleSpeedStatics[size];
        }
    };
}
