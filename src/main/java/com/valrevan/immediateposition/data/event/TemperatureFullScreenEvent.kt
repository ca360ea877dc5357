/*
 * Wraps one TemperatureAndHumidity value in the read-only property named list.
 */
package com.valrevan.immediateposition.data.event

import com.valrevan.immediateposition.data.entity.car.TemperatureAndHumidity

data class TemperatureFullScreenEvent(val list: TemperatureAndHumidity)
