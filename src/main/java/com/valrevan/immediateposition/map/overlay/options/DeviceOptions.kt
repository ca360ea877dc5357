/*
 * Taggable options that hold one Device, written through setDevice and read back through
 * getDevice.
 */
package com.valrevan.immediateposition.map.overlay.options

import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.map.core.Taggable

interface DeviceOptions : Taggable {
    fun setDevice(device: Device)
    fun getDevice(): Device
}
