package com.valrevan.immediateposition.data.event

/**
 * Which overview an OverviewEvent is for.
 */
object OverviewType {
    const val TYPE_RUN_OVERVIEW = 1
    const val TYPE_ALARM_OVERVIEW = 2
}
