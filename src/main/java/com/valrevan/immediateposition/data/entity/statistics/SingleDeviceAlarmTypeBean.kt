/*
 * Pairs an alarm type code with its alarm count for one device.
 */
package com.valrevan.immediateposition.data.entity.statistics

data class SingleDeviceAlarmTypeBean(
    val alarmCount: Int,
    val alarmType: Int
)
