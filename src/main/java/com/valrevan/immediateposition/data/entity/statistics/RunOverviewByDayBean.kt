/*
 * Carries one day's mileage, overspeed count and stop count for run statistics.
 */
package com.valrevan.immediateposition.data.entity.statistics

data class RunOverviewByDayBean(
    val day: String,
    val mileage: Float,
    val overSpeedCount: Int,
    val stopCount: Int
)
