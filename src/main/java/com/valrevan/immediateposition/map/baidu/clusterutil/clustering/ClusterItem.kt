package com.valrevan.immediateposition.map.baidu.clusterutil.clustering

import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.model.LatLng
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.map.DeviceProvider

/**
 * 可聚合的地图点
 */
interface ClusterItem : DeviceProvider {
    override var device: Device

    fun getPosition(): LatLng

    fun getMarkerIcon(): BitmapDescriptor

    fun getDirectionIcon(): BitmapDescriptor
}
