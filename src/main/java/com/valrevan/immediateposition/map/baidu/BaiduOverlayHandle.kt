/*
 * Applies generic overlay operations to one Baidu Overlay. State is kept in the overlay's
 * extraInfo bundle, visibility is switched on the overlay itself, and onDestroy removes it from
 * the map. With a null overlay, every call does nothing or returns null.
 */
package com.valrevan.immediateposition.map.baidu

import android.os.Bundle
import com.baidu.mapapi.map.Overlay
import com.valrevan.immediateposition.map.overlay.OverlayDelegate

class BaiduOverlayHandle(private val overlay: Overlay?) : OverlayDelegate(overlay) {
    override fun saveState(): Bundle? {
        return overlay?.extraInfo
    }

    override fun restoreState(bundle: Bundle?) {
        overlay?.setExtraInfo(bundle)
    }

    override fun setVisible(visible: Boolean) {
        overlay?.isVisible = visible
    }

    override fun onDestroy() {
        overlay?.remove()
    }

    override fun onCreate(mapView: Any?) {
        onDestroy()
    }
}
