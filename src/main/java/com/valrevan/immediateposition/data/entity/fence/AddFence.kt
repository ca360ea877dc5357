/*
 * Holds one fence's settings as a data class; every field is nullable, so any may be unset.
 */
package com.valrevan.immediateposition.data.entity.fence

/**
 * Only perimeter and area default to null; callers must pass all the others.
 */
data class AddFence(
    val type: Int?,
    val radius: Int?,
    val points: String?,
    val name: String?,
    val inSwitch: Boolean?,
    val outSwitch: Boolean?,
    val mapType: Int?,
    val fenceType: Int?,
    val pushSubFlag: Boolean?,
    val adcode: String?,
    val areaName: String?,
    val isSupportControlPoil: Int?,
    val speedLimitSwitch: String?,
    val speedLimit: String?,
    val perimeter: Double? = null,
    val area: Double? = null
)
