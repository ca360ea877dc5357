package com.valrevan.immediateposition.map.baidu

import com.valrevan.immediateposition.map.overlay.options.CircleOptions2
import com.valrevan.immediateposition.map.overlay.options.DeviceOptions
import com.valrevan.immediateposition.map.overlay.options.MarkerOptions2
import com.valrevan.immediateposition.map.overlay.options.OverlayOptionsFactory
import com.valrevan.immediateposition.map.overlay.options.PolylineOptions2
import com.valrevan.immediateposition.map.overlay.options.TexturePolylineOptions

/**
 * Hands out Baidu-backed option objects, a new instance per call, so options are never shared
 * between overlays. getPolylineOptions returns polygon options, which BaiduMapWrapper.addPolygon
 * casts to PolygonOptions.
 */
class BaiduOverlayOptionsFactory : OverlayOptionsFactory {
    override fun getCircleOptions(): CircleOptions2 {
        return BaiduCircleOptions()
    }

    override fun getDeviceOptions(): DeviceOptions {
        return BaiduClusterMarkerOptions()
    }

    override fun getPolylineOptions(): PolylineOptions2 {
        return BaiduPolygonOptions()
    }

    override fun getMarkerOptions(): MarkerOptions2 {
        return BaiduMarkerOptions()
    }

    override fun getTexturePolylineOptions(): TexturePolylineOptions {
        return BaiduPolylineOptions()
    }

}
