/*
 * Supplies the Google Maps version of each overlay options builder, with a new instance on every
 * call so each overlay is configured on its own builder. The polygon builder is typed as
 * PolylineOptions2 but wraps a Google PolygonOptions. Polylines get the texture-capable
 * GooglePolylineOptions.
 */
package com.valrevan.immediateposition.map.google

import com.valrevan.immediateposition.map.overlay.options.CircleOptions2
import com.valrevan.immediateposition.map.overlay.options.DeviceOptions
import com.valrevan.immediateposition.map.overlay.options.MarkerOptions2
import com.valrevan.immediateposition.map.overlay.options.OverlayOptionsFactory
import com.valrevan.immediateposition.map.overlay.options.PolylineOptions2
import com.valrevan.immediateposition.map.overlay.options.TexturePolylineOptions

class GoogleOverlayFactory : OverlayOptionsFactory {
    override fun createPolygonOptions(): PolylineOptions2 {
        return GooglePolygonOptions()
    }

    override fun createMarkerOptions(): MarkerOptions2 {
        return GoogleMarkerOptionsDelegate()
    }

    override fun createDeviceOptions(): DeviceOptions {
        return GoogleDeviceOverlayOptions()
    }

    override fun createCircleOptions(): CircleOptions2 {
        return GoogleCircleOptions()
    }

    override fun createPolylineOptions(): TexturePolylineOptions {
        return GooglePolylineOptions()
    }
}
