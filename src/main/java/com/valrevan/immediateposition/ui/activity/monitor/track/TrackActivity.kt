/*
 * Shows one device live on a map and draws its track as it moves, together with the user's own
 * position, points of interest, an optional street view panel and a map layer drawer. onCreate
 * builds the views and registers with TrackDataManager; once the map has loaded, the car markers
 * are created and the device details are requested, and their result reaches switchMapDevice,
 * which clears the old track and restarts TrackDataManager refreshes tagged with a new timestamp.
 * Each onCarStatus callback whose timestamp matches turns and moves the car marker, and
 * updateLinePath tweens it from preLatLng to the new point while lineList and textureIndexs grow
 * into the speed-coloured history polyline. When the screen comes back from a pause, loadHistory
 * fetches the points missed since onPause, and updateLine replaces the track with them.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.cyriro.utils.StatusBarUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.DeviceNavigator
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.core.util.StatisticsNavigator
import com.valrevan.immediateposition.core.util.env.DensityUtils
import com.valrevan.immediateposition.core.util.env.LocationService
import com.valrevan.immediateposition.core.util.map.GeoUtil
import com.valrevan.immediateposition.core.util.map.LatLngAngleUtil
import com.valrevan.immediateposition.core.util.map.MapMarkerFactory
import com.valrevan.immediateposition.core.util.map.MapTypeResolver
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.core.util.ui.PermissionDialogs
import com.valrevan.immediateposition.data.constant.DeviceModelFeatures
import com.valrevan.immediateposition.data.db.SpUtils
import com.valrevan.immediateposition.data.engine.TrackDataManager
import com.valrevan.immediateposition.data.entity.car.CarAndStatus
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.car.Status
import com.valrevan.immediateposition.data.entity.map.History
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.data.entity.map.Location
import com.valrevan.immediateposition.data.entity.pointinterest.PointInterestGroup
import com.valrevan.immediateposition.data.entity.pointinterest.PointPlaces
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics
import com.valrevan.immediateposition.data.event.monitor.MonitorPageType
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent
import com.valrevan.immediateposition.databinding.ActivityTrackBinding
import com.valrevan.immediateposition.map.core.MapFactory
import com.valrevan.immediateposition.map.core.MapItem
import com.valrevan.immediateposition.map.core.PolylineBase
import com.valrevan.immediateposition.map.overlay.MarkerOverlay
import com.valrevan.immediateposition.motorcade.monitor.BaseMapActivity
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.me.SelectDeviceActivity
import com.valrevan.immediateposition.ui.widget.monitor.MonitorMapSettingsSideBar
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView
import com.valrevan.immediateposition.ui.widget.monitor.SingleDeviceOperationView
import com.valrevan.immediateposition.ui.widget.monitor.TrackDeviceInfoView
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView
import com.valrevan.immediateposition.ui.widget.pop.GeneralQueryInfoPop
import com.valrevan.immediateposition.ui.widget.pop.NavigationMapListWindow
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pub.devrel.easypermissions.EasyPermissions

/**
 * Acts as its own listener for the TrackDataManager status and refresh callbacks, the zoom,
 * locate, lock, device-card, layer-drawer and operation-bar widgets, and the EasyPermissions
 * results, so every one of those callbacks below runs on this activity's state.
 */
