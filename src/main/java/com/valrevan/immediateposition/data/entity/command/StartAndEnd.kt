/*
 * Holds a start and end time pair as strings so it can pass between Android components inside a
 * Parcel.
 */
package com.valrevan.immediateposition.data.entity.command

import android.os.Parcel
import android.os.Parcelable

data class StartAndEnd(
    var startTime: String,
    var endTime: String
) : Parcelable {

    /**
     * Reads the two fields in the same order writeToParcel writes them, and a null string throws
     * at the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startTime)
        parcel.writeString(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Joins the two fields with a hyphen, so "08:00" and "18:00" print as "08:00-18:00".
     */
    override fun toString(): String {
        return "${startTime}-${endTime}"
    }

    companion object CREATOR : Parcelable.Creator<StartAndEnd> {
        override fun createFromParcel(parcel: Parcel): StartAndEnd {
            return StartAndEnd(parcel)
        }

        override fun newArray(size: Int): Array<StartAndEnd?> {
            return arrayOfNulls(size)
        }
    }
}
