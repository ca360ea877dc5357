/*
 * Adapts a Google Maps SupportMapFragment to the app's MapDelegate interface. App LatLng values
 * are converted through MapUtils2, and app option wrappers are unwrapped through getNativeObject.
 * The constructor finds the fragment and requests the map asynchronously. Until onMapReady stores
 * the GoogleMap, the methods that touch the map find it null and return null, 0 or false, or do
 * nothing. onMapReady creates the ClusterManager, installs click, marker-click and camera-idle
 * listeners that forward events to the shared MapCallbacks, and applies fixed UI settings.
 * setClusterEnabled later swaps the marker-click and camera-idle listeners between the
 * ClusterManager and those direct callbacks.
 */
package com.valrevan.immediateposition.map.google

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CircleOptions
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
import com.valrevan.immediateposition.map.DeviceProvider
import com.valrevan.immediateposition.map.callback.InfoWindowCallback
import com.valrevan.immediateposition.map.core.MapDelegate
import com.valrevan.immediateposition.map.core.PolylineBase
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.valrevan.immediateposition.map.google.clustering.custom.DeviceClusterItem
import com.valrevan.immediateposition.map.overlay.CircleOverlay
import com.valrevan.immediateposition.map.overlay.MarkerOverlay
import com.valrevan.immediateposition.map.overlay.options.CircleOptions2
import com.valrevan.immediateposition.map.overlay.options.DeviceOptions
import com.valrevan.immediateposition.map.overlay.options.MarkerOptions2
import com.valrevan.immediateposition.map.overlay.options.OverlayOptionsFactory
import com.valrevan.immediateposition.map.overlay.options.PolylineOptions2
import com.valrevan.immediateposition.map.overlay.options.TexturePolylineOptions
import com.google.android.gms.maps.model.LatLng as GmsLatLng

