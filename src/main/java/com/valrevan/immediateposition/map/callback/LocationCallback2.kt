package com.valrevan.immediateposition.map.callback

import com.valrevan.immediateposition.data.entity.map.LatLng

/** 标记位置变化 */
fun interface LocationCallback2 {
    fun onPositionChanged(latLng: LatLng)
}
