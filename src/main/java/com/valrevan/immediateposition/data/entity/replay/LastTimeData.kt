package com.valrevan.immediateposition.data.entity.replay

/**
 * Last replay time range a user picked: its start and end time, whether one was picked at all,
 * and the position of the range option (quick range or custom) it came from.
 */
data class LastTimeData(
    val startTime: String,
    val endTime: String,
    val isHasCache: Boolean
) {
    var position: Int = 0
}
