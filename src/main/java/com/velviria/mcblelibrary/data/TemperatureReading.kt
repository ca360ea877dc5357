/*
 * One stored temperature record: a value, a time in epoch seconds and a position index. Only
 * temperature and time are exposed, while index appears only in equality, hashing and text.
 */
package com.velviria.mcblelibrary.data

import com.velviria.mcblelibrary.utils.DateUtils

/// 读取温度的model
class TemperatureReading {
    private var temperature: Double = 0.0
    private var time: Long = 0L
    private var index: Int = 0

    private fun formatTime(): String {
        // Time is kept in seconds, so it is multiplied by 1000 for the millisecond formatter and
        // rendered in the system default zone.
        return DateUtils.formatTimestamp(time * 1000)
    }

    val temperature2: Double get() = temperature

    val time2: Long get() = time

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemperatureReading) return false

        // compareTo makes NaN equal to itself, consistent with Double.hashCode below.
        if (temperature.compareTo(other.temperature) != 0) return false
        if (time != other.time) return false
        if (index != other.index) return false

        return true
    }

    override fun hashCode(): Int {
        var result = temperature.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + index
        return result
    }

    override fun toString(): String {
        return "温度: $temperature, 时间: ${formatTime()}, 下标: $index"
    }
}
