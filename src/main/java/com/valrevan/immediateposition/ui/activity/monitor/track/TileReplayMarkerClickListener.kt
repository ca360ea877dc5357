/*
 * Marker click listener that returns true for every click, reporting it handled without taking any
 * other action.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

internal object TileReplayMarkerClickListener : Marker.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker?, mapView: MapView?): Boolean = true
}
