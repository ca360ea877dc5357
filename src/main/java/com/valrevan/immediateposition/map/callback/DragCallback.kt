package com.valrevan.immediateposition.map.callback

import com.valrevan.immediateposition.map.core.MapPositionEvent

/** 地图被拖动后的位置 */
fun interface DragCallback {
    fun onMapLocation(event: MapPositionEvent)
}
