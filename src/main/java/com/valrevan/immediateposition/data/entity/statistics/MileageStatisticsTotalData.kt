/*
 * Holds summed mileage, fuel, overspeed and stop figures as strings, passable between Android
 * components as a Parcel. The Parcel constructor reads five strings in the order writeToParcel
 * writes them, so adding or reordering a field means changing both.
 */
package com.valrevan.immediateposition.data.entity.statistics

import android.os.Parcel
import android.os.Parcelable

data class MileageStatisticsTotalData(
    val fuelConsumptionSum: String,
    val overSpeeds: String,
    val stops: String,
    val totalMileage: String,
    val totalMileageMeter: String
) : Parcelable {
    /**
     * A null string in the parcel fails the !! check and throws instead of building the object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fuelConsumptionSum)
        parcel.writeString(overSpeeds)
        parcel.writeString(stops)
        parcel.writeString(totalMileage)
        parcel.writeString(totalMileageMeter)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android's Parcelable lookup can find it.
     */
    companion object CREATOR : Parcelable.Creator<MileageStatisticsTotalData> {
        override fun createFromParcel(parcel: Parcel): MileageStatisticsTotalData {
            return MileageStatisticsTotalData(parcel)
        }

        override fun newArray(size: Int): Array<MileageStatisticsTotalData?> {
            return arrayOfNulls(size)
        }
    }
}
