/*
 * Pairs one day's mileage count with that day's text value.
 */
package com.valrevan.immediateposition.data.entity

data class CalendarData(
    val dayMileage: Int,
    val dayTime: String
)
