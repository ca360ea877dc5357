/*
 * Pairs a day with its alarm counts by type; the list may be null.
 */
package com.valrevan.immediateposition.data.entity.statistics

data class SingleDeviceAlarmCounts(
    val alarmCounts: List<SingleDeviceAlarmTypeBean>?,
    val day: String,
)
