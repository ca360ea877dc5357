/*
 * Describes one statistics entry, with its type code and its icon and name resource ids.
 */
package com.valrevan.immediateposition.data.entity.statistics

data class StatisticsEntrance(val dateStatisticsType: Int, val iconId: Int, val nameId: Int)
