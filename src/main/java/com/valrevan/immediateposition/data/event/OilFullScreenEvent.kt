/*
 * Wraps a read-only List of RefuelDayData; data-class equality compares the list contents.
 */
package com.valrevan.immediateposition.data.event

import com.valrevan.immediateposition.data.entity.statistics.RefuelDayData

data class OilFullScreenEvent(val list: List<RefuelDayData>)
