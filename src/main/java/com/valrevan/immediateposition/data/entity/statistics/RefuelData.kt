/*
 * Holds one fuel-change record for a tank: start and end oil levels and times, coordinates, refuel
 * count and the added or removed volume.
 */
package com.valrevan.immediateposition.data.entity.statistics

data class RefuelData(
    //结束油量
    var endOil: Double,

    //数据结束时间
    val endTime: String,

    val lat: Double,

    val latc: Double,

    val lon: Double,

    val lonc: Double,

    //油箱
    val oilNum: Int,

    //开始油量
    var startOil: Double,

    //数据开始时间
    val startTime: String,

    //状态
    var status: Int = 1,

    val totalRefuelTimes:Int,

    //加减油量
    val volume: Double
)
