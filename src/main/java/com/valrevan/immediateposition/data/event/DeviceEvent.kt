/*
 * Wraps a single Device instance in a read-only property named device.
 */
package com.valrevan.immediateposition.data.event

import com.valrevan.immediateposition.data.entity.car.Device

class DeviceEvent(val device: Device)
