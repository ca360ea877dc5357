package com.valrevan.immediateposition.map.callback

import com.valrevan.immediateposition.data.entity.map.Location

/** 定位更新 */
interface CameraCallback {
    fun onLocationChanged(location: Location, isMovingMode: Boolean)
}
