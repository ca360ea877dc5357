/*
 * Carries today's and total mileage; total runtime may be null.
 */
package com.valrevan.immediateposition.data.entity.monitor

data class MileageResponseBean(
    var todayMileages: Float,
    var totalMileages: Float,
    var totalRuntimes: Float?
)
