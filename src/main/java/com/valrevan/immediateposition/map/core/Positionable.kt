package com.valrevan.immediateposition.map.core

import com.valrevan.immediateposition.core.support.BundleSaver
import com.valrevan.immediateposition.core.support.Destroyable
import com.valrevan.immediateposition.core.support.Pausable
import com.valrevan.immediateposition.core.support.Resumable
import com.valrevan.immediateposition.data.entity.map.LatLng

/**
 * 车辆位置的移动/定位时的标准操作接口，同时监听生命周期
 */
interface Positionable :  BundleSaver, Destroyable, Pausable, Resumable {
    /**
     * 设置车辆的位置信息
     */
    fun setPosition(position: LatLng)
}
