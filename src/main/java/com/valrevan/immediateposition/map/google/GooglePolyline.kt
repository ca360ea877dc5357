/*
 * Wraps a drawn Google Polyline and replaces its points whenever new positions arrive, first
 * thinning tracks longer than 4000 points. Both position setters go through downsamplePositions
 * and assign the result to polyline.points, so each call replaces the previous line.
 */
package com.valrevan.immediateposition.map.google

import com.google.android.gms.maps.model.Polyline
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.map.core.PolylineBase
import kotlin.math.ceil

class GooglePolyline(private val polyline: Polyline): PolylineBase(polyline) {

    override fun destroy() {
        polyline.remove()
    }

    override fun setPositions(positions: List<LatLng>) {
        // 对所有设备：如果需要，对坐标进行下采样并转换为GoogleLatLng
        val downsampledPositions = downsamplePositions(positions)
        val googlePositions = MapUtils2.toGoogleLatLngList(downsampledPositions)

        // 更新polyline
        polyline.points = googlePositions
    }


    override fun setPositionsWithBitmaps(positions: List<LatLng>, bitmapList: List<Any>, index: IntArray) {
        // 对所有设备：如果需要，对坐标进行下采样并转换为GoogleLatLng
        val downsampledPositions = downsamplePositions(positions)
        val googlePositions = MapUtils2.toGoogleLatLngList(downsampledPositions)

        // 更新polyline
        polyline.points = googlePositions
    }

    private fun downsamplePositions(positions: List<LatLng>): List<LatLng> {
        val maxPoints = 4000

        // Example: 10000 positions give step ceil(9999 / 3999) = 3, so indexes 0, 3, … 9996 are
        // kept and the last point is appended, 3334 points in all. Lists of 4000 or fewer come
        // back unchanged.
        return if (positions.size > maxPoints) {
            val step = ceil((positions.size - 1).toDouble() / (maxPoints - 1)).toInt().coerceAtLeast(1)
            val ls = mutableListOf<LatLng>()
            var i = 0
            while (i < positions.lastIndex) {
                ls.add(positions[i])
                i += step
            }
            // Added after the loop so the track always ends on its true last point, even when the
            // step passes over it.
            ls.add(positions.last())
            ls
        } else {
            positions
        }
    }

    companion object

}
