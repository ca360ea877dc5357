/*
 * Describes one alarm event record with its vehicle, location, alarm time, speed, handling status,
 * media links and risk level.
 */
package com.valrevan.immediateposition.data.entity.event

import com.google.gson.annotations.JsonAdapter

/**
 * Only address is mutable; riskLevel is 0 when it is built in Kotlin without one, and imageUrls is
 * read through SafeStringListAdapter.
 */
data class EventCenterBean(
    val carId: String,
    val imei: String?,
    val alarmId: String,
    val alarmType: Int,
    val machineName: String,
    val machineNameType: String,
    val handleStatus: Int,
    var address: String,
    val lon: Double,
    val lat: Double,
    val alarmTime: String,
    val speed: String,
    val imageUrl: String,
    @JsonAdapter(SafeStringListAdapter::class)
    val imageUrls: ArrayList<String>?,
    val videoUrl: String,
    val latc: Double,
    val lonc: Double,
    val userName: String,
    val riskLevel: Int = 0
)
