/*
 * Wraps a List of RunOverviewByDayBean; data-class equality compares the daily entries in order.
 */
package com.valrevan.immediateposition.data.event

import com.valrevan.immediateposition.data.entity.statistics.RunOverviewByDayBean

data class RunOverviewMileageStatisticsFullScreenEvent(val list: List<RunOverviewByDayBean>)
