package com.valrevan.immediateposition.map.baidu.clusterutil.clustering

import com.baidu.mapapi.model.LatLng

/**
 * 一组相邻的聚合点，位置为各点的平均值
 */
class Cluster<T : ClusterItem>(val items: List<T>) {
    val size: Int
        get() = items.size

    fun getPosition(): LatLng {
        val lat = items.sumOf { it.getPosition().latitude } / items.size
        val lng = items.sumOf { it.getPosition().longitude } / items.size
        return LatLng(lat, lng)
    }
}
