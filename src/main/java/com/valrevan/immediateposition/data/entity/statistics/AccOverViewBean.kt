/*
 * Bundles an ACC-on count, a total and a list of per-item statistics so they can pass through a
 * Parcel. The write and read steps must keep the same field order.
 */
package com.valrevan.immediateposition.data.entity.statistics

import android.os.Parcel
import android.os.Parcelable
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationAccStatics

/**
 * ACC运营状态统计-概况
 */
data class AccOverViewBean(
    val accOnCount: Int,
    var data: ArrayList<OperationAccStatics>,
    val total: Int,
    val ret: String?
) : Parcelable {
    /**
     * Reads back in the order writeToParcel wrote: count, list, total, then the nullable ret.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readArrayList(OperationAccStatics::class.java.classLoader) as ArrayList<OperationAccStatics>,
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accOnCount)
        parcel.writeList(data)
        parcel.writeInt(total)
        parcel.writeString(ret)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework uses this creator to rebuild instances; newArray returns size empty
     * slots.
     */
    companion object CREATOR : Parcelable.Creator<AccOverViewBean> {
        override fun createFromParcel(parcel: Parcel): AccOverViewBean {
            return AccOverViewBean(parcel)
        }

        override fun newArray(size: Int): Array<AccOverViewBean?> {
            return arrayOfNulls(size)
        }
    }
}
