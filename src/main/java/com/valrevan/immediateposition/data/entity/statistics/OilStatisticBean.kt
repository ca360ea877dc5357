/*
 * Groups a vehicle's fuel statistics: averages, totals, counts and refuel lists. stealIntervals is
 * the only nullable list, so readers must handle its absence.
 */
package com.valrevan.immediateposition.data.entity.statistics

import java.util.ArrayList

data class OilStatisticBean(
    val carId: Long,
    val fuelAvg: Double,
    val haveAcc:Boolean,
    val imei:String,
    val mileage:Double,
    val oilConsumption:Double,
    val speedAvg: Double,
    val totalRefuel: Double,
    val totalRefuelTimes: Long,
    val oilStas: ArrayList<RefuelDayData>,
    val stealIntervals: ArrayList<RefuelData>?,
    val refuelIntervals: ArrayList<RefuelData>,
    val stealCount: Int,
    val refuelCount: Int,
)
