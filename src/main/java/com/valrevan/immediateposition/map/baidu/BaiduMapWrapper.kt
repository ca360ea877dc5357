/*
 * Adapts a Baidu TextureMapView, looked up inside the given root view, to the app's MapDelegate
 * interface. The constructor configures the view and the map, then registers this object as the
 * map's click, marker-click, status-change and load listener. Those Baidu events are converted to
 * the app's types through MapUtils2 and passed to whichever callbacks are set on the shared
 * MapCallbacks instance. Overlay methods unwrap the Baidu option objects held by the app's option
 * wrappers, add them to the map and wrap the returned overlay. Most camera methods animate rather
 * than jump, and the host must forward resume, pause and destroy to drive the map view's
 * lifecycle.
 */
package com.valrevan.immediateposition.map.baidu

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.Circle
import com.baidu.mapapi.map.CircleOptions
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.PolygonOptions
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLngBounds
import com.blankj.utilcode.util.ScreenUtils
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.data.entity.car.Status
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.data.entity.map.Location
import com.valrevan.immediateposition.map.MapCallbacks
import com.valrevan.immediateposition.map.DeviceProvider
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

class BaiduMapWrapper(private val rootView: View, mapResId: Int) : MapDelegate,
   BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener,
   BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMapLoadedCallback,
   InfoWindow.OnInfoWindowClickListener
{

   // Construction fails if mapResId does not resolve to a TextureMapView inside rootView.
   private val mapView: TextureMapView =  rootView.findViewById<TextureMapView>(mapResId)!!
   private val baiduMap: BaiduMap
   private val optionsFactory: OverlayOptionsFactory
   private val context: Context = rootView.context
   // Holds the optional callbacks that the Baidu listener methods below forward to; it is cleared
   // in destroy.
   private val listenerManager = MapCallbacks()

    init {
        // The view is configured before its map is read, and baiduMap is assigned only in this
        // block, so the listener registrations and configureMap have to come after that
        // assignment.
        configureMapView(mapView)
        baiduMap = mapView.map
        baiduMap.setOnMapClickListener(this)
        baiduMap.setOnMarkerClickListener(this)
        baiduMap.setOnMapStatusChangeListener(this)
        baiduMap.setOnMapLoadedCallback(this)
        optionsFactory = BaiduOverlayOptionsFactory()

        configureMap(baiduMap)
    }

    // Turns on indoor maps and the my-location layer, and turns off the compass and the tilt
    // (overlooking) gesture.
    private fun configureMap(baiduMap: BaiduMap){
        baiduMap.setIndoorEnable(true)
        baiduMap.uiSettings.isCompassEnabled = false
        baiduMap.uiSettings.isOverlookingGesturesEnabled = false
        baiduMap.isMyLocationEnabled = true
        // NORMAL mode leaves the camera where it is when location data arrives, true shows the
        // heading from the location data's direction, and null keeps Baidu's default location
        // icon.
        baiduMap.setMyLocationConfiguration(
            MyLocationConfiguration(
               MyLocationConfiguration.LocationMode.NORMAL, true, null))
    }
    private fun configureMapView(mapView: TextureMapView){
        mapView.showScaleControl(true)
        mapView.showZoomControls(false)//不显示缩放按钮
    }

    override fun getMapName(): String{
        return ""
    }

    override fun getNativeObject() :Any {
        return baiduMap
    }

    override fun getListenerManager(): MapCallbacks {
        return listenerManager
    }


    override fun getOverlayOptionsFactory(): OverlayOptionsFactory {
        return optionsFactory
    }

    override fun setMapPadding(padding: Int) {
        // Baidu takes left, top, right and bottom, so one value pads every side equally.
        baiduMap.setViewPadding(padding, padding, padding, padding)
    }

    override fun setPaddingBottom(y: Int) {

    }

    // This moves the screen point where the map target is drawn, rather than adding padding. x
    // stays at half of ScreenUtils.getScreenWidth(). y is half of ScreenUtils.getAppScreenHeight() raised by twice the padding: with ScreenUtils.getAppScreenHeight() = 2000
    // and y = 100, y becomes 1000 - 200 = 800.
    override fun setPaddingTop(y: Int) {
        // 设置地图中心点在屏幕上的位置
        val centerScreen = Point()
        centerScreen.x = ScreenUtils.getScreenWidth() / 2
        centerScreen.y = ScreenUtils.getAppScreenHeight() / 2 - y * 2
        val status: MapStatus = MapStatus.Builder().targetScreen(centerScreen).build()
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(status))
    }

    override fun isMapLoaded(): Boolean {
        return false
    }

    override fun invalidate() {

    }

    override fun animateTo2(latLng: LatLng, zoomLevel: Float, animation: Boolean) {
        // 设置中心点
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(MapUtils2.toBaiduLatLng(latLng), zoomLevel))
    }

    override fun moveCamera(latLng: LatLng, zoomLevel: Float) {
        System.out.print("${latLng.longitude}====${latLng.latitude}")
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(MapUtils2.toBaiduLatLng(latLng), zoomLevel))
    }

    // Must be called from the host's resume so the map view starts rendering again; pause is its
    // counterpart.
    override fun resume() {
        mapView.onResume()
    }

    override fun setMapCenter(latLng: LatLng) {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(MapUtils2.toBaiduLatLng(latLng)))
    }

    override fun setZoomRange(minZoomLevel: Float, maxZoomLevel: Float) {
        // Baidu's setter takes the maximum first, so the arguments are passed in the reverse of
        // this method's order.
        baiduMap.setMaxAndMinZoomLevel(maxZoomLevel, minZoomLevel)
    }

    override fun updateCarStatus(status: Status) {

    }

    override fun onHide() {

    }

    // Returns the screen point where the map target is drawn, which setPaddingTop moves.
    override fun getCenterScreenPoint(): Point? {
        return baiduMap.mapStatus.targetScreen
    }

    override fun addMarkerAt(markerOptionDelegate: MarkerOverlay, nowLatLng: LatLng) {

    }

    override fun onSaveState(savedInstanceState: Bundle?) {

    }

    override fun addPolyline2(polylineOptionsDelegate: TexturePolylineOptions): PolylineBase? {
        // A delegate that is not backed by Baidu PolylineOptions yields null, and nothing is
        // drawn.
        val opt = polylineOptionsDelegate.getNativeObject() as? PolylineOptions ?: return null
        // addOverlay returns a general Overlay; for polyline options it is a Polyline, which is
        // wrapped for the caller.
        val polyline = baiduMap.addOverlay(opt) as Polyline
        return BaiduPolylineOverlay(polyline)
    }

    override fun setZoom2(zoomLevel: Float) {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(zoomLevel))
    }

    // Unlike fitPositions, width and height give the pixel size of the area the bounds are fitted
    // into.
    override fun zoomToBounds(positions: List<LatLng>, width: Int, height: Int) {
        val builder = LatLngBounds.Builder()
        for (position in positions) {
            builder.include(MapUtils2.toBaiduLatLng(position))
        }
        val update = MapStatusUpdateFactory.newLatLngBounds(builder.build(), width, height)
        baiduMap.animateMapStatus(update)
    }

    override fun addClusters(clusterOptionDelegates: List<DeviceOptions>) {

    }

    // Fits every position into the whole map view.
    override fun fitPositions(positions: List<LatLng>) {
        val builder = LatLngBounds.Builder()
        for (position in positions) {
            builder.include(MapUtils2.toBaiduLatLng(position))
        }
        val update = MapStatusUpdateFactory.newLatLngBounds(builder.build())
        baiduMap.animateMapStatus(update)
    }

    override fun setTrafficEnabled(enable: Boolean) {

    }

    // Converts to Baidu coordinates first, then asks the map's current projection for the pixel
    // position.
    override fun toScreenPoint(latLng: LatLng): Point? {
        val point: Point? = baiduMap.projection
            .toScreenLocation(MapUtils2.toBaiduLatLng(latLng))
        return point
    }

    override fun onInfoWindowClick() {
        listenerManager.locationCallback
    }

    // Removes every overlay on the map, including those whose wrappers were returned by the add
    // methods.
    override fun clear() {
        baiduMap.clear()
    }
    override fun addCircle2(circleOptionDelegate: CircleOptions2): CircleOverlay? {
        // A delegate that is not backed by Baidu CircleOptions yields null, and no circle is
        // added.
        val opt = circleOptionDelegate.getNativeObject() as? CircleOptions ?: return null
        val circle = baiduMap.addOverlay(opt) as Circle
        return BaiduCircleOverlay(circle)
    }

    // Callbacks are cleared after the view is destroyed, so no later map events reach the
    // listeners.
    override fun destroy() {
        mapView.onDestroy()
        listenerManager.clearCallbacks()
    }

    override fun getMapCenter(): LatLng? {
        return MapUtils2.fromBaiduLatLng(baiduMap.mapStatus.target)
    }

    override fun addMarker(markerOptionDelegate: MarkerOptions2): MarkerOverlay? {
        // Returns null when the options are not Baidu MarkerOptions; otherwise the added Marker is
        // wrapped in a BaiduMarker.
        val markerOpts = markerOptionDelegate.getNativeObject() as? MarkerOptions ?: return null

        val amarker = baiduMap.addOverlay(markerOpts) as Marker
        return BaiduMarker(amarker)
    }

    override fun getLayers(): List<DeviceProvider> {
        return emptyList()
    }

    override fun getMapType(): Int {
        return baiduMap.mapType
    }

    override fun getZoomLevel(): Float {
        return baiduMap.mapStatus.zoom
    }

    override fun isTrafficEnabled(): Boolean {
        return baiduMap.isTrafficEnabled
    }

    override fun removeMarker(markerDelegate: MarkerOverlay) {

    }

    override fun addPolygon(polygonOptionsDelegate: PolylineOptions2) {
        val polygonOptions: PolygonOptions? = polygonOptionsDelegate.getNativeObject() as? PolygonOptions
        // Nothing is drawn for a delegate that is not backed by Baidu PolygonOptions, for missing
        // points or for fewer than two points. Two points go on as a line and three or more as a
        // polygon.
        if (polygonOptions != null && polygonOptions.points != null && polygonOptions.points.size >= 2) {
            // 两个点无法构成多边形，改用折线绘制
            if (polygonOptions.points.size == 2) {
                // The line copies only the stroke's color and width from the polygon options, so
                // fill settings are dropped.
                val lineOptions = PolylineOptions()
                lineOptions.color(polygonOptions.stroke.color)
                lineOptions.width(polygonOptions.stroke.strokeWidth)
                val bundle: Bundle = Bundle()
                bundle.putBoolean("polyline_temp", true) // 标记为由多边形转换的临时折线
                lineOptions.extraInfo(bundle)
                lineOptions.points(polygonOptions.points)
                baiduMap.addOverlay(lineOptions)
            } else if (polygonOptions.points.size > 2) {
                baiduMap.addOverlay(polygonOptions)
            }
        }
    }

    override fun setScrollEnabled(enable: Boolean) {
        baiduMap.uiSettings.isScrollGesturesEnabled = enable
    }

    override fun setMapType(mapType: Int) {
       baiduMap.mapType = mapType
    }

    override fun start() {

    }

    override fun stop() {

    }

    override fun moveMarker(markerOptionDelegate: MarkerOverlay, latLng:LatLng){

    }

    override fun attachTo(view: ViewGroup) {

    }

    // Feeds the my-location layer enabled in configureMap: radius becomes the accuracy circle and
    // direction the heading.
    override fun locate(location: Location) {
        val locData = MyLocationData.Builder()
            .accuracy(location.radius)
            .direction(location.direction).latitude(location.latitude)
            .longitude(location.longitude).build()
        baiduMap.setMyLocationData(locData)
    }

    // Forwards only when a click callback is set, with the Baidu point converted back to the app's
    // LatLng.
    override fun onMapClick(latLng: com.baidu.mapapi.model.LatLng?) {
        val callback = listenerManager.clickCallback
        if (callback != null) {
            callback.onMapClick(MapUtils2.fromBaiduLatLng(latLng))
        }
    }

    override fun onMapPoiClick(poi: MapPoi?) {

    }

    override fun onMapStatusChangeStart(status: MapStatus?, reason: Int) {

    }

    override fun onMapStatusChangeStart(status: MapStatus?) {
    }

    override fun onMapStatusChange(status: MapStatus?) {

    }

    // Reports the camera target to the drag callback, if one is set, once a status change such as
    // a drag or zoom finishes.
    override fun onMapStatusChangeFinish(status: MapStatus?) {
        val pos: MapPositionEvent = MapPositionEvent()
        pos.latLng = MapUtils2.fromBaiduLatLng(status?.target)
        val dragCallback = listenerManager.dragCallback
        if (dragCallback != null) {
            dragCallback.onMapLocation(pos)
        }
    }

    // The load event is passed to the zoom callback.
    override fun onMapLoaded() {
        val zoomCallback = listenerManager.zoomCallback
        if (zoomCallback != null) {
            zoomCallback.onMapLoaded()
        }
    }

    // Returning the callback's result lets it decide whether the click is consumed; with no
    // callback, false leaves Baidu's own handling in place.
    override fun onMarkerClick(marker: Marker?): Boolean {
        if (marker == null) return false
        val statCallback = listenerManager.statusCallback
        if (statCallback != null) {
            return statCallback.onMarkerClick(MapUtils2.wrapBaiduMarker(marker))
        }
        return false
    }

    override fun zoomIn() {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn())
    }

    override fun zoomOut() {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut())
    }

    // Behaves the same as setZoom2: both animate to the given level.
    override fun zoomTo(zoomLevel: Float) {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(zoomLevel))
    }

    override fun pause() {
        mapView.onPause()
    }

    override fun pause2() {

    }

    override fun resume2() {

    }

    // Only hides any open info window; the map view and its callbacks stay alive.
    override fun destroy2() {
        baiduMap.hideInfoWindow()
    }

}
