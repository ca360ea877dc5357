/*
 * Pairs a Double temperature with a Long pointLong value.
 */
package com.valrevan.immediateposition.data.entity.sub

data class PointListData(var temperature: Double, var pointLong: Long)
