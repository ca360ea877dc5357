/*
 * Pairs an alarm type code with a name and a selection flag.
 */
package com.valrevan.immediateposition.data.entity.event

data class EventAlarmType(
    val alarmType: Int,
    val alarmTypeName: String?
) {
    var isSelect = false

    fun copy(): EventAlarmType {
        return EventAlarmType(alarmType, alarmTypeName).apply {
            // The flag sits outside the generated copy, so it is set explicitly.
            isSelect = this@EventAlarmType.isSelect
        }
    }
}
