/*
 * Adapts a Google Maps Circle to the app's CircleOverlay, converting the app's LatLng and integer
 * radius into Google types on each call.
 */
package com.valrevan.immediateposition.map.google

import com.google.android.gms.maps.model.Circle
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.map.overlay.CircleOverlay

class GoogleCircle constructor(private val circle: Circle) : CircleOverlay(circle) {
    override fun setCenter(latLng: LatLng) {
        circle.setCenter(MapUtils2.toGoogleLatLng(latLng))
    }

    override fun setRadius(radius: Int) {
        // The Int radius is widened to Double, the type Circle.radius takes.
        circle.radius = radius.toDouble()
    }
}
