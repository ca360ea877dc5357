/*
 * Wraps an ArrayList of AlarmOverviewAlarmTypeBean items; data-class equality compares the list
 * contents.
 */
package com.valrevan.immediateposition.data.event

import com.valrevan.immediateposition.data.entity.statistics.AlarmOverviewAlarmTypeBean

data class AlarmOverviewTypeFullScreenEvent(val list: ArrayList<AlarmOverviewAlarmTypeBean>)
