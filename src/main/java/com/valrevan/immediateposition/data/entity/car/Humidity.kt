package com.valrevan.immediateposition.data.entity.car

/**
 * 湿度数据
 */
data class Humidity(
    val humidity: Int, // 湿度
    val imei: String,
    val lat: Double, // 纬度
    val latc: Double,
    val lon: Double, // 经度
    val lonc: Double,
    var pointDt: String,
    val pointType: Int
)
