package com.valrevan.immediateposition.data.event.monitor

/**
 * 回放设置下标
 */
data class ReplaySettingEvent(
    val mTargetingIndex: Int,
    val stopTagIndex: Int,
    val replayModeIndex: Int,
    val openFilter: Boolean,
    val minMap: Boolean
)
