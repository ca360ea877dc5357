package com.valrevan.immediateposition.data.event

/**
 * Carries one remark string; as a data class it supports copy and value equality.
 */
data class PoiRemarkEditEvent(val remark: String)
