/*
 * Hands out options objects, one kind per overlay type. Polygons use the PolylineOptions2 type,
 * while polylines get TexturePolylineOptions.
 */
package com.valrevan.immediateposition.map.overlay.options

interface OverlayOptionsFactory {
    fun createMarkerOptions(): MarkerOptions2
    fun createDeviceOptions(): DeviceOptions
    fun createPolygonOptions(): PolylineOptions2
    fun createCircleOptions(): CircleOptions2
    fun createPolylineOptions(): TexturePolylineOptions
}
