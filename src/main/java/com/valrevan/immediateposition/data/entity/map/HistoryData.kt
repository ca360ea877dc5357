/*
 * Groups one history point with the points before and after it and an address string.
 */
package com.valrevan.immediateposition.data.entity.map

import org.osmdroid.views.overlay.Marker

/**
 * index(历史轨迹辅助实体类) UI信息作为Entity类的成员属性不优雅
 * */
data class HistoryData(
    val history: History, //当前历史轨迹点
    val foreHistory: History, //前一轨迹
    val lastHistory: History, //之后一条轨迹
    val address: String,
) {
    /**
     * Index and marker are declared in the body, so equals, hashCode and copy ignore them.
     */
    var index = 0
    var marker: Marker? = null
}
