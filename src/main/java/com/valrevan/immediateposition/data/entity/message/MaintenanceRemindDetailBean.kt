/*
 * Holds one maintenance reminder's details; cycle, mileage and time values are all strings, and
 * the two read-only fields default to null when omitted.
 */
package com.valrevan.immediateposition.data.entity.message

/**
 * As a data class, equals, hashCode and copy use every property, including the mutable ones, so
 * changing a var alters the hash of a stored instance.
 */
data class MaintenanceRemindDetailBean(
    var carId: String,
    var imei: String,
    var createTime: String,
    var machineName: String,
    var maintenanceItem: String,// 保养项目
    var entName: String,
    var mileageCycle: String,
    var runtimeCycle: String,
    var timeCycle: String,
    var mileages: String, // 当前里程
    var nextMileage: String,
    var nextTime: String,
    var preMileage: String,
    var preTime: String,
    var updateTime: String,
    var maintenanceStatus: Int,// 保养状态
    val maintenanceProcessStatus: Int? = null, //保养处理状态
    val maintenanceId: String? = null, //保养工单ID
)
