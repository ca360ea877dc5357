/*
 * Holds one label alarm setting: labelId as Long, with type, isOpen, value and duration all as
 * Int.
 */
package com.valrevan.immediateposition.data.entity.sub

data class RequestLabelAlarmSwitch(
    var labelId: Long,
    var type: Int,
    var isOpen: Int,
    var value: Int,
    var duration: Int
)
