package com.valrevan.immediateposition.map.core

import com.valrevan.immediateposition.data.entity.map.LatLng

/**
 * 地图移动后的中心位置
 */
class MapPositionEvent {
    @JvmField
    var latLng: LatLng? = null
}
