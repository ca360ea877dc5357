/*
 * Circle overlay over a native object that adds abstract center and radius setters.
 */
package com.valrevan.immediateposition.map.overlay

import com.valrevan.immediateposition.data.entity.map.LatLng

abstract class CircleOverlay(private val circle: Any) : BaseOverlay(circle) {
    abstract fun setCenter(center: LatLng)
    abstract fun setRadius(radius: Int)
}
