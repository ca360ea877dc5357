/*
 * Wraps an osmdroid MapView behind the MapDelegate interface. Construction puts the view into the
 * container named by mapResId, loads osmdroid settings, limits scrolling to the tile-system bounds
 * and picks a tile source from MapTypeResolver's configured type. Callers add markers, polylines,
 * polygons, circle shapes and clustered device markers, each built from an option object whose
 * native object is an osmdroid Polygon, PolylineData or MarkerItem. A single tap first hit-tests
 * markers from the top overlay down; otherwise a map click is posted, and it is dropped if
 * onMarkerClick flags a marker before the posted runnable runs. Scroll and zoom events report the
 * map centre to the drag callback and re-insert the active circle polygon.
 */
package com.valrevan.immediateposition.map.osm

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.CollectionUtils
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.map.MapMarkerFactory
import com.valrevan.immediateposition.core.util.map.MapTypeResolver
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.core.util.map.NoOpGestureListener
import com.valrevan.immediateposition.core.util.text.StringFormatUtils
import com.valrevan.immediateposition.data.entity.car.Status
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.data.entity.map.Location
import com.valrevan.immediateposition.data.monitor.google.GoogleTileSources
import com.valrevan.immediateposition.map.DeviceProvider
import com.valrevan.immediateposition.map.MapCallbacks
import com.valrevan.immediateposition.map.core.MapDelegate
import com.valrevan.immediateposition.map.core.MapPositionEvent
import com.valrevan.immediateposition.map.core.PolylineBase
import com.valrevan.immediateposition.map.google.clustering.RadiusMarkerClusterer
import com.valrevan.immediateposition.map.overlay.CircleOverlay as CircleDelegate
import com.valrevan.immediateposition.map.overlay.MarkerOverlay as MarkerDelegate
import com.valrevan.immediateposition.map.overlay.options.CircleOptions2
import com.valrevan.immediateposition.map.overlay.options.DeviceOptions
import com.valrevan.immediateposition.map.overlay.options.MarkerOptions2 as MarkerOptionsDelegate
import com.valrevan.immediateposition.map.overlay.options.OverlayOptionsFactory
import com.valrevan.immediateposition.map.overlay.options.PolylineOptions2
import com.valrevan.immediateposition.map.overlay.options.TexturePolylineOptions
import org.osmdroid.config.Configuration
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.tileprovider.tilesource.bing.BingMapTileSource
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.infowindow.InfoWindow

/**
 * Implements osmdroid's marker-click, scroll/zoom, touch and first-layout listeners so that one
 * object receives every map event. mapResId must name a ViewGroup inside rootView, or the non-null
 * assertion in init throws.
 */
