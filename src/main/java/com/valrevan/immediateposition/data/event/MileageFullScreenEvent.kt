/*
 * Wraps an ArrayList of MileageDayData; two instances are equal whenever their lists are equal.
 */
package com.valrevan.immediateposition.data.event

import com.valrevan.immediateposition.data.entity.statistics.MileageDayData

data class MileageFullScreenEvent(val list: ArrayList<MileageDayData>)
