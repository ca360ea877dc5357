package com.valrevan.immediateposition.map.google.clustering.custom

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.map.DeviceProvider

/**
 * 谷歌地图上可聚合的设备点
 */
class DeviceClusterItem(val context: Context, override val device: Device) : ClusterItem, DeviceProvider {

    override fun getPosition(): LatLng =
        MapUtils2.toGoogleLatLng(MapUtils2.makeLatLngFromStatus(device.carStatus))

    override fun getTitle(): String? = device.machineName

    override fun getSnippet(): String? = null
}
