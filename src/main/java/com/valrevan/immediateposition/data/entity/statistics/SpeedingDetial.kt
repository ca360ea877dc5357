/*
 * Holds one speeding record for a device, with coordinates, times and status, and passes between
 * Android components as a Parcelable. The Parcel constructor reads values in the exact order
 * writeToParcel writes them, so the two must change together. compareTo sorts records by pointDt
 * in ascending time.
 */
package com.valrevan.immediateposition.data.entity.statistics

import android.os.Parcel
import android.os.Parcelable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SpeedingDetial(
    //报警类型
    val alarm: String?,
    //设备id
    val carId: String?,
    //方向
    val dir: Int,
    //结束时间
    val endTime: String?,
    //扩展数据
    val exData: String?,
    //设备id
    val imei: String,
    //是否停车
    val isStop: Boolean,
    //纬度
    val lat: Double,
    //纬度
    val latc: Double,
    //经度
    val lon: Double,
    //经度
    val lonc: Double,
    //定位时间
    var pointDt: String?,
    //点类型
    val pointType: Int,
    val signalMile: Int,
    val slat: Double,
    val slatc: Double,
    val slon: Double,
    val slonc: Double,
    val speed: Int,
    val startTime: String?,
    //行驶状态
    val status: String?,
    //地址
    var address: String?
) : Parcelable, Comparable<SpeedingDetial> {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the Parcel format, and the constructor below reads the fields back one
     * by one in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alarm)
        parcel.writeString(carId)
        parcel.writeInt(dir)
        parcel.writeString(endTime)
        parcel.writeString(exData)
        parcel.writeString(imei)
        // isStop is stored as byte 1 or 0, and the constructor reads any nonzero byte back as
        // true.
        parcel.writeByte(if (isStop) 1 else 0)
        parcel.writeDouble(lat)
        parcel.writeDouble(latc)
        parcel.writeDouble(lon)
        parcel.writeDouble(lonc)
        parcel.writeString(pointDt)
        parcel.writeInt(pointType)
        parcel.writeInt(signalMile)
        parcel.writeDouble(slat)
        parcel.writeDouble(slatc)
        parcel.writeDouble(slon)
        parcel.writeDouble(slonc)
        parcel.writeInt(speed)
        parcel.writeString(startTime)
        parcel.writeString(status)
        parcel.writeString(address)
    }

    /**
     * 根据定位时间升序排列
     * @param other SpeedingDetial
     * @return Int
     */
    override fun compareTo(other: SpeedingDetial): Int {
        // A new formatter is built on each call, and pointDt must follow this pattern to parse.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // These defaults stay if parsing throws, so an unparsable pointDt counts as the moment
        // this comparison ran.
        var date1 = Date()
        var date2 = Date()
        try {
            date1 = sdf.parse(this.pointDt)
            date2 = sdf.parse(other.pointDt)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // This is the difference in milliseconds; for example, if this point is 5 s earlier than
        // other, it gives -5000, so the method returns -1.
        val diff = date1.time - date2.time
        //如果相等，返回 0
        //如果该对象小于指定对象，返回 -1。
        //如果该对象大于指定对象，返回 1。
        return if (diff == 0L) {
            0
        } else {
            if (diff < 0) -1 else 1
        }
    }

    /**
     * Android finds this creator by the name CREATOR when it rebuilds the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SpeedingDetial> {
        override fun createFromParcel(parcel: Parcel): SpeedingDetial {
            // The Parcel constructor's !! on imei throws if that string reads back as null.
            return SpeedingDetial(parcel)
        }

        override fun newArray(size: Int): Array<SpeedingDetial?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * @param parcel Parcel
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )
}
