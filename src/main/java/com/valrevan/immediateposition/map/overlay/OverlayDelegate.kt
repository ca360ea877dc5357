/*
 * Contract that BaseOverlay forwards to: save and restore state, create with a map view, destroy,
 * and visibility.
 */
package com.valrevan.immediateposition.map.overlay

import android.os.Bundle

abstract class OverlayDelegate(`object`: Any?) {
    abstract fun saveState(): Bundle?
    abstract fun onDestroy()
    abstract fun onCreate(mapView: Any?)
    abstract fun restoreState(savedInstanceState: Bundle?)
    abstract fun setVisible(visible: Boolean)
}
