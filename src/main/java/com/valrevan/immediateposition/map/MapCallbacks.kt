/*
 * Holds one nullable map listener for each kind of map event, so map code can register, replace
 * and drop them in one place. Each set or add method only overwrites one property, so a second
 * registration replaces the first and passing null removes it. removeAllListeners and
 * clearCallbacks reset the stored listeners together, but statusCallback is not among those they
 * reset. switchDeviceEvent and locationCallback have no backing field and always read as null.
 */
package com.valrevan.immediateposition.map

import com.valrevan.immediateposition.map.callback.CameraCallback
import com.valrevan.immediateposition.map.callback.CameraIdleCallback
import com.valrevan.immediateposition.map.callback.ClusterClickCallback
import com.valrevan.immediateposition.map.callback.DragCallback
import com.valrevan.immediateposition.map.callback.InfoWindowCallback
import com.valrevan.immediateposition.map.callback.LatLngCallback
import com.valrevan.immediateposition.map.callback.LocationCallback2
import com.valrevan.immediateposition.map.callback.MapClickCallback
import com.valrevan.immediateposition.map.callback.MapLoadedCallback
import com.valrevan.immediateposition.map.callback.MarkerClickCallback
import com.valrevan.immediateposition.map.callback.SwitchDeviceCallback

class MapCallbacks {
    
    var statusCallback: MarkerClickCallback? = null
        set(value) {
            field = value
        }
    
    var clickCallback: MapClickCallback? = null
        set(value) {
            field = value
        }

    var dragCallback: DragCallback? = null
        set(value) {
            field = value
        }

    var zoomCallback: MapLoadedCallback? = null
        set(value) {
            field = value
        }

    var mapMode: ClusterClickCallback? = null
        set(value) {
            field = value
        }

    var markerCallback: CameraIdleCallback? = null
        set(value) {
            field = value
        }

    /**
     * Has no setter here; clearCallbacks is the only code in this class that writes it.
     */
    private var cameraCallback: CameraCallback? = null

    var infoWindowCallback: InfoWindowCallback? = null
        set(value) {
            field = value
        }

    var overlayCallback: LatLngCallback? = null
        set(value) {
            field = value
        }

    /**
     * Computed on each read and always null, so nothing can be stored here.
     */
    val switchDeviceEvent: SwitchDeviceCallback?
        get() = null

    val locationCallback: LocationCallback2?
        get() = null
    
    /**
     * Stored in statusCallback, which clearCallbacks leaves in place.
     */
    fun setOnMarkerClickListener(listener: MarkerClickCallback?) {
        statusCallback = listener
    }

    fun setOnMapClickListener(listener: MapClickCallback?) {
        clickCallback = listener
    }

    fun addDragCallback(listener: DragCallback?) {
        dragCallback = listener
    }

    fun setOnMapLoadedListener(listener: MapLoadedCallback?) {
        zoomCallback = listener
    }

    /**
     * The listener lands in the property named mapMode.
     */
    fun setOnClusterItemClickListener(listener: ClusterClickCallback?) {
        mapMode = listener
    }

    /**
     * Stored in markerCallback, despite the type name.
     */
    fun setOnMapCenterChangeListener(listener: CameraIdleCallback?) {
        markerCallback = listener
    }

    fun setOnStreetViewLoadListener(listener: InfoWindowCallback?) {
        infoWindowCallback = listener
    }

    fun setOnCarMoveListener(listener: LatLngCallback?) {
        overlayCallback = listener
    }

    /**
     * Delegates to clearCallbacks, so both names reset the same set of listeners.
     */
    fun removeAllListeners() = clearCallbacks()

    fun clearCallbacks() {
        clickCallback = null
        dragCallback = null
        zoomCallback = null
        mapMode = null
        markerCallback = null
        cameraCallback = null
        infoWindowCallback = null
        overlayCallback = null
    }
}
