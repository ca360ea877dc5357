/*
 * Adapts one Google Maps marker to the app's MarkerOverlay contract. It converts app LatLng values
 * to and from Google ones through MapUtils2 and writes icon, rotation, position and z-index
 * straight onto the wrapped marker. Visibility, removal and saved state go through the
 * GoogleMarkerHandle that createDelegate builds around the same marker.
 */
package com.valrevan.immediateposition.map.google

import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.map.core.MapItem
import com.valrevan.immediateposition.map.overlay.MarkerOverlay
import com.valrevan.immediateposition.map.overlay.OverlayDelegate

class GoogleMarker(private val marker: Marker) : MarkerOverlay(marker){

    override fun getPosition(): LatLng? {
        return MapUtils2.fromGoogleLatLng(marker.position)
    }

    override fun setIcon(iBitmapDescriptor: MapItem?) {
        try {
            // Only an item whose native object is a Google BitmapDescriptor is applied. Any other
            // item, or null, leaves the current icon in place, and a thrown exception is only
            // logged.
            if (iBitmapDescriptor != null && marker != null && iBitmapDescriptor.getNativeObject() is BitmapDescriptor) {
                marker.setIcon(iBitmapDescriptor.getNativeObject() as BitmapDescriptor)
            }
        } catch (e: Exception) {
            LogUtils.e(e);
        }
    }

    override fun setAnchor(anchorU: Float, anchorV: Float) {
    }

    /**
     * Wraps the same marker in a handle.
     */
    override fun createDelegate(): OverlayDelegate? {
       return GoogleMarkerHandle(marker)
    }

    override fun setPosition(position: LatLng) {
        marker.position = MapUtils2.toGoogleLatLng(position)
    }

    override fun setRotate(rotate: Float) {
        // A NaN rotation returns early, so the marker keeps its previous rotation.
        if(rotate.equals(Float.NaN)){
            return
        }
        marker.rotation = rotate
    }

    override fun setZIndex(zIndex: Float) {
        marker.zIndex = zIndex
    }
}
