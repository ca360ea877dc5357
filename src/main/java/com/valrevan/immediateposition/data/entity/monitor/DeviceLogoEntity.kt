package com.valrevan.immediateposition.data.entity.monitor

/**
 * describe ：设备图标
 */
data class DeviceLogoEntity(
    val carType: Int,
    val resId: Int,
    // 是否选中状态
    var isSelected: Boolean = false,
)
