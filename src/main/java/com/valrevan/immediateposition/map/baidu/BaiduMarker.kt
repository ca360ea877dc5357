/*
 * Wraps a Baidu Marker that is already on the map, converting positions between the app's LatLng
 * and Baidu's through MapUtils2 and passing other changes straight to that marker.
 */
package com.valrevan.immediateposition.map.baidu

import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.Marker
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.map.core.MapItem
import com.valrevan.immediateposition.map.overlay.MarkerOverlay
import com.valrevan.immediateposition.map.overlay.OverlayDelegate

/**
 *
 * 百度地图 Marker 包装类
 *
 */
class BaiduMarker(private val marker: Marker) : MarkerOverlay(marker) {
    override fun getPosition(): LatLng? {
        return MapUtils2.fromBaiduLatLng(marker.position)
    }

    override fun setPosition(position: LatLng) {
        marker.position = MapUtils2.toBaiduLatLng(position)
    }

    /**
     * Null, or a descriptor not backed by a Baidu BitmapDescriptor, is ignored and the current
     * icon stays.
     */
    override fun setIcon(iBitmapDescriptor: MapItem?) {
        if (iBitmapDescriptor == null || iBitmapDescriptor.getNativeObject() !is BitmapDescriptor) {
            return
        }
        marker.setIcon(iBitmapDescriptor.getNativeObject() as BitmapDescriptor)
    }

    override fun setRotate(rotate: Float) {
        marker.setRotate(rotate)
    }

    override fun setAnchor(anchorX: Float, anchorY: Float) {
    }

    /**
     * Baidu stores the z-index as an Int, so the fraction is dropped: 2.7 becomes 2.
     */
    override fun setZIndex(zIndex: Float) {
        marker.zIndex = zIndex.toInt()
    }

    /**
     * The handle acts on this same marker for visibility, extra-info state and removal.
     */
    override fun createDelegate(): OverlayDelegate? {
        return BaiduOverlayHandle(marker)
    }
}
