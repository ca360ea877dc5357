/*
 * Carries one vehicle's run overview row, with every figure kept as text.
 */
package com.valrevan.immediateposition.data.entity.statistics

data class RunOverviewDetailBean(
    val carId: String,
    val machineName: String,
    val mileage: String,
    val overSpeedCount: String,
    val stopCount: String,
)
