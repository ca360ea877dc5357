/*
 * Shows one device's live position on a small map inside an attach-style popup. Once the map
 * reports it has loaded, the popup adds a car marker, plus a direction marker for special machine
 * types, and draws the latest stored status. Each later status picks a speed band, which chooses
 * one of three arrow textures. It then extends a history polyline and animates the markers and a
 * short running polyline from the previous point to the new one over eight seconds.
 * updateLinePath, its animator callbacks and updateCarMarker all share preLatLng, lineList and
 * textureIndexs. Map pause, resume, start, stop and destroy follow the owner's lifecycle through
 * the DefaultLifecycleObserver overrides.
 */
package com.valrevan.immediateposition.ui.widget.pop

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ColorUtils
import com.lxj.xpopup.core.AttachPopupView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.map.LatLngAngleUtil
import com.valrevan.immediateposition.core.util.map.MapMarkerFactory
import com.valrevan.immediateposition.core.util.map.MapTypeResolver
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.data.constant.DeviceModelFeatures
import com.valrevan.immediateposition.data.entity.car.CarAndStatus
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.car.Status
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.databinding.XpopupVideoMapBinding
import com.valrevan.immediateposition.map.core.MapDelegate
import com.valrevan.immediateposition.map.core.MapFactory
import com.valrevan.immediateposition.map.core.MapItem
import com.valrevan.immediateposition.map.core.PolylineBase
import com.valrevan.immediateposition.map.overlay.MarkerOverlay
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView

/**
 * mDevice is updated in place by syncDeviceInfo and getCarAndStatus, so later icon and rotation
 * choices read the newest car type and status; implementing LockCarListener lets the lock toggle
 * recenter the map.
 */
