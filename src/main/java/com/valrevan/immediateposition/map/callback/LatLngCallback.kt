package com.valrevan.immediateposition.map.callback

import com.valrevan.immediateposition.data.entity.map.LatLng

/** 车辆标记移动到新位置 */
fun interface LatLngCallback {
    fun onPositionChanged(latLng: LatLng)
}
