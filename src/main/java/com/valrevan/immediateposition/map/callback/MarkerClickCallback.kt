package com.valrevan.immediateposition.map.callback

import com.valrevan.immediateposition.map.overlay.MarkerOverlay

/** 点击地图上的标记；返回true表示已处理 */
fun interface MarkerClickCallback {
    fun onMarkerClick(marker: MarkerOverlay): Boolean
}
