package com.valrevan.immediateposition.map.callback

import com.valrevan.immediateposition.data.entity.map.LatLng

/** 点击地图空白处 */
fun interface MapClickCallback {
    fun onMapClick(latLng: LatLng?)
}
