package com.valrevan.immediateposition.data.entity.statistics

/**
 * Voltage overview row of one device; number is the row index the screen sets.
 */
class CarVoltageOverview {
    var number: Int = 0
    var carId: String = ""
    var machineName: String? = null
    var vol: String? = null
    var acc: Boolean? = null
    var lat: Double? = null
    var lon: Double? = null
    var latC: Double? = null
    var lonC: Double? = null
}
