package com.valrevan.immediateposition.map.osm

import android.graphics.drawable.Drawable
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.map.core.MapItem
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

/**
 * osmdroid Marker的包装；osmdroid按图层顺序绘制，zIndex只记录数值
 */
class MarkerOverlay(private val marker: Marker, private val mapView: MapView?) :
    com.valrevan.immediateposition.map.overlay.MarkerOverlay(marker) {

    private var zIndex = 0f

    override fun setPosition(position: LatLng) {
        marker.position = GeoPoint(position.latitude, position.longitude)
        mapView?.invalidate()
    }

    override fun setZIndex(zIndex: Float) {
        this.zIndex = zIndex
    }

    override fun setIcon(icon: MapItem?) {
        val drawable = icon?.getNativeObject() as? Drawable ?: return
        marker.icon = drawable
        mapView?.invalidate()
    }

    override fun getPosition(): LatLng? = marker.position?.let { LatLng(it.latitude, it.longitude) }

    override fun setRotate(angle: Float) {
        marker.rotation = angle
        mapView?.invalidate()
    }

    override fun setAnchor(anchorU: Float, anchorV: Float) {
        marker.setAnchor(anchorU, anchorV)
    }
}
