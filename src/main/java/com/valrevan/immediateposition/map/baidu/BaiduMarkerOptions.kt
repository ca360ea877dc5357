/*
 * Collects marker settings in one Baidu MarkerOptions, which BaiduMapWrapper.addMarker takes
 * through getNativeObject and adds to the map. Each setter changes that same object, so the
 * setters have to run before addMarker.
 */
package com.valrevan.immediateposition.map.baidu

import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.MarkerOptions
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.map.core.MapItem
import com.valrevan.immediateposition.map.overlay.options.MarkerOptions2

class BaiduMarkerOptions : MarkerOptions2 {
    private val markerOptions: MarkerOptions = MarkerOptions()
    override fun setAnchor(anchorX: Float, anchorY: Float) {
        markerOptions.anchor(anchorX, anchorY)
    }

    override fun setRotate(rotate: Float) {
        // A NaN rotation is skipped, and the options keep whatever rotation they already had.
        if (rotate.isNaN()){
            return
        }
        markerOptions.rotate(rotate)
    }

    override fun setZIndex(zIndex: Float) {
        // Truncated to an Int, so 1.9 becomes 1.
        markerOptions.zIndex(zIndex.toInt())
    }

    override fun setPosition(position: LatLng) {
        markerOptions.position(MapUtils2.toBaiduLatLng(position))
    }

    override fun getNativeObject(): Any {
        return markerOptions
    }

    override fun setIcon(iBitmapDescriptor: MapItem) {
        // An icon not backed by a Baidu BitmapDescriptor is skipped, and any earlier icon is kept.
        val bitmapDescriptor = iBitmapDescriptor.getNativeObject() as? BitmapDescriptor ?: return
        markerOptions.icon(bitmapDescriptor)
    }
}
