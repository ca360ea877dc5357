package com.valrevan.immediateposition.map.callback

import com.valrevan.immediateposition.data.entity.map.LatLng

/** 地图停止移动，回调中心点 */
fun interface CameraIdleCallback {
    fun onCameraIdle(center: LatLng?)
}
