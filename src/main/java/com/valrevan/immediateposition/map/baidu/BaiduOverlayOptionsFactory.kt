package com.valrevan.immediateposition.map.baidu

import com.valrevan.immediateposition.map.overlay.options.CircleOptions2
import com.valrevan.immediateposition.map.overlay.options.DeviceOptions
import com.valrevan.immediateposition.map.overlay.options.MarkerOptions2
import com.valrevan.immediateposition.map.overlay.options.OverlayOptionsFactory
import com.valrevan.immediateposition.map.overlay.options.PolylineOptions2
import com.valrevan.immediateposition.map.overlay.options.TexturePolylineOptions

/**
 * Hands out Baidu-backed option objects, a new instance per call, so options are never shared
 * between overlays. createPolygonOptions returns polygon options, which BaiduMapWrapper.addPolygon
 * casts to PolygonOptions.
 */
class BaiduOverlayOptionsFactory : OverlayOptionsFactory {
    override fun createCircleOptions(): CircleOptions2 {
        return BaiduCircleOptions()
    }

    override fun createDeviceOptions(): DeviceOptions {
        return BaiduClusterMarkerOptions()
    }

    override fun createPolygonOptions(): PolylineOptions2 {
        return BaiduPolygonOptions()
    }

    override fun createMarkerOptions(): MarkerOptions2 {
        return BaiduMarkerOptions()
    }

    override fun createPolylineOptions(): TexturePolylineOptions {
        return BaiduPolylineOptions()
    }

}
