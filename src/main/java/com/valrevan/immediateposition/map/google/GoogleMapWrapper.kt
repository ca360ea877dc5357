/*
 * Adapts a Google Maps MapView to the app's MapDelegate interface, so callers work with app-side
 * LatLng, overlay options and callbacks instead of Google types. The constructor creates the
 * MapView and requests the map asynchronously. onMapReady then stores the GoogleMap and a
 * ClusterManager, and until that happens most methods here do nothing or return null or 0. Host
 * lifecycle calls are forwarded to the MapView with exceptions logged rather than thrown:
 * onSaveState (which runs mapView.onCreate), then start, resume, pause, stop and destroy. Map
 * events leave through the shared MapCallbacks instance, and setTrafficEnabled swaps the map's
 * listeners between the cluster manager and the direct handlers. A separate WebView, added by
 * attachTo, shows an embedded street view that updateCarStatus reloads whenever the car's position
 * text changes.
 */
package com.valrevan.immediateposition.map.google

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import com.blankj.utilcode.util.LogUtils
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng as GoogleLatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.valrevan.immediateposition.core.util.log.AppLog
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.data.entity.car.Status
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.data.entity.map.Location
import com.valrevan.immediateposition.map.MapCallbacks
import com.valrevan.immediateposition.map.core.MapComponent
import com.valrevan.immediateposition.map.core.MapDelegate
import com.valrevan.immediateposition.map.core.PolylineBase
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.valrevan.immediateposition.map.DeviceProvider
import com.valrevan.immediateposition.map.google.clustering.custom.DeviceClusterItem
import com.valrevan.immediateposition.map.overlay.CircleOverlay
import com.valrevan.immediateposition.map.overlay.MarkerOverlay
import com.valrevan.immediateposition.map.overlay.options.CircleOptions2
import com.valrevan.immediateposition.map.overlay.options.DeviceOptions
import com.valrevan.immediateposition.map.overlay.options.MarkerOptions2
import com.valrevan.immediateposition.map.overlay.options.OverlayOptionsFactory
import com.valrevan.immediateposition.map.overlay.options.PolylineOptions2
import com.valrevan.immediateposition.map.overlay.options.TexturePolylineOptions
import com.valrevan.immediateposition.ui.activity.monitor.track.StreetViewWebViewClient
import com.valrevan.immediateposition.ui.widget.view.NoScrollWebView
import java.io.File
import kotlin.math.max

/**
 * Implements OnMarkerClickListener itself so it can register as the default marker handler once
 * the map is ready.
 */
class GoogleMapWrapper(rootView: View, mapResId: Int) : MapDelegate, OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener {
    /**
     * 管理器
     */
    private val optionsFactory: GoogleOverlayFactory = GoogleOverlayFactory()
    /**
     * The one callback registry that every map event here is reported through; getListenerManager
     * hands it to callers so they can set handlers.
     */
    private val listenerManager: MapCallbacks = MapCallbacks()

    /** Tells the marker callback where the camera settled. */
    private val cameraIdleListener = GoogleMap.OnCameraIdleListener {
        val latLng = googleMap?.cameraPosition?.target
        listenerManager.markerCallback?.onCameraIdle(MapUtils2.fromGoogleLatLng(latLng))
    }

    // 集群管理工具类
    private var clusterManager: ClusterManager<ClusterItem>? = null
    private var googleMap: GoogleMap? = null
    /**
     * Compared against in the info window adapter and hidden by destroy2.
     */
    private var selectedMarker: Marker? = null

    private val context: Context = rootView.context

    /**
     * Built in code rather than inflated; init adds it to the container found by mapResId.
     */
    private val mapView: MapView = MapView(context)

    /**
     * Written by setTrafficEnabled and read back by isMapLoaded.
     */
    private var clusterEnabled = false

    private var streetViewWebView: NoScrollWebView? = null
    private val apiKey = "YOUR_GOOGLE_MAPS_API_KEY"
    /**
     * Rebuilt by updateCarStatus and read by buildStreetViewHtml at call time, so it must be set
     * before the HTML is built.
     */
    private var streetViewUrl: String? = null
    /**
     * Holds the last location as "lat,lng" text; updateCarStatus compares the new position against
     * it and skips the reload when they match.
     */
    private var lastLatLng = "25.032863,121.562943" // 預設 Taipei101
    /**
     * Fixed camera parameters sent as heading, pitch and fov in the embed URL.
     */
    private val heading = 90
    private val pitch = -20
    private val fieldOfView = 90

