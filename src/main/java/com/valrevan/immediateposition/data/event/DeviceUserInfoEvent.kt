/*
 * Pairs a Device with its CarNumberByName user information; neither property can be reassigned
 * after construction.
 */
package com.valrevan.immediateposition.data.event

import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.user.CarNumberByName

class DeviceUserInfoEvent(val device: Device, val userInfo: CarNumberByName)
