/*
 * Carries run totals: a count, speeding and stop figures and total mileage.
 */
package com.valrevan.immediateposition.data.entity.statistics

data class RunOverviewBean(
    val count: Int,
    val speeds: Int,
    val stops: Int,
    val totalMileage: Double
)
