package com.valrevan.immediateposition.map.callback

/** 地图加载完成 */
fun interface MapLoadedCallback {
    fun onMapLoaded()
}
