/*
 * Collects polygon settings in one Google PolygonOptions, which getNativeObject hands out for
 * drawing.
 */
package com.valrevan.immediateposition.map.google

import com.google.android.gms.maps.model.PolygonOptions
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.map.overlay.options.PolylineOptions2

class GooglePolygonOptions : PolylineOptions2 {

    private val polygonOptions: PolygonOptions = PolygonOptions()

    override fun getNativeObject(): Any {
        return polygonOptions
    }

    override fun setColor(color: Int) {
        // setColor sets only the fill; the outline colour and width come from setStroke.
        polygonOptions.fillColor(color)
    }

    override fun setPositions(positions: List<LatLng>) {
        // addAll appends, so calling this more than once adds to the earlier points instead of
        // replacing them.
        polygonOptions.addAll(MapUtils2.toGoogleLatLngList(positions))
    }

    override fun setStroke(width: Int, color: Int) {
        polygonOptions.strokeColor(color)
        polygonOptions.strokeWidth(width.toFloat())
    }
}
