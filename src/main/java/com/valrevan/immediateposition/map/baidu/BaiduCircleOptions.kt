/*
 * Adapts the app's CircleOptions2 builder to a Baidu CircleOptions. Each setter forwards to the
 * Baidu builder, and setCenter first converts the app LatLng with MapUtils2. getNativeObject hands
 * the same accumulated Baidu object to map code.
 */
package com.valrevan.immediateposition.map.baidu

import com.baidu.mapapi.map.CircleOptions
import com.baidu.mapapi.map.Stroke
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.map.overlay.options.CircleOptions2

class BaiduCircleOptions : CircleOptions2 {

    /**
     * One builder per instance, and every setter changes it in place.
     */
    private val circleOptions = CircleOptions()


    override fun setCenter(latLng: LatLng) {
        circleOptions.center(MapUtils2.toBaiduLatLng(latLng))
    }

    override fun getNativeObject(): Any {
        return circleOptions
    }

    override fun setStroke(strokeWidth: Int, strokeColor: Int) {
        circleOptions.stroke(Stroke(strokeWidth, strokeColor))
    }

    override fun setRadius(radius: Int) {
        circleOptions.radius(radius)
    }

    override fun setFillColor(fillColor: Int) {
        circleOptions.fillColor(fillColor)
    }
}
