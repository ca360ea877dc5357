package com.valrevan.immediateposition.data.event.monitor

/**
 * 切换监控设备信息（轨迹、回放中切换设备）
 *
 */
data class SwitchDeviceEvent(
    val type: MonitorPageType,
    val carId: String,
    val carName: String
)
