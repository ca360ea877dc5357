/*
 * Defines what each map backend must provide: camera and zoom control, overlays (markers, circles,
 * polylines, polygons, clusters), map settings, coordinate conversion, and lifecycle hooks from
 * the support interfaces. Overlays are made by asking getOverlayOptionsFactory for an options
 * object, filling it, and handing it to the matching add method, which returns the created overlay
 * or null. Many members have empty or fixed defaults, so a backend overrides only what it
 * supports. showInfoWindow is built solely from getOverlayOptionsFactory and addMarker, so every
 * backend gets it.
 */
package com.valrevan.immediateposition.map.core

import android.graphics.Point
import android.view.ViewGroup
import com.valrevan.immediateposition.core.support.BundleSaver
import com.valrevan.immediateposition.core.support.Destroyable
import com.valrevan.immediateposition.core.support.Haltable
import com.valrevan.immediateposition.core.support.Pausable
import com.valrevan.immediateposition.core.support.Resumable
import com.valrevan.immediateposition.core.support.Startable
import com.valrevan.immediateposition.core.support.Stoppable
import com.valrevan.immediateposition.data.entity.car.Status
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.data.entity.map.Location
import com.valrevan.immediateposition.map.DeviceProvider
import com.valrevan.immediateposition.map.MapCallbacks
import com.valrevan.immediateposition.map.overlay.CircleOverlay
import com.valrevan.immediateposition.map.overlay.MarkerOverlay
import com.valrevan.immediateposition.map.overlay.options.CircleOptions2
import com.valrevan.immediateposition.map.overlay.options.DeviceOptions
import com.valrevan.immediateposition.map.overlay.options.MarkerOptions2
import com.valrevan.immediateposition.map.overlay.options.OverlayOptionsFactory
import com.valrevan.immediateposition.map.overlay.options.PolylineOptions2
import com.valrevan.immediateposition.map.overlay.options.TexturePolylineOptions

/**
 * 地图实现类入口，具备基本地图能力
 */
