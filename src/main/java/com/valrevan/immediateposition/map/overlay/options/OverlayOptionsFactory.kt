package com.valrevan.immediateposition.map.overlay.options

/**
 * A single source for every options kind, so callers depend only on these interfaces.
 */
interface OverlayOptionsFactory {
    fun getMarkerOptions(): MarkerOptions2
    fun getDeviceOptions(): DeviceOptions
    fun getPolylineOptions(): PolylineOptions2
    fun getCircleOptions(): CircleOptions2
    fun getTexturePolylineOptions(): TexturePolylineOptions
}
