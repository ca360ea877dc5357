/*
 * Describes a named event filter whose alarm type codes can be expanded into EventAlarmType
 * entries and deep-copied independently.
 */
package com.valrevan.immediateposition.data.entity.event

import com.blankj.utilcode.util.CollectionUtils
import com.valrevan.immediateposition.core.util.DeviceAppUtils

data class EventFilterBean(
    val name: String,
    var alarmTypes: ArrayList<Int>?,
    var alarmTypeNames: ArrayList<String>?
) {
    var resetButton = false//是否是重置按钮
    var alarms = ArrayList<EventAlarmType>()
    //深拷贝
    fun deepCopy(): EventFilterBean {
        // Builds new lists and copies each alarm, so changes to the copy do not reach this
        // instance.
        return EventFilterBean(name, alarmTypes?.let { ArrayList(it) }, alarmTypeNames?.let { ArrayList(it) }).apply {
            this.resetButton = this@EventFilterBean.resetButton
            this@EventFilterBean.alarms.forEach { alarm ->
                this.alarms.add(alarm.copy())
            }
        }
    }

    /**
     * 根据alarmTypes 填充列表 alarms
     */
    fun setAlarms() {
        // Entries already present stay; each call appends one entry per code in alarmTypes.
        if (CollectionUtils.isEmpty(alarms)) {
            alarms = ArrayList()
        }
        val list = DeviceAppUtils.getAlarmTypes()
        alarmTypes?.forEach { id ->
            val name = list.find { it.id == id }?.name ?: ""
            // Codes missing from the lookup get an empty name.
            alarms.add(EventAlarmType(id, name))
        }
    }
}
