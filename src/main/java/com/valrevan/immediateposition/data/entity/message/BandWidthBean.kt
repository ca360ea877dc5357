/*
 * Immutable record pairing a machine and user with free and paid data usage.
 */
package com.valrevan.immediateposition.data.entity.message

data class BandWidthBean constructor(
    val machineName: String,
    val imei: String,
    val freeDataUsage: String,
    val payDataUsage: String,
    val userName: String,
    val dataStatus: Int
)
