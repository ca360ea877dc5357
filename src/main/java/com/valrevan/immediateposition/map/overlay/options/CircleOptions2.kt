/*
 * Settings that a map backend implements for a circle: center, radius, fill color, and stroke
 * width with its own color.
 */
package com.valrevan.immediateposition.map.overlay.options

import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.map.core.Taggable

interface CircleOptions2 : Taggable {
    fun setCenter(center: LatLng)
    fun setStroke(width: Int, color: Int)
    fun setRadius(radius: Int)
    fun setFillColor(fillColor: Int)
}
