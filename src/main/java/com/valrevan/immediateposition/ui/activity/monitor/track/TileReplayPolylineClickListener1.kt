/*
 * Polyline click listener that returns true for every tap, marking it handled without using the
 * polyline, map or point.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polyline

internal object TileReplayPolylineClickListener1 : Polyline.OnClickListener {
    override fun onClick(polyline: Polyline?, mapView: MapView?, point: GeoPoint?): Boolean = true
}
