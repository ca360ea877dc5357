/*
 * Wraps an ArrayList of HeavyDuty entries; data-class equality compares the list contents.
 */
package com.valrevan.immediateposition.data.event

import com.valrevan.immediateposition.data.entity.me.HeavyDuty

data class LoadAnalysisFullScreenEvent(val list: ArrayList<HeavyDuty>)
