package com.valrevan.immediateposition.data.event

/**
 * The customer picked for the voltage statistics, with its device counts.
 */
class VoltageStatisticsEvent(val userId: String?, val name: String?, val allCount: String?, val underCount: String?)
