/*
 * A FrameLayout that inflates a layout holding a map and wraps it in a MapDelegate from
 * MapFactory, forwarding lifecycle, save-state, hide and low-memory calls to it. updateTrack draws
 * one recorded trip: start and end markers, a textured polyline when there are two or more points,
 * a car marker and, for special machine types, a separate direction marker, and then it fits the
 * camera to the track. After that, setPosition moves the car and direction markers and setRotate
 * turns one of them. The flags set by updateDevice decide which marker turns.
 */
package com.valrevan.immediateposition.ui.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.support.BundleSaver
import com.valrevan.immediateposition.core.support.Destroyable
import com.valrevan.immediateposition.core.support.Haltable
import com.valrevan.immediateposition.core.support.Pausable
import com.valrevan.immediateposition.core.support.Resumable
import com.valrevan.immediateposition.core.support.Startable
import com.valrevan.immediateposition.core.support.Stoppable
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.map.MapMarkerFactory
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.map.History
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.databinding.ViewMapDelegateBinding
import com.valrevan.immediateposition.map.MapCallbacks
import com.valrevan.immediateposition.map.core.MapDelegate
import com.valrevan.immediateposition.map.core.MapFactory
import com.valrevan.immediateposition.map.core.MapItem
import com.valrevan.immediateposition.map.core.PolylineBase
import com.valrevan.immediateposition.map.overlay.MarkerOverlay
import kotlin.jvm.JvmOverloads

class MapDelegateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Destroyable, Stoppable, Resumable, BundleSaver, Startable, Haltable,
    Pausable {

    /**
     * carMarker and deviceMarker are created only while still null and are reused afterwards. The
     * start and end fields are replaced on every updateTrack call.
     */
    private var endMarker: MarkerOverlay? = null
    private var startMarker: MarkerOverlay? = null
    private var deviceMarker: MarkerOverlay? = null
    private var carMarker: MarkerOverlay? = null
    private val binding = ViewMapDelegateBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * This is declared after binding, so the layout is already inflated when the factory is given
     * this view and the R.id.map_view id.
     */
    private val mapView: MapDelegate = MapFactory.createMapDelegate(this, R.id.map_view)
    /**
     * With the defaults, false and true, setRotate turns nothing until updateDevice has run.
     */
    private var rotateWithCar: Boolean = false
    private var fixedDirection: Boolean = true

    private fun addEndMarker(endHistory: History) {
        val endMark =
            (if (LanguageUtils.isChineseRegionSelected()) R.mipmap.ic_end_point else R.mipmap.ic_end_point_en)
        // Of the z-indices used in this view, the end marker (120) ranks above the start marker
        // (110) and below the direction marker (133) and the car marker (135).
        endMarker = addBottomMarker(
            endHistory.latLng, MapFactory.fromResource2(endMark), 120
        )
        // The marker gets a bundle that tags its kind and carries the History record under the key
        // stop_mark_carId.
        endMarker?.restoreState(Bundle().apply {
            putString("type", "endMarker")
            putSerializable("stop_mark_carId", endHistory)
        })
    }

    private fun addStartMarker(startHistory: History) {
        val startIcon =
            (if (LanguageUtils.isChineseRegionSelected()) R.mipmap.ic_start_point else R.mipmap.ic_start_point_en)

        startMarker = addBottomMarker(
            startHistory.latLng, MapFactory.fromResource2(startIcon), 110
        )
        startMarker?.restoreState(Bundle().apply {
            putString("type", "startMarker")
            putSerializable("stop_mark_carId", startHistory)
        })
    }

    private fun createCarIcon(device: Device): MapItem? {
        // A device-specific bitmap is tried first, but only when the device uses a custom icon. If
        // that yields null, the generic marker for the car type is used instead.
        if (device.isCustomIconInUse()) {
            val bitmap = MapMarkerFactory.getInstance().createDeviceMarker(context, device)
            if (bitmap != null) {
                return bitmap
            }
        }
        return MapMarkerFactory.getInstance().createCarMarker(
            context,
            device.carType,
            3
        )
    }

    fun moveCenter(latLng: LatLng, zoom: Float) {
        // The camera is moved first and the map is invalidated afterwards, so the new position is
        // redrawn.
        mapView.moveCamera(latLng, zoom)
        mapView.invalidate()
    }

    override fun resume() {
        this.mapView.resume()
    }


    override fun onHide() {
        this.mapView.onHide()
    }

    override fun onSaveState(savedInstanceState: Bundle?) {
        this.mapView.onSaveState(savedInstanceState)
    }

    fun zoomToFit(positions: List<LatLng>, width: Int, height: Int) {
        this.mapView.zoomToBounds(positions, width, height)
    }

    fun refreshMap() {
        this.mapView.invalidate()
    }

    fun onLowMemory() {
        this.mapView.onLowMemory()
    }

    protected fun addMarker(
        latLng: LatLng,
        descriptor: MapItem?,
        anchorU: Float,
        anchorV: Float,
        rotate: Float,
        zIndex: Int,
    ): MarkerOverlay? {
        // With no icon, this returns null without touching the map. updateTrack then leaves the
        // field null, so creation is tried again on its next call.
        if (descriptor == null) {
            return null
        }
        val markerOptions = this.mapView.getOverlayOptionsFactory().createMarkerOptions()
        markerOptions.setIcon(descriptor)
        markerOptions.setPosition(latLng)
        markerOptions.setAnchor(anchorU, anchorV)
        markerOptions.setRotate(rotate)
        markerOptions.setZIndex(zIndex.toFloat())
        return this.mapView.addMarker(markerOptions)
    }

    protected fun addBottomMarker(
        latLng: LatLng,
        descriptor: MapItem?,
        zIndex: Int,
    ): MarkerOverlay? {
        if (descriptor == null) {
            return null
        }
        val markerOptions = this.mapView.getOverlayOptionsFactory().createMarkerOptions()
        markerOptions.setIcon(descriptor)
        markerOptions.setPosition(latLng)
        // The (0.5, 1) anchor places the icon's bottom centre on the coordinate, so a pin-style
        // icon points at the exact spot.
        markerOptions.setAnchor(0.5f, 1f)
        markerOptions.setZIndex(zIndex.toFloat())
        return this.mapView.addMarker(markerOptions)
    }

    override fun destroy() {
        this.mapView.destroy()
    }

    protected fun addPolyline(
        lineList: List<LatLng>,
        bitmapList: List<Any>,
        index: List<Int>,
    ): PolylineBase? {
        // Width and color are fixed here. The returned polyline is not stored by updateTrack, so
        // this view keeps no handle to it.
        val polylineOptions = this.mapView.getOverlayOptionsFactory().createPolylineOptions()
        polylineOptions.setPositions(lineList)
        polylineOptions.width(8)
        polylineOptions.setCustomTextures(bitmapList, index)
        polylineOptions.setColor(ColorUtils.getColor(R.color.green))
        return mapView.addPolyline2(polylineOptions)
    }

    fun getListenerManager(): MapCallbacks {
        return this.mapView.getListenerManager()
    }

    fun updateTrack(
        mHistoryList: List<History>,
        mPolyLines: List<LatLng>,
        customTextureList: List<Any>,
        textureIndex: List<Int>,
        mDevice: Device,
    ) {
        // mHistoryList must not be empty, because first and last are read before any size check.
        // An empty list throws IndexOutOfBoundsException.
        val first = mHistoryList[0]
        val last = mHistoryList[mHistoryList.size - 1]
        val latLng = first.latLng

        // The start and end markers are added again on every call, and each field reference is
        // replaced.
        addStartMarker(first)
        addEndMarker(last)

        val newAngle: Float = MapUtils2.adjustRotationInt(mDevice.carStatus.dir)
        // A polyline needs at least two points, so a history with one point gets markers only.
        if (CollectionUtils.isNotEmpty(mHistoryList) && mHistoryList.size >= 2) {
            addPolyline(mPolyLines, customTextureList, textureIndex)
        }

        // Both the direction marker and the car marker are placed at the first history point, not
        // the last.
        if (DeviceAppUtils.isSpecialMachineType(mDevice.carType) && deviceMarker == null) {
            deviceMarker = addMarker(
                latLng,
                MapMarkerFactory.getInstance()
                    .createDirectionMarker(context, DeviceAppUtils.getCarStateCode(mDevice)),
                0.5f,
                0.5f,
                newAngle,
                133
            )
        }

        if (carMarker == null) {
            carMarker = addMarker(
                latLng,
                createCarIcon(mDevice),
                0.5f,
                0.5f,
                if (DeviceAppUtils.isNonRotatingCarType(mDevice.carType)) 0f else newAngle,
                135
            )
        }
        // The camera is fitted to the polyline points rather than the history records.
        mapView.zoomToBounds(mPolyLines, SizeUtils.dp2px(100f), SizeUtils.dp2px(40f))
    }

    override fun pause() {
        this.mapView.pause()
    }

    fun clear() {
        this.mapView.pause2()
    }

    fun setPosition(latLng: LatLng) {
        // Both markers move together, and the map is recentred on every call, so the view keeps
        // following the vehicle.
        carMarker?.setPosition(latLng)
        deviceMarker?.setPosition(latLng)
        mapView.setMapCenter(latLng)
        mapView.invalidate()
    }


    fun setRotate(angle: Double) {
        // Only one marker turns. For special machine types it is the direction marker. For other
        // types it is the car marker, unless the type is non-rotating, in which case nothing
        // turns.
        if (rotateWithCar) {
            deviceMarker?.setRotate(angle.toFloat())
        } else if (!fixedDirection) {
            carMarker?.setRotate(angle.toFloat())
        }
    }

    override fun start() {
        this.mapView.start()
    }

    override fun stop() {
        this.mapView.stop()
    }

    fun updateDevice(mDevice: Device?) {
        if (mDevice == null) {
            return
        }
        // A null device or a missing status leaves the flags and the map centre unchanged.
        val status = mDevice.carStatus ?: return
        // These flags are what setRotate reads to choose which marker to turn.
        rotateWithCar = DeviceAppUtils.isSpecialMachineType(mDevice.carType)
        fixedDirection = DeviceAppUtils.isNonRotatingCarType(mDevice.carType)
        this.mapView.setMapCenter(LatLng(status.latc, status.lonc))
    }

    /**
     * 判断目标点是否不在屏幕内
     */
    fun isOutOfView(latLng: LatLng): Boolean {
        // The visible area is taken as twice the centre point's screen coordinates. For example, a
        // centre at (540, 960) gives bounds of 0..1080 by 0..1920, and a point outside either
        // range counts as off screen.
        return try {
            val point = this.mapView.getCenterScreenPoint() ?: return false
            val mapPoint = this.mapView.toScreenPoint(latLng)
            // A failed conversion, like an exception below, returns false, so the point is treated
            // as on screen.
            if (mapPoint == null) return false
            if (mapPoint.x < 0 || mapPoint.x > point.x * 2) return true
            if (mapPoint.y < 0 || mapPoint.y > point.y * 2) return true
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
