/*
 * A mutable row holding an alarm type, its count and its share as a float.
 */
package com.valrevan.immediateposition.data.entity.statistics

data class AlarmOverviewAlarmTypeBean(var alarmCount: Int, var alarmType: Int, var percent: Float)
