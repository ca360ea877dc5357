/*
 * Carries startTime and endTime as strings; data-class equality compares both of them.
 */
package com.valrevan.immediateposition.data.event

data class TimePickerEvent2(val startTime:String,val endTime:String)
