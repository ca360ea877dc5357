/*
 * Supplies device options as a Baidu cluster item. getNativeObject returns that item, and
 * getDevice reads the device back from it.
 */
package com.valrevan.immediateposition.map.baidu

import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.map.baidu.clusterutil.clustering.custom.BaiduDeviceClusterItem
import com.valrevan.immediateposition.map.overlay.options.DeviceOptions

internal class BaiduClusterMarkerOptions : DeviceOptions {
    /**
     * Unset until setDevice or setClusterItem runs, so calling getNativeObject or getDevice first
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var clusterItem: BaiduDeviceClusterItem

    override fun getNativeObject(): Any {
        return clusterItem
    }

    override fun getDevice(): Device {
        return clusterItem.device
    }

    override fun setDevice(device: Device) {
        // Builds a new item with the PosApp instance and replaces any earlier item.
        clusterItem = BaiduDeviceClusterItem(PosApp.getInstance(), device)
    }

    fun setClusterItem(clusterItem: BaiduDeviceClusterItem) {
        this.clusterItem = clusterItem
    }
}
