/*
 * Describes one renewed car by its id, IMEI, machine name and platform time, all as strings.
 */
package com.valrevan.immediateposition.data.entity.dealer

data class RenewalSuccessCar(
    val carId: String,
    val imei: String,
    val machineName: String,
    val platformTime: String
)
