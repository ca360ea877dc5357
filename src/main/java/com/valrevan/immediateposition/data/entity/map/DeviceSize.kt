/*
 * Plain mutable holder of four integer device counts, with no derived values.
 */
package com.valrevan.immediateposition.data.entity.map

class DeviceSize(
    var all: Int,
    var online: Int,
    var offline: Int,
    var unuse: Int
)
