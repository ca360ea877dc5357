/*
 * Turns a stored fence into measurements and a display summary. computeMetrics takes the fence's
 * own positive radius, perimeter and area fields first, and falls back to values derived by
 * buildMetrics: circle metrics from the radius for type 0, or a PolygonUtil measurement of the
 * parsed points for type 1. describeFence passes the result to MeasureFormatter, with a layout
 * chosen by type. Any other type, or a missing value that has no fallback, yields null.
 */
package com.valrevan.immediateposition.core.util.map

import com.valrevan.immediateposition.data.entity.map.FenceManager
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.data.entity.map.MeasureMetrics

object FenceMeasures {

    @JvmStatic
    fun parsePoints(points: String?): List<LatLng>? {
        // A null or empty string returns null without trying either parser.
        if (points.isNullOrEmpty()) {
            return null
        }
        val list = MapUtils2.parseLatLngList(points)
        // The first parser's result is used only when it has at least three points; a shorter or
        // failed result drops to the manual parser below.
        if (!list.isNullOrEmpty() && list.size >= 3) {
            return list
        }
        // Fall back to "lng,lat;lng,lat;..." pairs
        val pairs = points.split(";").filter { it.isNotBlank() }
        if (pairs.isEmpty()) return null
        val result = mutableListOf<LatLng>()
        for (point in pairs) {
            val coords = point.split(",")
            // Malformed entries are skipped rather than fatal:
            // "116.4,39.9;bad;116.5,39.9;116.5,40.0" still yields three points, because "bad"
            // splits into one part and is dropped.
            if (coords.size != 2) continue
            val lng = coords[0].trim().toDoubleOrNull() ?: continue
            val lat = coords[1].trim().toDoubleOrNull() ?: continue
            result.add(LatLng().apply {
                longitude = lng
                latitude = lat
            })
        }
        // Fewer than three valid points returns null, so callers never receive a list too short to
        // form a polygon.
        return result.takeIf { it.size >= 3 }
    }

    @JvmStatic
    fun computeMetrics(fence: FenceManager?): MeasureMetrics? {
        if (fence == null) return null
        // Derived metrics are computed once up front; selfIntersecting and pointCount always come
        // from them, even when every stored field is positive.
        val buildMetrics = buildMetrics(fence)
        return when (fence.type) {
            0 -> {
                // A stored radius of 0 falls back to buildMetrics, but buildMetrics also returns
                // null for a radius of 0 or less, so the whole call returns null even when area
                // and perimeter are stored.
                val radius = fence.radius.takeIf { it > 0 }?.toDouble()
                    ?: buildMetrics?.radiusMeters ?: return null
                val perimeter = fence.perimeter?.takeIf { it > 0.0 } ?: buildMetrics?.perimeterMeters
                ?: return null
                val area = fence.area?.takeIf { it > 0.0 } ?: buildMetrics?.areaSqMeters
                ?: return null
                MeasureMetrics(
                    areaSqMeters = area,
                    perimeterMeters = perimeter,
                    radiusMeters = radius,
                    selfIntersecting = buildMetrics?.selfIntersecting ?: false,
                    pointCount = buildMetrics?.pointCount ?: 0
                )
            }

            1 -> {
                val area = fence.area?.takeIf { it > 0.0 } ?: buildMetrics?.areaSqMeters ?: return null
                val perimeter =
                    fence.perimeter?.takeIf { it > 0.0 } ?: buildMetrics?.perimeterMeters
                    ?: return null
                // Polygons report radius 0.0; the polygon summary in describeFence does not print
                // it.
                MeasureMetrics(
                    areaSqMeters = area,
                    perimeterMeters = perimeter,
                    radiusMeters = 0.0,
                    selfIntersecting = buildMetrics?.selfIntersecting ?: false,
                    pointCount = buildMetrics?.pointCount ?: 0
                )
            }

            else -> null
        }
    }

    @JvmStatic
    fun describeFence(
        fence: FenceManager?,
        radiusLabel: String,
        perimeterLabel: String,
        areaLabel: String
    ): String? {
        val metrics = computeMetrics(fence) ?: return null
        // fence cannot be null here, because computeMetrics already returned null for it; the safe
        // call only satisfies the compiler.
        return when (fence?.type) {
            0 -> MeasureFormatter.formatCircleSummary(metrics, radiusLabel, perimeterLabel, areaLabel)
            1 -> MeasureFormatter.formatPerimeterAndArea(metrics, perimeterLabel, areaLabel)
            else -> null
        }
    }

    /**
     * Derives metrics from geometry alone and ignores the stored perimeter and area.
     */
    private fun buildMetrics(fence: FenceManager): MeasureMetrics? {
        return when (fence.type) {
            0 -> {
                val radius = fence.radius
                if (radius <= 0) return null
                PolygonUtil.circleMetrics(radius.toDouble())
            }

            1 -> {
                val points = parsePoints(fence.points) ?: return null
                if (points.size < 3) return null
                PolygonUtil.measure(points)
            }

            else -> null
        }
    }
}