class TrackActivity : BaseMapActivity(), TrackDataManager.CarStatusListener, TrackDataManager.TrackRefreshListener,
    PositionItselfView.FindItselfListener, ZoomView.OnZoomListener, PositionItselfView.LockCarListener,
    TrackDeviceInfoView.OnDeviceInfoListener, MonitorMapSettingsSideBar.OnMapSettingClickListener,
    SingleDeviceOperationView.OperationListener, EasyPermissions.PermissionCallbacks {

    /**
     * Assigned at the start of onCreate, before super.onCreate runs; every later access uses !! or
     * ?., so it has to be set before any of them.
     */
    private var mBinding: ActivityTrackBinding? = null

    /**
     * Timestamp taken in switchMapDevice and given to TrackDataManager.setDeviceId; onCarStatus
     * applies a result only when the timestamp it carries equals this value, so results still in
     * flight for the previous device are dropped.
     */
    private var currentSwitchMillions: Long = 0

    //车标
    private var carMarker: MarkerOverlay? = null

    //方向标记
    private var carDirMarker: MarkerOverlay? = null

    //携带设备名称的marker
    private var carNameMaker: MarkerOverlay? = null

    //轨迹折线
    private var dynamicMarker: PolylineBase? = null
    /**
     * Polyline for the settled points in lineList, coloured per point by textureIndexs;
     * updateHistoryLine creates it on first use and updates it after that.
     */
    private var historyMarker: PolylineBase? = null
    /**
     * Two-point segment from the last settled point to the car's tweened position, redrawn on
     * every animation frame so the line appears to follow the car.
     */
    private var runningMarker: PolylineBase? = null
    /**
     * Set in onPause and used by loadHistory as the start of the time range, so the track fetched
     * on resume covers the time the screen was in the background.
     */
    private var mStartTime: Date? = null

    companion object {
        /**
         * Puts the device under the "device" key, which is the key onCreate reads; if the extra is
         * missing, onCreate falls back to an empty Device.
         */
        @JvmStatic
        fun startActivity(ctx: Context, device: Device) {
            val intent = Intent(ctx, TrackActivity::class.java)
            intent.putExtra("device", device)
            ctx.startActivity(intent)
        }
    }

    /**
     * Resource id of the map view that the base class attaches the map to.
     */
    override fun getMapRes(): Int {
        return R.id.mapView
    }

    override fun getRootView(): View {
        return mBinding!!.root
    }

    /**
     * Replaces the operation bar's layout params with new ones, so it hangs below anchorId at the
     * start of cl_container. The callers pass v_switch_device with 57 dp when street view is
     * hidden and rl_street_view_container with 10 dp when it is shown.
     */
    private fun changeViewAnchor(anchorId: Int, topMargin: Int) {
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        params.topToBottom = anchorId
        params.startToStart = R.id.cl_container
        params.topMargin = DensityUtils.dpToPx(this, topMargin)
        params.setMarginEnd(DensityUtils.dpToPx(this, 10))
        mBinding!!.vSingleDeviceOperator.layoutParams = params
    }

    //车辆跟随
    private var isLockCar = true

    /**
     * Assigned in onCreate only after initView and initListener have run, which is why initMap
     * checks isInitialized. Listeners that read it, such as the map-loaded one, rely on firing
     * after onCreate has finished.
     */
    private lateinit var mDevice: Device //智能设备
    /**
     * Filled from the device info result and used by onMore; it stays empty until that result
     * arrives.
     */
    private var mDeviceId = ""
    /**
     * Passed to bindStatus when the device card is drawn; device info results and status updates
     * keep it current.
     */
    private var mMachineType = 0
    private var mCarType = 0
    /**
     * True when the machine type has function 2 enabled; updateLinePath then uses the 1000 ms
     * tween instead of 5000 ms.
     */
    private var isSecondModel = false
    /**
     * Settled track points in drawing order. updateLinePath adds to it live, while updateLine
     * replaces it with fetched history.
     */
    private var lineList: MutableList<LatLng> = mutableListOf()
    /**
     * Last point the car marker settled on. Null means the next point is treated as the first: it
     * is drawn at once with no tween, and updateMapMarker and receive reset it to null.
     */
    private var preLatLng: LatLng? = null
    private var prePointIndex = -1
    /**
     * Point-of-interest markers that are on the map, kept so clearMyPoiMark can destroy them
     * before they are redrawn or hidden.
     */
    private val poiIcon = arrayListOf<MarkerOverlay>()
    /**
     * Arrow textures loaded in initView in the order green, yellow, red. Only the ones that load
     * are added, and the indexes in textureIndexs refer to positions in this list.
     */
    private val customTextureList: MutableList<Any> = mutableListOf()

    /**
     * Marker for the user's own location. updateUserLocation destroys every entry before adding
     * one, so it holds at most one marker.
     */
    private val userLocations = arrayListOf<MarkerOverlay>()

    //路线批量索引
    private val textureIndexs: MutableList<Int> = mutableListOf()
    /**
     * Speed band limits. Below speedOne gives band 0, speedOne to speedTwo inclusive gives band 1,
     * and above speedTwo gives band 2; for example, 110 gives band 1 and 121 gives band 2.
     */
    private var speedOne = 100
    private var speedTwo = 120
    /**
     * Band of the latest live status. updateMarker sets it before updateLinePath, which uses it
     * for both the settled points and the running segment.
     */
    private var speedPosition: Int = 0
    private fun moveMapCenter(latLng: LatLng, zoomLevel: Float) {
        mapWrapper.moveCamera(latLng, zoomLevel)
    }

    //动画相关
    private var mCurrentLat: Double = 0.0
    /**
     * The user's own last known position, which stays 0,0 until a location arrives.
     * onPositionItself and setTargetLocation both read it.
     */
    private var mCurrentLon: Double = 0.0
    /**
     * Latest status of the tracked device. It stays null until switchMapDevice runs, so
     * navigation, lock recentering and street view skip their work until then.
     */
    private var mStatus: Status? = null
    /**
     * Starts true; the close button, a failed street view load and onStreetView change it.
     */
    private var isShowingStreet = true
    private var mMapAnimator: ValueAnimator? = null
    /**
     * Set when a tween starts and cleared in its end listener. While it is true, updateLinePath
     * settles points but starts no second tween.
     */
    private var isAnimationRunning = false
    /**
     * Period in milliseconds of the repeating point-name fetch in initSignName.
     */
    private var TOTAL_DURATION = 20000L
    private val LOCATION = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    private var mMachineName = ""
    /**
     * Set true by initMap unless the configured map type is 1. The street view load listener then
     * sets it to the load result, and onStreetView uses it to decide whether to show the panel or
     * the toast.
     */
    private var hasStreetView = false

    /**
     * Clears the statistics flags and marks the operation statics before opening the device picker
     * with the current user id parsed as a Long.
     */
    private fun openSwitchDevice() {
        StatisticsNavigator.resetStatisticsFlags()
        OperationStatics.instance().isBaiduTrack = true
        val intent = Intent(this, SelectDeviceActivity::class.java)
        val userId: String = PosApp.getInstance().userAccount
        intent.putExtra("user_id", userId.toLong())
        startActivity(intent)
    }

    /**
     * Runs only when the machine type has function 45 enabled and no timer exists yet. It fetches
     * the point name at once with isFirstRequest true, then clears the flag. The timer restarts
     * itself in onFinish, so the fetch repeats every TOTAL_DURATION until updateMapMarker or
     * onDestroy cancels it and sets it back to null.
     */
    private fun initSignName() {
        if (!DeviceModelFeatures.isFunction45Enabled(mDevice.machineType)) {
            return
        }
        if (countDownTimer != null) return
        mViewModel.fetchPointName(mDevice.carId, isFirstRequest)
        isFirstRequest = false
        countDownTimer = object : CountDownTimer(TOTAL_DURATION, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                mViewModel.fetchPointName(mDevice.carId, isFirstRequest)
                this.start()
            }
        }
        countDownTimer?.start()
    }

    /**
     * Destroys any earlier name marker first, so only one label follows the car.
     */
    private fun showCarName() {
        carNameMaker?.destroy()
        carNameMaker = createNameMarker(mDevice)
        //刷新地图
        mapWrapper.invalidate()
    }

    /**
     * Special machine types get a direction icon built from the run status; every type then gets a
     * car icon from createTrackCarDescriptor. A null descriptor leaves that marker's current icon
     * in place.
     */
    private fun initDescriptor(status: Status) {
        if (DeviceAppUtils.isSpecialMachineType(mDevice.carType)) {
            val directionDescriptor = MapMarkerFactory.getInstance().createDirectionMarker(
                this,
                DeviceAppUtils.getRunStatusCode(status)
            )
            directionDescriptor?.let { carDirMarker?.setIcon(it) }
        }
        val carDescriptor = createTrackCarDescriptor(status)
        carDescriptor?.let { carMarker?.setIcon(it) }
    }

    /**
     * The drawer is locked closed, so the user cannot swipe it open and it opens only through
     * openDrawer in onLayer. Opening it hides the device card, and closing it shows the card again
     * with the street view button set by map type.
     */
    private fun initDrawerLayout() {
        //设置侧边栏宽度
        val displayMetrics: Int = windowManager.getDefaultDisplay().width
        val params: ViewGroup.LayoutParams = mBinding!!.sideBarContainer.menuLayoutLeft.layoutParams
        // The side menu is as wide as the screen minus dp_129, which leaves part of the map
        // visible beside it.
        params.width = displayMetrics - resources.getDimensionPixelSize(R.dimen.dp_129)
        mBinding!!.sideBarContainer.menuLayoutLeft.layoutParams = params
        mBinding!!.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        mBinding!!.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerOpened(drawerView: View) {
                mBinding!!.vTrackDeviceInfo.visibility = View.GONE
            }

            override fun onDrawerClosed(drawerView: View) {
                mBinding!!.vTrackDeviceInfo.visibility = View.VISIBLE
                // Map types 2 and 3 never show the street view button, which matches
                // initPanoramaView hiding the panel for the same types.
                if (MapTypeResolver.getConfiguredMapType() == 2 || MapTypeResolver.getConfiguredMapType() == 3) {
                    mBinding!!.vTrackDeviceInfo.setStreetViewVisibility(View.GONE)
                } else {
                    mBinding!!.vTrackDeviceInfo.setStreetViewVisibility(View.VISIBLE)
                }
            }

            override fun onDrawerStateChanged(newState: Int) {

            }

        })
    }

    /**
     * Takes the first valid location only, draws the user marker and centers the map on it. Errors
     * are swallowed by the empty handler, and bindToLifecycle ends the subscription with the
     * activity.
     */
    @SuppressLint("CheckResult")
    private fun inCenter() {
        // Re-creates the location holder if it was released, so getInstance has something to
        // return.
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(this@TrackActivity)
        }
        LocationService
            .LocationHolder
            .getInstance()
            .validLocations()
            .compose(this.bindToLifecycle())
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                    location ->
                updateUserLocation(location)
                val latLng = GeoUtil.toLatLng(location)
                mapWrapper.setMapCenter(latLng)
            }, {

            })

    }


    /**
     * A null location changes nothing. Otherwise the old marker is replaced, and the coordinates
     * are kept for onPositionItself and the device card's distance target.
     */
    private fun updateUserLocation(location: Location?) {
        if (location != null) {
            for (i in userLocations) {
                i.destroy()
            }
            userLocations.clear()
            val latLng = LatLng()
            latLng.latitude = location.latitude
            latLng.longitude = location.longitude
            mCurrentLat = latLng.latitude
            mCurrentLon = latLng.longitude
            val overlay = createLocationMarker(latLng)
            overlay?.let {
                userLocations.add(overlay)
            }
            mapWrapper.invalidate()
        }
    }

    /**
     * Sets up two subscriptions: one keeps the user marker current for as long as the activity
     * lives, and the other takes one location and centers the map. The centering happens only
     * while crashReportEnabled is still set, and it clears that flag at once, so later calls leave
     * the camera where it is; it is also skipped for users with userType 2 or when there is no
     * user.
     */
    @SuppressLint("CheckResult")
    private fun initMyPosition() {
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(this@TrackActivity)
        }
        LocationService
            .LocationHolder
            .getInstance()
            .locations()
            .compose(this.bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                    location -> updateUserLocation(location)
            }, commonProcessException(false))
        LocationService
            .LocationHolder
            .getInstance()
            .locations()
            .compose(this.bindToLifecycle())
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                    location ->
                    if (PosApp.getInstance().crashReportEnabled) {
                        PosApp.getInstance().crashReportEnabled = false
                        if (ApiClient.getUser() != null && ApiClient.getUser()!!.userType != 2) {
                            val latLng = GeoUtil.toLatLng(location)
                            mapWrapper.setMapCenter(latLng)
                        }
                    }
            },
                commonProcessException(false))
    }

    /**
     * With both location permissions granted, it centers on the user at once. Otherwise, after the
     * locate view has laid out, it shows a hint dialog whose confirm button requests the
     * permissions with code 1011; onPermissionsGranted watches for that code and calls
     * initMyPosition.
     */
    private fun locationPassiveTask() {
        if (EasyPermissions.hasPermissions(this, *LOCATION.toTypedArray())) {
            inCenter()
            return
        }
        mBinding!!.vPositionItself.post {
            DeviceAppUtils.showGeneralQuery(
                this,
                StringUtils.getString(R.string.location_permission_hint)
            ) { _ ->
                EasyPermissions.requestPermissions(
                    this,
                    PermissionDialogs.buildPermissionMessage(this, LOCATION),
                    1011,
                    *LOCATION.toTypedArray()
                )
            }
        }
    }

    /**
     * Set true in onPause. While it is true, onCarStatus ignores updates; the history observer
     * sets it back to false once an ok history result arrives.
     */
    private var isPause = false

    private var countDownTimer: CountDownTimer? = null
    /**
     * Tells the point-name fetch whether it is the first one for this device; updateMapMarker sets
     * it back to true on every device switch.
     */
    private var isFirstRequest = true

    /**
     * Asks for the track from the pause time to now, with both ends cut to the minute and
     * converted to UTC. The filter and location type come from saved preferences, with the keys as
     * written and defaults of true and 0. The result comes back through historyResult and
     * updateLine.
     */
    private fun loadHistory() {
        val filterType: Boolean = SPUtils.getInstance().getBoolean("filterType", true)
        val locationType: Int = SPUtils.getInstance().getInt("lacationType", 0)
        val endTime = Date()
        val carId = mDevice.carId
        val begin: Date? = mStartTime
        mViewModel.getHistoricalTrack(
            carId ?: "",
            DateUtils.toUtcDateTime(DateUtils.formatMinute(begin)),
            DateUtils.toUtcDateTime(DateUtils.formatMinute(endTime)),
            filterType,
            locationType,
            DeviceAppUtils.getStopLogoInterval()
        )
    }

    /**
     * Car type 16 with a non-empty custom icon URL tries the device's own marker, and if that
     * gives null it falls back to the type 3 car icon. Every other case uses the built-in icon for
     * the device's car type and run status.
     */
    private fun createTrackCarDescriptor(status: Status): MapItem? {

        if (mDevice.carType == 16) {
            val customCarTypeUrl = mDevice.customCarTypeUrl
            if (!customCarTypeUrl.isNullOrEmpty()) {
                val iconMarker = MapMarkerFactory.getInstance()
                    .createDeviceMarker(this, mDevice)
                if (iconMarker == null) {
                    return MapMarkerFactory.getInstance()
                        .createCarMarker(
                            this, 3, DeviceAppUtils.getRunStatusCode(status)
                        )
                } else {
                    return iconMarker
                }
            }
        }
        return MapMarkerFactory.getInstance()
            .createCarMarker(
                this, mDevice.carType, DeviceAppUtils.getRunStatusCode(status)
            )
    }

    /**
     * Centers on the device's stored status at mZoomLevel (16) before any live data arrives; the
     * map-loaded listener later sets the zoom to 17.
     */
    private fun initMap() {
        //初始化地图中心点
        if (this::mDevice.isInitialized) {
            moveMapCenter(MapUtils2.makeLatLngFromStatus(mDevice.carStatus), mZoomLevel)
        }
        if (MapTypeResolver.getConfiguredMapType() != 1) {
            hasStreetView = true
        }
    }
    private fun getDeviceInfoByIdFailed() {
        showToast(getString(R.string.network_error))
    }

    /**
     * Clears the run status shown on the card first, so no value from an earlier device stays
     * visible while the request is pending. The result arrives in the deviceInfoResult observer.
     */
    private fun getDeviceInfoById(carId: String) {
        mBinding?.vTrackDeviceInfo?.resetMachineStatus()
        mViewModel.getDeviceInfo(carId)
    }

    /**
     * The direction marker exists only for special machine types; both markers use a 0.5 anchor,
     * and the name label is rebuilt alongside them.
     */
    private fun initCarMarker() {
        if (DeviceAppUtils.isSpecialMachineType(mDevice.carType)) {
            carDirMarker = createCarDirMarker(mDevice, 0.5f)
        }
        carMarker = createCarMarker(mDevice, 0.5f)
        showCarName()
    }

    /**
     * Seeds the point list with the device's stored position.
     */
    private fun initPolyline() {
        polyline.add(MapUtils2.makeLatLngFromStatus(mDevice.carStatus))
    }
    /**
     * Connects the buttons and map callbacks. The device info request is made only from the
     * map-loaded callback, so switchMapDevice never runs before the map and its markers exist.
     */
    fun initListener() {
        //返回
        mBinding!!.flBack.setOnClickListener() {
            finish()
        }
        //zoomView缩放按钮
        mBinding!!.vZoom.mListener = this
        //设备信息
        mBinding!!.vTrackDeviceInfo.mListener = this
        //定位按钮
        mBinding!!.vPositionItself.setMListener(this)
        // Asks for location (or permission) and flips the locate view's own state on each tap.
        mBinding!!.vPositionItself.setOnClickListener {
            locationPassiveTask()
            mBinding!!.vPositionItself.toggleFindItself()
        }
        //锁车按钮
        mBinding!!.vLockCar.setMLockListener(this)
        mBinding!!.vLockCar.showLockSelected()
        mBinding!!.vLockCar.setOnClickListener {
            mBinding!!.vLockCar.toggleLock()
            EventTracker.trackClick("tracking_trackdevice_tap")
        }
        //选择设备
        mBinding!!.vSwitchDevice.flSwitchDevice.setOnClickListener {
            mBinding!!.vSwitchDevice.hideTips()
            PosApp.getInstance().vibrateEnabled = false
            openSwitchDevice()
            EventTracker.trackClick("tracking_switchvehicle_tap")
        }
        // Closing street view moves the operation bar back under the device switcher and checks
        // again whether it now covers the zoom control.
        mBinding!!.ivShutdown.setOnClickListener {
            mBinding!!.rlStreetViewContainer.visibility = View.GONE
            isShowingStreet = false
            changeViewAnchor(R.id.v_switch_device, 57)
            checkIfCoverUp()
            EventTracker.trackClick("tracking_closestreetview_tap")
        }
        // Full screen just stretches the street view container to the parent and swaps the close
        // and full-screen buttons for a back button.
        mBinding!!.ivFullScreen.setOnClickListener {
            mBinding!!.rlStreetViewContainer.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            mBinding!!.ivFullScreen.visibility = View.GONE
            mBinding!!.ivShutdown.visibility = View.GONE
            mBinding!!.flStreetBack.visibility = View.VISIBLE
            EventTracker.trackClick("tracking_zoominstreetview_tap")
        }
        // Restores the 168 dp panel 3 dp below the device switcher and puts the operation bar back
        // under it.
        mBinding!!.flStreetBack.setOnClickListener {
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(this, 168)
            )
            params.topToBottom = R.id.v_switch_device
            params.topMargin = DensityUtils.dpToPx(this, 3)
            mBinding!!.rlStreetViewContainer.layoutParams = params
            mBinding!!.ivFullScreen.visibility = View.VISIBLE
            mBinding!!.ivShutdown.visibility = View.VISIBLE
            mBinding!!.flStreetBack.visibility = View.GONE
            changeViewAnchor(R.id.rl_street_view_container, 10)
        }
        //设置地图监听
        mapWrapper.getListenerManager().setOnStreetViewLoadListener { isSuccess: Boolean? ->
            if (isSuccess == true) {
                // The view changes are posted to the main thread with runOnUiThread; a successful
                // load only marks street view as available and checks the zoom overlap.
                runOnUiThread {
                    hasStreetView = true
                    checkIfCoverUp()
                }
            } else {
                // A failed load hides the panel, marks street view unavailable and moves the
                // operation bar as if the user had closed it.
                runOnUiThread {
                    hasStreetView = false
                    mBinding!!.rlStreetViewContainer.visibility = View.GONE
                    isShowingStreet = false
                    changeViewAnchor(R.id.v_switch_device, 57)
                    checkIfCoverUp()
                }
            }
        }
        // Moves the name label together with the car on each car-move callback, so it stays
        // attached to the car.
        mapWrapper.getListenerManager().setOnCarMoveListener {
                dir->
            carNameMaker?.let { mapWrapper.moveMarker(it, dir) }
        }
        // Order matters here: the zoom range is set to 5..19 and the zoom to 17, then the car
        // markers and street view are created, and only then is the device info requested. Its
        // result clears the map again and rebuilds the car marker after 100 ms.
        mapWrapper.getListenerManager().setOnMapLoadedListener {
            mapWrapper.setZoomRange(5F, 19F)
            mapWrapper.setZoom2(17F)
            initCarMarker()
            initPolyline()
            initPanoramaView()
            getDeviceInfoById(mDevice.carId)
        }
    }
    /**
     * Map types 2 and 3 hide the street view panel and the button; the street view is still
     * attached, and it is moved to the car when a status is known.
     */
    private fun initPanoramaView() {
        if (MapTypeResolver.getConfiguredMapType() == 2 || MapTypeResolver.getConfiguredMapType() == 3) {
            mBinding!!.rlStreetViewContainer.visibility = View.GONE
            mBinding!!.vTrackDeviceInfo.setStreetViewVisibility(View.GONE)
        }
        mapWrapper.attachTo(mBinding!!.pvStreet)
        if (mDevice.carStatus!=null){
            mapWrapper.updateCarStatus(mDevice.carStatus)
        }
    }
    /**
     * Destroys every point-of-interest marker and empties the list, so setPoiIcon can redraw from
     * scratch.
     */
    private fun clearMyPoiMark() {
        for (i in poiIcon) {
            i.destroy()
        }
        poiIcon.clear()
    }

    /**
     * Registers for EventBus here so receive gets device switch events; onDestroy unregisters. The
     * three arrow textures are loaded in speed band order, green, yellow, red.
     */
    fun initView() {
        EventBusUtils.register(this)
        //设置状态栏透明，默认透明
        StatusBarUtils.setStatusBar(this, null)
        if (!PosApp.getInstance().vibrateEnabled) {
            mBinding!!.vSwitchDevice.hideTips()
        }

        // Company users and platform type 2 keep the switcher's space but cannot switch devices.
        if (DeviceAppUtils.isCompanyUser() || DeviceAppUtils.isPlatformType2()) {
            mBinding!!.vSwitchDevice.visibility = View.INVISIBLE
        }

        //设置地图页面：去掉集群设置和设备名称设置
        mBinding!!.sideBarContainer.sbMonitorMapSetting.visibility = View.VISIBLE
        mBinding!!.sideBarContainer.sbMonitorMapSetting.setDeviceNameVisible(false)
        mBinding!!.sideBarContainer.sbMonitorMapSetting.setClusterVisible(false)
        mBinding!!.sideBarContainer.sbMonitorMapSetting.setPlateNumberVisible(false)
        mBinding!!.sideBarContainer.sbMonitorMapSetting.mOnComponentClickListener = this
        mBinding!!.vSingleDeviceOperator.mListener = this
        mBinding!!.vSingleDeviceOperator.setGroupHidden(true)
        mBinding!!.vSingleDeviceOperator.setFenceHidden(false)
        mBinding!!.vSingleDeviceOperator.setCommandHidden(false)

        initDrawerLayout()
        checkIfCoverUp()

        //轨迹纹理
        val dynamicTextureGreen = MapFactory
            .fromAsset2("Icon_road_green_arrow.png")
        if (dynamicTextureGreen != null) {
            customTextureList.add(dynamicTextureGreen)
        }
        val dynamicTextureYellow = MapFactory
            .fromAsset2("Icon_road_yellow_arrow.png")
        if (dynamicTextureYellow != null) {
            customTextureList.add(dynamicTextureYellow)
        }
        val dynamicTextureRed = MapFactory
            .fromAsset2("Icon_road_red_arrow.png")
        if (dynamicTextureRed != null) {
            customTextureList.add(dynamicTextureRed)
        }
    }

    /**
     * The four results come back through separate LiveData streams, and each is handled only while
     * this activity is at least started.
     */
    private fun initObserver() {
        //入口自己调用的接口
        mViewModel.deviceInfoResult.observe(this) { resource ->
            val data = resource.data
            // A failed or empty result only shows the network error toast; the map keeps whatever
            // it showed before.
            if ((resource.isOk()) && (data != null)) {
                getDeviceInfoByIdSuccess(data)
            } else {
                getDeviceInfoByIdFailed()
            }
        }
        //获取机器实时的状态
        mViewModel.machineTypeResult.observe(
            this
        ) { resource ->
            val data = resource.data
            if (resource.isOk() && (data != null)) {
                // Run status results for any car other than the current one are ignored, because a
                // switch may come in while a query is pending.
                if (data.carId == mDevice.carId) {
                    mBinding?.vTrackDeviceInfo?.setMachineRunStatus(data.runStatus)
                }
            }
        }
        mViewModel.poiGroupResult.observe(this) { resource ->
            if (resource.isOk()) {
                val data = resource.data
                data?.let { getPoiInterestGroupSuccess(it) }
            }
        }


        // An empty ok result only clears isPause. An ok result with points redraws the track from
        // history first. If the result is not ok or has no data, isPause keeps its value.
        mViewModel.historyResult.observe(
            this
        ) { resource ->
            val data = resource.data
            if (resource.isOk() && (data != null)) {
                if (CollectionUtils.isEmpty(data)) {
                    isPause = false
                    return@observe
                }
                updateLine(data)
                isPause = false
            }
        }
    }
    /**
     * Copies the details into mDevice, but takes the status only when its lat and lon are both
     * non-zero. Then switchMapDevice redraws the map for this device. initSignName comes after it,
     * because switchMapDevice cancels any old name timer and initSignName starts a fresh one for
     * the new car.
     */
    private fun getDeviceInfoByIdSuccess(data: CarAndStatus) {

        mMachineType = data.machineType.toInt()
        mMachineName = data.machineName
        mDeviceId = data.carId
        mDevice.activeTime = data.activeTime
        mDevice.carId = data.carId
        mDevice.carNO = data.carNO
        val status = data.carStatus
        if (status != null) {
            if (status.lat != 0.0 && status.lon != 0.0) {
                mDevice.carStatus = data.carStatus
                lineList.add(LatLng(mDevice.carStatus.lat, mDevice.carStatus.lon))
            }
        }
        mDevice.carType = data.carType.toInt()
        mDevice.machineName = data.machineName
        mDevice.machineType = data.machineType.toInt()
        mDevice.serviceState = data.serviceState.toInt()
        mDevice.serviceTime = data.serviceTime
        mDevice.userId = data.userId.toLong()
        mDevice.imei = data.imei
        mDevice.customCarTypeUrl = data.customCarTypeUrl

        getMachineRunStatus(data.carId)
        switchMapDevice(data.carId, data.carStatus, data.carType.toInt(), data.machineType.toInt())
        checkIfCoverUp()
        checkIfHideRefreshView(data.machineType.toInt())
        isSecondModel = DeviceModelFeatures.isFunction2Enabled(mMachineType)
        initSignName()
    }

    /**
     * A null status returns at once, so TrackDataManager is not restarted for this car. Otherwise
     * the drawn position is built from latc/lonc, the map is reset, and because preLatLng is now
     * null, updateLinePath places the first point with no tween and centers on it if locked. The
     * refresh restarts with a new timestamp, so onCarStatus accepts only this device's results.
     */
    private fun switchMapDevice(
        carId: String, status: Status?, carType: Int,
        machineType: Int,
    ) {
        if (status == null) return
        status.latLng = LatLng(status.latc, status.lonc)
        mStatus = status
        mCarType = carType
        updateMapMarker()
        //初始化轨迹
        updateLinePath(status)
        mapWrapper.updateCarStatus(status)
        currentSwitchMillions = System.currentTimeMillis()
        TrackDataManager.getInstance().setCarId(carId)
        TrackDataManager.getInstance().setDeviceId(currentSwitchMillions)
        TrackDataManager.getInstance().setTrackType(machineType)
        TrackDataManager.getInstance().restartRefresh()
        mBinding!!.vTrackDeviceInfo.bindStatus(status, mMachineType)
    }

    /**
     * This resets all per-device track state before drawing a new device. The car marker is
     * rebuilt in a delayed task that runs after the map is cleared. Dropping the timer lets
     * initSignName start a fresh one for the new device. The old move is ended first: its end
     * listener adds the old end point, which the clearing below then removes.
     */
    private fun updateMapMarker() {

        mMapAnimator?.end()
        mapWrapper.clear()
        polyline.clear()
        lineList.clear()
        textureIndexs.clear()
        historyMarker = null
        runningMarker = null
        prePointIndex = -1
        preLatLng = null
        mBinding!!.mapView.postDelayed({
            initCarMarker()
        }, 100)
        countDownTimer?.cancel()
        countDownTimer = null
        isFirstRequest = true
    }

    /**
     * Puts the speed in a band and updates the marker before the line. Example: speed 99 gives 0,
     * 100 and 120 give 1, and 121 gives 2.
     */
    private fun updateMarker(status: Status) {
        val speed = status.speed
        if (speed < speedOne) {
            speedPosition = 0
        } else if (speed in speedOne..speedTwo) {
            speedPosition = 1
        } else if (speed > speedTwo) {
            speedPosition = 2
        } else {
            speedPosition = 0
        }
        updateCarMarker(status)
        //更新轨迹
        updateLinePath(status)
    }

    /**
     * The first point takes its rotation from status.dir. Later points take the angle from
     * preLatLng to the new latc/lonc, and an unchanged position keeps the current rotation.
     * Setting preLatLng when it is null here makes the updateLinePath call that follows see an
     * equal point and return.
     */
    private fun updateCarMarker(status: Status) {
        //更新车type
        initDescriptor(status)

        val preLatLng = preLatLng
        if (preLatLng == null) {
            this.preLatLng = LatLng(status.latc, status.lonc)
            setRotate(MapUtils2.adjustRotationInt(status.dir))
        } else if (!(preLatLng.latitude == status.latc && preLatLng.longitude == status.lonc)) {
            val degree = LatLngAngleUtil.getAngle(preLatLng, LatLng(status.latc, status.lonc))
            val rotate = MapUtils2.adjustRotation(degree.toFloat())
            setRotate(rotate)
        }
        carNameMaker?.setIcon(MapMarkerFactory.getInstance().createNameMarker(mDevice))
        mapWrapper.invalidate()
    }

    /**
     * Special machine types turn the separate direction marker; all other types turn the car
     * marker itself, using a rule chosen by car type.
     */
    private fun setRotate(dir: Float) {
        if (DeviceAppUtils.isSpecialMachineType(mDevice.carType)) {
            carDirMarker?.setRotate(dir)
        } else {
            DeviceAppUtils.setMarkerRotation(carMarker, dir, mDevice.carType)
        }

    }

    /**
     * Settles preLatLng into lineList (if it is not already last) and then tweens the car from
     * preLatLng to the new point. A point that arrives while a tween is running draws no tween of
     * its own. With no preLatLng, the point is added directly and the map centers on it when
     * locked.
     */
    private fun updateLinePath(status: Status) {
        val endPoint = status.latLng

        if (endPoint == null) return

        val preLatLng = preLatLng
        if (preLatLng == null) {
            //第一次渲染在地图上,将historyline升级绘制在地图上
            this.preLatLng = endPoint
            lineList.add(endPoint)
            textureIndexs.add(speedPosition)
            if (isLockCar) {
                mapWrapper.setMapCenter(endPoint)
            }
            updateHistoryLine()
            return
        }
        // A repeated position adds nothing and starts no tween.
        if (preLatLng == endPoint) return

        if (lineList.isEmpty() || lineList.last() != preLatLng) {
            lineList.add(preLatLng)
            textureIndexs.add(speedPosition)
        }
        updateHistoryLine()
        val endRawLatLng = preLatLng
        if (!isAnimationRunning) {
            isAnimationRunning = true
            mMapAnimator?.cancel()
            mMapAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                // The tween takes 5000 ms when the machine lacks function 2 and the refresh
                // countdown is visible, and 1000 ms otherwise.
                if (!isSecondModel && mBinding!!.vRefreshTime.visibility != View.GONE) {
                    duration = 5000
                } else
                    duration = 1000
                interpolator = LinearInterpolator() // 匀速插值器

                addUpdateListener { animator ->
                    if (isFinishing) return@addUpdateListener
                    val fraction = animator.animatedFraction

                    // Linear blend of the two points. For example, start lat 30.0, end lat 30.1
                    // and fraction 0.25 give 30.025.
                    val newLat = endPoint.latitude * fraction + endRawLatLng.latitude * (1 - fraction)
                    val newLon = endPoint.longitude * fraction + endRawLatLng.longitude * (1 - fraction)
                    val newLatLng = LatLng(newLat, newLon)
                    //更新车辆位置
                    carMarker?.let { car ->
                        carDirMarker?.let { carDir ->
                            mapWrapper.addMarkerAt(
                                carDir,
                                newLatLng
                            )
                        }
                        mapWrapper.addMarkerAt(car, newLatLng)
                    }

                    //创建轨迹线段
                    val builder = mutableListOf(endRawLatLng, newLatLng)
                    val itemList = mutableListOf<Int>().apply {
                        add(speedPosition)
                    }
                    // Reuses the running segment if it exists; otherwise it creates the segment
                    // once and keeps it for later frames.
                    runningMarker
                        ?.setPositionsWithBitmaps(builder, customTextureList, itemList.toIntArray())
                        ?: run {
                            runningMarker = addPolyLine(
                                builder,
                                customTextureList,
                                itemList
                            )
                        }
                    // Overseas maps follow the car on every frame; other maps recenter only when
                    // the tween ends.
                    if (isLockCar && DeviceAppUtils.isOverseasMap()) {
                        mapWrapper.setMapCenter(newLatLng)
                    }
                }

                addListener(object : AnimatorListenerAdapter() {
                    // At the end, the target point becomes settled: it joins lineList with the
                    // current band, the history line is redrawn, and preLatLng moves to it, so the
                    // next status tweens from here.
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        isAnimationRunning = false
                        if (isFinishing) return
                        lineList.add(endPoint)
                        textureIndexs.add(speedPosition)
                        updateHistoryLine()
                        // 确保地图视角调整到终点
                        if (isLockCar && !DeviceAppUtils.isOverseasMap()) {
                            mapWrapper.setMapCenter(endPoint)
                        }
                        this@TrackActivity.preLatLng = endPoint
                    }
                })
                start()
            }
        }
    }

    /**
     * A line needs at least two points. Otherwise the existing polyline gets the new points and
     * textures, or one is created the first time.
     */
    private fun updateHistoryLine() {

        if (lineList.size >= 2) {
            //更新历史轨迹
            val toIntArray = textureIndexs.toIntArray()
            historyMarker?.setPositionsWithBitmaps(
                lineList,
                customTextureList,
                toIntArray
            )
                ?: run {
                    historyMarker = addPolyLine(lineList, customTextureList, textureIndexs)
                }
        }
    }

    /**
     * Replaces the settled points with fetched history, skipping null entries and banding each
     * point's speed the same way as updateMarker. An existing dynamicMarker only gets new
     * positions. With more than one point, the car jumps to the last point and preLatLng is set to
     * it, so the next live status tweens on from the end of the history.
     */
    private fun updateLine(list: List<History?>?) {
        if (list != null) {
            lineList.clear()
            textureIndexs.clear()
            for (it in list) {
                if (it != null) {
                    val latLng = MapUtils2.makeLatLngFromHistory(it)
                    lineList.add(latLng)
                    val speed = it.speed
                    when {
                        //低速
                        speed < speedOne -> textureIndexs.add(0)
                        //中速
                        speed <= speedTwo -> textureIndexs.add(1)
                        //高速
                        else -> textureIndexs.add(2)
                    }
                }
            }
            //绘制轨迹
            if (lineList.size >= 2) {
                dynamicMarker?.setPositions(lineList)
                    ?: run {
                        dynamicMarker =
                            addPolyLine(
                                lineList,
                                customTextureList,
                                textureIndexs
                            )
                    }
            }
            //将车标移动到路线最后位置，并且将轨迹拼接到后面
            if (lineList.size > 1) {
                val last = lineList.last()
                carDirMarker?.setPosition(last)
                carMarker?.setPosition(last)
                preLatLng = last

                polyline.clear()
                polyline.add(last)
            }
        }

        // The map is redrawn even when the list is null.
        mapWrapper.invalidate()
    }

    /**
     * Parses the numeric fields with toIntOrNull and toLongOrNull, so a missing or unparsable
     * value keeps the previous one instead of failing. The car status itself is stored by the
     * caller.
     */
    private fun updateTrackDeviceInfo(data: CarAndStatus) {

        mDevice.let {
            mMachineName = data.machineName
            mDeviceId = data.carId
            it.activeTime = data.activeTime
            it.carId = data.carId
            it.carNO = data.carNO

            data.carType?.toIntOrNull()?.let { num ->
                it.carType = num
                mCarType = num
            }

            it.machineName = data.machineName

            data.machineType?.toIntOrNull()?.let { num ->
                mMachineType = num
                it.machineType = num
                isSecondModel = DeviceModelFeatures.isFunction2Enabled(num)
            }

            data.serviceState?.toIntOrNull()?.let { num -> it.serviceState = num }
            it.serviceTime = data.serviceTime

            data.userId?.toLongOrNull()?.let { num -> it.userId = num }
            it.imei = data.imei
            it.customCarTypeUrl = data.customCarTypeUrl
        }
    }

    /**
     * Redraws all point-of-interest markers from scratch; a group with null places is treated as
     * empty. The 0.5, 1.0 anchor puts the bottom center of each label on its point.
     */
    private fun setPoiIcon(poiGroupList: List<PointInterestGroup>) {
        clearMyPoiMark()
        poiGroupList.forEach {
                poiGroup ->
            poiGroup.places.orEmpty().forEach{poi->
                val latLng = LatLng(poi.lat, poi.lon)
                val marker=addMarker(latLng, createDescriptorPOI(poi), 0.5f, 1.0f, 9.0f)
                marker?.let {
                    poiIcon.add(it)
                }
            }
        }
    }

    /**
     * Builds the marker from an inflated view with the place name. Icon types 1 to 4 choose
     * different drawables; any other value falls back to the same drawable as type 2.
     */
    private fun createDescriptorPOI(places: PointPlaces): MapItem {

        val viewIcon = LayoutInflater.from(this).inflate(R.layout.monitor_fragment_poi_icon_baidu, null)
        viewIcon.findViewById<TextView>(R.id.poi_iconTv).text = places.name
        when (places.iconType) {
            1 -> viewIcon.findViewById<ImageView>(R.id.poi_typeIv).setImageResource(R.drawable.point_intest_icon2)
            2 -> viewIcon.findViewById<ImageView>(R.id.poi_typeIv).setImageResource(R.drawable.point_intest)
            3 -> viewIcon.findViewById<ImageView>(R.id.poi_typeIv).setImageResource(R.drawable.point_intest_icon1)
            4 -> viewIcon.findViewById<ImageView>(R.id.poi_typeIv).setImageResource(R.drawable.point_intest_icon3)
            else -> viewIcon.findViewById<ImageView>(R.id.poi_typeIv).setImageResource(R.drawable.point_intest)
        }
        return MapFactory.fromView2(viewIcon)
    }

    /**
     * Applies the saved drawer settings on resume: the road setting is passed to setScrollEnabled,
     * the POI setting shows or clears the markers, and a layer type of 2 picks the satellite map
     * with a white back arrow while any other value picks the normal map.
     */
    private fun getUserLocalMapLayerSettings() {
        val isRoadOn = SpUtils.getBoolean("road_condition_setting")
        val isPoiOn = SpUtils.getBoolean("my_poi_setting")
        val mapLayerType = SpUtils.getInt("map_layer_type")
        mapWrapper.setScrollEnabled(isRoadOn)
        //显示或者消失
        if (isPoiOn) {
            getPoiInterestGroup()
        } else {
            clearMyPoiMark()
        }
        //切换图层
        if (mapLayerType == 2) {
            mapWrapper.setMapType(2)
            mBinding!!.ivBack.setImageDrawable(ResourceUtils.getDrawable(R.drawable.svg_arrow_start_white))
            mBinding!!.ivBack.setImageDrawable(ResourceUtils.getDrawable(R.drawable.svg_arrow_start_white))
        } else {
            mapWrapper.setMapType(1)
            mBinding!!.ivBack.setImageDrawable(ResourceUtils.getDrawable(R.drawable.svg_arrow_start_black))
            mBinding!!.ivBack.setImageDrawable(ResourceUtils.getDrawable(R.drawable.svg_arrow_start_black))
        }
    }

    /**
     * The groups come back through poiGroupResult, which draws them with setPoiIcon.
     */
    private fun getPoiInterestGroup() {
        val mapType = MapTypeResolver.resolveMapType()
        mViewModel.getPoiGroups(mapType)
    }

    private fun getPoiInterestGroupSuccess(beans: List<PointInterestGroup>) {
        setPoiIcon(beans)
    }

    /**
     * A null or non-numeric car id skips the query.
     */
    private fun getMachineRunStatus(carId: String?) {
        carId?.toLongOrNull()?.let { mViewModel.queryMachineType(it) }
    }


    /**
     * Without function 2, the countdown is always shown. With it, the countdown shows only when
     * the saved refresh duration equals -1 (default 10). This visibility also picks the tween
     * duration in updateLinePath.
     */
    private fun checkIfHideRefreshView(machineType: Int) {
        DeviceModelFeatures.isFunction2Enabled(machineType).let {
            if (it) {
                if (SpUtils.getIntOr("SP_TRACK_REFRESH_DURATION_NEW", 10) == -1) {
                    mBinding!!.vRefreshTime.visibility = View.VISIBLE
                } else {
                    mBinding!!.vRefreshTime.visibility = View.GONE
                }
            } else {
                mBinding!!.vRefreshTime.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The progress indicator is hidden on every callback, even for results that are then ignored.
     * The rest of the work happens only when not paused and a status is present, and it runs on
     * the main thread. The device fields are updated before updateMarker so the icon and rotation
     * use the current car type.
     */
    override fun onCarStatus(data: CarAndStatus, resultMillions: Long) {
        hideProgress()
        if (!isPause) {
            val carStatus = data.carStatus
            if (carStatus != null) {
                runOnUiThread {
                    //只处理当前设备的结果
                    if (resultMillions == currentSwitchMillions) {
                        updateTrackDeviceInfo(data)
                        carStatus.latLng = LatLng(carStatus.latc, carStatus.lonc)
                        mStatus = carStatus
                        mDevice.carStatus = carStatus
                        updateMarker(carStatus)
                        mapWrapper.updateCarStatus(carStatus)
                        mBinding!!.vTrackDeviceInfo.setTargetLocation(mCurrentLat, mCurrentLon)
                        mBinding!!.vTrackDeviceInfo.bindStatus(carStatus, mMachineType)
                        getMachineRunStatus(data.carId)
                    }
                }
            }
        }
    }

    /**
     * Uses mDeviceId, which stays empty until the device info has loaded.
     */
    override fun onMore() {
        MoreDeviceInfoActivity.startActivity(this, mDeviceId)
    }

    /**
     * Navigates to the raw lat/lon converted for Baidu, not to the latc/lonc used for drawing;
     * with no status yet it does nothing.
     */
    override fun onNavigation() {
        val status = mStatus ?: return
        val latLng = LatLng()
        latLng.latitude = status.lat
        latLng.longitude = status.lon
        val baiduLatLng = MapUtils2.toBaiduLatLng(latLng)
        NavigationMapListWindow(this, baiduLatLng).show()
        EventTracker.trackClick("tracking_navigation_tap")
    }

    override fun onGroup() {
    }

    /**
     * Opens replay for the device as it is now, including any fields filled in from the device
     * info result.
     */
    override fun onReplay() {
        ReplayActivity.startActivity(this, mDevice)
    }

    override fun onShare() {
    }

    /**
     * Opens the command list for this device; the operation bar shows this button because initView
     * keeps it visible.
     */
    override fun onCommand() {
        DeviceNavigator.openCommandList(this, mDevice)
        EventTracker.trackClick("monitor_devicecard_command_tap")
    }

    /**
     * Opens feature 6 for this device.
     */
    override fun onFence() {
        DeviceAppUtils.openFeature(this, mDevice, 6)
        EventTracker.trackClick("tracking_fence_tap")
    }

    override fun onLayer() {
        //打开图层抽屉
        mBinding!!.drawerLayout.openDrawer(GravityCompat.END)
        EventTracker.trackClick("tracking_maplayer_tap")
    }

    override fun onCarName(isChooseDeviceName: Boolean) {

    }

    override fun onClickClusterSwitch(isChooseCluster: Boolean) {

    }

    override fun onClickDeviceName(isChooseDeviceName: Boolean) {

    }

    override fun onClickPlateNumber(isChoosePlateNumber: Boolean) {
    }

    /**
     * Shows or clears the markers at once and saves the choice, which getUserLocalMapLayerSettings
     * reads again on the next resume.
     */
    override fun onClickPOI(isChoosePOI: Boolean) {
        if (isChoosePOI) {
            getPoiInterestGroup()
        } else {
            clearMyPoiMark()
        }
        SpUtils.putBoolean("my_poi_setting", isChoosePOI)
    }

    /**
     * Saves the road setting under the key that getUserLocalMapLayerSettings reads on resume.
     */
    override fun onClickRoad(isChooseRoad: Boolean) {
        mapWrapper.setScrollEnabled(isChooseRoad)
        SpUtils.putBoolean("road_condition_setting", isChooseRoad)
    }

    /**
     * Saves layer type 1, which getUserLocalMapLayerSettings reads on resume, and switches to the
     * dark back arrow.
     */
    override fun onClickNormalMap() {
        mapWrapper.setMapType(1)
        mBinding!!.ivBack.setImageDrawable(ResourceUtils.getDrawable(R.drawable.svg_arrow_start_black))
        SpUtils.putInt("map_layer_type", 1)
    }

    /**
     * Saves layer type 2 and switches to the white back arrow so it stands out on satellite
     * imagery.
     */
    override fun onClickSatelliteMap() {
        mapWrapper.setMapType(2)
        mBinding!!.ivBack.setImageDrawable(ResourceUtils.getDrawable(R.drawable.svg_arrow_start_white))
        SpUtils.putInt("map_layer_type", 2)
    }

    /**
     * Only closes the drawer.
     */
    override fun onClickSave(saveType: Int) {
        mBinding!!.drawerLayout.closeDrawers()
    }

    fun onClickSwitchMapType() {

    }


    /**
     * Locking recenters at once on the last status; unlocking just stops updateLinePath from
     * moving the camera.
     */
    override fun onLockCar(isLockCar: Boolean)  {
        this.isLockCar = isLockCar
        mStatus?.let {
            if (isLockCar) {
                mapWrapper.setMapCenter(MapUtils2.makeLatLngFromStatus(it))
            }
        }
    }


    /**
     * Toggles the panel. Showing it needs hasStreetView; without it, a toast is shown and the
     * state does not change. If there is no status yet, it returns after making the panel visible,
     * before isShowingStreet flips and before the overlap check.
     */
    override fun onStreetView() {
        if (isShowingStreet) {
            mBinding!!.rlStreetViewContainer.visibility = View.GONE
            isShowingStreet = !isShowingStreet
            changeViewAnchor(R.id.v_switch_device, 57)
        } else {
            if (hasStreetView) {
                mBinding!!.rlStreetViewContainer.visibility = View.VISIBLE
                val status = mStatus ?: return
                //更新街景位置
                mapWrapper.updateCarStatus(status)
                isShowingStreet = !isShowingStreet
                changeViewAnchor(R.id.rl_street_view_container, 10)
            } else {
                mBinding!!.rlStreetViewContainer.visibility = View.GONE
                showCustomToast()
            }
        }
        checkIfCoverUp()
        EventTracker.trackClick("tracking_streetview_tap")
    }
    /**
     * Both reads are posted so they run after layout. The operation bar's bottom is its top on
     * screen plus its visible height. If the zoom control's top is at or above that bottom, the
     * zoom control is hidden. Example: bar top 300 and height 400 give 700; a zoom top of 650
     * gives -50, so it is hidden.
     */
    private fun checkIfCoverUp() {
        mBinding!!.vSingleDeviceOperator.post {
            //获取单设备操作栏的位置
            val rect = Rect()
            mBinding!!.vSingleDeviceOperator.getGlobalVisibleRect(rect)
            //底边
            val location = IntArray(2)
            mBinding!!.vSingleDeviceOperator.getLocationOnScreen(location)
            val bottomY = location[1] + rect.height()

            mBinding!!.vZoom.post {
                //获取zoom视图的位置
                val locationA = IntArray(2)
                mBinding!!.vZoom.getLocationOnScreen(locationA)
                //顶边
                val topY = locationA[1]

                if (topY - bottomY <= 0) {
                    mBinding!!.vZoom.visibility = View.GONE
                } else {
                    mBinding!!.vZoom.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A custom toast layout shown 70 dp below the top of the screen, so it is not covered by the
     * bottom controls.
     */
    private fun showCustomToast() {
        val layout = LayoutInflater.from(this)
            .inflate(R.layout.layout_rectangle_cc3092ff_radius_4_dp, null)
        val textView = layout.findViewById<TextView>(R.id.tv_content)
        textView.text = getString(R.string.there_is_no_street_view_here_please_change_other_map)
        val toast = Toast(applicationContext)
        toast.setGravity(Gravity.TOP, 0, DensityUtils.dpToPx(this, 70))
        toast.duration = Toast.LENGTH_SHORT
        toast.setView(layout)
        toast.show()
    }

    /**
     * Before any location arrives, this moves the camera to 0,0.
     */
    override fun onPositionItself() {
        moveMapCenter(LatLng(mCurrentLat, mCurrentLon), mZoomLevel)
    }

    /**
     * Forwards the result so EasyPermissions can call onPermissionsGranted or onPermissionsDenied.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 将结果转发给 EasyPermissions
        EasyPermissions
            .onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults,
                this
            )
    }

    /**
     * Only request code 1011, the one locationPassiveTask uses, starts location updates.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == 1011) {
            initMyPosition()
        }
    }

    /**
     * Zoom level used by initMap and onPositionItself.
     */
    private var mZoomLevel = 16f
    /**
     * Point list reset by updateMapMarker, seeded with the stored position by initPolyline, and
     * reduced to the last history point by updateLine.
     */
    private var polyline = ArrayList<LatLng>()

    override fun onZoomIn() {
        mapWrapper.zoomIn()
        EventTracker.trackClick("tracking_zoominmap_tap")
    }

    override fun onZoomOut() {
        mapWrapper.zoomOut()
        EventTracker.trackClick("tracking_zoomoutmap_tap")
    }

    /**
     * Shows the time TrackDataManager reports until its next refresh.
     */
    override fun onRefreshTime(time: Int) {
        mBinding!!.vRefreshTime.setCountDown(time)
    }

    /**
     * The binding is inflated before super.onCreate, and the listeners are in place before
     * TrackDataManager is told about this activity. mDevice is read from the intent after initView
     * and initListener, then initMap centers on it and the observers are attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mBinding = ActivityTrackBinding.inflate(LayoutInflater.from(this))
        super.onCreate(savedInstanceState)
        setContentView(mBinding!!.root)
        initView()
        initListener()
        //接下来设置监听的话
        TrackDataManager.getInstance().setCarAndStatusListener(this)
        TrackDataManager.getInstance().addRefreshListener(this)
        mDevice = intent.getParcelableExtra<Device>("device") ?: Device()
        initMap()

        setStatusBarFontDark(true)
        initObserver()
    }



    /**
     * Reloads the layer settings each time the screen returns. If it was paused, it fetches the
     * missed track. With location permission, it starts location updates.
     */
    override fun onResume() {
        super.onResume()
        mBinding!!.sideBarContainer.sbMonitorMapSetting.getLocalMapLayerSettings()
        getUserLocalMapLayerSettings()
        if (isPause) {
            loadHistory()
        }

        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        )
        ) {
            initMyPosition()
        }
    }

    /**
     * Marks the screen as paused so live updates are ignored, and records when, so loadHistory
     * knows where the gap starts.
     */
    override fun onPause() {
        super.onPause()
        isPause = true
        mStartTime = Date()
    }

    /**
     * Detaches from TrackDataManager and releases it before clearing the map and its listeners.
     * The point-name timer is cancelled so it stops fetching after the activity is gone.
     */
    override fun onDestroy() {
        TrackDataManager.getInstance().clearCarAndStatusListener()
        TrackDataManager.getInstance().removeRefreshListener(this)
        TrackDataManager.getInstance().release()
        EventBus.getDefault().unregister(this)
        historyMarker = null
        runningMarker = null
        mapWrapper.clear()
        mapWrapper.resume2()
        //清除掉监听
        mapWrapper.getListenerManager().removeAllListeners()
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * Any denied request, whatever its code, shows the pop that leads to the app settings.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        showDeniedAudioPop()
    }

    private fun showDeniedAudioPop() {
        val pop = GeneralQueryInfoPop(this)
        pop.setTvConfirm(getString(R.string.go_setting))
        pop.setListener { DeviceAppUtils.openAppSettings(this@TrackActivity) }
        pop.showPop(getString(R.string.reminder), getString(R.string.permission_hint))
    }
    /**
     * Handles switch events only for the BAIDU_TRACK page. It resets the track anchors and
     * requests the new car's details, and the rest of the switch happens when that result reaches
     * getDeviceInfoByIdSuccess.
     */
    @Subscribe
    fun receive(bean: SwitchDeviceEvent) {
        if (bean.type === MonitorPageType.BAIDU_TRACK) {
            preLatLng = null
            dynamicMarker = null
            getDeviceInfoById(bean.carId)
        }
    }

}
