package com.valrevan.immediateposition.map.osm

import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.map.core.PolylineBase
import org.osmdroid.views.overlay.Polyline

/**
 * osmdroid线段；osmdroid不画纹理，带纹理的点按普通线绘制
 */
class PolylineOverlay(private val polyline: Polyline) : PolylineBase(polyline) {
    override fun setPositions(positions: List<LatLng>) {
        polyline.setPoints(MapUtils2.toGeoPoints(positions))
    }

    override fun setPositionsWithBitmaps(positions: List<LatLng>, bitmapList: List<Any>, index: IntArray) {
        setPositions(positions)
    }
}
