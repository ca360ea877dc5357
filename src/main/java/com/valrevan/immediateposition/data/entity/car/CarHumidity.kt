package com.valrevan.immediateposition.data.entity.car

/**
 * 湿度数据
 */
data class CarHumidity(
    val carId: String,
    val endTime: String,
    val humiditys: List<Humidity>,
    val mapType: Int,
    val max: Int, // 湿度最大值
    val min: Int, // 湿度最小值
    val startTime: String
)
