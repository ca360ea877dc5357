/*
 * Carries one integer monitor type as an event payload.
 */
package com.valrevan.immediateposition.data.event.monitor

/**
 * 监控类型（按列表排序）的事件通知类
 */
class TypeEvent(
    val type: Int
) {
    companion object
}
