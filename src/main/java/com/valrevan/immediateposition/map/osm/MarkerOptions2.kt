package com.valrevan.immediateposition.map.osm

import android.graphics.drawable.Drawable
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.map.core.MapItem

/**
 * OSM标记配置，内容存放在MarkerItem中；锚点存为offsetX/offsetY
 */
class MarkerOptions2 : com.valrevan.immediateposition.map.overlay.options.MarkerOptions2 {
    private val item = MarkerItem()

    override fun getNativeObject(): Any = item

    override fun setPosition(position: LatLng) {
        item.position = position
    }

    override fun setRotate(rotate: Float) {
        item.rotation = rotate
    }

    override fun setAnchor(anchorU: Float, anchorV: Float) {
        item.offsetX = anchorU
        item.offsetY = anchorV
    }

    override fun setIcon(icon: MapItem) {
        item.icon = icon.getNativeObject() as? Drawable
    }

    override fun setZIndex(zIndex: Float) {
        item.zIndex = zIndex
    }
}
