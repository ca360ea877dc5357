/*
 * Carries one Int type; two instances with the same type are equal.
 */
package com.valrevan.immediateposition.data.event

data class FullScreenChartTypeEvent(val type: Int)
