/*
 * Declares one read-only Device property that implementers must supply.
 */
package com.valrevan.immediateposition.map

import com.valrevan.immediateposition.data.entity.car.Device

interface DeviceProvider {
    val device: Device
}
