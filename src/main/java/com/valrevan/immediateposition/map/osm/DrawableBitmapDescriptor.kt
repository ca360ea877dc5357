package com.valrevan.immediateposition.map.osm

import android.graphics.drawable.Drawable
import com.valrevan.immediateposition.map.core.MapItem

/**
 * OSM标记图标：osmdroid Marker直接使用Drawable
 */
class DrawableBitmapDescriptor(private val drawable: Drawable) : MapItem {
    override fun getNativeObject(): Any = drawable
}
