/*
 * Groups a statistics type code with integer icon and name ids.
 */
package com.valrevan.immediateposition.data.entity.car

data class MoreOperationEntrance(
    val dateStatisticsType: Int,
    val iconId: Int,
    val nameId: Int
)