class VideoMapXPopup(context: Context, var mDevice: Device) : AttachPopupView(context),
    PositionItselfView.LockCarListener, DefaultLifecycleObserver {

    private var mBinding: XpopupVideoMapBinding? = null
    private var carMarker: MarkerOverlay? = null
    private var mMapAnimator: ValueAnimator? = null
    private var dirMarker: MarkerOverlay? = null
    private var historyMarker: PolylineBase? = null
    private var runningMarker: PolylineBase? = null
    /**
     * When set, this value replaces runStatus on every status later passed to getCarAndStatus.
     */
    private var machineRunStatus: Int? = null
    /**
     * Stays false until the map-loaded callback runs; until then getCarAndStatus only stores the
     * status and setMachineRunStatus skips marker refreshes.
     */
    private var isFinishInit = false
    /**
     * Last point the car has fully reached; it advances only when an animation ends or is
     * cancelled, so during an animation it still holds the segment start.
     */
    private var preLatLng: LatLng? = null
    /**
     * Speed band 0, 1 or 2, used as an index into customTextureList for every point and running
     * segment added afterwards.
     */
    private var speedPosition = 0
    /**
     * Starts true, so the map follows the car until the lock view reports otherwise through
     * onLockCar.
     */
    private var isLockCar = true
    private var isSecondModel: Boolean = false

    protected var mapWrapper: MapDelegate? = null

    private val polyline = ArrayList<LatLng>()// 轨迹点集合
    /**
     * Points of the history polyline; every append here is paired with an append to textureIndexs,
     * so both lists keep the same length and point i uses texture textureIndexs[i].
     */
    private var lineList: MutableList<LatLng> = ArrayList()
    private val textureIndexs: MutableList<Int> = ArrayList<Int>()


    //新轨迹
    private val customTextureList: MutableList<Any> = mutableListOf()

    //轨迹颜色
    private var speedOne = 100
    private var speedTwo = 120


    /**
     * 添加轨迹线
     */
    private fun addPolyLine(
        lineList: List<LatLng>, bitmapList: List<Any>, index: List<Int>,
    ): PolylineBase? {
        // Yields null when no map delegate exists; callers keep that null and try again on the
        // next update.
        return mapWrapper?.let {
            val polylineOptions = it.getOverlayOptionsFactory().createPolylineOptions()
            polylineOptions.setPositions(lineList)
            polylineOptions.width(22)
            polylineOptions.setCustomTextures(bitmapList, index)
            polylineOptions.setColor(ColorUtils.getColor(R.color.green))
            it.addPolyline2(polylineOptions)
        }
    }

    /**
     * 添加一个新的Marker对象
     *
     * @param childItem    Marker位置
     * @param childItem2   Marker图标
     * @param counter      对图标横向方向的偏移程度（0.5为图标横向中点）
     * @param anchorHeight 对图标纵向方向的偏移程度（以图标本身纵厚为基数，偏移值是纵厚的倍数，0.5为图标纵向中点，1为图标纵向底端）
     * @param rotation     Marker角度
     * @param zIndex       Marker层位置高低（越高遮盖越厚）
     * @return marker对象，图标或地图为空时返回null
     */
    private fun addMarker(
        childItem: com.valrevan.immediateposition.data.entity.map.LatLng,
        childItem2: MapItem?, counter: Float, anchorHeight: Float, rotation: Float, zIndex: Int
    ): MarkerOverlay? {
        // Returns from inside the nested lets only when both the icon and the map are present;
        // otherwise execution falls through to the null below.
        childItem2?.let {
            mapWrapper?.let {
                val markerOptions = it.getOverlayOptionsFactory().createMarkerOptions()
                markerOptions.setIcon(childItem2)
                markerOptions.setPosition(childItem)
                markerOptions.setAnchor(counter, anchorHeight)
                markerOptions.setRotate(rotation)
                markerOptions.setZIndex(zIndex.toFloat())
                return mapWrapper?.addMarker(markerOptions)
            }
        }
        return null
    }


    /**
     * 车辆当前位置点
     *
     * @param carItem      车辆详情
     * @param anchorHeight 对图标纵向方向的偏移程度（以图标本身纵厚为基数，偏移值是纵厚的倍数，0.5为图标纵向中点，1为图标纵向底端）
     * @return marker对象
     */
    private fun createCarMarker(carItem: Device?, anchorHeight: Float): MarkerOverlay? {
        // The heading comes from the status dir through adjustRotation, but non-rotating car types
        // are drawn at 0; z-index 999 keeps the car above the direction marker at 998.
        return if (carItem != null && carItem.carStatus != null) {
            val carStatus: Status = carItem.carStatus!!
            val rotation = MapUtils2.adjustRotation(carStatus.dir.toFloat())
            addMarker(
                MapUtils2.makeLatLngFromStatus(carStatus),
                MapMarkerFactory.getInstance().createDeviceMarker(context, carItem),
                0.5f, anchorHeight, if (DeviceAppUtils.isNonRotatingCarType(carItem.carType)) 0f else rotation, 999
            )
        } else {
            null
        }
    }

    /**
     * 特种车方向指示点
     *
     * @param carItem      车辆详情
     * @param anchorHeight 对图标纵向方向的偏移程度（以图标本身纵厚为基数，偏移值是纵厚的倍数，0.5为图标纵向中点，1为图标纵向底端）
     * @return marker对象
     */
    private fun createDirMarker(carItem: Device?, anchorHeight: Float): MarkerOverlay? {
        // Only special machine types get this marker, and its icon is chosen by the device's state
        // code.
        return if (carItem != null && carItem.carStatus != null && DeviceAppUtils.isSpecialMachineType(
                carItem.carType
            )
        ) {
            val carStatus: Status = carItem.carStatus!!
            val rotation = MapUtils2.adjustRotation(carStatus.dir.toFloat())
            addMarker(
                MapUtils2.makeLatLngFromStatus(carStatus),
                MapMarkerFactory.getInstance().createDirectionMarker(context, DeviceAppUtils.getCarStateCode(carItem)),
                0.5f, anchorHeight, rotation, 998
            )
        } else {
            null
        }
    }

    /**
     * 初始化车辆Marker
     */
    private fun initCarMarker() {
        if (DeviceAppUtils.isSpecialMachineType(mDevice.carType)) {
            dirMarker = createDirMarker(mDevice, 0.5f)
        }
        carMarker = createCarMarker(mDevice, 0.5f)
    }


    /**
     * 初始化轨迹起点
     */
    private fun initPolyline() {
        polyline.add(MapUtils2.makeLatLngFromStatus(mDevice.carStatus))
    }


    /**
     * Icon choice: car type 16 with a custom URL uses the device marker, falling back to type 3 if
     * that returns null; online devices use their run-status code; other devices use code 2. Any
     * exception also yields type 3 with code 2.
     */
    private fun initDescriptor(status: Status): MapItem {
        return try {
            if (mDevice.carType == 16 && !mDevice.customCarTypeUrl.isNullOrEmpty()) {
                MapMarkerFactory.getInstance().createDeviceMarker(context, mDevice) ?: MapMarkerFactory.getInstance()
                    .createCarMarker(context, 3, DeviceAppUtils.getRunStatusCode(status))
            } else if (status.online == 1) {
                MapMarkerFactory.getInstance().createCarMarker(
                    context,
                    mDevice.carType,
                    DeviceAppUtils.getRunStatusCode(status)
                )
            } else {
                MapMarkerFactory.getInstance().createCarMarker(context, mDevice.carType, 2)
            }
        } catch (e: Exception) {
            MapMarkerFactory.getInstance().createCarMarker(context, 3, 2)
        }
    }

    override fun getImplLayoutId() = R.layout.xpopup_video_map


    private fun initView() {
        // Markers and the start point are created only here, after the map is ready; updateMarker
        // then runs with whatever status arrived earlier, which seeds preLatLng and centers the
        // map when locked.
        mapWrapper?.getListenerManager()?.setOnMapLoadedListener {
            mapWrapper?.setZoomRange(5f, 19f)
            mapWrapper?.setZoom2(17f)
            isFinishInit = true
            initCarMarker()
            initPolyline()
            mDevice.carStatus?.apply { updateMarker(this) }
        }

        // syncDeviceInfo recomputes this whenever a new machine type arrives.
        isSecondModel = DeviceModelFeatures.isFunction2Enabled(mDevice.machineType)
        //绿色箭头
        val mCustomTexture: MapItem? =
            MapFactory.fromAsset2("Icon_road_green_arrow.png") //设置Polyline的纹理图片
        mCustomTexture?.let {
            customTextureList.add(mCustomTexture)
        }
        //黄色箭头
        val mCustomTexture2: MapItem? =
            MapFactory.fromAsset2("Icon_road_yellow_arrow.png") //设置Polyline的纹理图片
        mCustomTexture2?.let {
            customTextureList.add(mCustomTexture2)
        }
        //红色箭头
        val mCustomTexture3: MapItem? = MapFactory.fromAsset2("Icon_road_red_arrow.png")
        mCustomTexture3?.let {
            customTextureList.add(mCustomTexture3)
        }

        mBinding?.vLockCar?.showLockSelected()
    }


    private fun initListener() {
        mBinding?.vLockCar?.setOnClickListener {
            mBinding?.vLockCar?.toggleLock()
        }
        mBinding?.ivCloseMap?.setOnClickListener {
            dismiss()
        }
        mBinding?.vLockCar?.setMLockListener(this)
        // Returning false leaves touch events unconsumed, so they still reach the views beneath.
        popupImplView.setOnTouchListener { _, _ ->
            return@setOnTouchListener false
        }
        mBinding?.ivNavigation?.setOnClickListener {
            mDevice.carStatus?.let {
                // Skipped only when both raw coordinates are zero; the destination passed on uses
                // the latc/lonc pair instead.
                if (it.lat != 0.toDouble() || it.lon != 0.toDouble()) {
                    // 导航 - 直接用经纬度给出 "终点位置"
                    val endPoint = com.baidu.mapapi.model.LatLng(it.latc, it.lonc)
                    // The navigation window needs an Activity, so nothing opens from any other
                    // Context.
                    if (context is Activity) {
                        NavigationMapListWindow(context as Activity, endPoint).show()
                    }
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    /**
     * The binding must exist before initView and initListener run, since both reach views through
     * mBinding.
     */
    override fun onCreate() {
        super<AttachPopupView>.onCreate()
        mBinding = XpopupVideoMapBinding.bind(popupImplView)
        mapWrapper =
            MapFactory.createMapDelegate(getRootView(), R.id.map_small)?.apply {
                onSaveState(null)
            }
        initView()
        initListener()
    }

    /**
     * The animator is cancelled before the map is destroyed, because cancelling runs
     * onAnimationEnd, which still updates historyMarker through the live map.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mMapAnimator?.cancel()
        historyMarker = null
        runningMarker = null
        mapWrapper?.destroy()
    }

    override fun onDismiss() {
        super.onDismiss()
    }

    /**
     * Turning the lock on recenters at once on the current status rather than waiting for the next
     * update.
     */
    override fun onLockCar(isLock: Boolean) {
        isLockCar = isLock
        if (isLockCar) {
            mapWrapper?.setMapCenter(MapUtils2.makeLatLngFromStatus(mDevice.carStatus))
        }
    }

    fun getNavigationBottom(): View? = mBinding?.ivNavigation

    /**
     * The lifecycle overrides below forward each owner event to the map delegate, which is null if
     * the map could not be created.
     */
    override fun onPause(lifecycleOwner: LifecycleOwner) {
        super.onPause(lifecycleOwner)
        mapWrapper?.pause()
    }

    override fun onResume(lifecycleOwner: LifecycleOwner) {
        super.onResume(lifecycleOwner)
        mapWrapper?.resume()
    }

    override fun onStart(lifecycleOwner: LifecycleOwner) {
        super.onStart(lifecycleOwner)
        mapWrapper?.start()
    }

    override fun onStop(lifecycleOwner: LifecycleOwner) {
        super.onStop(lifecycleOwner)
        mapWrapper?.stop()
    }

    /**
     * An empty address leaves the previous text in place.
     */
    fun setAddress(address: String) {
        if (address.isNotEmpty()) {
            mBinding?.tvAddress?.text = address
        }
    }

    /**
     * 用传入的CarAndStatus同步设备信息
     */
    private fun syncDeviceInfo(data: CarAndStatus) {
        // String fields are parsed, and a null or unparsable value keeps the existing device
        // value; the fields after these are copied as they are.
        data.carType.toIntOrNull()?.let { mDevice.carType = it }
        data.machineType?.toIntOrNull()?.let {
            mDevice.machineType = it
            isSecondModel = DeviceModelFeatures.isFunction2Enabled(it)
        }
        data.serviceState?.toIntOrNull()?.let { mDevice.serviceState = it }
        mDevice.activeTime = data.activeTime
        mDevice.carId = data.carId
        mDevice.carNO = data.carNO
        mDevice.machineName = data.machineName
        mDevice.serviceTime = data.serviceTime
        data.userId?.toLongOrNull()?.let { mDevice.userId = it }
        mDevice.imei = data.imei
        mDevice.customCarTypeUrl = data.customCarTypeUrl
    }

    /**
     * 更新车辆图标与方向
     *
     * @param curStatus 车辆当前状态
     */
    private fun updateCarMarker(curStatus: Status) {
        // The icon, the direction marker and the rotation are refreshed on each update, even when
        // the position has not changed.
        carMarker?.setIcon(initDescriptor(curStatus))
        updateDirMarker(curStatus)
        //车辆方向处理
        val curLat: Double = curStatus.latc
        val curLon: Double = curStatus.lonc
        // The reported heading is the default. updateMarker has already run updateLinePath, so
        // preLatLng still holds the start of the current segment; when it differs from the new
        // point, the bearing from it to the new point is used instead.
        var carRotation: Float = MapUtils2.adjustRotation(curStatus.dir.toFloat())
        if (preLatLng == null) {
            preLatLng = LatLng(curLat, curLon)
        } else {
            if (!(preLatLng!!.latitude == curLat && preLatLng!!.longitude == curLon)) {
                val targetPoint = LatLng(curLat, curLon)
                carRotation = MapUtils2.adjustRotation(
                    LatLngAngleUtil.getAngle(
                        preLatLng,
                        targetPoint
                    ).toFloat()
                )
            }
        }
        dirMarker?.setRotate(carRotation)
        if (DeviceAppUtils.isNonRotatingCarType(mDevice.carType)) {
            carMarker?.apply { setRotate(0f) }
        } else {
            carMarker?.apply { setRotate(carRotation) }
        }
        mapWrapper?.invalidate()
    }

    /**
     * Other car types lose any direction marker. Special types create it lazily, because the car
     * type can change through syncDeviceInfo, and refresh its icon from the run-status code.
     */
    private fun updateDirMarker(status: Status) {
        if (!DeviceAppUtils.isSpecialMachineType(mDevice.carType)) {
            dirMarker?.destroy()
            dirMarker = null
            return
        }
        if (dirMarker == null)
            dirMarker = createDirMarker(mDevice, 0.5f)
        dirMarker?.setIcon(
            MapMarkerFactory.getInstance().createDirectionMarker(
                context,
                DeviceAppUtils.getRunStatusCode(status)
            )
        )
    }

    /**
     * The first status only seeds the path. Each later, different point starts an eight-second
     * animation from preLatLng. Identical points draw nothing and leave any running animation
     * alone.
     */
    private fun updateLinePath(curStatus: Status) {
        val endPoint = curStatus.latLng
        endPoint?.apply {
            if (preLatLng == null) {
                preLatLng = endPoint
                lineList.add(endPoint)
                textureIndexs.add(speedPosition)
                if (isLockCar) {
                    mapWrapper?.setMapCenter(this)
                }
            } else {
                // With map type 1 the camera follows during the animation; other map types are
                // recentered only when a segment ends.
                if (isLockCar && MapTypeResolver.getMapType() == 1) {
                    mapWrapper?.setMapCenter(preLatLng!!)
                }
                if (preLatLng != endPoint) {
                    // The segment start is normally already last, appended by the previous
                    // animation's end, so this only adds it when it is missing and avoids a
                    // duplicate vertex.
                    if (lineList.isEmpty() || lineList.last() != preLatLng) {
                        preLatLng?.apply {
                            lineList.add(this)
                            textureIndexs.add(speedPosition)
                        }
                    }
                    // The array snapshot is taken before the cancel below, so it excludes the
                    // endpoint that cancelling appends; onAnimationEnd pushes the full list again
                    // anyway.
                    val textureIndexs = textureIndexs.toIntArray()
                    // 轨迹
                    if (lineList.size >= 2) {
                        if (historyMarker == null) {
                            // 以历史坐标点创建轨迹
                            historyMarker = addPolyLine(lineList, customTextureList, this@VideoMapXPopup.textureIndexs)
                        }else{
                            historyMarker?.setPositionsWithBitmaps(
                                lineList,
                                customTextureList,
                                textureIndexs
                            )
                        }
                    }
                    // cancel() also runs the old animator's onAnimationEnd, so an interrupted
                    // segment still has its endpoint appended and preLatLng advanced. oldPoint
                    // below is read after this call.
                    mMapAnimator?.cancel()
                    // Read after the cancel, so an interrupted segment restarts from its intended
                    // endpoint, not from where the marker stopped.
                    val oldPoint: LatLng = preLatLng as LatLng
                    // The interpolation is linear: at fraction 0.25 from (30.0, 120.0) to (30.4,
                    // 120.8), the markers sit at (30.1, 120.2).
                    mMapAnimator = ValueAnimator.ofFloat(0f, 1f)
                    mMapAnimator?.duration = 8000L
                    mMapAnimator?.interpolator = LinearInterpolator()
                    // Each frame moves both markers and redraws the running polyline as the two
                    // points from the segment start to the current position, textured by the
                    // current speed band.
                    mMapAnimator?.addUpdateListener { valueAnimator ->
                        val fraction: Float = valueAnimator.animatedFraction
                        val latitude = endPoint!!.latitude * fraction + oldPoint.latitude * (1 - fraction)
                        val longitude = endPoint!!.longitude * fraction + oldPoint.longitude * (1 - fraction)
                        val movePoint = com.valrevan.immediateposition.data.entity.map.LatLng(latitude, longitude)
                        carMarker?.apply {
                            mapWrapper?.addMarkerAt(this, movePoint)
                        }
                        dirMarker?.apply {
                            mapWrapper?.addMarkerAt(this, movePoint)
                        }
                        val points = listOf(oldPoint, movePoint)
                        val indexs: MutableList<Int> = ArrayList()
                        indexs.add(speedPosition)
                        if (runningMarker == null) {
                            runningMarker = addPolyLine(points, customTextureList, indexs)
                        } else {
                            runningMarker?.setPositionsWithBitmaps(
                                points,
                                customTextureList,
                                indexs.toIntArray()
                            )
                            if (runningMarker != null && mapWrapper != null) {
                                try {
                                    // If this update throws, the running polyline is replaced by a
                                    // newly added one.
                                    runningMarker?.setPositionsWithBitmaps(
                                        points,
                                        customTextureList,
                                        indexs.toIntArray()
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    // 出错时重新创建轨迹
                                    runningMarker = addPolyLine(points, customTextureList, indexs)
                                }
                            }
                        }
                        if (isLockCar && MapTypeResolver.getMapType() == 1) {
                            mapWrapper?.setMapCenter(movePoint)
                        }
                    }

                    mMapAnimator?.addListener(object : AnimatorListenerAdapter() {
                        // This runs on both natural completion and cancel. It commits the
                        // segment's endpoint and texture index to the history, recenters
                        // non-type-1 maps, and only then advances preLatLng.
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            lineList.add(endPoint!!)
                            this@VideoMapXPopup.textureIndexs.add(speedPosition)
                            val indexs = this@VideoMapXPopup.textureIndexs.toIntArray()
                            historyMarker?.apply {
                                if (mapWrapper != null) {
                                    try {
                                        setPositionsWithBitmaps(lineList, customTextureList, indexs)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            if (isLockCar && MapTypeResolver.getMapType() != 1) {
                                // this@apply is the segment endpoint, because the enclosing apply
                                // receiver is endPoint.
                                mapWrapper?.setMapCenter(this@apply)
                            }
                            preLatLng = endPoint
                        }
                    })
                    mMapAnimator?.start()
                }
            }
        }
    }


    /**
     * Changes only the icons, not the position; before the map loads, the value is just stored and
     * later applied through getCarAndStatus.
     */
    fun setMachineRunStatus(machineRunStatus: Int) {
        this.machineRunStatus = machineRunStatus
        mDevice.carStatus?.apply {
            runStatus = machineRunStatus
            if (isFinishInit) {
                carMarker?.setIcon(initDescriptor(this))
                updateDirMarker(this)
                mapWrapper?.invalidate()
            }
        }
    }

    /**
     * 更新地图上的Marker
     *
     * @param curStatus 车辆当前状态（包含车辆当前的位置和图标处理属性）
     */
    private fun updateMarker(curStatus: Status) {
        //车辆速度处理
        speedPosition = if (curStatus.speed < speedOne) {
            0
        } else {
            if (speedOne <= curStatus.speed && curStatus.speed <= speedTwo) {
                1
            } else {
                2
            }
        }
        // The path must update first, because updateCarMarker relies on preLatLng still being the
        // segment start to compute the bearing.
        updateLinePath(curStatus)
        updateCarMarker(curStatus)
    }


    fun getCarAndStatus(status: Status) {
        machineRunStatus?.let { status.runStatus = it }
        // latLng is set here because updateLinePath reads it as the new endpoint.
        status.latLng = MapUtils2.makeLatLngFromStatus(status)
        mDevice.carStatus = status
        // Before the map loads, only the newest status is kept; the map-loaded callback then draws
        // that one status.
        if (isFinishInit) {
            updateMarker(status)
        }
    }


    fun getCarAndStatus(data: CarAndStatus) {
        syncDeviceInfo(data)
        // A null carStatus still syncs the device fields, but it stops here without touching the
        // map.
        getCarAndStatus(data.carStatus ?: return)
    }

    /**
     * The popup is as wide as the display.
     */
    override fun getPopupWidth(): Int = context.resources.displayMetrics.widthPixels


}
