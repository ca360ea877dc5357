/*
 * Holds one day's mileage statistics for a machine and lets Android components pass them as a
 * Parcel. The Parcel constructor reads fields in exactly the order writeToParcel writes them, so
 * both must change together.
 */
package com.valrevan.immediateposition.data.entity.statistics

import android.os.Parcel
import android.os.Parcelable

data class MileageDayData(
    var day: String,
    val fuelConsumptionSum: String,
    val imei: String,
    val machineName: String,
    val mileage: Double,
    val overSpeedCount: String,
    val overSpeedValue: String,
    val stopCount: String
) : Parcelable {
    /**
     * Every string read is forced non-null with !!, so a null string in the parcel throws here
     * instead of building the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        parcel.writeString(fuelConsumptionSum)
        parcel.writeString(imei)
        parcel.writeString(machineName)
        // The only double sits fifth, so readDouble in the constructor must stay in that same
        // position.
        parcel.writeDouble(mileage)
        parcel.writeString(overSpeedCount)
        parcel.writeString(overSpeedValue)
        parcel.writeString(stopCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MileageDayData> {
        override fun createFromParcel(parcel: Parcel): MileageDayData {
            return MileageDayData(parcel)
        }

        override fun newArray(size: Int): Array<MileageDayData?> {
            return arrayOfNulls(size)
        }
    }
}
