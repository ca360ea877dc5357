/*
 * Returns true for any click on a polyline, so the tap counts as handled while nothing else
 * happens.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polyline

internal object TileReplayPolylineClickListener2 : Polyline.OnClickListener {
    override fun onClick(polyline: Polyline?, mapView: MapView?, point: GeoPoint?): Boolean = true
}
