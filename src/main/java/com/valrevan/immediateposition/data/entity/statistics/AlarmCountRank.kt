/*
 * One ranking entry: an alarm count with its car id and machine name.
 */
package com.valrevan.immediateposition.data.entity.statistics

data class AlarmCountRank(
    val alarmCount: Int,
    val carId: String,
    val machineName: String
)
