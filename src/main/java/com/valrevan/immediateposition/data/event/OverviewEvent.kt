package com.valrevan.immediateposition.data.event

/**
 * The customer picked for an overview, with its device counts; type is an OverviewType value.
 */
class OverviewEvent(val userId: String?, val name: String?, val allCount: String?, val underCount: String?, val type: Int)
