package com.valrevan.immediateposition.map.callback

/** 街景（信息窗）加载结果 */
fun interface InfoWindowCallback {
    fun isLoadingInfoWindow(success: Boolean?)
}
