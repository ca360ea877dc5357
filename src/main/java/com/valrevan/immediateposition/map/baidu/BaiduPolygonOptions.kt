/*
 * Builds Baidu polygon options behind the PolylineOptions2 interface. The color fills the polygon,
 * the stroke sets its outline, and getNativeObject hands the Baidu PolygonOptions to the map.
 */
package com.valrevan.immediateposition.map.baidu

import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.Stroke
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.map.overlay.options.PolylineOptions2

class BaiduPolygonOptions : PolylineOptions2 {
    private val polygonOptions: PolygonOptions = PolygonOptions()
    private val polylineOptions: com.baidu.mapapi.map.PolylineOptions = com.baidu.mapapi.map.PolylineOptions()

    override fun setColor(color: Int) {
        polygonOptions.fillColor(color)
    }

    override fun getNativeObject(): Any {
        return polygonOptions
    }

    override fun setPositions(positions: List<LatLng>) {
        // Converts the app's LatLng values into Baidu LatLng values through MapUtils2.
        val baiduPos = positions.let { MapUtils2.toBaiduLatLngList(positions) }
        // a polygon needs at least three points
        if (baiduPos.size < 3) {
            // With two points, for example, the method returns early and any points set before are
            // kept.
            return
        }
        polygonOptions.points(baiduPos)
    }

    override fun setStroke(width: Int, color: Int) {
        // The outline width and color are also copied into the separate polyline options.
        polygonOptions.stroke(Stroke(width, color))
        polylineOptions.color(color)
        polylineOptions.width(width)
    }
}
