/*
 * Settings for a line shape: the ordered points, a color, and a stroke width with its own color.
 */
package com.valrevan.immediateposition.map.overlay.options

import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.map.core.Taggable

interface PolylineOptions2 : Taggable {
    fun setPositions(points: List<LatLng>)
    fun setColor(color: Int)
    fun setStroke(width: Int, color: Int)
}