class GoogleMapController(
    rootView: View,
    supportFragmentManager: FragmentManager,
    mapResId: Int
) : MapDelegate, OnMapReadyCallback {
    
    /**
     * Null until onMapReady runs; calls that need the map are dropped before then rather than
     * queued.
     */
    private var googleMap: GoogleMap? = null
    
    private val context: Context = rootView.context
    /**
     * Set only by the direct marker-click listeners, not while the ClusterManager handles marker
     * clicks; read by hideInfoWindow and by the info-window adapter.
     */
    private var selectedMarker: Marker? = null
    /**
     * Created in onMapReady because it needs the ready map, so addClusters and the ClusterManager
     * wiring in setClusterEnabled do nothing before then.
     */
    private var clusterManager: ClusterManager<ClusterItem>? = null
    /**
     * Keeps the requested clustering state, so onMapReady can re-apply it if
     * setClusterEnabled(true) was called before the map was ready.
     */
    private var clusteringEnabled = false
    private val overlayOptions = GoogleOverlayFactory()
    /**
     * Shared callback holder returned by getListenerManager; every forwarded map event goes
     * through its nullable callbacks, and destroy clears them.
     */
    private val listeners = MapCallbacks()

    /** Tells the marker callback where the camera settled; the target is read then, so it is the final center. */
    private val cameraIdleListener = GoogleMap.OnCameraIdleListener {
        listeners.markerCallback?.onCameraIdle(
            MapUtils2.fromGoogleLatLng(googleMap?.cameraPosition?.target)
        )
    }

    init {
        val mapFragment =
            supportFragmentManager.findFragmentById(mapResId)
        // Only a SupportMapFragment at mapResId triggers getMapAsync; any other fragment, or none,
        // leaves googleMap null, so isMapLoaded stays false.
        if (mapFragment is SupportMapFragment) {
            mapFragment.getMapAsync(this)
        }
    }

    override fun getLayers(): List<DeviceProvider> {
        return emptyList()
    }

    override fun locate(location: Location) {
        return
    }

    override fun start() {
    }

    override fun stop() {
    }

    override fun resume() {
    }

    override fun pause() {
    }

    override fun onLowMemory() {
    }

    fun showInfoWindow() {
    }

    override fun refresh() {
    }

    override fun hideInfoWindow() {
        // Hides the window of the last directly clicked marker; does nothing if no marker was
        // clicked.
        selectedMarker?.hideInfoWindow()
    }

    override fun destroy() {
        // Only the callbacks are cleared; overlays and the GoogleMap reference stay.
        listeners.clearCallbacks()
    }

    override fun attachTo(view: ViewGroup) {
    }

    override fun getListenerManager(): MapCallbacks = listeners

    /**
     * Before the map is ready this returns a new placeholder Any, not null, so callers must
     * type-check the result.
     */
    override fun getNativeObject(): Any = googleMap ?: Any()

    override fun addMarker(markerOptionDelegate: MarkerOptions2): MarkerOverlay? {
        val map = googleMap ?: return null
        // Options whose native object is not a Google MarkerOptions yield null, as do a missing
        // map and a marker the map did not add.
        return when (val nativeOptions = markerOptionDelegate.getNativeObject()) {
            is MarkerOptions -> {
                map.addMarker(nativeOptions)?.let { GoogleMarker(it) }
            }
            else -> null
        }
    }

    override fun addPolygon(polygonOptionsDelegate: PolylineOptions2) {
        val map = googleMap ?: return
        // Options that are not PolygonOptions are ignored, and no overlay handle is returned
        // either way.
        when (val gmsPolygonOptions = polygonOptionsDelegate.getNativeObject()) {
            is PolygonOptions -> {
                map.addPolygon(gmsPolygonOptions)
            }
        }
    }

    override fun zoomTo(zoomLevel: Float) {
        googleMap?.let {
            it.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel))
        }
    }

    override fun zoomIn() {
        googleMap?.let {
            it.animateCamera(CameraUpdateFactory.zoomIn())
        }
    }

    override fun zoomOut() {
        googleMap?.let {
            it.animateCamera(CameraUpdateFactory.zoomOut())
        }
    }

    // width and height are not used; the bounds are fitted to the screen size minus fixed margins
    override fun zoomToBounds(positions: List<LatLng>, width: Int, height: Int) {
        val map = googleMap ?: return

        // LatLngBounds.Builder.build throws IllegalStateException when no point was included, so
        // an empty positions list fails at build.
        val builder = LatLngBounds.builder()
        for (trackPoint in positions) {
            builder.include(MapUtils2.toGoogleLatLng(trackPoint))
        }

        val bounds = builder.build()
        // Fits the bounds into a centered box of screen size minus 200dp by 300dp. On a 1080x2340
        // px screen at density 3, that box is 480x1440 px.
        map.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                bounds,
                ScreenUtils.getScreenWidth() - SizeUtils.dp2px(200f),
                ScreenUtils.getScreenHeight() - SizeUtils.dp2px(300f),
                0
            )
        )
    }

    /**
     * Same fitting as zoomToBounds, including the exception on an empty list.
     */
    override fun fitPositions(positions: List<LatLng>) {
        val map = googleMap ?: return

        // 创建包含所有位置的边界构建器
        val boundsBuilder = LatLngBounds.builder()
        
        // 将所有位置添加到边界构建器中
        positions.forEach { trackPoint ->
            boundsBuilder.include(MapUtils2.toGoogleLatLng(trackPoint))
        }

        // 使用边界构建器创建LatLngBounds对象
        val bounds = boundsBuilder.build()

        // 使用CameraUpdateFactory.newLatLngBounds方法创建CameraUpdate对象
        map.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                bounds,
                ScreenUtils.getScreenWidth() - SizeUtils.dp2px(200f),
                ScreenUtils.getScreenHeight() - SizeUtils.dp2px(300f),
                0
            )
        )
    }

    override fun addCircle2(circleOptionDelegate: CircleOptions2): CircleOverlay? {
        val map = googleMap ?: return null
        return when (val nativeOptions = circleOptionDelegate.getNativeObject()) {
            is CircleOptions -> {
                // Every Google CircleOptions produces a wrapper here; only a missing map or a
                // foreign options type gives null.
                GoogleCircle(map.addCircle(nativeOptions))
            }
            else -> null
        }
    }

    override fun addPolyline2(polylineOptionsDelegate: TexturePolylineOptions): PolylineBase? {
        val map = googleMap ?: return null
        return when (val nativeOptions = polylineOptionsDelegate.getNativeObject()) {
            is PolylineOptions -> {
                val polyline = map.addPolyline(nativeOptions)
                GooglePolyline(polyline)
            }
            else -> {
                null
            }
        }
    }

    override fun addClusters(clusterOptionDelegates: List<DeviceOptions>) {
        // Replaces the whole item set on each call, so an empty list removes all clusters;
        // cluster() must follow the additions for the map to redraw.
        clusterManager?.apply {
            clearItems()
            clusterOptionDelegates.forEach { data ->
                this.addItem(data.getNativeObject() as? DeviceClusterItem)
            }
            cluster()
        }
    }

    override fun addMarkerAt(markerOptionDelegate: MarkerOverlay, nowLatLng: LatLng) {
    }

    override fun getMapType(): Int {
        // Returns the 1/2 code setMapType takes; 0 for other types and before the map is
        // ready.
        return when (googleMap?.mapType) {
            GoogleMap.MAP_TYPE_NORMAL -> 1
            GoogleMap.MAP_TYPE_HYBRID -> 2
            else -> 0
        }
    }

    override fun setMapType(mapType: Int) {
        // Inverse of getMapType: 1 is normal, 2 is hybrid, and any other code turns the base map
        // off with MAP_TYPE_NONE.
        googleMap?.mapType = when (mapType) {
            1 -> GoogleMap.MAP_TYPE_NORMAL
            2 -> GoogleMap.MAP_TYPE_HYBRID
            else -> GoogleMap.MAP_TYPE_NONE
        }
    }

    override fun isClusterEnabled(): Boolean {
        return clusteringEnabled
    }

    override fun getZoomLevel(): Float {
        return googleMap?.cameraPosition?.zoom ?: 0.0f
    }

    override fun setZoom2(zoomLevel: Float) {
        // Jumps without animation, unlike zoomTo.
        googleMap?.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel))
    }

    override fun setZoomRange(minZoomLevel: Float, maxZoomLevel: Float) {
    }

    /**
     * Caps the cluster-click zoom; 0 before the map is ready.
     */
    private fun getMaxZoom(): Float = googleMap?.maxZoomLevel ?: 0.0f

    override fun getMapCenter(): LatLng? {
        return MapUtils2.fromGoogleLatLng(googleMap?.cameraPosition?.target)
    }

    override fun setMapCenter(latLng: LatLng) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(MapUtils2.toGoogleLatLng(latLng)))
    }

    override fun animateTo2(latLng: LatLng, zoomLevel: Float, animation: Boolean) {
        val update = CameraUpdateFactory.newLatLngZoom(MapUtils2.toGoogleLatLng(latLng), zoomLevel)
        // Both branches build the same update; the flag only chooses between an animated and an
        // instant camera change.
        if (animation) googleMap?.animateCamera(update) else googleMap?.moveCamera(update)
    }

    override fun moveCamera(latLng: LatLng, zoomLevel: Float) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(MapUtils2.toGoogleLatLng(latLng), zoomLevel))
    }

    override fun getCenterScreenPoint(): Point? {
        // Converts the camera target to the app LatLng type, then projects it to pixels through
        // toScreenPoint.
        val center = MapUtils2.fromGoogleLatLng(googleMap?.cameraPosition?.target)
        return toScreenPoint(center)
    }

    override fun updateCarStatus(status: Status) {
    }

    override fun setClusterEnabled(enable: Boolean) {
        // Each branch replaces the map's single marker-click and camera-idle listeners, so the
        // last call decides whether events go to the ClusterManager or to the MapCallbacks.
        if (enable) {
            googleMap?.setOnCameraIdleListener(clusterManager)
            googleMap?.setOnMarkerClickListener(clusterManager)
            clusterManager?.setOnClusterClickListener { cluster ->
                AppLog.logDebug("Logger", "onClusterClickListener-----")
                // Large clusters zoom in four levels, clusters under 50 items go straight to 15.5,
                // and both results are capped at the map maximum. For example, at zoom 10 a
                // 120-item cluster goes to 14 and a 30-item cluster goes to 15.5.
                var zoom = getZoomLevel() + 4
                if (cluster.size < 50) {
                    zoom = 15.5f
                }
                if (zoom > getMaxZoom()) {
                    zoom = getMaxZoom()
                }
                animateTo(cluster.position!!, zoom)
                listeners.switchDeviceEvent
                // False leaves the click unconsumed, so the map's default marker-click handling
                // also runs.
                false
            }


            clusterManager?.setOnClusterItemClickListener { item ->
                AppLog.logDebug("Logger", "onClusterItemClickListener-----")
                var deviceOptions = GoogleDeviceOverlayOptions()
                // Wraps the item in new device options, so mapMode gets the same options type used
                // for overlays; the cast throws ClassCastException for any other item type.
                deviceOptions.setClusterItem(item as DeviceClusterItem)

                listeners.mapMode?.onItemClick(deviceOptions)
                false
            }
        } else {

            // Disabling removes the cluster-drawn markers and routes marker clicks back to the
            // callbacks. The camera-idle listener is reset to the one from
            // onMapReady.
            clusterManager?.getMarkerCollection()?.clear()
            clusterManager?.getClusterMarkerCollection()?.clear()

            // Mirrors the direct marker-click listener installed in onMapReady.
            googleMap?.setOnMarkerClickListener {
                selectedMarker = it
                listeners.statusCallback?.onMarkerClick(MapUtils2.wrapGoogleMarker(it))
                    ?: false
            }
            googleMap?.setOnCameraIdleListener(cameraIdleListener)
        }
        clusteringEnabled = enable
    }

    override fun isTrafficEnabled(): Boolean = googleMap?.isTrafficEnabled ?: false

    /**
     * Reports only that onMapReady has stored the map.
     */
    override fun isMapLoaded(): Boolean = googleMap != null

    override fun setScrollEnabled(enable: Boolean) {
        googleMap?.uiSettings?.isScrollGesturesEnabled = enable
    }

    override fun setTrafficEnabled(enable: Boolean) {
        googleMap?.isTrafficEnabled = enable
    }

    override fun setPaddingTop(y: Int) {
        // Sets the bottom padding to twice y and the other sides to zero. For example, y = 50
        // gives 100 px at the bottom, replacing any earlier padding.
        googleMap?.setPadding(
            0,
            0,
            0,
            y * 2
        )
    }

    override fun setMapPadding(padding: Int) {
        // Replaces all four paddings, including the bottom padding set by setPaddingTop.
        googleMap?.setPadding(padding, padding, padding, padding)
    }

    override fun setPaddingBottom(y: Int) {
    }

    override fun removeMarker(markerDelegate: MarkerOverlay) {
    }

    override fun toScreenPoint(latLng: LatLng): Point? {
        // Null when the map or its projection is not available.
        googleMap?.projection?.toScreenLocation(MapUtils2.toGoogleLatLng(latLng))
            ?.let { return it }
        return null
    }

    override fun clear() {
        // GoogleMap.clear removes every marker and shape, including markers drawn by the
        // ClusterManager, but keeps the listeners.
        googleMap?.clear()
    }

    override fun invalidate() {
    }

    override fun onSaveState(outState: Bundle?) {}

    override fun getOverlayOptionsFactory(): OverlayOptionsFactory = overlayOptions

    override fun moveMarker(markerOptionDelegate: MarkerOverlay, latLng: LatLng) {
    }

    /**
     * The direct listeners are installed first, so setClusterEnabled(true) can then overwrite them
     * when clustering was requested early. onMapLoaded fires last, after settings and the adapter
     * are in place.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        clusterManager = ClusterManager<ClusterItem>(context, map)
        googleMap?.setOnMapClickListener { point ->
            listeners.clickCallback?.onMapClick(
                MapUtils2.fromGoogleLatLng(point)
            )
        }
        googleMap?.setOnMarkerClickListener { marker ->
            selectedMarker = marker
            listeners.statusCallback?.onMarkerClick(MapUtils2.wrapGoogleMarker(marker))
                ?: false
        }
        googleMap?.setOnCameraIdleListener(cameraIdleListener) //地图滑动事件

        if (clusteringEnabled) setClusterEnabled(true)

        googleMap?.let {
            it.isIndoorEnabled = true
            it.uiSettings.isZoomControlsEnabled = false
            it.uiSettings.isMyLocationButtonEnabled = false
            it.uiSettings.isRotateGesturesEnabled = false
            it.uiSettings.isCompassEnabled = false
            it.uiSettings.isTiltGesturesEnabled = false
            it.uiSettings.isMapToolbarEnabled = false
            // The adapter returns no custom views, so the map draws its default info window.
            it.setInfoWindowAdapter(createInfoWindowAdapter())
        }

        listeners.zoomCallback?.onMapLoaded()
    }

    override fun getMapName(): String {
        return ""
    }


    private fun createInfoWindowAdapter(): GoogleMap.InfoWindowAdapter {
        return object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View? {
                // Only the selected marker reaches the callback lookup; every marker ends with a
                // null view.
                if (marker != getSelectedMarker()) return null
                // no info window view is supplied for Google maps
                getInfoCallback()
                return null
            }

            override fun getInfoContents(marker: Marker): View? {
                return null
            }
        }
    }

    private fun getInfoCallback(): InfoWindowCallback? {
        return null
    }

    private fun getSelectedMarker(): Marker? {
        return selectedMarker
    }

    /**
     * Takes a Google LatLng directly because cluster positions are already in that type.
     */
    private fun animateTo(loc: GmsLatLng, zoom: Float) {
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(loc, zoom))
    }
}