class OsmMapAdapter(
    private val rootView: View,
    private val mapResId: Int
) : MapDelegate,
    Marker.OnMarkerClickListener,
    MapListener,
    View.OnTouchListener,
    MapView.OnFirstLayoutListener {

    private val context: Context = rootView.context
    /**
     * A new MapView is built from rootView's context and attached to the container only in init.
     */
    private var mapView: MapView = MapView(context)
    private val listenerManager: MapCallbacks = MapCallbacks()
    private val overlayOptions = MapOptionsFactory()

    /**
     * Written by setMapCenter, moveCamera, animateTo2, fitPositions and zoomToBounds, while
     * getMapCenter reads the live view centre rather than this field.
     */
    private var mapCenter: LatLng? = null

    /**
     * Starts at 1, which setMapType treats like every value other than 2, meaning the road tiles.
     */
    private var mapType = 1
    /**
     * The polygon that refreshPolygon removes before it inserts the circle's polygon again. A
     * shape from addCircle2 is therefore drawn only after the first scroll or zoom event.
     */
    private var currentPolygon: Polygon? = null
    /**
     * circleOverlay and polygonOverlay are exclusive: addCircle2 sets the first and nulls the
     * second, and addPolygon does the reverse.
     */
    private var circleOverlay: CircleOverlay? = null
    private var polygonOverlay: PolygonCircleOverlay? = null
    /**
     * Set by setTrafficEnabled and reported by isMapLoaded; it starts false.
     */
    private var interactionEnabled = false

    private var gestureDetector: GestureDetector? = null

    /**
     * Holds the device markers built by addClusters. It is emptied at the start of each
     * addClusters call and whenever setTrafficEnabled(false) runs.
     */
    private val markerClusterer: RadiusMarkerClusterer

    /** 单击地图后、地图点击回调分发前为 true */
    private var tapPending = false

    /** 本次单击期间是否有 marker 被点中，被点中则不再分发地图点击 */
    private var markerTapped = false

    /**
     * Walks the overlay list from the last entry to the first, so the marker drawn on top wins
     * when several overlap. Only overlays that are themselves Marker instances are tested, and the
     * search stops at the first hit.
     */
    private fun dispatchMarkerTap(event: MotionEvent): Boolean {
        val overlays = mapView.overlays
        for (i in overlays.size - 1 downTo 0) {
            val overlay = overlays[i]
            if (overlay is Marker && overlay.hitTest(event, mapView)) {
                notifyMarkerClick(overlay, mapView)
                return true
            }
        }
        return false
    }

    /**
     * Closes every open info window on the map, then wraps the marker in a MarkerOverlay for the
     * status callback and returns that callback's answer. It returns false when the marker or its
     * position is null, or when no status callback is set.
     */
    private fun notifyMarkerClick(marker: Marker?, mapView: MapView?): Boolean {
        if (marker == null || marker.position == null) return false
        if (mapView != null) {
            InfoWindow.closeAllInfoWindowsOn(mapView)
        }
        val cb = listenerManager.statusCallback
        if (cb != null) {
            return cb.onMarkerClick(MarkerOverlay(marker, mapView))
        }
        return false
    }

    /**
     * Order matters here: the view needs layout params and a parent before setupMapView registers
     * its listeners, and configureTileSource clears overlays and sets the zoom limits after the
     * view is configured.
     */
    init {
        markerClusterer = RadiusMarkerClusterer(context)
        mapView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        rootView.findViewById<ViewGroup>(mapResId)!!.addView(mapView)
        setupMapView()
        configureTileSource()
        // This flag lives on the global osmdroid Configuration singleton, so it affects every
        // MapView in the process, not just this one.
        Configuration.getInstance().isDebugMode = true
    }

    /**
     * Clears all overlays, then applies an initial zoom, a zoom range and a tile source for the
     * configured type. For example, type 2 starts at zoom 4.9 within the range 4 to 20. Type 3
     * only registers a Bing source and leaves the view's current source unchanged.
     */
    private fun configureTileSource() {
        val controller = mapView.controller
        mapView.overlayManager.clear()

        when (MapTypeResolver.getConfiguredMapType()) {
            0 -> {
                controller.setZoom(4)
                mapView.setMaxZoomLevel(22.0)
                mapView.setMinZoomLevel(2.0)
                mapView.setTileSource(GoogleTileSources.GOOGLE_ROAD)
            }

            2 -> {
                controller.setZoom(4.9)
                mapView.setMaxZoomLevel(20.0)
                mapView.setMinZoomLevel(4.0)
                mapView.setTileSource(GoogleTileSources.AMAP_ROAD)
            }

            3 -> {
                controller.setZoom(4.9)
                mapView.setMaxZoomLevel(19.0)
                mapView.setMinZoomLevel(4.0)
                // Loads the Bing key through osmdroid's helper before the source is constructed.
                BingMapTileSource.retrieveBingKey(context)
                val bingSource = BingMapTileSource(null)
                // 元数据需联网获取，放到子线程
                Thread {
                    bingSource.initMetaData()
                }.start()
                // The Bing source is only registered with TileSourceFactory, not set on the map.
                // setMapType later sets a Bing road or aerial source of its own.
                TileSourceFactory.addTileSource(bingSource)
            }

            else -> {
                // Same settings as type 0 apart from the starting zoom of 4.9 instead of 4.
                controller.setZoom(4.9)
                mapView.setMaxZoomLevel(22.0)
                mapView.setMinZoomLevel(2.0)
                mapView.setTileSource(GoogleTileSources.GOOGLE_ROAD)
            }
        }
    }

    /**
     * 点到 marker 时只触发 marker；点到空地图时在下一轮消息中分发地图点击。
     */
    private fun initGestureDetector() {
        // The guard keeps a single detector even if this method is called again.
        if (gestureDetector != null) return

        gestureDetector = GestureDetector(context, object : NoOpGestureListener() {
            // Returning true from onDown keeps the detector tracking the gesture; otherwise
            // onSingleTapUp would never be reported.
            override fun onDown(e: MotionEvent): Boolean = true
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // A marker hit takes priority, and no map click is scheduled for that tap.
                if (dispatchMarkerTap(e)) {
                    return true
                }
                val proj = mapView.projection
                // Converts the tap pixel into map coordinates through the current projection, then
                // trims each coordinate with StringFormatUtils.roundTo6Decimals before it is
                // handed to the click callback.
                val geoPoint = proj.fromPixels(e.x.toInt(), e.y.toInt())
                val latLng = LatLng()
                latLng.latitude = StringFormatUtils.roundTo6Decimals(geoPoint.latitude)
                latLng.longitude = StringFormatUtils.roundTo6Decimals(geoPoint.longitude)

                // Both flags are reset for this tap. The posted runnable runs after the current
                // touch event is handled, so if osmdroid's own marker handling calls onMarkerClick
                // in the meantime, markerTapped becomes true and the runnable skips onMapClick.
                tapPending = true
                markerTapped = false
                val view = mapView
                view.post {
                    val interactive = markerTapped
                    tapPending = false
                    markerTapped = false
                    if (!interactive) {
                        listenerManager.clickCallback?.onMapClick(latLng)
                    }
                }
                // onTouch ignores this result; the MapView still receives the event in every case.
                return false
            }
        })
    }

    private fun setupMapView() {
        // Loads osmdroid's settings from the default shared preferences. In init this happens
        // before any tile source is set.
        Configuration.getInstance().load(
            context,
            PreferenceManager.getDefaultSharedPreferences(context)
        )
        mapView.setBuiltInZoomControls(false)
        mapView.setMultiTouchControls(true)
        // Limits scrolling to the full latitude and longitude range of the tile system. Together
        // with both repetition flags turned off, the world cannot wrap in either direction.
        mapView.setScrollableAreaLimitDouble(BoundingBox(
            MapView.getTileSystem().maxLatitude,
            MapView.getTileSystem().maxLongitude,
            MapView.getTileSystem().minLatitude,
            MapView.getTileSystem().minLongitude))
        mapView.isVerticalMapRepetitionEnabled = false
        mapView.isHorizontalMapRepetitionEnabled = false

        // onFirstLayout removes this listener again, so it fires only once.
        mapView.addOnFirstLayoutListener(this)
        // onTouch feeds the gesture detector but returns false, so pan and pinch still reach the
        // MapView.
        mapView.setOnTouchListener(this)
        initGestureDetector()
    }

    override fun getNativeObject(): Any = mapView
    /**
     * Builds a new LatLng from the view's live centre, so the result is never null.
     */
    override fun getMapCenter(): LatLng? = LatLng(
        mapView.mapCenter.latitude,
        mapView.mapCenter.longitude
    )
    override fun getOverlayOptionsFactory(): OverlayOptionsFactory = overlayOptions
    override fun getListenerManager(): MapCallbacks = listenerManager
    override fun setMapCenter(latLng: LatLng) {
        mapCenter = latLng
        mapView.controller.animateTo(GeoPoint(latLng.latitude, latLng.longitude))
    }
    override fun getMapType(): Int = mapType
    override fun getMapName(): String = ""
    override fun getCenterScreenPoint(): Point? {
        return mapView.projection.toPixels(mapView.mapCenter, null)
    }
    override fun isMapLoaded(): Boolean = interactionEnabled
    override fun onSaveState(savedInstanceState: Bundle?) {}
    override fun toScreenPoint(latLng: LatLng): Point? {
        return mapView.projection.toPixels(
            GeoPoint(latLng.latitude, latLng.longitude),
            null
        )
    }

    /**
     * Sets the zoom at once; zoomTo below goes through the controller's zoomTo instead.
     */
    override fun setZoom2(level: Float) {
        mapView.controller.setZoom(level.toDouble())
    }
    /**
     * Has no effect; the zoom limits come only from configureTileSource.
     */
    override fun setZoomRange(min: Float, max: Float) {}
    override fun getZoomLevel(): Float = mapView.zoomLevelDouble.toFloat()
    override fun setPaddingTop(pixels: Int) {
        // Shifts the map centre vertically by -pixels. For example, 120 gives an offset of (0,
        // -120), and the horizontal offset is always 0.
        mapView.setMapCenterOffset(0, -pixels)
    }
    override fun setPaddingBottom(pixels: Int) {}

    override fun invalidate() {
        mapView.invalidate()
    }

    override fun zoomIn() {
        mapView.controller.zoomIn()
    }

    override fun zoomOut() {
        mapView.controller.zoomOut()
    }

    override fun zoomTo(zoomLevel: Float) {
        mapView.controller.zoomTo(zoomLevel.toDouble())
    }

    override fun locate(location: Location) {}
    /**
     * The stored centre is the plain average of the inputs; for example, (10, 20) and (12, 24)
     * give (11, 22). The view then animates to the points' bounding box with a 200-pixel border.
     * Nothing happens for an empty list, or while the view still has zero height.
     */
    override fun fitPositions(positions: List<LatLng>) {
        if (positions.isNotEmpty()) {
            val centerLat = positions.map { it.latitude }.average()
            val centerLng = positions.map { it.longitude }.average()
            val center = GeoPoint(centerLat, centerLng)
            val points = positions.map { GeoPoint(it.latitude, it.longitude) }

            if (mapView.getIntrinsicScreenRect(null).height() > 0) {
                val bounds = BoundingBox.fromGeoPoints(points)
                mapCenter = LatLng(center.latitude, center.longitude)
                mapView.zoomToBoundingBox(bounds, true, 200)
                mapView.invalidate()
            }
        }
    }

    /**
     * Works the same way as fitPositions but with a 20-pixel border. An empty or null list returns
     * at once via CollectionUtils.
     */
    override fun zoomToBounds(positions: List<LatLng>, width: Int, height: Int) {
        if (CollectionUtils.isEmpty(positions)) return
        val centerLat = positions.map { it.latitude }.average()
        val centerLng = positions.map { it.longitude }.average()
        val center = GeoPoint(centerLat, centerLng)
        val points = positions.map { GeoPoint(it.latitude, it.longitude) }

        if (mapView.getIntrinsicScreenRect(null).height() > 0) {
            val bounds = BoundingBox.fromGeoPoints(points)
            mapCenter = LatLng(center.latitude, center.longitude)
            mapView.zoomToBoundingBox(bounds, true, 20)
            mapView.invalidate()
        }
    }

    /**
     * Type 2 selects the satellite variant of the configured provider, and any other value selects
     * road tiles. For example, configured type 3 with type 2 creates a Bing aerial source. This is
     * the only place a Bing source is set on the view.
     */
    override fun setMapType(type: Int) {
        mapType = type
        val newTileSource = when (type) {
            2 -> {
                when (MapTypeResolver.getConfiguredMapType()) {
                    2 -> GoogleTileSources.AMAP_SATELLITE
                    3 -> GoogleTileSources.createBingSource(BingMapTileSource.IMAGERYSET_AERIAL)
                    else -> GoogleTileSources.GOOGLE_SATELLITE
                }
            }
            else -> {
                when (MapTypeResolver.getConfiguredMapType()) {
                    2 -> GoogleTileSources.AMAP_ROAD
                    3 -> GoogleTileSources.createBingSource(BingMapTileSource.IMAGERYSET_ROAD)
                    else -> GoogleTileSources.GOOGLE_ROAD
                }
            }
        }
        mapView.setTileSource(newTileSource)
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        // Disabling also empties the clusterer and redraws. Enabling only flips the flag that
        // isMapLoaded returns.
        interactionEnabled = enabled
        if (!enabled) {
            markerClusterer.clear()
            mapView.invalidate()
        }
    }

    override fun isTrafficEnabled(): Boolean = false
    override fun setScrollEnabled(enabled: Boolean) {}

    /**
     * Copies the points and colours of the option's Polygon onto a new Polygon bound to this view.
     * The new polygon is not added to the overlays here; registering this object as a map listener
     * lets onScroll and onZoom insert it through refreshPolygon.
     */
    override fun addCircle2(circle: CircleOptions2): CircleDelegate {
        val polygon = Polygon(mapView)
        // Throws ClassCastException if the option's native object is not an osmdroid Polygon.
        val delegate = circle.getNativeObject() as Polygon
        polygon.points = delegate.points
        polygon.strokeColor = delegate.strokeColor
        polygon.fillColor = delegate.fillColor
        polygon.infoWindow = null

        val circleOverlay = CircleOverlay(polygon)
        currentPolygon = circleOverlay.polygon
        this.circleOverlay = circleOverlay
        polygonOverlay = null
        mapView.addMapListener(this)
        return circleOverlay
    }

    /**
     * Unlike addCircle2, this adds the polygon right away. Nulling circleOverlay stops
     * refreshPolygon from swapping overlays; polygons added earlier stay on the map.
     */
    override fun addPolygon(polygonOptionsDelegate: PolylineOptions2) {
        val polygon = Polygon(mapView)
        val delegate = polygonOptionsDelegate.getNativeObject() as Polygon
        polygon.points = delegate.points
        polygon.strokeColor = delegate.strokeColor
        polygon.fillColor = delegate.fillColor
        polygon.infoWindow = null

        val polygonOverlay = PolygonCircleOverlay(polygon)
        currentPolygon = polygonOverlay.polygon
        this.polygonOverlay = polygonOverlay
        circleOverlay = null
        mapView.overlays.add(polygon)
        mapView.invalidate()
    }

    /**
     * Starts an animated pan and then sets the zoom immediately, so the zoom changes while the pan
     * is still running.
     */
    override fun moveCamera(latLng: LatLng, zoom: Float) {
        mapCenter = latLng
        mapView.controller.animateTo(GeoPoint(latLng.latitude, latLng.longitude))
        mapView.controller.setZoom(zoom.toDouble())
    }

    /**
     * Behaves exactly like moveCamera whatever value the animation argument has.
     */
    override fun animateTo2(latLng: LatLng, zoomLevel: Float, animation: Boolean) {
        mapCenter = latLng
        mapView.controller.animateTo(GeoPoint(latLng.latitude, latLng.longitude))
        mapView.controller.setZoom(zoomLevel.toDouble())
    }

    /**
     * Returns null when the view has no repository, or when building the line throws
     * NullPointerException. The width is fixed at 20 regardless of the options. The click listener
     * returns false, so taps on the line are not consumed.
     */
    override fun addPolyline2(polylineOptionsDelegate: TexturePolylineOptions): PolylineBase? {
        if (mapView == null) return null
        if (mapView.repository == null) return null
        try {
            val polyline = Polyline(mapView)
            // Throws ClassCastException if the native object is not PolylineData; only
            // NullPointerException is caught below.
            val data = polylineOptionsDelegate.getNativeObject() as PolylineData
            polyline.color = data.color
            polyline.width = 20.0f
            polyline.setPoints(data.points)
            polyline.infoWindow = null
            polyline.setOnClickListener { _, _, _ ->
                false
            }
            mapView.overlayManager.add(polyline)
            return PolylineOverlay(polyline)
        } catch (e: NullPointerException) {
            return null
        }
    }

    override fun addMarker(markerOptionDelegate: MarkerOptionsDelegate): MarkerDelegate? {
        if (mapView == null) return null
        // A native object that is not a MarkerItem produces null instead of throwing.
        val item = markerOptionDelegate.getNativeObject() as? MarkerItem ?: return null
        return try {
            val marker = Marker(mapView)
            marker.setIcon(item.icon)
            // A missing rotation or anchor offset falls back to -1f.
            marker.rotation = item.rotation ?: -1.0f
            marker.position = GeoPoint(item.position.latitude, item.position.longitude)
            marker.setAnchor(item.offsetX ?: -1.0f, item.offsetY ?: -1.0f)
            marker.infoWindow = null
            // The marker is appended to the overlay list, so it is drawn above earlier overlays
            // and checked first by dispatchMarkerTap.
            mapView.overlays.add(marker)
            marker.setOnMarkerClickListener(this)
            mapView.invalidate()

            val overlay = MarkerOverlay(marker, mapView)
            // The z-index is applied through the wrapper only after the marker is already in the
            // overlay list.
            item.zIndex?.let { overlay.setZIndex(it) }
            overlay
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Rebuilds the clusterer from scratch. An ordinary device gets one marker rotated to its
     * heading at z 9. A special machine type gets two: a rotated direction marker at z 10 and an
     * unrotated device marker at z 11. If the view has no repository, the method returns mid-loop,
     * before the clusterer is put back on the map.
     */
    override fun addClusters(clusterOptionDelegates: List<DeviceOptions>) {
        markerClusterer.clear()
        for (deviceOption in clusterOptionDelegates) {
            val device = deviceOption.getDevice()
            val isSpecial = DeviceAppUtils.isSpecialMachineType(device.carType)
            if (isSpecial) {
                // 特殊机型额外叠加一个方向 marker
                val builder = MarkerOptions2()
                val customView = MapMarkerFactory.getInstance().createDeviceDirectionMarker(context, device)
                customView?.let { builder.setIcon(it) }
                builder.setPosition(MapUtils2.makeLatLngFromStatus(device.carStatus))
                builder.setAnchor(0.5f, 0.5f)
                builder.setRotate(MapUtils2.adjustRotationInt(device.carStatus.dir))
                builder.setZIndex(10f)

                if (mapView.repository == null) return
                val marker = Marker(mapView)
                val item = builder.getNativeObject() as MarkerItem
                marker.setIcon(item.icon)
                marker.rotation = item.rotation ?: -1.0f
                marker.position = GeoPoint(item.position.latitude, item.position.longitude)
                marker.setAnchor(item.offsetX ?: -1.0f, item.offsetY ?: -1.0f)
                marker.setOnMarkerClickListener { _, _ ->
                    listenerManager.mapMode?.onItemClick(deviceOption)
                    false
                }
                // Each device option is added together with exactly one marker, so a special
                // device appears twice in deviceOptions.
                markerClusterer.deviceOptions.add(deviceOption)
                markerClusterer.add(marker)
            }

            val markerOptions = MarkerOptions2()
            val customView = MapMarkerFactory.getInstance().createDeviceMarker(context, device)
            customView?.let { markerOptions.setIcon(it) }
            markerOptions.setPosition(MapUtils2.makeLatLngFromStatus(device.carStatus))
            markerOptions.setAnchor(0.5f, 0.5f)
            if (!DeviceAppUtils.isSpecialMachineType(device.carType)) {
                markerOptions.setRotate(MapUtils2.adjustRotationInt(device.carStatus.dir))
            }
            // Z values 9, 10 and 11 stack the direction marker between an ordinary device marker
            // and a special device marker.
            markerOptions.setZIndex(if (DeviceAppUtils.isSpecialMachineType(device.carType)) 11f else 9f)

            if (mapView.repository == null) return
            val marker = Marker(mapView)
            val item = markerOptions.getNativeObject() as MarkerItem
            marker.setIcon(item.icon)
            marker.rotation = item.rotation ?: -1.0f
            marker.position = GeoPoint(item.position.latitude, item.position.longitude)
            marker.setAnchor(item.offsetX ?: -1.0f, item.offsetY ?: -1.0f)
            marker.setOnMarkerClickListener { _, _ ->
                listenerManager.mapMode?.onItemClick(deviceOption)
                false
            }
            markerClusterer.deviceOptions.add(deviceOption)
            markerClusterer.add(marker)
        }
        // Clicks on clustered items are routed to the same mapMode.onItemClick callback as direct
        // marker clicks.
        markerClusterer.setOnClusterItemClickListener {
            listenerManager.mapMode?.onItemClick(it)
            false
        }
        // Removing before adding keeps the clusterer in the list exactly once and places it last,
        // so it draws above every other overlay.
        mapView.overlays.remove(markerClusterer)
        mapView.overlays.add(markerClusterer)
        markerClusterer.invalidate()
        mapView.invalidate()
    }

    override fun attachTo(container: ViewGroup){
    }

    /**
     * Removing and re-adding moves the marker to the end of the overlay list, so it draws on top.
     * The overlay callback then receives the new position. Wrappers whose native object is not a
     * Marker are ignored.
     */
    override fun addMarkerAt(marker: MarkerDelegate, latLng: LatLng) {
        if (marker.getNativeObject() !is Marker) return
        val osmMarker = marker.getNativeObject() as Marker
        mapView.overlays.remove(osmMarker)
        osmMarker.position = GeoPoint(latLng.latitude, latLng.longitude)
        mapView.overlays.add(osmMarker)
        listenerManager.overlayCallback?.onPositionChanged(latLng)
        mapView.invalidate()
    }

    /**
     * Same reordering as addMarkerAt, but no overlay callback is fired.
     */
    override fun moveMarker(marker: MarkerDelegate, latLng: LatLng) {
        if (marker.getNativeObject() !is Marker) return
        val osmMarker = marker.getNativeObject() as Marker
        mapView.overlays.remove(osmMarker)
        osmMarker.position = GeoPoint(latLng.latitude, latLng.longitude)
        mapView.overlays.add(osmMarker)
        mapView.invalidate()
    }

    /**
     * Wrappers whose native object is not a Marker are ignored.
     */
    override fun removeMarker(marker: MarkerDelegate) {
        if (marker.getNativeObject() !is Marker) return
        val osmMarker = marker.getNativeObject() as Marker
        mapView.overlays.remove(osmMarker)
        mapView.invalidate()
    }

    override fun updateCarStatus(status: Status) {}
    /**
     * Removes every overlay, including the clusterer and any polygons. circleOverlay stays set, so
     * the next scroll or zoom puts the circle polygon back.
     */
    override fun clear() {
        mapView.overlays.clear()
        mapView.invalidate()
    }

    override fun getLayers(): List<DeviceProvider> = ArrayList()
    override fun start() {}
    fun start2() {}
    /**
     * Only resume and pause forward to the MapView's own lifecycle methods; the other lifecycle
     * hooks do nothing.
     */
    override fun resume() { mapView.onResume() }
    override fun resume2() {}
    override fun pause() { mapView.onPause() }
    override fun pause2() {}
    override fun stop() {}
    override fun destroy() {}
    override fun destroy2() {}

    // ==================== OSM 特有事件处理器 ====================

    override fun onMarkerClick(marker: Marker?, mapView: MapView?): Boolean {
        // markerTapped is set only between onSingleTapUp and its posted runnable, which is exactly
        // the window in which it can suppress that tap's map click.
        if (tapPending) {
            markerTapped = true
        }
        return notifyMarkerClick(marker, mapView)
    }

    override fun onZoom(event: ZoomEvent?): Boolean {
        // The view centre passes through a Google Maps LatLng and MapUtils2 to become the app's
        // LatLng for the drag callback.
        val posEvent = MapPositionEvent().apply {
            latLng = MapUtils2.fromGoogleLatLng(
                com.google.android.gms.maps.model.LatLng(mapView.mapCenter.latitude, mapView.mapCenter.longitude))
        }
        listenerManager.dragCallback?.onMapLocation(posEvent)
        refreshPolygon()
        // Returning true reports the event as handled to osmdroid.
        return true
    }

    /**
     * Same reporting as onZoom, fired on every scroll step.
     */
    override fun onScroll(event: ScrollEvent?): Boolean {
        val posEvent = MapPositionEvent().apply {
            latLng = MapUtils2.fromGoogleLatLng(
                com.google.android.gms.maps.model.LatLng(mapView.mapCenter.latitude, mapView.mapCenter.longitude))
        }
        listenerManager.dragCallback?.onMapLocation(posEvent)
        refreshPolygon()
        return true
    }

    override fun onFirstLayout(v: View?, left: Int, top: Int, right: Int, bottom: Int) {
        // onMapLoaded is sent through zoomCallback. Turning off clipToPadding lets tiles draw into
        // the 600-pixel bottom padding, and removing the listener keeps this method to a single
        // run.
        listenerManager.zoomCallback?.onMapLoaded()
        mapView.setPadding(0, 0, 0, 600)
        mapView.setClipToPadding(false)
        mapView.removeOnFirstLayoutListener(this)
    }

    /**
     * The detector sees every event, but returning false leaves panning and zooming to the
     * MapView.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        gestureDetector?.onTouchEvent(event)
        return false
    }

    /** 地图移动或缩放后，用圆形覆盖物当前的多边形替换旧的多边形 */
    private fun refreshPolygon() {
        // Runs only while a circle is active. If the circle's polygon were null, the old polygon
        // would be removed and nothing would replace it.
        if (circleOverlay != null && currentPolygon != null) {
            mapView.overlays.remove(currentPolygon)
            currentPolygon = circleOverlay?.polygon
            if (currentPolygon != null) {
                mapView.overlays.add(currentPolygon)
            }
        }
    }
}
