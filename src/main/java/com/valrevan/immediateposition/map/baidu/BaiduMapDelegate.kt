/*
 * Adapts the Baidu map SDK to the app's MapDelegate interface, so the rest of the app can drive a
 * Baidu map without touching SDK types. The constructor builds a TextureMapView, puts it into the
 * container found by mapResId inside rootView, and registers itself for map clicks, marker clicks,
 * status changes and map loading. Calls from the app convert the app's LatLng to Baidu coordinates
 * through MapUtils2 and act on the shared baiduMap; SDK events are converted back and passed on
 * through the callbacks held by listenerManager. Overlays are built from the native SDK options
 * that the options classes carry and are returned in Baidu overlay wrappers. While clustering is
 * on, a ClusterManager takes over marker clicks and status changes, and panorama views made by
 * attachTo are kept so that destroy can release them.
 */
package com.valrevan.immediateposition.map.baidu

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.baidu.lbsapi.panoramaview.PanoramaView
import com.baidu.lbsapi.panoramaview.PanoramaViewListener
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.Circle
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.map.UiSettings
import com.baidu.mapapi.model.LatLngBounds
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.data.entity.car.Status
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.data.entity.map.Location
import com.valrevan.immediateposition.map.DeviceProvider
import com.valrevan.immediateposition.map.MapCallbacks
import com.valrevan.immediateposition.map.baidu.clusterutil.clustering.Cluster
import com.valrevan.immediateposition.map.baidu.clusterutil.clustering.ClusterItem
import com.valrevan.immediateposition.map.baidu.clusterutil.clustering.ClusterManager
import com.valrevan.immediateposition.map.baidu.clusterutil.clustering.custom.BaiduDeviceClusterItem
import com.valrevan.immediateposition.map.core.MapDelegate
import com.valrevan.immediateposition.map.core.MapPositionEvent
import com.valrevan.immediateposition.map.core.PolylineBase
import com.valrevan.immediateposition.map.overlay.CircleOverlay
import com.valrevan.immediateposition.map.overlay.MarkerOverlay
import com.valrevan.immediateposition.map.overlay.options.CircleOptions2
import com.valrevan.immediateposition.map.overlay.options.DeviceOptions
import com.valrevan.immediateposition.map.overlay.options.MarkerOptions2
import com.valrevan.immediateposition.map.overlay.options.OverlayOptionsFactory
import com.valrevan.immediateposition.map.overlay.options.PolylineOptions2
import com.valrevan.immediateposition.map.overlay.options.TexturePolylineOptions

