package com.valrevan.immediateposition.data.entity.me

/**
 * 监控:经销商，数据概览
 */
data class DealerDataOverviewBean(
    val expiredCount: Int = 0,//总过期数
    val expiringCount: Int = 0,//总即将过期数
    val machineCount: Int = 0,//总机器数
    val subCount: Int = 0//客户数
)
