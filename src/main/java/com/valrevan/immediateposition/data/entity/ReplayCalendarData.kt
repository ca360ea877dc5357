/*
 * Holds one day's mileage and day text, tagged with its month text.
 */
package com.valrevan.immediateposition.data.entity

data class ReplayCalendarData(
    val dayMileage: Int,
    val dayTime: String,
    val month: String
)
