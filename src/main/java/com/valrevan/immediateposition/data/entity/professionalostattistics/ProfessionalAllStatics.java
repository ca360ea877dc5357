/*
 * Groups two statistic arrays with two flags and two strings, and also hands out one shared object
 * through instance(). The shared object is built once when the class loads and is returned
 * unchanged, so a field written by one caller is seen by every other caller. The public
 * constructor still allows separate objects. In a Parcel, the flags become ints, the arrays go
 * through writeArray, and the protected constructor reads everything back in the same order and
 * retypes the arrays.
 */
package com.valrevan.immediateposition.data.entity.professionalostattistics;

import android.os.Parcel;
import android.os.Parcelable;

import com.valrevan.immediateposition.data.entity.car.CarTemperature;

import java.util.Arrays;

public class ProfessionalAllStatics implements Parcelable {

    /**
     * Created eagerly at class load, and instance() always returns this same object.
     */
    private static final ProfessionalAllStatics mInstance = new ProfessionalAllStatics();

    public boolean isProfessionalOilStatistics;
    public boolean isProfessionalTempertureStatistics;
    public ProfessionalStatics[] listOil;
    public CarTemperature[] temperature;
    public String currentName;
    public String underCount;

    public ProfessionalAllStatics() {

    }

    public static final ProfessionalAllStatics instance() {
        return mInstance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isProfessionalOilStatistics ? 1 : 0);
        dest.writeInt(this.isProfessionalTempertureStatistics ? 1 : 0);
        // writeArray marks a null array as null and writes each element with a type tag, so
        // readArray can rebuild it. The two arrays must stay in this order.
        dest.writeArray(this.listOil);
        dest.writeArray(this.temperature);
        dest.writeString(this.currentName);
        dest.writeString(this.underCount);
    }

    protected ProfessionalAllStatics(Parcel in) {
        this.isProfessionalOilStatistics = in.readInt() == 1;
        this.isProfessionalTempertureStatistics = in.readInt() == 1;
        // readArray returns Object[], so copy into the typed array
        Object[] oils = in.readArray(ProfessionalStatics.class.getClassLoader());
        // Arrays.copyOf with a target class builds a typed array of the same length. A null array
        // stays null, and an element of any other type throws ArrayStoreException.
        this.listOil = oils == null ? null : Arrays.copyOf(oils, oils.length, ProfessionalStatics[].class);
        // The CarTemperature class loader is passed so that readArray can resolve the Parcelable
        // class of each element.
        Object[] temperatures = in.readArray(CarTemperature.class.getClassLoader());
        this.temperature = temperatures == null ? null : Arrays.copyOf(temperatures, temperatures.length, CarTemperature[].class);
        this.currentName = in.readString();
        this.underCount = in.readString();
    }

    public static final Parcelable.Creator<ProfessionalAllStatics> CREATOR = new Parcelable.Creator<ProfessionalAllStatics>() {
        @Override
        public ProfessionalAllStatics createFromParcel(Parcel source) {
            return new ProfessionalAllStatics(source);
        }

        @Override
        public ProfessionalAllStatics[] newArray(int size) {
            return new ProfessionalAllStatics[size];
        }
    };
}
