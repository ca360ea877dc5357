/*
 * Adapts a Baidu Polyline that is already on the map to PolylineBase. It replaces the line's
 * points in place and can also swap its textures, and createDelegate wraps the same polyline in a
 * BaiduOverlayHandle.
 */
package com.valrevan.immediateposition.map.baidu

import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.Polyline
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.map.core.PolylineBase
import com.valrevan.immediateposition.map.overlay.OverlayDelegate

class BaiduPolylineOverlay(private val polyline: Polyline) : PolylineBase(polyline) {
    override fun setPositions(positions: List<LatLng>) {
        // Assigning the points replaces the whole point list of the drawn line.
        this.polyline.points = MapUtils2.toBaiduLatLngList(positions)
    }

    override fun createDelegate(): OverlayDelegate {
        return BaiduOverlayHandle(polyline);
    }

    private fun allAreBitmaps(list: List<Any>): Boolean {
        return list.all { it is BaiduIcon }
    }

    override fun setPositionsWithBitmaps(positions: List<LatLng>, bitmapList: List<Any>, index: IntArray) {
        // The points are always updated, even when the textures below are skipped.
        this.polyline.points =  MapUtils2.toBaiduLatLngList(positions)
        // Textures change only when every element is a BaiduIcon; an empty list passes.
        if (allAreBitmaps(bitmapList)) {
            this.polyline.setTextureList(bitmapList.map { (it as BaiduIcon).getNativeObject() as BitmapDescriptor })
            // The index array maps segments to entries in the texture list set just above.
            this.polyline.setIndexs(index)
        }
    }
}
