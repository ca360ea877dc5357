package com.valrevan.immediateposition.data.entity.fence

/**
 * Only carFenceId is required; every other field is nullable, and perimeter and area default to
 * null when omitted.
 */
data class UpdateFence(
    val carFenceId: String,
    val type: Int?,
    val radius: Int?,//半径
    val points: String?,//坐标点
    val name: String?,//围栏名
    val inSwitch: Boolean?,//进入是否报警
    val outSwitch: Boolean?,//离开是否报警
    val mapType: Int?,//地图类型
    val fenceType: Int?,//电子围栏类型
    val pushSubFlag: Boolean?,
    val adcode: String?,//地区代码
    val areaName: String?,//地区名称
    val isSupportControlPoil: Int?,
    val speedLimitSwitch: String?,//超速报警开关
    val speedLimit: String?,//最高时速
    val perimeter:Double? = null,//周长
    val area:Double? = null//面积
)
