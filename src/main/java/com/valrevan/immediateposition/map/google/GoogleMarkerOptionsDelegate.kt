/*
 * Collects marker settings into one Google MarkerOptions that GoogleMapController.addMarker later
 * reads through getNativeObject, so setters must run before the marker is added. Each setter
 * mutates that same instance, and an icon whose native object is not a BitmapDescriptor is
 * ignored.
 */
package com.valrevan.immediateposition.map.google

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.MarkerOptions
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.map.core.MapItem
import com.valrevan.immediateposition.map.overlay.options.MarkerOptions2

class GoogleMarkerOptionsDelegate : MarkerOptions2 {

    private val markerOptions = MarkerOptions()

    override fun setIcon(iBitmapDescriptor: MapItem) {
        when (val nativeBitmapDescriptor = iBitmapDescriptor.getNativeObject()) {
            is BitmapDescriptor -> markerOptions.icon(nativeBitmapDescriptor)
        }
    }

    override fun setAnchor(anchorU: Float, anchorV: Float) {
        markerOptions.anchor(anchorU, anchorV)
    }

    override fun setPosition(position: LatLng) {
        markerOptions.position(MapUtils2.toGoogleLatLng(position))
    }

    override fun setRotate(rotate: Float) {
        // Float.equals treats NaN as equal to itself, so this catches a NaN rotation and leaves
        // the earlier rotation unchanged.
        if (rotate.equals(Float.NaN)) return
        markerOptions.rotation(rotate)
    }

    override fun getNativeObject(): Any = markerOptions

    override fun setZIndex(zIndex: Float) {
        markerOptions.zIndex(zIndex)
    }
}
