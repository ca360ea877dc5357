/*
 * Carries one alarm switch of a car (car id, on/off flag, type code and a string value) between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * four fields in the same order.
 */
package com.valrevan.immediateposition.data.entity.dealer;

import android.os.Parcel;
import android.os.Parcelable;

public class CarAlarmSwitches implements Parcelable {
    public long carId;
    public boolean isOpen;
    public int type; // 0:特殊车zone围栏报警 1:围栏进入报警 2:围栏出去报警 3:特殊车路线偏移报警 4:路线偏移报警
    public String value;

    public CarAlarmSwitches() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.carId);
        // The boolean is stored as an int, 1 for true and 0 for false. The reader treats only 1 as
        // true.
        dest.writeInt(this.isOpen ? 1 : 0);
        dest.writeInt(this.type);
        dest.writeString(this.value);
    }

    protected CarAlarmSwitches(Parcel in) {
        this.carId = in.readLong();
        this.isOpen = in.readInt() == 1;
        this.type = in.readInt();
        this.value = in.readString();
    }

    /**
     * Parcelable requires this field. DealerDeviceByImei also passes it to createTypedArray to
     * rebuild its nested array of switches.
     */
    public static final Creator<CarAlarmSwitches> CREATOR = new Creator<CarAlarmSwitches>() {
        @Override
        public CarAlarmSwitches createFromParcel(Parcel source) {
            return new CarAlarmSwitches(source);
        }

        @Override
        public CarAlarmSwitches[] newArray(int size) {
            return new CarAlarmSwitches[size];
        }
    };
}
