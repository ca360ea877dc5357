package com.valrevan.immediateposition.data.entity.sub

import com.blankj.utilcode.util.StringUtils
import com.valrevan.immediateposition.core.util.text.DateUtils

data class SubTagsV2(
    var carId: Long? = null,            //carId
    var labelId: Long? = null,          //labelId
    var tagName: String? = null,        //标签名称
    var tagId: String? = null,
    var power: Int? = null,           //电池电量
    var remoteControlState: Int? = null,
    var labelAlarmSwitch: LabelAlarmSwitch? = null,
    var isSelect: Boolean = false,      //是否选中
    var isParent: Boolean = false,      //是否是父列表数据
    var allowDel: Boolean = true
) {

    data class LabelAlarmSwitch(
        var temperatureHighValue: Int? = null,
        var temperatureLowValue: Int? = null,
        var temperatureDuration: Long? = null,
        var isTemperatureOpen: Int = 0,
        var humidityHighValue: Int? = null,
        var humidityLowValue: Int? = null,
        var humidityDuration: Long? = null,
        var isHumidityOpen: Int = 0
    ) {
        fun setTempDuration(duration: Long) {
            this.temperatureDuration = DateUtils.minutesToSeconds(duration)
        }

        fun setHumidityDuration(duration: Long) {
            this.humidityDuration = DateUtils.minutesToSeconds(duration)
        }

        /**
         * A missing humidity duration falls back to 30 minutes.
         */
        fun showHumidityDuration() =
            DateUtils.minutesFromMillis(this.humidityDuration ?: DateUtils.minutesToSeconds(30L))

        /**
         * A missing temperature duration falls back to 30 minutes.
         */
        fun showTempDuration() =
            DateUtils.minutesFromMillis(this.temperatureDuration ?: DateUtils.minutesToSeconds(30L))
    }

    fun showTagId(): String {

        // A dash placeholder is shown whenever StringUtils.isSpace accepts tagId.
        return if (StringUtils.isSpace(tagId)) "-"
        else addColonsToMac(tagId)


    }

    /**
     * Splits a 12-character hexadecimal MAC address string into byte pairs
     * and joins them back without a separator.
     *
     * @param hexString The hexadecimal string representing the MAC address.
     * @return The joined string, or the input unchanged (empty if null) when it is not 12 characters long.
     */
    fun addColonsToMac(hexString: String?): String {
        return when {
            // Null becomes an empty string, while an empty input is returned as is.
            hexString.isNullOrEmpty() -> hexString ?: ""
            hexString.length != 12 -> hexString
            else -> hexString.chunked(2).joinToString("")
        }
    }

    fun removeColonsFromMac(macAddress: String?): String {
        // A null address yields an empty string; every colon is removed, so "AA:BB" becomes
        // "AABB".
        return macAddress?.replace(":", "") ?: ""
    }


}