interface MapDelegate : Taggable, BundleSaver, Destroyable, Pausable, Resumable, Startable,
    Haltable, Stoppable {

    /**
     * 获取整个地图图层数据
     */
    fun getLayers(): List<DeviceProvider>

    /**
     * 获取地图名称
     */
    fun getMapName(): String


    /**
     * 使地图画面无效（与Android系统传递概念相似），以强制地图尽早重新绘制地图覆盖层等内容以应对必要的变更
     */
    fun invalidate()

    /**
     * 调整地图缩放范围
     *
     * @param minZoomLevel 地图最小缩放级别
     * @param maxZoomLevel 地图最大缩放级别
     */
    fun setZoomRange(minZoomLevel: Float, maxZoomLevel: Float)


    /**
     * 添加多边形覆盖层
     *
     * @param polygonOptionsDelegate 多边形配置
     */
    fun addPolygon(polygonOptionsDelegate: PolylineOptions2)

    /**
     * Source of backend-specific options objects; showInfoWindow uses it to build its window
     * marker.
     */
    fun getOverlayOptionsFactory(): OverlayOptionsFactory

    fun fitPositions(positions: List<LatLng>)

    fun zoomToBounds(positions: List<LatLng>, width: Int, height: Int)

    fun zoomTo(zoomLevel: Float)

    fun zoomOut()

    fun zoomIn()

    fun addCircle2(circleOptionDelegate: CircleOptions2): CircleOverlay?

    fun addMarker(markerOptionDelegate: MarkerOptions2): MarkerOverlay?

    fun attachTo(view: ViewGroup)

    fun animateTo2(latLng: LatLng, zoomLevel: Float, animation: Boolean)

    fun locate(location: Location)


    /**
     * 获取地图的监听管理器
     */
    fun getListenerManager(): MapCallbacks


    /**
     * 开启/关闭地图路况功能
     *
     * @param enable true为开启
     */
    fun setTrafficEnabled(enable: Boolean)

    /**
     * 地图路况功能是否开启
     */
    fun isTrafficEnabled(): Boolean

    /**
     * 开启/关闭地图手势功能
     *
     * @param enable true为开启
     */
    fun setScrollEnabled(enable: Boolean)

    /**
     * 显示类型
     */
    fun getMapType(): Int

    fun setMapType(mapType: Int)

    fun getCenterScreenPoint(): Point?

    /**
     * 获取中点屏幕内经纬度
     */
    fun getMapCenter(): LatLng?

    fun updateCarStatus(status: Status)

    /**
     * 获取缩放等级
     */
    fun getZoomLevel(): Float

    fun setZoom2(zoomLevel: Float)

    fun setMapCenter(latLng: LatLng)

    fun moveCamera(latLng: LatLng, zoomLevel: Float)

    fun toScreenPoint(latLng: LatLng): Point?

    fun addClusters(clusterOptionDelegates: List<DeviceOptions>)

    /**
     * 向地图添加一条线段
     */
    fun addPolyline2(polylineOptionsDelegate: TexturePolylineOptions): PolylineBase?

    /**
     * 移动“图钉”（根据经纬度）
     */
    fun moveMarker(markerOptionDelegate: MarkerOverlay, latLng: LatLng)

    fun addMarkerAt(markerOptionDelegate: MarkerOverlay, nowLatLng: LatLng)

    fun removeMarker(markerDelegate: MarkerOverlay)

    /**
     * 类似谷歌地图，设置指定位置距离顶部或底部的距离
     */
    fun setPaddingTop(y: Int)

    fun setPaddingBottom(y: Int)

    /** Keeps map content the given pixels clear of every edge; maps without view padding ignore it. */
    fun setMapPadding(padding: Int) {}

    /**
     * The default does nothing, so a window marker added by showInfoWindow stays on the map until
     * removed another way, such as removeMarker.
     */
    fun hideInfoWindow() {}

    /**
     * Draws the adapter's view as a marker whose bottom centre stands yOffset px above the marker's
     * position. Returns that window marker (null without a marker position), so a screen can tell
     * clicks on it apart.
     */
    fun showInfoWindow(adapter: InfoWindowAdapter, marker: MarkerOverlay?, yOffset: Int): MarkerOverlay? {
        // Returns null before the adapter is asked for a view when the marker is null or has no
        // position.
        val position = marker?.getPosition() ?: return null
        val view = adapter.getInfoWindow(marker)
        // A view never measured reports height 0; measuring with UNSPECIFIED lets it take its
        // natural size so the anchor below has a real height.
        if (view.measuredHeight <= 0) {
            val unspecified = android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED)
            view.measure(unspecified, unspecified)
        }
        val options = getOverlayOptionsFactory().createMarkerOptions()
        // fromView2 converts with the backend picked by the configured map type, and may
        // re-measure and lay out the view if its layout params give fixed sizes.
        options.setIcon(MapFactory.fromView2(view))
        options.setPosition(position)
        val height = view.measuredHeight
        // Anchor y is a fraction of icon height from the top, so 1 puts the bottom on the position
        // and each extra yOffset/height lifts it. Example: height 100, yOffset 20 gives 1.2,
        // bottom 20 px above the point. With height 0 the offset is dropped.
        options.setAnchor(0.5f, if (height > 0) 1f + yOffset.toFloat() / height else 1f)
        // Whatever addMarker returns, null included, is passed back to the caller.
        return addMarker(options)
    }

    /**
     * These hooks default to no-ops so backends without the matching SDK call need not implement
     * them.
     */
    fun onLowMemory() {}

    fun refresh() {}

    fun resume2() {}

    fun pause2() {}

    fun destroy2() {}

    override fun onHide() {}

    fun setClusterEnabled(enabled: Boolean) {}

    /**
     * Defaults to false, consistent with setClusterEnabled doing nothing by default.
     */
    fun isClusterEnabled(): Boolean = false

    /**
     * 原生地图对象（如BaiduMap、GoogleMap、osmdroid MapView）
     */
    fun getMap(): Any = getNativeObject()

    fun clear()

    fun isMapLoaded(): Boolean


}
