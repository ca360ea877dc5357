package com.valrevan.immediateposition.map.callback

import com.valrevan.immediateposition.map.overlay.options.DeviceOptions

/** 点击聚合中的单个设备 */
fun interface ClusterClickCallback {
    fun onItemClick(options: DeviceOptions): Boolean
}
