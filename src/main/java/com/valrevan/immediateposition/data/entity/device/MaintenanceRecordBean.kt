/*
 * Carries one maintenance record as strings that Gson maps from JSON keys named exactly like each
 * property.
 */
package com.valrevan.immediateposition.data.entity.device

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a missing JSON key leaves that property
 * null. Mileage, runtime and both times stay strings, so callers must parse or format them.
 */
data class MaintenanceRecordBean(
    @SerializedName("recordId")
    val recordId: String? = null,
    
    @SerializedName("maintenanceId")
    val maintenanceId: String? = null,
    
    @SerializedName("carId")
    val carId: String? = null,
    
    @SerializedName("imei")
    val imei: String? = null,
    
    @SerializedName("maintenanceItem")
    val maintenanceItem: String? = null,
    
    @SerializedName("machineName")
    val machineName: String? = null,
    
    @SerializedName("maintenanceMileage")
    val maintenanceMileage: String? = null,
    
    @SerializedName("maintenanceRuntime")
    val maintenanceRuntime: String? = null,
    
    @SerializedName("maintenanceTime")
    val maintenanceTime: String? = null,
    
    @SerializedName("createTime")
    val createTime: String? = null
)
