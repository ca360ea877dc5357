/*
 * Holds one mileage-maintenance record mapped from JSON by Gson: its item, carId and imei, the
 * mileage, runtime and time cycles, current mileages and runtimes, next due values, progress
 * status and percentage, and advance reminder thresholds. Times such as createTime and nextTime
 * stay strings and are not parsed here.
 */
package com.valrevan.immediateposition.data.entity.device

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MileageMaintenanceV2Bean(

    //车辆ID
    @SerializedName("carId")
    var carId: String? = null,

    //设备号
    @SerializedName("imei")
    var imei: String? = null,

    //记录创建时间
    @SerializedName("createTime")
    var createTime: String? = null,

    //设备名称
    @SerializedName("machineName")
    var machineName: String? = null,

    //保养记录ID
    @SerializedName("maintenanceId")
    val maintenanceId: String? = null,

    //保养项目
    @SerializedName("maintenanceItem")
    var maintenanceItem: String? = null,

    //里程
    //保养周期
    @SerializedName("mileageCycle")
    val mileageCycle: Long? = null,

    //工作周期
    @SerializedName("runtimeCycle")
    val runtimeCycle: Long? = null,

    //时间周期
    @SerializedName("timeCycle")
    val timeCycle: Long? = null,

    //里程
    @SerializedName("mileages")
    var mileages: Long? = null,

    //工作时长
    @SerializedName("runtimes")
    var runtimes: Long? = null,


    //下次保养里程
    @SerializedName("nextMileage")
    var nextMileage: Long? = null,

    //下次保养工作小时
    @SerializedName("nextRuntime")
    var nextRuntime: Long? = null,

    //下次保养时间
    @SerializedName("nextTime")
    var nextTime: String? = null,

    //保养进度实时
    @SerializedName("maintenanceProcessRealStatus")
    val maintenanceProcessRealStatus: Int? = null,

    //保养进度
    @SerializedName("maintenanceProcessStatus")
    val maintenanceProcessStatus: Int? = null,

    //到期百分比
    @SerializedName("maintenanceProcessPercentage")
    val maintenanceProcessPercentage: Int? = null,

    //状态
    @SerializedName("status")
    var status: Int? = null,

    //提前里程提醒值
    @SerializedName("advanceMileageReminder")
    var advanceMileageReminder: Long? = null,

    //提前工作小时提醒
    @SerializedName("advanceRuntimeReminder")
    var advanceRuntimeReminder: Long? = null,

    //提前时间提醒时长
    @SerializedName("advanceTimeReminder")
    var advanceTimeReminder: Long? = null,

    //状态最后更新时间
    @SerializedName("statusUpdateTime")
    var statusUpdateTime: String? = null,
) : Serializable
