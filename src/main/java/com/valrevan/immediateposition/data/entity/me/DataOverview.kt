package com.valrevan.immediateposition.data.entity.me

/**
 * 数据概览
 */
data class DataOverview(
    val alarmCount: Int,
    val deviceCount: Int,
    val mileage: Float
)
