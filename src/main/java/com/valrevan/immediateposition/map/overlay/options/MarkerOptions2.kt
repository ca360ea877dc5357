/*
 * Marker settings that a map backend implements: position, rotation, an anchor given as a u and v
 * pair, an icon and a z-index, matching the setters on MarkerOverlay.
 */
package com.valrevan.immediateposition.map.overlay.options

import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.map.core.MapItem
import com.valrevan.immediateposition.map.core.Taggable

interface MarkerOptions2 : Taggable {
    fun setPosition(position: LatLng)
    fun setRotate(rotate: Float)
    fun setAnchor(anchorU: Float, anchorV: Float)
    fun setIcon(icon: MapItem)
    fun setZIndex(zIndex: Float)
}
