/*
 * Gathers circle settings given in the app's LatLng and integer units into a Google CircleOptions
 * builder, so center, radius, stroke and fill can be set and the builder then handed to the Google
 * map through getNativeObject.
 */
package com.valrevan.immediateposition.map.google

import com.google.android.gms.maps.model.CircleOptions
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.map.overlay.options.CircleOptions2

class GoogleCircleOptions : CircleOptions2 {
    /**
     * One mutable Google builder collects every setter; getNativeObject returns this same instance.
     */
    private val circleOptions: CircleOptions = CircleOptions()
    override fun setCenter(latLng: LatLng) {
        circleOptions.center(MapUtils2.toGoogleLatLng(latLng))
    }

    override fun getNativeObject(): Any {
        return circleOptions
    }

    override fun setStroke(width: Int, color: Int) {
        // The stroke width becomes a Float and is set together with the color, so one call fixes
        // both.
        circleOptions.strokeWidth(width.toFloat())
        circleOptions.strokeColor(color)
    }

    override fun setRadius(radius: Int) {
        circleOptions.radius(radius.toDouble())
    }

    override fun setFillColor(color: Int) {
        circleOptions.fillColor(color)
    }
}
