/*
 * Wraps a Baidu Circle that is already drawn and writes center and radius changes straight onto
 * it, with the center converted by MapUtils2.
 */
package com.valrevan.immediateposition.map.baidu

import com.baidu.mapapi.map.Circle
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.map.overlay.CircleOverlay
import com.valrevan.immediateposition.map.overlay.OverlayDelegate

internal class BaiduCircleOverlay(private val circle: Circle) : CircleOverlay(circle) {

    /**
     * Gives the base class a BaiduOverlayHandle over the same circle instance.
     */
    override fun createDelegate(): OverlayDelegate? {
        return BaiduOverlayHandle(circle)
    }

    override fun setCenter(latLng: LatLng) {
        circle.center = MapUtils2.toBaiduLatLng(latLng)
    }

    override fun setRadius(radius: Int) {
        circle.radius = radius
    }

}
