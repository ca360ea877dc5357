/*
 * Wraps a Device as a Baidu cluster item, supplying the clustering code with its position, icons,
 * type and rotation. Both icons are first looked up in the shared bitmap map from DeviceAppUtils,
 * using the device's carMarkerKey or carDirKey. They are built through MapMarkerFactory only on a
 * miss, with a bundled resource as fallback. Both lateinit fields must be assigned, by the
 * two-argument constructor or directly, before any getter runs.
 */
package com.valrevan.immediateposition.map.baidu.clusterutil.clustering.custom

import android.content.Context
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.model.LatLng
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.map.MapMarkerFactory
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.map.baidu.clusterutil.clustering.ClusterItem

class BaiduDeviceClusterItem : ClusterItem {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, so an item made
     * with the empty constructor fails on every getter until set.
     */
    override lateinit var device: Device
    lateinit var context: Context

    /**
     * Leaves device and context unassigned; callers must fill both before use.
     */
    constructor()

    constructor(context: Context, device: Device) {
        this.context = context
        this.device = device
    }

    // 生成本地图标
    private fun buildMarkerIcon(device: Device): BitmapDescriptor {
        val deviceMarker =
            MapMarkerFactory.getInstance().createDeviceMarker(context, device)
        // The safe cast falls back to the fixed resource when the factory returns null or its
        // native object is not a Baidu BitmapDescriptor.
        return deviceMarker?.getNativeObject() as? BitmapDescriptor ?: BitmapDescriptorFactory.fromResource(R.mipmap.state_3_2)
    }

    // 生成本地图标
    private fun buildDirectionIcon(device: Device): BitmapDescriptor {
        val deviceMarker =
            MapMarkerFactory.getInstance().createDeviceDirectionMarker(context, device)
        return deviceMarker?.getNativeObject() as? BitmapDescriptor ?: BitmapDescriptorFactory.fromResource(R.mipmap.state_3_2)
    }

    override fun getMarkerIcon(): BitmapDescriptor {
        var markerIcon = DeviceAppUtils.getBitmapDescriptorMap()[device.carMarkerKey]
        if (markerIcon == null) {
            markerIcon = buildMarkerIcon(device)
            // 只有ready的时候才缓存
            if (MapMarkerFactory.getInstance().isCustomIconReady(device)) {
                DeviceAppUtils.getBitmapDescriptorMap()[device.carMarkerKey] = markerIcon
            }
        }
        return markerIcon
    }

    override fun getDirectionIcon(): BitmapDescriptor {
        var directionIcon = DeviceAppUtils.getBitmapDescriptorMap()[device.carDirKey]
        if (null == directionIcon) {
            directionIcon = buildDirectionIcon(device)
            // Unlike the marker icon, the first direction icon built, fallback included, is stored
            // without condition and reused for every later device sharing this carDirKey.
            DeviceAppUtils.getBitmapDescriptorMap()[device.carDirKey] = directionIcon
        }
        return directionIcon
    }

    override fun getPosition(): LatLng {
        val location = device.carStatus
        // A device without status is placed at latitude 0, longitude 0 rather than being left out
        // of clustering.
        return if (location != null) LatLng(location.latc, location.lonc) else LatLng(0.0, 0.0)
    }

    val carType: Int
        get() = device.carType

    val direction: Float
        get() {
            val status = device.carStatus
            // Without status the rotation is 0; otherwise the raw dir value goes through
            // MapUtils2.adjustRotationInt.
            return if (status != null) MapUtils2.adjustRotationInt(status.dir) else 0f
        }

}
