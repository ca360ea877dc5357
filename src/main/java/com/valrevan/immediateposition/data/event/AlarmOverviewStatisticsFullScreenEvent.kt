/*
 * Wraps a list of AlarmCountByDay values; as a data class, equality compares the lists.
 */
package com.valrevan.immediateposition.data.event

import com.valrevan.immediateposition.data.entity.statistics.AlarmCountByDay

data class AlarmOverviewStatisticsFullScreenEvent(val list: List<AlarmCountByDay>)
