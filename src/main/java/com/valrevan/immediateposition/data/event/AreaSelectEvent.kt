package com.valrevan.immediateposition.data.event

/**
 * An administrative area picked for a fence; the type tells apart the pickers that asked.
 */
class AreaSelectEvent(val type: Int, val areaName: String?, val areaId: String?)