internal class BaiduMapDelegate(
    private val rootView: View,
    mapResId: Int
) : MapDelegate,
    BaiduMap.OnMarkerClickListener,
    BaiduMap.OnMapClickListener,
    BaiduMap.OnMapStatusChangeListener,
    BaiduMap.OnMapLoadedCallback,
    InfoWindow.OnInfoWindowClickListener,
    ClusterManager.ClusterItemClickListener<ClusterItem>,
    ClusterManager.ClusterClickListener<ClusterItem> {
    private val context: Context = rootView.context
    private val listenerManager: MapCallbacks = MapCallbacks()
    private val optionsFactory = BaiduOverlayOptionsFactory()
    /**
     * Built in code rather than inflated, and owned by this delegate: resume, pause and destroy
     * pass the lifecycle on to it.
     */
    private val mapView: TextureMapView = TextureMapView(context)
    /**
     * Assigned in init only after mapView has been added to its container.
     */
    private val baiduMap: BaiduMap
    /**
     * Holds only the panorama from the latest attachTo call, and is null until then;
     * updateCarStatus reloads only this one.
     */
    private var panoramaView: PanoramaView? = null
    /**
     * Keeps every panorama attachTo has made, including ones panoramaView no longer points to, so
     * destroy can release all of them.
     */
    private val panoramaViews = mutableListOf<PanoramaView>()
    /**
     * Set by setupMap during init, so it is non-null for the rest of the delegate's life.
     */
    private var clusterManager: ClusterManager<ClusterItem>? = null
    /**
     * Starts false, so this delegate receives marker clicks and status changes itself until
     * setClusterEnabled(true) is called.
     */
    private var clusterEnabled = false
    /**
     * Last car coordinates seen by updateCarStatus, starting from a default LatLng(). It is used
     * to skip reloading the panorama when the car has not moved.
     */
    private val currentLatLng: LatLng = LatLng()

    init {
        configureMapView(mapView)
        // The !! throws if rootView has no view with mapResId. baiduMap is read only after this
        // step.
        rootView.findViewById<ViewGroup>(mapResId)!!.addView(mapView)
        baiduMap = mapView.map
        baiduMap.uiSettings.setRotateGesturesEnabled(false)
        baiduMap.uiSettings.setOverlookingGesturesEnabled(false)
        baiduMap.setOnMapClickListener(this)
        baiduMap.setOnMarkerClickListener(this)
        baiduMap.setOnMapStatusChangeListener(this)
        baiduMap.setOnMapLoadedCallback(this)
        // Runs last because it builds the ClusterManager on top of the fully configured baiduMap.
        setupMap(baiduMap)
    }

    override fun getListenerManager(): MapCallbacks = listenerManager

    override fun getOverlayOptionsFactory(): OverlayOptionsFactory = optionsFactory

    /**
     * The status builder sets only the zoom, and the change is animated.
     */
    override fun setZoom2(zoom: Float) {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().zoom(zoom).build()))
    }

    override fun zoomIn() = baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn())
    override fun zoomOut() = baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut())

    override fun zoomTo(zoomLevel: Float) {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(zoomLevel))
    }

    /**
     * Each position is converted to Baidu coordinates before it is included, so the bounds are the
     * smallest box that covers all of them. right and bottom are passed as the two int size
     * arguments of newLatLngBounds.
     */
    override fun zoomToBounds(
        positions: List<LatLng>,
        right: Int,
        bottom: Int,
    ) {
        val builder = LatLngBounds.Builder()
        positions.forEach { builder.include(MapUtils2.toBaiduLatLng(it)) }
        val latLngBounds = builder.build()
        val cameraUpdate =
            MapStatusUpdateFactory.newLatLngBounds(
                latLngBounds,
                right,
                bottom
            )
        baiduMap.animateMapStatus(cameraUpdate)
    }

    override fun animateTo2(position: LatLng, zoom: Float, animated: Boolean) {
        val update2 = MapStatusUpdateFactory.newLatLngZoom(MapUtils2.toBaiduLatLng(position), zoom)
        // Both branches apply the same update; animated only decides between animating and
        // jumping.
        if (animated) baiduMap.animateMapStatus(update2) else baiduMap.setMapStatus(update2)
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        baiduMap.isTrafficEnabled = enabled
    }

    override fun setScrollEnabled(enable: Boolean) {
        baiduMap.uiSettings.isScrollGesturesEnabled = enable
    }

    /**
     * When enabled, the ClusterManager replaces this delegate as the marker-click and
     * status-change listener. onMarkerClick and onMapStatusChangeFinish then stop running, and the
     * manager calls onClusterClick and onClusterItemClick instead. Disabling removes both item
     * markers and cluster markers and restores this delegate as the listener. Enabling does not
     * re-cluster; addClusters does that.
     */
    override fun setClusterEnabled(enabled: Boolean) {
        clusterEnabled = enabled
        if (enabled) {
            baiduMap.setOnMarkerClickListener(clusterManager)
            baiduMap.setOnMapStatusChangeListener(clusterManager)
        } else {
            clusterManager?.getMarkerCollection()?.clearMarkers()
            clusterManager?.getClusterMarkerCollection()?.clearMarkers()
            baiduMap.setOnMarkerClickListener(this)
            baiduMap.setOnMapStatusChangeListener(this)
        }
    }

    override fun setMapCenter(center: LatLng) {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(MapUtils2.toBaiduLatLng(center)))
    }

    /**
     * Reloads the panorama only when latc or lonc differs from the stored values. Calling twice
     * with the same coordinates loads it once. The coordinates are stored even when panoramaView
     * is null, so a panorama attached later will not load until the car moves. Longitude is passed
     * before latitude.
     */
    override fun updateCarStatus(markerProvider: Status) {
        if (currentLatLng.latitude != markerProvider.latc ||
            currentLatLng.longitude != markerProvider.lonc
        ) {
            // the last argument is the coordinate type
            panoramaView?.setPanorama(markerProvider.lonc, markerProvider.latc, 2)
        }
        currentLatLng.latitude = markerProvider.latc
        currentLatLng.longitude = markerProvider.lonc
    }

    override fun clear() {
        baiduMap.clear()
    }

    /**
     * Feeds the my-location layer that setupMap enables, using radius as the accuracy.
     */
    override fun locate(location: Location) {
        val data =
            MyLocationData.Builder()
                .accuracy(location.radius)
                .direction(location.direction)
                .latitude(location.latitude)
                .longitude(location.longitude)
                .build()
        baiduMap.setMyLocationData(data)
    }

    override fun setMapType(mapType: Int) {
        // 1 and 2 pass through unchanged, and any other value, including 0 or a negative value,
        // becomes 3.
        baiduMap.mapType =
            when (mapType) {
                1 -> 1
                2 -> 2
                else -> 3
            }
    }

    override fun setZoomRange(minZoom: Float, maxZoom: Float) {
        // The SDK takes the maximum first, so the arguments are passed in reverse order. The
        // current zoom is then re-applied as a status update with a duration argument of 1.
        baiduMap.setMaxAndMinZoomLevel(maxZoom, minZoom)
        val zoom = baiduMap.mapStatus.zoom
        val builder = MapStatus.Builder().zoom(zoom).build()
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder), 1)
    }

    override fun start() {
    }

    override fun stop() {
    }

    /**
     * Each call makes a new PanoramaView, adds it to container and makes it the current
     * panoramaView. Older panoramas stay in their containers and are reachable only through
     * panoramaViews. Only two panorama events are passed on: a finished description load reports
     * true to infoWindowCallback, and a load error reports false.
     */
    override fun attachTo(container: ViewGroup) {
        panoramaView =
            PanoramaView(context).apply {
                setShowTopoLink(true)
                setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle)
                setPanoramaViewListener(
                    object : PanoramaViewListener {
                        override fun onLoadPanoramaBegin() {
                        }

                        override fun onLoadPanoramaEnd(json: String?) {
                        }

                        override fun onLoadPanoramaError(error: String?) {
                            listenerManager.infoWindowCallback?.isLoadingInfoWindow(false)
                        }

                        override fun onDescriptionLoadEnd(json: String?) {
                            listenerManager.infoWindowCallback?.isLoadingInfoWindow(true)
                        }

                        override fun onMessage(message: String?, type: Int) {
                        }

                        override fun onCustomMarkerClick(key: String?) {
                        }

                        override fun onMoveStart() {
                        }

                        override fun onMoveEnd() {
                        }
                    },
                )
            }
        container.addView(panoramaView)
        panoramaView?.let { panoramaViews.add(it) }
    }

    /**
     * Panoramas are destroyed before the map view. The callbacks are cleared last, so no listener
     * receives events after teardown.
     */
    override fun destroy() {
        panoramaViews.forEach { it.destroy() }
        panoramaViews.clear()
        mapView.onDestroy()
        listenerManager.clearCallbacks()
    }

    override fun onHide() {
    }

    override fun invalidate() {
    }

    override fun onSaveState(outState: Bundle?) {
    }

    override fun onMapLoaded() {
        listenerManager.zoomCallback?.onMapLoaded()
    }

    override fun onMapStatusChangeStart(status: MapStatus?) {}

    /**
     * Only the end of a camera change is reported, with the new center target converted to an app
     * LatLng. This does not run while clustering is on, because the ClusterManager is then the
     * status listener.
     */
    override fun onMapStatusChangeFinish(status: MapStatus?) {
        val mapPositionEvent = MapPositionEvent()
        mapPositionEvent.latLng = MapUtils2.fromBaiduLatLng(status?.target)
        listenerManager.dragCallback?.onMapLocation(mapPositionEvent)
    }

    override fun onMapStatusChange(status: MapStatus?) {}

    override fun onMapStatusChangeStart(mapStatus: MapStatus?, reason: Int) {
    }

    override fun onMapPoiClick(poi: MapPoi?) {}

    /**
     * Every map tap is passed on as an app-level LatLng.
     */
    override fun onMapClick(latLng: com.baidu.mapapi.model.LatLng?) {
        listenerManager.clickCallback?.onMapClick(MapUtils2.fromBaiduLatLng(latLng))
    }

    override fun onInfoWindowClick() {
    }

    /**
     * Only a BaiduDeviceClusterItem is copied into the options; other item types produce options
     * with no item set. Returning false leaves the click unconsumed.
     */
    override fun onClusterItemClick(clusterItem: ClusterItem): Boolean {
        val markerOptions = BaiduClusterMarkerOptions()
        if (clusterItem is BaiduDeviceClusterItem) {
            markerOptions.setClusterItem(clusterItem)
        }
        listenerManager.mapMode?.onItemClick(markerOptions)
        return false
    }

    /**
     * A cluster with fewer than 50 items always targets zoom 15.5. Larger clusters zoom in by 4,
     * and the result is capped at maxZoomLevel. For example, at zoom 10 a cluster of 120 items
     * targets 14. At zoom 19 with a maximum of 21, a cluster of 60 items targets 23, which is
     * capped to 21. The camera then animates to the cluster's position.
     */
    override fun onClusterClick(cluster: Cluster<ClusterItem>): Boolean {
        var newZoom = getZoomLevel() + 4
        if (cluster.size < 50) newZoom = 15.5f
        if (newZoom > baiduMap.maxZoomLevel) {
            newZoom = baiduMap.maxZoomLevel
        }
        val position = cluster.getPosition()
        val targetLatLng = LatLng(position.latitude, position.longitude)
        moveCamera(targetLatLng, newZoom)
        return false
    }

    override fun addMarker(markerOptions: MarkerOptions2): MarkerOverlay? {
        // Returns null unless the wrapped native object is Baidu MarkerOptions.
        val options = markerOptions.getNativeObject() as? com.baidu.mapapi.map.MarkerOptions ?: return null
        val marker = baiduMap.addOverlay(options) as Marker
        return BaiduMarker(marker)
    }

    override fun removeMarker(markerDelegate: MarkerOverlay) {
    }

    /**
     * Returns whatever statusCallback returns for the wrapped marker; if no statusCallback is set,
     * or it returns null, the result is false.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {
        if (marker == null) return false
        listenerManager
            .statusCallback
            ?.onMarkerClick(MapUtils2.wrapBaiduMarker(marker))
            ?.let { return it }
        return false
    }

    override fun addPolyline2(polylineOptions: TexturePolylineOptions): PolylineBase? {
        val options = polylineOptions.getNativeObject() as? com.baidu.mapapi.map.PolylineOptions ?: return null
        val polyline = baiduMap.addOverlay(options) as Polyline
        return BaiduPolylineOverlay(polyline)
    }

    /**
     * Nothing is returned, and the drawn overlay is not tracked. Polygons with fewer than two
     * points are dropped.
     */
    override fun addPolygon(polygonOptions: PolylineOptions2) {
        val options = polygonOptions.getNativeObject() as? com.baidu.mapapi.map.PolygonOptions ?: return
        val polygon = options.points ?: return
        if (polygon.size < 2) return
        // a polygon with two points is drawn as a line
        if (polygon.size == 2) {
            val lineOptions = com.baidu.mapapi.map.PolylineOptions()
            lineOptions.color(options.stroke.color)
            lineOptions.width(options.stroke.strokeWidth)
            val bundle = Bundle()
            bundle.putBoolean("polyline_temp", true)
            lineOptions.extraInfo(bundle)
            lineOptions.points(polygon)
            baiduMap.addOverlay(lineOptions)
        } else {
            baiduMap.addOverlay(options)
        }
    }

    override fun addCircle2(circleOptions: CircleOptions2): CircleOverlay? {
        // Returns null unless the wrapped native object is Baidu CircleOptions.
        val options = circleOptions.getNativeObject() as? com.baidu.mapapi.map.CircleOptions ?: return null
        val circle = baiduMap.addOverlay(options) as Circle
        return BaiduCircleOverlay(circle)
    }

    /**
     * Same as moveMarker, but it also reports the new app-level position to overlayCallback.
     * Overlays whose native object is not a Marker are skipped silently.
     */
    override fun addMarkerAt(markerOptionDelegate: MarkerOverlay, nowLatLng: LatLng) {
        if (markerOptionDelegate.getNativeObject() !is Marker) {
            return
        }
        val safeLatLng = MapUtils2.toBaiduLatLng(nowLatLng)
        val baiduMarker = markerOptionDelegate.getNativeObject() as Marker
        baiduMarker.position = safeLatLng
        listenerManager.overlayCallback?.onPositionChanged(nowLatLng)
    }

    override fun moveMarker(markerDelegate: MarkerOverlay, newLatLng: LatLng) {
        if (markerDelegate.getNativeObject() !is Marker) {
            return
        }

        val safeLatLng = MapUtils2.toBaiduLatLng(newLatLng)
        val baiduMarker = markerDelegate.getNativeObject() as Marker
        baiduMarker.position = safeLatLng
    }

    /**
     * Moves the map's target screen point up by twice the padding from the middle. With ScreenUtils.getScreenWidth() =
     * 1080, ScreenUtils.getAppScreenHeight() = 1920 and padding 100, the point is (540, 760). It is applied at once, without
     * animation.
     */
    override fun setPaddingTop(padding: Int) {
        val point = Point()
        point.x = ScreenUtils.getScreenWidth() / 2
        point.y = ScreenUtils.getAppScreenHeight() / 2 - padding * 2
        val mapStatus = MapStatus.Builder().targetScreen(point).build()
        val status = MapStatusUpdateFactory.newMapStatus(mapStatus)
        baiduMap.setMapStatus(status)
    }

    /**
     * Applies the same padding on all four sides.
     */
    override fun setMapPadding(padding: Int) {
        baiduMap.setViewPadding(padding, padding, padding, padding)
    }

    /**
     * Sets the left, top and right padding to zero, replacing any padding set earlier by
     * setMapPadding.
     */
    override fun setPaddingBottom(padding: Int) {
        baiduMap.setViewPadding(0, 0, 0, padding)
    }

    override fun isMapLoaded(): Boolean = clusterEnabled

    override fun getMapName(): String = baiduMap.getMapApprovalNumber()

    override fun getMapCenter(): LatLng? = MapUtils2.fromBaiduLatLng(baiduMap.mapStatus.target)

    override fun getCenterScreenPoint(): Point? = baiduMap.mapStatus.targetScreen

    /**
     * Replaces every clustered item, then calls cluster() once, after all items have been added,
     * rather than once per item.
     */
    override fun addClusters(elements: List<DeviceOptions>) {
        clusterManager?.clearItems()
        for (it in elements) {
            val clusterOptionDelegate = it.getNativeObject() as? BaiduDeviceClusterItem
            clusterManager?.addItem(clusterOptionDelegate)
        }
        clusterManager?.cluster()
    }

    override fun getMapType(): Int = baiduMap.mapType

    /**
     * As a worked size: on a 1080 by 1920 screen at 3 pixels per dp, the target area is 1080 - 600
     * = 480 by 1920 - 1200 = 720 pixels.
     */
    override fun fitPositions(positions: List<LatLng>) {
        val builder = LatLngBounds.Builder()
        if (CollectionUtils.isNotEmpty(MapUtils2.toBaiduLatLngList(positions))) {
            builder.include(MapUtils2.toBaiduLatLngList(positions))
            // The bounds are fitted into an area of ScreenUtils.getScreenWidth() - SizeUtils.dp2px(200f) by ScreenUtils.getScreenHeight() - SizeUtils.dp2px(400f)
            // pixels. Nothing moves when CollectionUtils.isNotEmpty is false.
            val cameraUpdate =
                MapStatusUpdateFactory.newLatLngBounds(
                    builder.build(),
                    ScreenUtils.getScreenWidth() - SizeUtils.dp2px(200f),
                    ScreenUtils.getScreenHeight() - SizeUtils.dp2px(400f),
                )
            baiduMap.animateMapStatus(cameraUpdate)
        }
    }

    /**
     * Copies the items currently held by the cluster algorithm into a new list, or returns an
     * empty list if there are none.
     */
    override fun getLayers(): List<DeviceProvider> = clusterManager?.getAlgorithm()?.items?.toList() ?: emptyList()

    override fun getZoomLevel(): Float = baiduMap.mapStatus.zoom

    override fun toScreenPoint(latLng: LatLng): Point? {
        // Converts to Baidu coordinates first, because the projection works only with SDK types.
        return baiduMap.projection.toScreenLocation(MapUtils2.toBaiduLatLng(latLng))
    }

    override fun resume() {
        // resume and pause forward the lifecycle to the map view; resume2 and pause2 do nothing.
        mapView.onResume()
    }

    override fun pause() {
        mapView.onPause()
    }

    override fun resume2() {
    }

    override fun pause2() {
    }

    /**
     * Only hides the info window. Unlike destroy, it leaves the map view, the panoramas and the
     * callbacks untouched.
     */
    override fun destroy2() {
        baiduMap.hideInfoWindow()
    }

    override fun isTrafficEnabled(): Boolean = baiduMap.isTrafficEnabled()

    override fun getNativeObject(): Any {
        return baiduMap
    }

    /**
     * Always animated; onClusterClick uses this to zoom into a cluster.
     */
    override fun moveCamera(center: LatLng, zoom: Float) {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(MapUtils2.toBaiduLatLng(center), zoom))
    }

    private fun setupMap(baiduMap: BaiduMap) {
        // Turns on the my-location layer that locate writes to. It also sets a NORMAL location
        // mode with the second argument true and no custom icon.
        baiduMap.setIndoorEnable(true)
        val uiSettings: UiSettings = baiduMap.getUiSettings()
        uiSettings.isCompassEnabled = false
        uiSettings.setOverlookingGesturesEnabled(false)
        baiduMap.setMyLocationEnabled(true)
        baiduMap.setMyLocationConfiguration(
            MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null),
        )
        // Registers this delegate for cluster and item clicks only. The manager becomes the map's
        // listener only when setClusterEnabled(true) is called.
        clusterManager =
            ClusterManager<ClusterItem>(context, baiduMap).apply {
                setOnClusterClickListener(this@BaiduMapDelegate)

                setOnClusterItemClickListener(this@BaiduMapDelegate)
            }
    }

    /**
     * Shows the scale bar but hides the built-in zoom buttons, so zoom changes come only from
     * gestures and the zoom methods.
     */
    private fun configureMapView(mapView: TextureMapView) {
        mapView.showScaleControl(true)
        mapView.showZoomControls(false)
    }
}