    /**
     * getMapAsync runs here, before mapView.onCreate, which only runs in onSaveState. Any failure,
     * such as mapResId not finding a view so that the !! throws, is logged and leaves the wrapper
     * without a visible map.
     */
    init {
        try {
            mapView.getMapAsync(this)
            rootView.findViewById<ViewGroup>(mapResId)!!.addView(mapView)
        } catch (e: Exception) {
            LogUtils.e("GgMapWrapper", "Error initializing map", e)
        }
    }

    /**
     * 地图加载回调
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map

        // A new cluster manager is made on each ready callback, but it only receives map listeners
        // once setTrafficEnabled(true) runs.
        clusterManager = ClusterManager(context, map)

        googleMap?.apply {
            /**
             * 地图点击事件
             */
            this.setOnMapClickListener {
                listenerManager.clickCallback?.onMapClick(MapUtils2.fromGoogleLatLng(it))//回调点击经纬度
            }

            // Bind marker click event after map is ready
            Handler(Looper.getMainLooper()).post {
                googleMap?.setOnMarkerClickListener(this@GoogleMapWrapper)
            }

            /**
             * 地图移动时触发
             */
            this.setOnCameraIdleListener(cameraIdleListener)


            this.apply {
                // 显示室内地图
                setIndoorEnabled(true)
                // 個別控制開啟、關閉器是否顯示
                uiSettings.apply {
                    isZoomControlsEnabled = false//缩放按钮
                    isMyLocationButtonEnabled = false//我的位置
                    isRotateGesturesEnabled = false
                    isCompassEnabled = false
                    isTiltGesturesEnabled = false
                    isMapToolbarEnabled = false
                }

                // Both adapter methods return null, so the map falls back to its default info
                // window.
                setInfoWindowAdapter(createInfoWindowAdapter())
                // Fired only after the settings and listeners above are in place.
                listenerManager.zoomCallback?.onMapLoaded()
            }
        }
    }

    /**
     * Deletes the Google Maps folder under the app cache directory. Returns true when the folder
     * is absent or deleteRecursively returned without throwing, whatever its own Boolean result
     * was.
     */
    private fun clearMapCache(): Boolean {
        return try {
            val cacheDir = File(context.cacheDir, "com.google.android.gms.maps")
            if (cacheDir.exists() && cacheDir.isDirectory) {
                cacheDir.deleteRecursively()
            }
            true
        } catch (e: Exception) {
            LogUtils.e("GgMapWrapper", "Failed to clear Google Maps cache", e)
            false
        }
    }

    private fun getCallback(): MapComponent? {
        return null
    }

    private fun createInfoWindowAdapter(): GoogleMap.InfoWindowAdapter {
        return object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View? {
                // Both branches return null; only the log text depends on whether the marker is
                // selectedMarker.
                return if (marker != selectedMarker) {
                    LogUtils.e("Logger", "getInfoWindow: ")
                    null
                } else {
                    LogUtils.e("Logger", "showWindow: ")
                    getCallback()
                    null
                }
            }

            override fun getInfoContents(marker: Marker): View? {
                return null
            }
        }
    }

    /**
     * 获取地图类型
     */
    override fun getMapType(): Int {
        // Returns the 1/2 codes accepted by setMapType. For example, hybrid reads back as 2, not
        // GoogleMap.MAP_TYPE_HYBRID (4).
        val type = googleMap?.mapType ?: GoogleMap.MAP_TYPE_NONE
        return if (type == GoogleMap.MAP_TYPE_HYBRID) 2 else type
    }

    /**
     * Maps the app's codes to Google constants: 1 gives normal, 2 gives hybrid, and any other
     * value, including 0, hides the base map with MAP_TYPE_NONE.
     */
    override fun setMapType(mapType: Int) {
        googleMap?.apply {
            val googleType = when (mapType) {
                1 -> GoogleMap.MAP_TYPE_NORMAL
                2 -> GoogleMap.MAP_TYPE_HYBRID
                else -> GoogleMap.MAP_TYPE_NONE
            }
            this.mapType = googleType
        }
    }

    /**
     * With true, the cluster manager takes over camera idle and marker clicks, so it can recluster
     * on camera moves and dispatch cluster and item clicks. With false, its markers are removed
     * and the direct marker and camera listeners come back.
     */
    override fun setTrafficEnabled(enable: Boolean) {
        if (enable) {
            googleMap?.setOnCameraIdleListener(clusterManager)
            googleMap?.setOnMarkerClickListener(clusterManager)
            clusterManager?.setOnClusterClickListener(ClusterManager.OnClusterClickListener<ClusterItem> { cluster ->
                AppLog.logDebug(
                    "Logger",
                    "onClusterClickListener-----"
                )
                // The target zoom is the current zoom plus 4, or 15.5 for clusters of fewer than
                // 50 items, capped at the map's maximum. At zoom 10, a 30-item cluster goes to
                // 15.5 and a 200-item cluster goes to 14.
                val zoomLevel = getZoomLevel()
                var newZoomLevel = zoomLevel + 4
                if (cluster.size < 50) {
                    newZoomLevel = 15.5f
                }
                if (newZoomLevel > getMaxZoomLevel()) newZoomLevel = getMaxZoomLevel()

                // max keeps a click from zooming out: at zoom 17, a small cluster's 15.5 target
                // loses to 17, so the camera only recentres.
                animateToZoom(
                    cluster.position,
                    max(zoomLevel, newZoomLevel)
                )

                listenerManager.switchDeviceEvent
                // Returns false, so the click is not reported as consumed.
                false
            })
            clusterManager?.setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<ClusterItem> { clusterItem ->
                AppLog.logDebug(
                    "Logger",
                    "onClusterItemClickListener-----"
                )

                if (clusterItem == null) {
                    return@OnClusterItemClickListener false
                }
                // Wraps the clicked item in device options for the mapMode callback. The cast
                // expects items of the DeviceClusterItem type that addClusters supplies.
                val options = GoogleDeviceOverlayOptions()
                options.setClusterItem(clusterItem as DeviceClusterItem)
                listenerManager.mapMode?.onItemClick(options)
                false
            })
        } else {
            // Removes the cluster manager's drawn markers and cluster markers; its items stay in
            // the algorithm.
            clusterManager?.getMarkerCollection()?.clear()
            clusterManager?.getClusterMarkerCollection()?.clear()
            // With no statusCallback the lambda returns false, so the map applies its default
            // marker click behaviour.
            googleMap?.setOnMarkerClickListener { marker: Marker ->
                listenerManager.statusCallback?.onMarkerClick(MapUtils2.wrapGoogleMarker(marker)) ?: false
            }
            googleMap?.setOnCameraIdleListener(cameraIdleListener)
        }
        clusterEnabled = enable
    }

    /**
     * Writes the map's traffic-layer flag, which isTrafficEnabled reads back.
     */
    override fun setScrollEnabled(enable: Boolean) {
        googleMap?.isTrafficEnabled = enable
    }

    override fun getOverlayOptionsFactory(): OverlayOptionsFactory {
        return optionsFactory
    }

    override fun getListenerManager(): MapCallbacks {
        return listenerManager
    }

    /**
     * 添加点标记
     */
    override fun addMarker(markerOptionDelegate: MarkerOptions2): MarkerOverlay? {
        // Returns null before the map is ready, or when the options' native object is not a Google
        // MarkerOptions.
        val map = googleMap ?: return null
        val options = markerOptionDelegate.getNativeObject() as? MarkerOptions ?: return null
        return map.addMarker(options)?.let {
            GoogleMarker(it)
        }
    }

    override fun addPolygon(polygonOptionsDelegate: PolylineOptions2) {
        val map = googleMap ?: return
        // Draws only a native PolygonOptions; any other native object is dropped, and the polygon
        // is not returned to the caller.
        val options = polygonOptionsDelegate.getNativeObject() as? PolygonOptions ?: return
        map.addPolygon(options)
    }

    /**
     * 添加圆
     */
    override fun addCircle2(circleOptionDelegate: CircleOptions2): CircleOverlay? {
        val map = googleMap ?: return null
        val options = circleOptionDelegate.getNativeObject() as? CircleOptions ?: return null
        // Wraps the Google circle so callers keep working with the app's CircleOverlay.
        return GoogleCircle(map.addCircle(options))
    }

    /**
     * 添加折线
     */
    override fun addPolyline2(polylineOptionsDelegate: TexturePolylineOptions): PolylineBase? {
        val map = googleMap ?: return null
        val options = polylineOptionsDelegate.getNativeObject() as? PolylineOptions ?: return null
        return GooglePolyline(map.addPolyline(options))
    }

    /**
     * Sets only bottom padding, at twice y, and resets the other three sides to 0. For example, y
     * = 50 gives 100 px at the bottom.
     */
    override fun setPaddingTop(y: Int) {
        googleMap?.setPadding(0, 0, 0, y * 2)
    }

    override fun setMapPadding(padding: Int) {
        googleMap?.setPadding(padding, padding, padding, padding)
    }

    override fun setPaddingBottom(y: Int) {}

    /**
     * Each lifecycle forward must follow the host's own callbacks. Failures are logged, not
     * thrown, so the host keeps running.
     */
    override fun resume() {
        try {
            mapView.onResume()
        } catch (e: Exception) {
            LogUtils.e("GgMapWrapper", "Error in mapView.onResume", e)
        }
    }

    override fun onLowMemory() {
        try {
            mapView.onLowMemory()
        } catch (e: Exception) {
            LogUtils.e("GgMapWrapper", "Error in mapView.onLowMemory", e)
        }
    }

    override fun pause() {
        try {
            mapView.onPause()
        } catch (e: Exception) {
            LogUtils.e("GgMapWrapper", "Error in mapView.onPause", e)
        }
    }

    /**
     * Callbacks are cleared first, so nothing is reported while the MapView is torn down.
     */
    override fun destroy() {
        listenerManager.clearCallbacks()
        try {
            mapView.onDestroy()
        } catch (e: Exception) {
            LogUtils.e("GgMapWrapper", "Error in mapView.onDestroy", e)
        }
    }

    private fun isPlayServicesAvailable(): Boolean {
        return try {
            val apiAvailability = GoogleApiAvailability.getInstance()
            val resultCode = apiAvailability.isGooglePlayServicesAvailable(context)
            resultCode == com.google.android.gms.common.ConnectionResult.SUCCESS
        } catch (e: Exception) {
            LogUtils.e("GgMapWrapper", "Error checking Google Play Services availability", e)
            false
        }
    }

    /**
     * 地图加载接口
     *
     * @param savedInstanceState 数据
     */
    override fun onSaveState(savedInstanceState: Bundle?) {
        // This is where mapView.onCreate runs, so it must come before start and resume. Without
        // Play Services the MapView is never created, and only a warning is logged.
        if (isPlayServicesAvailable()) {
            try {
                mapView.onCreate(savedInstanceState)
            } catch (e: Exception) {
                LogUtils.e("GgMapWrapper", "Error in mapView.onCreate", e)
                // Try to clear cache and retry once
                if (clearMapCache()) {
                    try {
                        mapView.onCreate(savedInstanceState)
                    } catch (retryException: Exception) {
                        LogUtils.e(
                            "GgMapWrapper",
                            "Retry failed after clearing cache",
                            retryException
                        )
                    }
                }
            }
        } else {
            LogUtils.wTag("GgMapWrapper", "Google Play Services not available")
        }
    }

    /**
     * 移除marker标记
     */
    override fun removeMarker(markerDelegate: MarkerOverlay) {
    }


    /**
     * Reports clusterEnabled, the flag last set by setTrafficEnabled.
     */
    override fun isMapLoaded(): Boolean {
        return clusterEnabled
    }

    /**
     * Projects the camera target through toScreenPoint; both need the ready map's camera and
     * projection.
     */
    override fun getCenterScreenPoint(): Point? {
        val centerLatLng = googleMap?.cameraPosition?.target
        return toScreenPoint(MapUtils2.fromGoogleLatLng(centerLatLng))
    }

    override fun toScreenPoint(latLng: LatLng): Point? {
        return googleMap?.projection?.toScreenLocation(MapUtils2.toGoogleLatLng(latLng))
    }

    override fun addMarkerAt(
        markerOptionDelegate: MarkerOverlay,
        nowLatLng: LatLng
    ) {
        // Unlike moveMarker, this also reports the new position to locationCallback. Both ignore
        // overlays whose native object is not a Google Marker.
        if (markerOptionDelegate.getNativeObject() is Marker) {
            (markerOptionDelegate.getNativeObject() as Marker).position =
                MapUtils2.toGoogleLatLng(nowLatLng)
            listenerManager.locationCallback?.onPositionChanged(nowLatLng)
        }
    }

    override fun moveMarker(
        markerOptionDelegate: MarkerOverlay,
        latLng: LatLng
    ) {
        if (markerOptionDelegate.getNativeObject() is Marker) {
            (markerOptionDelegate.getNativeObject() as Marker).position =
                MapUtils2.toGoogleLatLng(latLng)
        }
    }

    /**
     * Replaces all items and calls cluster() once after the whole batch, so the manager re-renders
     * once instead of once per item.
     */
    override fun addClusters(clusterOptionDelegates: List<DeviceOptions>) {
        clusterManager?.clearItems()

        for (options in clusterOptionDelegates) {
            val googleOptions = options.getNativeObject()
            clusterManager?.addItem(googleOptions as? DeviceClusterItem)
        }
        clusterManager?.cluster()
    }

    /**
     * The WebView shows nothing until updateCarStatus loads HTML into it. If construction throws,
     * the method returns and nothing is added to the view.
     */
    override fun attachTo(view: ViewGroup) {
        try {
            streetViewWebView = NoScrollWebView(context).apply {
                setScrollContainer(false)
                isVerticalScrollBarEnabled = false
                isHorizontalScrollBarEnabled = false

                with(settings) {
                    javaScriptEnabled = true
                    userAgentString = "User-Agent:Android"
                }

                webViewClient = createStreetViewClient()
            }
        } catch (e: Exception) {
            return
        }

        view.addView(streetViewWebView)
    }

    private fun createStreetViewClient(): WebViewClient = StreetViewWebViewClient()

    /**
     * The position is compared as text after conversion, so the same position reported twice in a
     * row causes no reload. Otherwise the embed URL is rebuilt with the new location and the fixed
     * camera values.
     */
    override fun updateCarStatus(status: Status) {
        val latLng = MapUtils2.toGoogleLatLng(LatLng(status.lat, status.lon))

        if (latLng != null && lastLatLng != "${latLng.latitude},${latLng.longitude}") {
            val location = "${latLng.latitude},${latLng.longitude}"
            lastLatLng = location
            streetViewUrl = "https://www.google.com/maps/embed/v1/streetview?" +
                    "key=$apiKey&location=$location&heading=$heading&pitch=$pitch&fov=$fieldOfView"

            // Loaded as inline HTML with no base URL; the iframe inside it fetches the embed URL.
            streetViewWebView?.loadDataWithBaseURL(
                null,
                buildStreetViewHtml(),
                "text/html",
                "utf-8",
                null
            )
        }
    }

    /**
     * The iframe fills the whole page, and the page's margins are zeroed so the WebView shows only
     * the street view.
     */
    private fun buildStreetViewHtml(): String {
        return """<!DOCTYPE html>
<html lang="en" style="height:100%;width:100%">

<head>
  <meta charset="UTF-8" />
  <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0" />
  <meta http-equiv="X-UA-Compatible" content="ie=edge" />
</head>

<body style='margin:0;padding:0;width:100%;height:100%'>
  <iframe
    id="wv_iframe"
    frameborder="0"
    src="$streetViewUrl"
    style="margin:0;padding:0;width:100%;height:100%">
  </iframe>
</body>
<script></script>

</html>"""
    }

    /**
     * Returns a bare Any before the map is ready, so callers must check the type before casting to
     * GoogleMap.
     */
    override fun getNativeObject(): Any {
        return (googleMap ?: Any())
    }

    override fun getMapName(): String {
        return ""
    }

    /**
     * Removes every overlay drawn on the map, including cluster markers; the cluster items
     * themselves stay in the cluster manager.
     */
    override fun clear() {
        try {
            googleMap?.clear()
        } catch (e: ClassCastException) {
            LogUtils.e(e.toString())
        } catch (e: Exception) {
            LogUtils.e(e.toString())
        }
    }

    override fun invalidate() {
        mapView.invalidate()
    }

    /**
     * Moves the camera in one step to the point and zoom, whatever the animation flag is.
     */
    override fun animateTo2(latLng: LatLng, zoomLevel: Float, animation: Boolean) {
        googleMap?.moveCamera(
            com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                MapUtils2.toGoogleLatLng(
                    latLng
                ), zoomLevel
            )
        )
    }

    override fun locate(location: Location) {
        // 地图定位
    }

    /**
     * Changes only the centre; the current zoom is kept.
     */
    override fun setMapCenter(latLng: LatLng) {
        googleMap?.moveCamera(
            com.google.android.gms.maps.CameraUpdateFactory.newLatLng(
                MapUtils2.toGoogleLatLng(
                    latLng
                )
            )
        )
    }

    override fun moveCamera(latLng: LatLng, zoomLevel: Float) {
        googleMap?.moveCamera(
            com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                MapUtils2.toGoogleLatLng(
                    latLng
                ), zoomLevel
            )
        )
    }

    /**
     * Converts the camera target back to the app's LatLng.
     */
    override fun getMapCenter(): LatLng? {
        return MapUtils2.fromGoogleLatLng(googleMap?.cameraPosition?.target)
    }

    /**
     * 0 before the map is ready.
     */
    override fun getZoomLevel(): Float {
        return googleMap?.cameraPosition?.zoom ?: 0f
    }

    override fun start() {
        try {
            mapView.onStart()
        } catch (e: Exception) {
            LogUtils.e("GgMapWrapper", "Error in mapView.onStart", e)
        }
    }

    override fun stop() {
        try {
            mapView.onStop()
        } catch (e: Exception) {
            LogUtils.e("GgMapWrapper", "Error in mapView.onStop", e)
        }
    }

    override fun isTrafficEnabled(): Boolean {
        return googleMap?.isTrafficEnabled ?: false
    }

    /**
     * Animates one zoom step in; zoomOut below animates one step out.
     */
    override fun zoomIn() {
        googleMap?.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomIn())
    }

    override fun zoomOut() {
        googleMap?.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomOut())
    }

    /**
     * Jumps straight to the zoom level, while zoomTo further down animates to it.
     */
    override fun setZoom2(zoomLevel: Float) {
        googleMap?.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomTo(zoomLevel))
    }

    /**
     * LatLngBounds.Builder.build throws IllegalStateException when no point was included, so an
     * empty list fails here. The 200 is padding in pixels on every side, and this form of
     * newLatLngBounds needs the map to have been laid out.
     */
    override fun fitPositions(positions: List<LatLng>) {
        // 自适应缩放地图
        googleMap?.let {
            val builder = LatLngBounds.builder()
            for (point in positions) {
                builder.include(MapUtils2.toGoogleLatLng(point))
            }

            val bounds = builder.build()
            it.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200))
        }
    }

    override fun zoomToBounds(positions: List<LatLng>, width: Int, height: Int) {
        val map = googleMap ?: return

        val boundsBuilder = LatLngBounds.builder()
        for (point in positions) {
            boundsBuilder.include(MapUtils2.toGoogleLatLng(point))
        }

        val bounds = boundsBuilder.build()
        // Passes explicit width and height with zero padding, so the bounds can be fitted before
        // the map view has its own size.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, 0))
    }

    override fun zoomTo(zoomLevel: Float) {
        googleMap?.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel))
    }

    /**
     * Returns only the cluster items that also implement DeviceProvider; the list is empty before
     * the map is ready.
     */
    override fun getLayers(): List<DeviceProvider> {
        return clusterManager?.getAlgorithm()?.items?.filterIsInstance<DeviceProvider>() ?: emptyList()
    }

    /**
     * Only hides the selected marker's info window.
     */
    override fun destroy2() {
        selectedMarker?.hideInfoWindow()
    }

    override fun resume2() {}

    override fun pause2() {}

    override fun setZoomRange(minZoomLevel: Float, maxZoomLevel: Float) {
    }

    /**
     * Used by the cluster click handler to centre on a cluster and zoom in one animation.
     */
    private fun animateToZoom(latLng: GoogleLatLng, zoomLevel: Float) {
        googleMap?.animateCamera(
            com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                latLng,
                zoomLevel
            )
        )
    }

    /**
     * Returns 0 before the map is ready. The cluster handler's max with the current zoom still
     * prevents a zoom-out in that case.
     */
    private fun getMaxZoomLevel(): Float {
        return googleMap?.maxZoomLevel ?: 0f
    }

    /**
     * Registered in onMapReady. Returns the statusCallback's answer, or false so that the map runs
     * its default click behaviour.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        return listenerManager.statusCallback?.let { it.onMarkerClick(MapUtils2.wrapGoogleMarker(marker)) } ?: false
    }
}
