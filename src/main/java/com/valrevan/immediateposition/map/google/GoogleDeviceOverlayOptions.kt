/*
 * Builds the native object for a device marker: setDevice or setClusterItem supplies a
 * DeviceClusterItem, which getDevice and getNativeObject then read.
 */
package com.valrevan.immediateposition.map.google

import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.map.google.clustering.custom.DeviceClusterItem
import com.valrevan.immediateposition.map.overlay.options.DeviceOptions

class GoogleDeviceOverlayOptions : DeviceOptions {
    /**
     * lateinit, so calling getDevice or getNativeObject before either setter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clusterItem: DeviceClusterItem
    override fun getDevice(): Device = clusterItem.device

    override fun setDevice(device: Device) {
        clusterItem = DeviceClusterItem(PosApp.getInstance(), device)
    }

    override fun getNativeObject(): Any {
        return clusterItem
    }

    fun setClusterItem(clusterItem: DeviceClusterItem) {
        this.clusterItem = clusterItem
    }
}
