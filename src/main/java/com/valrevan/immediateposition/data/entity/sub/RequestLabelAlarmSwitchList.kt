/*
 * Wraps a non-null list of RequestLabelAlarmSwitch entries in a single field.
 */
package com.valrevan.immediateposition.data.entity.sub

data class RequestLabelAlarmSwitchList(
    var labelAlarmSwitch: List<RequestLabelAlarmSwitch>
)
