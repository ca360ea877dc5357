/*
 * Pairs an alarm count with a day kept as a plain string.
 */
package com.valrevan.immediateposition.data.entity.statistics

data class AlarmCountByDay(
    val alarmCount: Int,
    val day: String
)
