/*
 * Base for backend polylines: the native line object goes to BaseOverlay, and subclasses must
 * accept point lists, optionally with bitmaps and an index array.
 */
package com.valrevan.immediateposition.map.core

import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.map.overlay.BaseOverlay

/**
 * 地图覆盖物——线
 */
abstract class PolylineBase(polyline: Any) : BaseOverlay(polyline) {
    abstract fun setPositions(positions: List<LatLng>)

    abstract fun setPositionsWithBitmaps(
        positions: List<LatLng>,
        bitmapList: List<Any>,
        index: IntArray
    )

}
