package com.valrevan.immediateposition.data.entity.statistics

/**
 * One bar-code scan of a device: the code, when and where it was read.
 */
class BarCodeBean {
    var barCode: String? = null
    var joinTime: String? = null
    var deviceName: String? = null
    var address: String? = null
    var lat: Double = 0.0
    var lon: Double = 0.0
    var latc: Double = 0.0
    var lonc: Double = 0.0
}
