/*
 * Wraps a List of RunOverviewByDayBean; equality compares the list contents element by element.
 */
package com.valrevan.immediateposition.data.event

import com.valrevan.immediateposition.data.entity.statistics.RunOverviewByDayBean

data class RunOverviewParkingSpeedingFullScreenEvent(val list: List<RunOverviewByDayBean>)
