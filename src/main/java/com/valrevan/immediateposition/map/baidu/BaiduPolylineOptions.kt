/*
 * Collects Baidu polyline settings (points, color, width and optional textures) behind
 * TexturePolylineOptions. getNativeObject returns the Baidu PolylineOptions object that these
 * setters have been filling in.
 */
package com.valrevan.immediateposition.map.baidu

import com.baidu.mapapi.map.BitmapDescriptor
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.map.overlay.options.TexturePolylineOptions

class BaiduPolylineOptions : TexturePolylineOptions {
    private val polylineOptions = com.baidu.mapapi.map.PolylineOptions()

    private fun allAreBitmaps(list: List<Any>): Boolean {
        // An empty list counts as all icons, so empty textures pass this check.
        return list.all { it is BaiduIcon }
    }

    override fun getNativeObject(): Any {
        return polylineOptions
    }

    override fun setCustomTextures(iBitmapList: List<Any>, index: List<Int>) {
        // If any element is not a BaiduIcon, the whole call is ignored, and the index list is not
        // applied either.
        if (allAreBitmaps(iBitmapList)) {
            polylineOptions.customTextureList(iBitmapList.map { (it as BaiduIcon).getNativeObject() as BitmapDescriptor })
            // Each index entry refers to a position in the texture list set just above.
            polylineOptions.textureIndex(index)
        }
    }

    override fun setPositions(positions: List<LatLng>) {
        val baiduPos = positions.let {
            MapUtils2.toBaiduLatLngList(it)
        }
        polylineOptions.points(baiduPos)
    }

    override fun setColor(color: Int) {
        polylineOptions.color(color)
    }

    override fun width(width: Int) {
        polylineOptions.width(width)
    }

}
