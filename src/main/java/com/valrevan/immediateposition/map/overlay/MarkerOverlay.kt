/*
 * Marker overlay over a native object. It adds abstract position, icon, rotation and anchor calls
 * for subclasses to map onto the native marker, and a z-index setter that does nothing unless
 * overridden.
 */
package com.valrevan.immediateposition.map.overlay

import android.os.Bundle

import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.map.core.MapItem

abstract class MarkerOverlay(marker: Any) : BaseOverlay(marker) {
    abstract fun setPosition(position: LatLng)
    open fun setZIndex(zIndex: Float) = Unit
    abstract fun setIcon(icon: MapItem?)
    abstract fun getPosition(): LatLng?
    abstract fun setRotate(angle: Float)
    abstract fun setAnchor(anchorU: Float, anchorV: Float)

    /** Data a screen hangs on the marker and reads back on click. */
    var extraInfo: Bundle? = null
    /**
     * Markers start visible.
     */
    private var shown = true

    fun isVisible(): Boolean = shown

    /**
     * Records the flag before forwarding, so isVisible reports the last call even when there is no
     * delegate.
     */
    override fun setVisible(visible: Boolean) {
        shown = visible
        super.setVisible(visible)
    }
}
