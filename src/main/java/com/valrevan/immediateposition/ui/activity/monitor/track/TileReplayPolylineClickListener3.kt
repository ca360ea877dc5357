/*
 * Polyline click handler that ignores all three arguments and always reports the click as consumed
 * by returning true.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polyline

internal object TileReplayPolylineClickListener3 : Polyline.OnClickListener {
    override fun onClick(polyline: Polyline?, mapView: MapView?, point: GeoPoint?): Boolean = true
}
