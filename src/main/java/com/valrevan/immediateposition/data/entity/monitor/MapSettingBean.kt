package com.valrevan.immediateposition.data.entity.monitor

/**
 * 地图设置项参数bean
 * @param switchType 选择项类型
 * @param switchId 选择项id
 * @param switchName 选项名字
 * @param switchChose 选择项（单选框）是否选中
 */
data class MapSettingBean(
    val switchType: Int, val switchId: Int,
    val switchName: String, var switchChose: Boolean
)
