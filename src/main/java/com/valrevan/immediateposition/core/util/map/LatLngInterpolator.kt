package com.valrevan.immediateposition.core.util.map

import com.baidu.mapapi.model.LatLng
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max

/**
 * Fills a Baidu point path with evenly spaced points, about one per step degrees.
 */
object LatLngInterpolator {

    /** Each leg gets ceil(span / step) parts (at least one); the last point ends the list. */
    @JvmStatic
    fun interpolate(points: List<LatLng>, step: Double): List<LatLng> {
        val result = ArrayList<LatLng>()
        if (points.isEmpty()) return result
        for (i in 0 until points.size - 1) {
            val a = points[i]
            val b = points[i + 1]
            val span = max(abs(b.latitude - a.latitude), abs(b.longitude - a.longitude))
            val parts = max(1, ceil(span / step).toInt())
            for (k in 0 until parts) {
                val f = k.toDouble() / parts
                result.add(LatLng(a.latitude + (b.latitude - a.latitude) * f, a.longitude + (b.longitude - a.longitude) * f))
            }
        }
        result.add(points[points.size - 1])
        return result
    }
}
