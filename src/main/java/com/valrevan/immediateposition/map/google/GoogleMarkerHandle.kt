/*
 * Controls visibility and removal of a Google marker, and keeps a Bundle in that marker's tag. The
 * marker is shared with the GoogleMarker that created this handle.
 */
package com.valrevan.immediateposition.map.google

import android.os.Bundle
import com.google.android.gms.maps.model.Marker
import com.valrevan.immediateposition.map.overlay.OverlayDelegate

class GoogleMarkerHandle(private val overlay: Marker) : OverlayDelegate(overlay) {

    override fun onCreate(mapView: Any?) {
        onDestroy()
    }

    override fun setVisible(visible: Boolean) {
        overlay.isVisible = visible
    }

    override fun onDestroy() {
        overlay.remove()
    }

    override fun saveState(): Bundle? {
        // The marker's tag doubles as saved state: a tag that is not a Bundle yields null, and
        // restoring null leaves the tag unchanged.
        if(overlay.tag is Bundle){
            return overlay.tag as Bundle
        }
        return null
    }

    override fun restoreState(bundle: Bundle?) {
        bundle?.run {
            overlay.tag = this
        }
    }
}
