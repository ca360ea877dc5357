package com.valrevan.immediateposition.data.entity.map

/** Computed measurement metrics */
data class MeasureMetrics(
    val areaSqMeters: Double = 0.0,
    val perimeterMeters: Double = 0.0,
    val radiusMeters: Double = 0.0,
    val selfIntersecting: Boolean = false,
    val pointCount: Int = 0
)
