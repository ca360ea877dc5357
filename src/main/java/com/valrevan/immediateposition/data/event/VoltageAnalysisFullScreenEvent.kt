/*
 * Wraps an ArrayList of History records; data-class equality compares the two lists.
 */
package com.valrevan.immediateposition.data.event

import com.valrevan.immediateposition.data.entity.map.History

data class VoltageAnalysisFullScreenEvent(val list: ArrayList<History>)
