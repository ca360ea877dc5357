/*
 * Shows one tracked vehicle live on a Baidu map and keeps its marker, name label and trail
 * polyline moving as new positions arrive. The presenter loads the device into bindDevice, and
 * applyDevice then rebuilds the overlays, stamps a fresh requestTime and restarts
 * TrackDataManager's periodic refresh. onStatusLoaded accepts only statuses that carry that stamp
 * and passes them to onStatusChanged, which rotates the marker, animates it along an interpolated
 * path and can recenter the camera. While the screen is paused, updates are dropped; on resume,
 * loadHistory fetches the points recorded in the meantime and appends them to the trail. The
 * phone's own fix and orientation sensor drive the my-location dot, a street-view panorama follows
 * the car, and a side drawer switches traffic, POI markers and map type, saving each choice
 * through SpUtils.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.baidu.lbsapi.panoramaview.PanoramaView
import com.baidu.lbsapi.panoramaview.PanoramaViewListener
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.animation.Animation
import com.baidu.mapapi.animation.Transformation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SPUtils
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.R
import com.valrevan.immediateposition.core.base.CustomBaseMPActivity
import com.valrevan.immediateposition.core.util.DeviceNavigator
import com.valrevan.immediateposition.core.util.StatisticsNavigator
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.core.util.env.DensityUtils
import com.valrevan.immediateposition.core.util.map.CarIconUtils
import com.valrevan.immediateposition.core.util.map.LatLngInterpolator
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.core.util.map.MapTypeResolver
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.core.util.ui.PermissionDialogs
import com.valrevan.immediateposition.data.db.SpUtils
import com.valrevan.immediateposition.data.engine.TrackDataManager
import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.data.entity.car.CarAndStatus
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.car.Status
import com.valrevan.immediateposition.data.entity.map.History
import com.valrevan.immediateposition.data.entity.pointinterest.PointInterestGroup
import com.valrevan.immediateposition.data.entity.pointinterest.PointPlaces
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent
import com.valrevan.immediateposition.data.event.monitor.MonitorPageType
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.presenter.track.BaiduTrackPresenter
import com.valrevan.immediateposition.ui.activity.me.ContactDeviceActivity
import com.valrevan.immediateposition.ui.activity.me.MapTypeSettingActivity
import com.valrevan.immediateposition.ui.widget.monitor.MonitorGroupManagerList
import com.valrevan.immediateposition.ui.widget.monitor.MonitorMapSettingsSideBar
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView
import com.valrevan.immediateposition.ui.widget.monitor.RefreshTimeView
import com.valrevan.immediateposition.ui.widget.monitor.SingleDeviceOperationView
import com.valrevan.immediateposition.ui.widget.monitor.SwitchDeviceView
import com.valrevan.immediateposition.ui.widget.monitor.TrackDeviceInfoView
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView
import com.valrevan.immediateposition.ui.widget.pop.GeneralQueryInfoPop
import com.valrevan.immediateposition.ui.widget.pop.NavigationMapListWindow
import com.cyriro.utils.StatusBarUtils
import com.umeng.analytics.MobclickAgent
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pub.devrel.easypermissions.EasyPermissions
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 百度轨迹
 */
class BaiduTrackActivity : CustomBaseMPActivity<BaiduTrackPresenter>(),
    TrackDataManager.TrackRefreshListener,
    TrackDataManager.StatusListener,
    PositionItselfView.FindItselfListener,
    ZoomView.OnZoomListener,
    PositionItselfView.LockCarListener,
    TrackDeviceInfoView.OnDeviceInfoListener,
    MonitorMapSettingsSideBar.OnMapSettingClickListener,
    SingleDeviceOperationView.OperationListener,
    SensorEventListener,
    EasyPermissions.PermissionCallbacks {

    /**
     * Each view is looked up on first access, so it can only be touched once the layout has been
     * set.
     */
    private val mapView: TextureMapView by lazy { findViewById(R.id.map_view) }
    private val flBackContainer: FrameLayout by lazy { findViewById(R.id.fl_back_container) }
    private val mapTypeImage: ImageView by lazy { findViewById(R.id.map_type_image) }
    private val refreshTimeView: RefreshTimeView by lazy { findViewById(R.id.refresh_time_view) }
    private val positionItselfView: PositionItselfView by lazy { findViewById(R.id.position_itself_view) }
    private val panoramaPositionView: PositionItselfView by lazy { findViewById(R.id.panorama_position_view) }
    private val zoomView: ZoomView by lazy { findViewById(R.id.zoom_view) }
    private val switchDeviceView: SwitchDeviceView by lazy { findViewById(R.id.switch_device_view) }
    private val trackDeviceInfoView: TrackDeviceInfoView by lazy { findViewById(R.id.track_device_info_view) }
    private val groupManagerList: MonitorGroupManagerList by lazy { findViewById(R.id.group_manager_list) }
    private val mapSettingsSideBar: MonitorMapSettingsSideBar by lazy { findViewById(R.id.map_settings_side_bar) }
    private val drawerLayout: DrawerLayout by lazy { findViewById(R.id.drawer_layout) }
    private val vMenuLayoutLeft: LinearLayout by lazy { findViewById(R.id.v_menu_layout_left) }
    private val singleDeviceOperationView: SingleDeviceOperationView by lazy { findViewById(R.id.single_device_operation_view) }
    private val panoramaContainer: RelativeLayout by lazy { findViewById(R.id.panorama_container) }
    private val panoramaView: PanoramaView by lazy { findViewById(R.id.panorama_view) }
    private val flPanoramaFull: FrameLayout by lazy { findViewById(R.id.fl_panorama_full) }
    private val ivExpand: ImageView by lazy { findViewById(R.id.iv_expand) }
    private val ivShrink: ImageView by lazy { findViewById(R.id.iv_shrink) }


    /**
     * Set by applyDevice and by onStatusLoaded; onNavigation, onStreetView and onLockCar check
     * isInitialized before reading it.
     */
    private lateinit var status: Status
    /**
     * Assigned once in onCreate; bindDevice later overwrites its fields in place rather than
     * replacing the object.
     */
    private lateinit var device: Device
    private lateinit var baiduMap: BaiduMap
    /**
     * One builder is shared by every trail redraw; moveCarMarker and appendHistory replace its
     * point list before each addOverlay.
     */
    private lateinit var polylineOptions: PolylineOptions
    /**
     * Replaced by resetCar on every device load; moveCarMarker animates it hop by hop.
     */
    private lateinit var carMarker: Marker //车的 Marker
    /**
     * Separate marker holding the rendered name label; updateCarLabel removes the previous one
     * before adding a new one.
     */
    private var infoMarker: Marker? = null // 车的信息 marker

    /**
     * Recreated by each startLocation call; restartLocation and stopLocation act on whichever
     * client is current and do nothing while it is null.
     */
    private var locationClient: LocationClient? = null
    private var locationListener: LocationListener? = null

    private lateinit var sensorManager: SensorManager //获取转向角度
    /**
     * Raw previous sensor reading; direction changes only when a reading differs from it by more
     * than one degree.
     */
    private var lastDirection = 0.0
    private var direction = 0 //方向
    /**
     * The phone's own fix, not the car's; onPositionItself centers on it and onStatusLoaded passes
     * it to trackDeviceInfoView.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var radius = 0f
    private var myLocationData: MyLocationData? = null //定位

    /**
     * Becomes true when the panorama description loads and false on a load error; onStreetView
     * shows the panorama only while this is true.
     */
    private var panoramaLoaded = false

    private var machineName: String = ""
    /**
     * Toggled through onLockCar; while true, each accepted status recenters the camera on the car.
     */
    private var followLocation = true // 是否实时定位
    /**
     * Tracks whether the panorama container is showing, so onStreetView knows which way to toggle.
     */
    private var panoramaVisible: Boolean = true // 是否显示全景

    private var carType = 0 // 车的类型
    /**
     * Copied from CarAndStatus in bindDevice before applyDevice runs, so bindStatus always
     * receives the new device's value.
     */
    private var machineType = 0 // 设备的型号

    /**
     * Stamp handed to TrackDataManager in applyDevice; onStatusLoaded ignores any status carrying
     * a different stamp.
     */
    private var requestTime: Long = 0 // 请求数据的时间戳

    /**
     * Owned by this screen: showPoiGroups fills it and clearPoiMarkers removes every marker from
     * the map and empties it.
     */
    private val markers: ArrayList<Marker> = ArrayList() // 兴趣点 Marker

    /**
     * Used only to build the explanation text for the permission request; the request itself names
     * both permissions directly.
     */
    private val permissionsList: List<String> = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )

    /**
     * Zoom for the first camera move and for onPositionItself; follow mode keeps whatever zoom the
     * map currently has.
     */
    private var zoomLevel: Float = 16.0f
    /**
     * Set by bindDevice and passed on to the more-info screen.
     */
    private var carId: String = ""
    /**
     * Coordinates last sent to the panorama, which updatePanorama compares against to skip
     * reloading the same spot.
     */
    private val lastPosition = com.valrevan.immediateposition.data.entity.map.LatLng()
    /**
     * Start point of the next marker hop; resetCar sets it, and moveCarMarker advances it after
     * each hop.
     */
    private lateinit var preLatLng: LatLng
    /**
     * Between calls to animateTrail this holds only the newest status point, which becomes the
     * start of the next segment.
     */
    private val trailPoints = arrayListOf<LatLng>()
    /**
     * The full drawn trail: each hop target and each history point, in arrival order.
     */
    private var trailPoints2: MutableList<LatLng> = ArrayList()
    /**
     * The polyline currently on the map; each redraw adds the new overlay before removing this
     * one.
     */
    private var trailOverlay: Overlay? = null

    /**
     * Drives one sequence of eight hops. animIndex is the hop the animator is on (0 to 7), and
     * lastAnimIndex is the last hop actually played, with -1 meaning none yet.
     */
    private var animator: ValueAnimator? = null
    private var animIndex = 0
    private var lastAnimIndex = -1

    /**
     * Inflated again on every createInfoWindowIcon call and rendered into the label bitmap.
     */
    private lateinit var infoWindowView: View
    /**
     * Time of the last onPause; loadHistory uses it as the start of the range to fetch.
     */
    private var leavePoint: Date? = null
    /**
     * True from onPause until a loadHistory callback finishes; while it is true, onStatusLoaded
     * drops every status.
     */
    private var paused = false

    override fun createPresenter() =
        BaiduTrackPresenter()

    override fun getLayoutRes(): Int {
        return R.layout.activity_baidu_track
    }

    /**
     * Nothing to load here; the device arrives through the intent and requestDeviceInfo.
     */
    override fun initData() {}

    /**
     * Order matters: TrackDataManager listeners are registered first, the device is read before
     * initMap checks it, and initMap creates baiduMap before addCarMarker adds overlays to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TrackDataManager.getInstance().addRefreshListener(this)
        TrackDataManager.getInstance().setStatusListener(this)
        // A missing extra falls back to a new Device, so device is always initialized after this
        // line.
        device = intent.getParcelableExtra<Device>("device") ?: Device()
        // Starts the asynchronous device load; the result later replaces everything drawn from the
        // intent's status.
        requestDeviceInfo(device.carId)
        initMap()
        locationPassiveTask()
        initPolyline()
        // The first marker uses the intent's status; resetCar discards it once bindDevice arrives.
        addCarMarker()
        initPanorama()
        setImmersive(true)
    }

    /**
     * Shows the countdown that TrackDataManager reports until its next refresh.
     */
    override fun onRefreshTime(countDown: Int) {
        refreshTimeView.setCountDown(countDown)
    }

    override fun onClickSave(saveType: Int) {
        drawerLayout.closeDrawers()
    }

    fun onMapTypeSetting() {
        startActivity(Intent(this, MapTypeSettingActivity::class.java))
    }

    /**
     * Test users never reach the command list. Limited accounts reach it only with
     * commandPermission, and all other accounts open it directly.
     */
    override fun onCommand() {
        MobclickAgent.onEvent(mContext, "monitor_track_command")
        if (!ApiClient.isTestUser()) {
            if (PosApp.getInstance().isLimitedAccount) {
                if (PosApp.getInstance().commandPermission) {
                    DeviceNavigator.openCommandList(this, device)
                } else {
                    showToast(getString(R.string.no_open_function))
                }
            } else {
                DeviceNavigator.openCommandList(this, device)
            }
        } else {
            showToast(getString(R.string.no_open_function))
        }
    }

    /**
     * Same rule as onCommand, using geoPermission and the fence screen.
     */
    override fun onFence() {
        MobclickAgent.onEvent(mContext, "monitor_track_geo")
        if (!ApiClient.isTestUser()) {
            if (PosApp.getInstance().isLimitedAccount) {
                if (PosApp.getInstance().geoPermission) {
                    DeviceAppUtils.openFeature(this, device, 6)
                } else {
                    showToast(getString(R.string.no_open_function))
                }
            } else {
                DeviceAppUtils.openFeature(this, device, 6)
            }
        } else {
            showToast(getString(R.string.no_open_function))
        }
    }

    /**
     * 打开 切换车辆页面
     * */
    private fun openContactDevice() {
        // Resets the origin flags, then marks the origin with isBaiduTrack and the
        // tag_baidu_track extra.
        StatisticsNavigator.resetStatisticsFlags()
        OperationStatics.instance().isBaiduTrack = true
        // 跳转车辆列表
        val intent = Intent(this@BaiduTrackActivity, ContactDeviceActivity::class.java)
        intent.putExtra("ActivityName", "tag_baidu_track")
        intent.putExtra("userId", PosApp.getInstance().userAccount)
        intent.putExtra("operation_currentName", ApiClient.getCurrentName())
        startActivity(intent)
    }

    /**
     * Rotates the marker, queues the hop animation, then recenters only in follow mode, reusing
     * the current zoom so a user's zoom level is kept.
     */
    private fun onStatusChanged(status: Status) {
        updateCarMarker(status)
        animateTrail(LatLng(status.latc, status.lonc))
        if (followLocation) {
            moveMap(LatLng(status.latc, status.lonc), baiduMap.mapStatus.zoom)
        }
    }

    override fun initListener() {
        // 返回
        flBackContainer.setOnClickListener {
            // finish is overridden below, so leaving by this button also marks the home screen for
            // refresh.
            finish()
        }

        // 缩放视图
        zoomView.mListener = this

        // 底部车辆信息视图
        trackDeviceInfoView.mListener = this

        // 定位
        positionItselfView.setMListener(this)

        // Each tap runs the permission check again, so a user who granted permission later can
        // start location from here.
        positionItselfView.setOnClickListener {
            locationPassiveTask()
            positionItselfView.toggleFindItself()
        }

        // 锁定视图
        panoramaPositionView.setMLockListener(this)
        // Starts in the locked state, matching the initial followLocation = true.
        panoramaPositionView.showLockSelected()

        panoramaPositionView.setOnClickListener {
            panoramaPositionView.toggleLock()
        }

        // 切换车辆
        switchDeviceView.flSwitchDevice.setOnClickListener {
            MobclickAgent.onEvent(mContext, "monitor_track_vehicleSwitching")
            switchDeviceView.hideTips()
            PosApp.getInstance().showSwitchDeviceTip = false
            openContactDevice()
        }

        // 全景 - 关闭
        ivShrink.setOnClickListener {
            // Closing the panorama moves the operation view up under the switch-device view with a
            // 57 dp margin, then rechecks whether it overlaps the zoom buttons.
            MobclickAgent.onEvent(mContext, "monitor_track_streetView_close")
            panoramaContainer.visibility = View.GONE
            panoramaVisible = false

            setPanoramaLayout(R.id.switch_device_view, 57)
            refreshOverlayVisibility()
        }

        // 全景 - 放大
        ivExpand.setOnClickListener {
            MobclickAgent.onEvent(mContext, "monitor_track_streetView_enlarge")
            // Expanding makes the panorama fill its parent and hides both corner buttons;
            // flPanoramaFull is then the only way to restore it.
            panoramaContainer.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            ivExpand.visibility = View.GONE
            ivShrink.visibility = View.GONE
            flPanoramaFull.visibility = View.VISIBLE
        }

        // 全景 - 还原
        flPanoramaFull.setOnClickListener {
            // Restores the 168 dp panorama strip 3 dp under the switch-device view, then places
            // the operation view 10 dp below the panorama.
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(this, 168)
            )
            params.topToBottom = R.id.switch_device_view
            params.topMargin = DensityUtils.dp2px(this, 3)
            panoramaContainer.layoutParams = params
            ivExpand.visibility = View.VISIBLE
            ivShrink.visibility = View.VISIBLE
            flPanoramaFull.visibility = View.GONE

            setPanoramaLayout(R.id.panorama_container, 10)
        }
    }

    /**
     * Both zoom steps animate from the map's current zoom; follow mode keeps whatever zoom
     * results.
     */
    override fun onZoomOut() {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut())
    }

    override fun onZoomIn() {
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn())
    }

    override fun onLayer() {
        MobclickAgent.onEvent(mContext, "monitor_track_layer")
        drawerLayout.openDrawer(GravityCompat.END)
    }

    override fun onReplay() {
        ReplayActivity.startActivity(this, device)
    }

    override fun onMore() {
        MoreDeviceInfoActivity.startActivity(this, carId)
    }

    /**
     * Navigates to status.lat and status.lon, not the latc/lonc pair the map draws with.
     */
    override fun onNavigation() {
        if (!this::status.isInitialized) {
            return
        }
        val latLng = LatLng(status.lat, status.lon)
        NavigationMapListWindow(this, latLng).show()
    }

    /**
     * Three cases: visible means hide it; hidden and loaded means show it at the current status;
     * hidden and not loaded means keep it hidden and show the timeout toast.
     */
    override fun onStreetView() {
        if (panoramaVisible) { // 全景显示中
            panoramaContainer.visibility = View.GONE
            panoramaVisible = false
            setPanoramaLayout(R.id.switch_device_view, 57)
        } else {
            if (panoramaLoaded) { // 全景未显示，且已加载成功
                panoramaContainer.visibility = View.VISIBLE
                if (!this::status.isInitialized) {
                    return
                }
                // Reloads the panorama only if the car has moved since the last update.
                updatePanorama(status)
                panoramaVisible = true
                setPanoramaLayout(R.id.panorama_container, 10)
            } else {
                panoramaContainer.visibility = View.GONE
                showToastView()
            }
        }
        // Every branch can change the operation view's position, so the zoom-button overlap is
        // checked again.
        refreshOverlayVisibility()
    }

    /**
     * Custom toast placed 70 dp from the top, shown when street view has not loaded yet.
     */
    private fun showToastView() {
        val layoutInflater = LayoutInflater.from(this@BaiduTrackActivity)
        val toastView = layoutInflater.inflate(R.layout.remove_transfer_toast, null)
        val toastContent = toastView.findViewById<TextView>(R.id.toast_content)
        toastContent.text = getString(R.string.fit_timeout)
        val toast = Toast(applicationContext)
        toast.setGravity(Gravity.TOP, 0, DensityUtils.dp2px(this,70))
        toast.duration = Toast.LENGTH_SHORT
        toast.view = toastView
        toast.show()
    }

    /**
     * Positions singleDeviceOperationView below the view topId, with a top margin of topSide dp
     * and a 10 dp end margin, aligned to the start of cl_root.
     */
    private fun setPanoramaLayout(topId: Int, topSide: Int) {
        val params =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        params.topToBottom = topId
        params.startToStart = R.id.cl_root
        params.topMargin = DensityUtils.dp2px(this, topSide)
        params.setMarginEnd(DensityUtils.dp2px(this, 10))
        singleDeviceOperationView.layoutParams = params
    }

    /**
     * 缩放按钮与操作视图重叠时隐藏缩放按钮
     * */
    private fun refreshOverlayVisibility() {
        // Both reads are posted, so they run after layout has measured the views. The operation
        // view's bottom is its visible height plus its top on screen. For example, a view at top
        // 300 and 400 px tall ends at 700; a zoom view at top 650 gives 650 − 700 = −50, which is
        // ≤ 0, so the zoom view is hidden.
        singleDeviceOperationView.post {
            val vzhRectBack = Rect()
            singleDeviceOperationView.getGlobalVisibleRect(vzhRectBack)
            val offsetBack = intArrayOf(0, 0)
            singleDeviceOperationView.getLocationOnScreen(offsetBack)
            val backViewBottom = vzhRectBack.height() + offsetBack[1]
            zoomView.post {
                val currentL = intArrayOf(0, 0)
                zoomView.getLocationOnScreen(currentL)
                val currentTop = currentL[1]
                // Equality counts as overlap, so a zoom view touching the operation view's bottom
                // edge is also hidden.
                if (currentTop - backViewBottom <= 0) {
                    zoomView.visibility = View.GONE
                } else {
                    zoomView.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun initMap() {
        // The SDK's zoom controls and compass are hidden; ZoomView provides zooming instead.
        mapView.showZoomControls(false)
        baiduMap = mapView.map
        baiduMap.uiSettings.apply {
            setCompassEnabled(false)
        }
        if (this@BaiduTrackActivity::device.isInitialized) {
            // First camera move to the intent's status at zoomLevel 16.
            moveMap(LatLng(device.carStatus.latc, device.carStatus.lonc), zoomLevel)
        }

        baiduMap.apply {
            // NORMAL mode leaves the camera where it is; true shows the heading, and null keeps
            // the SDK's default dot icon.
            isMyLocationEnabled = true
            // 定位模式  定位结果图标样式
            setMyLocationConfiguration(
                MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL,
                    true,
                    null
                )
            )
        }

        // Orientation readings arrive at UI rate into onSensorChanged; onDestroy unregisters the
        // listener.
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorManager.registerListener(
            this,
            sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
            SensorManager.SENSOR_DELAY_UI
        )
    }


    /**
     * Animated move used both for follow mode and for explicit recentering.
     */
    private fun moveMap(latLng: LatLng, zoom: Float) {
        val msu = MapStatus.Builder().target(latLng).zoom(zoom).build()
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(msu))
    }

    /**
     * For example, two statuses at the same coordinates cause only one panorama load. lastPosition
     * is updated either way. setPanorama takes longitude first.
     */
    private fun updatePanorama(status: Status) {
        if (lastPosition.latitude != status.latc || lastPosition.longitude != status.lonc) {
            panoramaView.setPanorama(
                status.lonc,
                status.latc,
                2
            )
        }
        lastPosition.latitude = status.latc
        lastPosition.longitude = status.lonc
    }

    /**
     * Listener callbacks hop onto the UI thread before touching views or flags. The panorama
     * starts at the intent's status.
     */
    private fun initPanorama() {
        //设置是否显示实景外的Topolink点
        panoramaView.setShowTopoLink(true)
        //设置实景图像质量
        panoramaView.setPanoramaImageLevel(PanoramaView.ImageDefinition.ImageDefinitionMiddle)
        //设置实景监听
        panoramaView.setPanoramaViewListener(object : PanoramaViewListener {
            override fun onCustomMarkerClick(key: String?) {
            }

            override fun onLoadPanoramaBegin() {}

            override fun onLoadPanoramaEnd(json: String?) {
            }

            // A load error hides the panorama and clears both flags, so onStreetView will show the
            // timeout toast until a later description loads.
            override fun onLoadPanoramaError(error: String?) {
                runOnUiThread {
                    panoramaLoaded = false
                    panoramaContainer.visibility = View.GONE
                    panoramaVisible = false
                    setPanoramaLayout(R.id.switch_device_view, 57)
                    refreshOverlayVisibility()
                }
            }

            override fun onDescriptionLoadEnd(json: String?) {
                // Marks the panorama as available; onStreetView checks this flag before showing
                // it.
                runOnUiThread {
                    panoramaLoaded = true
                    refreshOverlayVisibility()
                }
            }

            override fun onMessage(message: String?, type: Int) {
            }

            override fun onMoveEnd() {
            }

            override fun onMoveStart() {
            }
        })
        updatePanorama(device.carStatus)
    }

    /**
     * The previous client is detached and stopped before a new one is built, so repeated calls
     * (each tap of positionItselfView) never leave two clients reporting. Fixes arrive every 5000
     * ms in bd09ll coordinates, the system the map uses.
     */
    private fun startLocation() {
        val option = LocationClientOption()
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy //高精度定位模式
        option.setCoorType("bd09ll") //返回的定位结果坐标系
        option.setScanSpan(5000) //定位请求的间隔
        option.setIsNeedAddress(true) //需要地址信息
        option.setOpenGps(true) //使用gps
        option.setLocationNotify(true)
        option.setIsNeedLocationDescribe(true) //需要位置语义化结果
        option.setIgnoreKillProcess(false)
        option.SetIgnoreCacheException(false)
        option.setEnableSimulateGps(false)
        option.setNeedDeviceDirect(true)
        locationClient?.unRegisterLocationListener(locationListener)
        locationClient?.stop()
        locationClient = LocationClient(this, option)
        locationListener = LocationListener()
        locationClient?.registerLocationListener(locationListener)
        locationClient?.start()
    }

    /**
     * Called on every resume; it does nothing until startLocation has created a client.
     */
    private fun restartLocation() {
        locationClient?.restart()
    }

    private fun stopLocation() {
        locationClient?.stop()
    }

    /**
     * Keeps the latest fix so the sensor handler and onPositionItself can reuse it; a null fix is
     * ignored.
     */
    inner class LocationListener : BDAbstractLocationListener() {
        // 内部类
        override fun onReceiveLocation(location: BDLocation?) { // 接收定位数据的异步回调
            // Logs the address before the null check, using a safe call.
            LogUtils.e(location?.addrStr)
            if (location == null) {
                return
            }
            latitude = location.latitude
            longitude = location.longitude
            radius = location.radius
            // Combines the fix with the heading last read from the sensor, so the dot keeps
            // pointing the way the phone faces.
            myLocationData = MyLocationData.Builder().accuracy(location.radius)
                .direction(direction.toFloat())
                .latitude(location.latitude)
                .longitude(location.longitude).build()
            baiduMap.setMyLocationData(myLocationData)
        }
    }

    /**
     * Centers on the phone's position, not the car's; before the first fix both coordinates are
     * still 0.0.
     */
    override fun onPositionItself() {
        MobclickAgent.onEvent(mContext, "monitor_track_location")
        moveMap(LatLng(latitude, longitude), zoomLevel)
    }

    /**
     * The label marker sits at zIndex 10, above the car at 9, and yOffset -40 lifts it above the
     * car icon.
     */
    private fun updateCarLabel(status: Status) {
        infoMarker?.remove()
        val icon = createInfoWindowIcon(device)
        val ooInfo =
            MarkerOptions().zIndex(10).position(LatLng(status.latc, status.lonc))
                .yOffset(-40).icon(icon)
        infoMarker = baiduMap.addOverlay(ooInfo) as Marker
    }

    /**
     * The colors follow device.carStatus, the status stored by bindDevice: green with a green
     * arrow when online and moving, blue when online and stopped, gray when offline.
     */
    private fun createInfoWindowIcon(device: Device): BitmapDescriptor {
        val layoutInflater = LayoutInflater.from(this)
        infoWindowView = layoutInflater.inflate(R.layout.name_pop_baidu, null)
        val tvName = infoWindowView.findViewById<TextView>(R.id.tv_name)
        val icon = infoWindowView.findViewById<View>(R.id.tv_arrow)
        tvName.text = device.machineName
        val descriptor = device.carStatus
        if (descriptor.online == 1) {
            if (descriptor.speed > 0) {
                BitmapDescriptorFactory.fromResource(CarIconUtils.getIconRes(this.device.carType, 3))
            } else {
                BitmapDescriptorFactory.fromResource(CarIconUtils.getIconRes(this.device.carType, 1))
            }
        } else {
            BitmapDescriptorFactory.fromResource(CarIconUtils.getIconRes(this.device.carType, 2))
        }

        val status = device.carStatus
        if (status.online == 1) {
            if (status.speed > 0) {
                tvName.setTextColor(resources.getColor(R.color.color_0ABC6F))
                icon.setBackgroundResource(R.drawable.icon_arrow_green)
            } else {
                tvName.setTextColor(resources.getColor(R.color.color_4375FF))
                icon.setBackgroundResource(R.drawable.icon_arrow_blue)
            }
        } else {
            tvName.setTextColor(resources.getColor(R.color.color_9C9FA8))
            icon.setBackgroundResource(R.drawable.icon_arrow_gray)
        }
        // The view is rendered into a bitmap here, so later changes to infoWindowView do not reach
        // the map.
        return BitmapDescriptorFactory.fromView(infoWindowView)
    }


    /**
     * Car types 1 and 2 are drawn unrotated; every other type is rotated to carStatus.dir. Both
     * are anchored at the icon's center.
     */
    private fun addCarMarker() {
        val ooCar = if (device.carType == 1 || device.carType == 2) {
            MarkerOptions().zIndex(9).position(
                LatLng(
                    device.carStatus.latc,
                    device.carStatus.lonc
                )
            ).anchor(0.5f, 0.5f).icon(createCarIcon(device.carStatus))
        } else {
            MarkerOptions().zIndex(9).position(
                LatLng(
                    device.carStatus.latc,
                    device.carStatus.lonc
                )
            ).anchor(0.5f, 0.5f).rotate(MapUtils2.adjustRotationInt(device.carStatus.dir))
                .icon(createCarIcon(device.carStatus))
        }
        carMarker = baiduMap.addOverlay(ooCar) as Marker
        updateCarLabel(device.carStatus)
    }

    /**
     * State codes passed to CarIconUtils: 3 for online and moving, 1 for online and stopped, 2
     * for offline.
     */
    private fun createCarIcon(status: Status): BitmapDescriptor {
        // For example, online = 1 with speed 0 gives state code 1.
        val descriptor = if (status.online == 1) {
            if (status.speed > 0) {
                BitmapDescriptorFactory.fromResource(CarIconUtils.getIconRes(device.carType, 3))
            } else {
                BitmapDescriptorFactory.fromResource(CarIconUtils.getIconRes(device.carType, 1))
            }
        } else {
            BitmapDescriptorFactory.fromResource(CarIconUtils.getIconRes(device.carType, 2))
        }
        return descriptor
    }

    /**
     * Location stops while away and the leave time is recorded. The paused flag makes
     * onStatusLoaded drop updates until loadHistory completes.
     */
    override fun onPause() {
        // Forwards the lifecycle to the map view and stops location updates while the screen is
        // hidden.
        mapView.onPause()
        stopLocation()
        super.onPause()
        MobclickAgent.onPause(this)
        paused = true
        leavePoint = Date()
    }

    /**
     * The map view and location resume first, then stored layer settings are read and applied,
     * because the settings screen may have changed them.
     */
    override fun onResume() {
        mapView.onResume()
        restartLocation()
        super.onResume()
        MobclickAgent.onResume(this)

        mapSettingsSideBar.getLocalMapLayerSettings()
        applyMapSettings()

        // False on the first resume, so history is fetched only after a real pause.
        if (paused) {
            loadHistory()
        }
    }

    /**
     * Layer type 2 means satellite; any other stored value, including an unset one, gives the
     * normal map.
     */
    private fun applyMapSettings() {
        val roadCDData = SpUtils.getBoolean("road_condition_setting")
        val poiData = SpUtils.getBoolean("my_poi_setting")
        val layerType = SpUtils.getInt("map_layer_type")
        // 设置是否显示交通图
        baiduMap.setTrafficEnabled(roadCDData)
        if (poiData) {
            requestPoiGroups()
        } else {
            clearPoiMarkers()
        }

        if (layerType == 2) {
            baiduMap.mapType = BaiduMap.MAP_TYPE_SATELLITE
            mapTypeImage.setImageDrawable(resources.getDrawable(R.drawable.button_satellite))
        } else {
            baiduMap.mapType = BaiduMap.MAP_TYPE_NORMAL
            mapTypeImage.setImageDrawable(resources.getDrawable(R.drawable.map_btn))
        }
    }

    /**
     * TrackDataManager is reset, detached and released before the map and panorama views are
     * destroyed, and the EventBus unregister matches the register in initView.
     */
    override fun onDestroy() {
        TrackDataManager.getInstance().reset()
        TrackDataManager.getInstance().removeRefreshListener(this)
        TrackDataManager.getInstance().release()
        EventBus.getDefault().unregister(this)
        baiduMap.isMyLocationEnabled = false
        sensorManager.unregisterListener(this)
        panoramaView.destroy()
        mapView.onDestroy()
        super.onDestroy()
    }

    /**
     * Reloads the screen for the chosen car, but only for events aimed at this page type.
     */
    @Subscribe
    fun receive(mm: SwitchDeviceEvent) {
        if (mm.type == MonitorPageType.BAIDU_TRACK) {
            requestDeviceInfo(mm.carId)
        }
    }

    /**
     * With permission, location starts at once. Otherwise an explanation pop appears after layout,
     * and confirming it requests both permissions with code 1011.
     */
    private fun locationPassiveTask() {
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {// 定位权限已开启
            // 开始定位
            startLocation()
            restartLocation()
        } else {
            positionItselfView.post {
                DeviceAppUtils.showPermissionRequestPop(this@BaiduTrackActivity,
                    StringUtils.getString(R.string.location_permission_toast),
                    GeneralQueryInfoPop.OnPopListener {
                        EasyPermissions.requestPermissions(
                            this@BaiduTrackActivity,
                            PermissionDialogs.buildPermissionMessage(this@BaiduTrackActivity, permissionsList),
                            1011,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    })
            }
        }
    }

    /**
     * Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Only the request made in locationPassiveTask starts location.
        if (requestCode == 1011) {
            startLocation()
            restartLocation()
        }
    }

    /**
     * 权限被拒绝
     * */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Any denial offers to open the app's system settings page.
        showLogoutPop()
    }


    /**
     * 前往开启权限弹窗
     * */
    private fun showLogoutPop() {
        // The confirm button opens the app settings; the pop shows the permission title and
        // location question text.
        val baseQueryInfoPop = GeneralQueryInfoPop(this@BaiduTrackActivity)
        baseQueryInfoPop.setTvConfirm(getString(R.string.go_to_open))
        baseQueryInfoPop.setListener(object : GeneralQueryInfoPop.OnPopListener {
            override fun onResult(result: String?) {
                DeviceAppUtils.openAppSettings(this@BaiduTrackActivity)
            }
        })
        baseQueryInfoPop.showPop(getString(R.string.permission), getString(R.string.location_question))
    }

    /**
     * Removes every POI marker from the map, then empties the list so the next load starts fresh.
     */
    private fun clearPoiMarkers() {
        for (marker in markers) {
            marker.remove()
        }
        markers.clear()
    }

    /**
     * Asynchronous request; the groups are drawn by showPoiGroups, reached through setPoiBeans.
     */
    private fun requestPoiGroups() {
        presenter.getPoiGroups(MapTypeResolver.getMapType())
    }

    /**
     * Icon types 1 to 4 each get their own image; any other value uses the type-2 image.
     */
    private fun createPoiIcon(places: PointPlaces): BitmapDescriptor {
        val view = LayoutInflater.from(this).inflate(R.layout.poi_marker_pop, null)
        val groupName = view.findViewById<TextView>(R.id.tv_group_name)
        groupName.text = places.name
        when (places.iconType) {
            1 -> view.findViewById<ImageView>(R.id.iv_group_icon).setImageResource(R.drawable.ic_poi_type1)
            2 -> view.findViewById<ImageView>(R.id.iv_group_icon).setImageResource(R.drawable.ic_poi_type2)
            3 -> view.findViewById<ImageView>(R.id.iv_group_icon).setImageResource(R.drawable.ic_poi_type3)
            4 -> view.findViewById<ImageView>(R.id.iv_group_icon).setImageResource(R.drawable.ic_poi_type4)
            else -> view.findViewById<ImageView>(R.id.iv_group_icon).setImageResource(R.drawable.ic_poi_type2)
        }
        return BitmapDescriptorFactory.fromView(view)
    }

    /**
     * Clears old markers first so repeated loads never stack duplicates. A group with null places
     * contributes nothing. The bottom-center anchor puts the pin's tip on the place.
     */
    private fun showPoiGroups(list: List<PointInterestGroup>) {
        clearPoiMarkers()
        for (group in list) {
            for (place in group.places.orEmpty()) {
                val latLng = LatLng(place.lat, place.lon)
                val icon = createPoiIcon(place)
                val options = MarkerOptions().zIndex(9).position(latLng).anchor(0.5f, 1.0f).icon(icon)
                val marker = baiduMap.addOverlay(options) as Marker
                markers.add(marker)
                // Recycled right after addOverlay has taken the descriptor.
                icon.recycle()
            }
        }
    }

    /**
     * The paused check runs on the calling thread and the stamp check on the UI thread. For
     * example, after a device switch, a late status carrying the old stamp is ignored.
     */
    override fun onStatusLoaded(status: Status, requestTime: Long) {
        if (paused) {
            return
        }
        runOnUiThread {
            // 只处理当前请求的数据
            if (requestTime == this.requestTime) {
                this.status = status
                onStatusChanged(status)
                updatePanorama(status)
                // Passes the phone's position so the info view can relate it to the car.
                trackDeviceInfoView.setTargetLocation(latitude, longitude)
                trackDeviceInfoView.bindStatus(status, machineType)
            }
        }
    }

    /**
     * 补齐离开页面期间的轨迹
     * */
    private fun loadHistory() {
        // Stored filter and point-type preferences default to true and 0.
        val filterType = SPUtils.getInstance().getBoolean("filterType", true)
        val locationType = SPUtils.getInstance().getInt("lacationType", 0)
        val id = device.carId ?: ""
        val date = Date()
        // Both ends are formatted in local time, then converted to UTC by DateUtils before being
        // sent.
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        val startTime = DateUtils.toUtcDateTime(format.format(leavePoint))
        val endTime = DateUtils.toUtcDateTime(format.format(date))
        ApiClient.getApiService().getHistory(
            hashMapOf<String, Any>(
                "carId" to id, "startTime" to startTime, "endTime" to endTime,
                "mapType" to MapTypeResolver.getMapType(), "filter" to filterType,
                "interval" to DeviceAppUtils.getStopLogoInterval(), "pointType" to locationType
            )
        ).enqueue(object : Callback<UResponse<List<History>>> {
            // Every callback path clears paused, so live updates resume even after a failed or
            // empty fetch.
            override fun onFailure(call: Call<UResponse<List<History>>>, t: Throwable) {
                paused = false
            }

            override fun onResponse(
                call: Call<UResponse<List<History>>>,
                response: Response<UResponse<List<History>>>
            ) {
                try {
                    val body = response.body()
                    if (body != null && body.isOk()) {
                        val data = body.data
                        // An empty range leaves the trail as it is.
                        if (CollectionUtils.isEmpty(data)) {
                            paused = false
                            return
                        }
                        appendHistory(data)
                    }
                    paused = false
                } catch (e: Exception) {
                    e.printStackTrace()
                    paused = false
                }
            }
        })
    }

    private fun updateCarMarker(status: Status) {
        if (carMarker == null) {
            val icon = createCarIcon(status)
            val options = MarkerOptions().zIndex(9).position(LatLng(status.latc, status.lonc))
                .anchor(0.5f, 0.5f).icon(icon)
            carMarker = baiduMap.addOverlay(options) as Marker
            preLatLng = LatLng(status.latc, status.lonc)
            icon.recycle()
        }
        // Car types 1 and 2 keep a fixed orientation; the others turn to status.dir.
        if (device.carType != 1 && device.carType != 2) {
            carMarker.setRotate(MapUtils2.adjustRotationInt(status.dir))
        }
    }

    /**
     * Runs on every animator frame; comparing against lastAnimIndex makes each integer index play
     * exactly one 1000 ms hop. The label jumps to the target only when the hop ends.
     */
    private fun moveCarMarker(to: LatLng) {
        if (animIndex != lastAnimIndex) {
            val transformation = Transformation(preLatLng, to)
            transformation.setDuration(1000L)
            transformation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd() {
                    if (infoMarker != null) {
                        infoMarker?.position = to
                    }
                }

                override fun onAnimationCancel() {}

                override fun onAnimationRepeat() {}

                override fun onAnimationStart() {}
            })
            carMarker.setAnimation(transformation)
            carMarker.startAnimation()
            preLatLng = to
            trailPoints2.add(to)
            if (trailPoints2.size >= 2) {
                polylineOptions.points(trailPoints2)
                val overlay = baiduMap.addOverlay(polylineOptions)
                trailOverlay?.remove()
                trailOverlay = overlay
            }
            lastAnimIndex = animIndex
        }
    }

    /**
     * Joins the previous point and the new one, interpolates with step 0.0001, and samples eight
     * points at index i·size/8; a size of 40 gives 0, 5, …, 35. The animator runs 0→7 linearly
     * over 8000 ms, and toInt makes each index last about 1143 ms, with 7 reached only on the
     * final frame.
     */
    private fun animateTrail(point: LatLng) {
        trailPoints.add(point)
        if (trailPoints.size >= 2) {
            val currentArrowList = LatLngInterpolator.interpolate(trailPoints, 0.0001)
            val arrowPoints = ArrayList<LatLng>()
            // With two or fewer interpolated points there is no animation, but the trail still
            // restarts from the new point.
            if (currentArrowList.size > 2) {
                // 取 8 个点依次移动
                for (i in 0..7) {
                    arrowPoints.add(currentArrowList[i * currentArrowList.size / 8])
                }
                lastAnimIndex = -1
                animator = ValueAnimator.ofFloat(0f, 7f)
                animator?.duration = 8000L
                animator?.interpolator = LinearInterpolator()
                animator?.addUpdateListener { valueAnimator ->
                    animIndex = (valueAnimator.animatedValue as Float).toInt()
                    moveCarMarker(arrowPoints[animIndex])
                }
                animator?.start()
            }
            // Keeps only the newest point as the start of the next segment.
            trailPoints.clear()
            trailPoints.add(point)
        }
    }

    /**
     * Null entries are skipped, the polyline is redrawn from all points, and the marker jumps to
     * the last one. trailPoints is reset so the next live status animates from that point.
     */
    private fun appendHistory(list: List<History?>?) {
        if (list != null) {
            for (history in list) {
                if (history != null) {
                    trailPoints2.add(LatLng(history.latc, history.lonc))
                }
            }
            if (trailPoints2.size >= 2) {
                polylineOptions.points(trailPoints2)
                val overlay = baiduMap.addOverlay(polylineOptions)
                trailOverlay?.remove()
                trailOverlay = overlay
            }
            val lastPoint = trailPoints2[trailPoints2.size - 1]
            carMarker.position = lastPoint
            trailPoints.clear()
            trailPoints.add(lastPoint)
        }
    }

    private fun resetCar(status: Status) {
        // Stops any hop sequence still running for the previous device before the trail lists are
        // emptied, so the last hop it plays adds no old point to the new trail. lastAnimIndex is
        // reset afterwards so the next sequence starts at index 0.
        animator?.end()
        // Removes every overlay, including the label and POI markers, along with the trail.
        baiduMap.clear()
        trailPoints.clear()
        trailPoints2.clear()
        carMarker.cancelAnimation()
        lastAnimIndex = -1
        val options = MarkerOptions().zIndex(9).position(LatLng(status.latc, status.lonc))
            .anchor(0.5f, 0.5f).rotate(MapUtils2.adjustRotationInt(status.dir)).icon(createCarIcon(status))
        carMarker = baiduMap.addOverlay(options) as Marker
        preLatLng = LatLng(status.latc, status.lonc)
        updateCarLabel(status)
    }

    /**
     * Applies the traffic layer immediately and saves it for applyMapSettings on the next resume.
     */
    override fun onClickRoad(isChooseRoad: Boolean) {
        baiduMap.setTrafficEnabled(isChooseRoad)
        SpUtils.putBoolean("road_condition_setting", isChooseRoad)
    }

    /**
     * The home screen is marked for refresh on every finish, including the back button.
     */
    override fun finish() {
        super.finish()
        PosApp.getInstance().needRefreshHome = true
    }

    override fun initView() {
        // Registered here and unregistered in onDestroy, so receive gets SwitchDeviceEvent for the
        // whole life of the screen.
        EventBusUtils.register(this)
        StatusBarUtils.setStatusBar(this, null)

        if (!PosApp.getInstance().showSwitchDeviceTip) {
            switchDeviceView.hideTips()
        }

        if (DeviceAppUtils.isCompanyUser() || DeviceAppUtils.isPlatformType2()) {
            // INVISIBLE keeps the view's space, so views placed below switch_device_view keep
            // their position.
            switchDeviceView.visibility = View.INVISIBLE
        }

        // Only the map-settings panel is used in the drawer, with the cluster, plate and
        // device-name switches hidden.
        groupManagerList.visibility = View.GONE
        mapSettingsSideBar.visibility = View.VISIBLE
        mapSettingsSideBar.setClusterVisible(false)
        mapSettingsSideBar.setPlateNumberVisible(false)
        mapSettingsSideBar.setDeviceNameVisible(false)
        mapSettingsSideBar.mOnComponentClickListener = this
        singleDeviceOperationView.mListener = this
        // The live operation bar has no street-view or road buttons (street view sits on the info
        // card, traffic in the side bar); the group button is hidden as on the live track screen.
        singleDeviceOperationView.setGroupHidden(true)

        setupDrawer()

        // The initial overlap check uses the first layout.
        refreshOverlayVisibility()
    }

    /**
     * Menu width is the screen width minus dp_59. The drawer is locked closed so it cannot be
     * swiped open, but onLayer still opens it in code. The device info view hides while the
     * drawer is open.
     */
    private fun setupDrawer() {
        val windowManager = windowManager
        val defaultDisplay = windowManager.defaultDisplay
        val screenSize = defaultDisplay.width
        val params1 = vMenuLayoutLeft.layoutParams
        val leftWidth = screenSize - resources.getDimensionPixelSize(R.dimen.dp_59)
        params1.width = leftWidth
        vMenuLayoutLeft.layoutParams = params1

        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) { }
            override fun onDrawerOpened(drawerView: View) { trackDeviceInfoView.visibility = View.GONE }
            override fun onDrawerClosed(drawerView: View) { trackDeviceInfoView.visibility = View.VISIBLE }
            override fun onDrawerStateChanged(newState: Int) { }
        })
    }

    private fun initPolyline() {
        // A 20-pixel-wide line with a repeating arrow texture taken from the app assets.
        polylineOptions = PolylineOptions().width(20).customTexture(BitmapDescriptorFactory.fromAsset("Icon_road_green_arrow.png"))
        // Seeds the trail with the intent's status, so the first live status has a point to
        // animate from.
        trailPoints.add(LatLng(device.carStatus.latc, device.carStatus.lonc))
    }

    /**
     * Shows or clears the POI markers immediately and saves the choice for applyMapSettings.
     */
    override fun onClickPOI(isChoosePOI: Boolean) {
        // 设置是否显示兴趣点，true 表示显示兴趣点；false 表示隐藏兴趣点
        if (isChoosePOI){
            requestPoiGroups()
        } else {
            clearPoiMarkers()
        }
        SpUtils.putBoolean("my_poi_setting", isChoosePOI)
    }

    /**
     * Value 1 is saved; applyMapSettings treats anything but 2 as the normal map.
     */
    override fun onClickNormalMap() {
        baiduMap.mapType = BaiduMap.MAP_TYPE_NORMAL
        mapTypeImage.setImageDrawable(resources.getDrawable(R.drawable.map_btn))
        SpUtils.putInt("map_layer_type", 1)
    }

    override fun onClickSatelliteMap() {
        baiduMap.mapType = BaiduMap.MAP_TYPE_SATELLITE
        mapTypeImage.setImageDrawable(resources.getDrawable(R.drawable.button_satellite))
        SpUtils.putInt("map_layer_type", 2)
    }

    /**
     * The load runs asynchronously in the presenter with the current map type.
     */
    private fun requestDeviceInfo(carId: String) {
        presenter.getDeviceInfo(carId, MapTypeResolver.getMapType())
    }

    fun showLoading() {
        showProgress()
    }

    /**
     * Copies every field into the existing device, converting the numeric ones with toInt and
     * toLong, then rebuilds the map through applyDevice. The machineType field is set first so
     * bindStatus inside applyDevice gets the new value.
     */
    fun bindDevice(data: CarAndStatus) {
        machineType = data.machineType.toInt()
        machineName = data.machineName
        carId = data.carId
        device.activeTime = data.activeTime
        device.carId = data.carId
        device.carNO = data.carNO
        device.carStatus = data.carStatus
        device.carType = data.carType.toInt()
        device.machineName = data.machineName
        device.machineType = data.machineType.toInt()
        device.serviceState = data.serviceState.toInt()
        device.serviceTime = data.serviceTime
        device.platformTime = data.platformTime
        device.userId = data.userId.toLong()
        device.imei = data.imei
        applyDevice(data.carId, data.carStatus, data.carType.toInt(), data.machineType.toInt())
        refreshOverlayVisibility()
        updateRefreshVisibility(data.machineType.toInt())
    }

    /**
     * A null status changes nothing, including the old stamp. Otherwise resetCar empties both
     * trail lists, so the animateTrail call only seeds trailPoints with this point and plays no
     * hop. The camera then moves there at the current zoom.
     */
    private fun applyDevice(carId: String, status: Status?, carType: Int, machineType: Int) {
        if (status == null) {
            return
        }
        this.status = status
        this.carType = carType
        resetCar(status)
        animateTrail(LatLng(status.latc, status.lonc))
        moveMap(LatLng(status.latc, status.lonc), baiduMap.mapStatus.zoom)
        updatePanorama(status)
        // The new stamp is given to TrackDataManager as the device id; onStatusLoaded later
        // compares returned statuses against it.
        requestTime = System.currentTimeMillis()
        TrackDataManager.getInstance().setCarId(carId)
        TrackDataManager.getInstance().setDeviceId(requestTime)
        TrackDataManager.getInstance().setTrackType(machineType)
        TrackDataManager.getInstance().restartRefresh()
        trackDeviceInfoView.bindStatus(status, this.machineType)
    }

    private fun updateRefreshVisibility(machineType: Int) {
        // For these four machine types, the countdown shows only when the stored refresh duration
        // is -1; all other types always show it.
        if (machineType == 85 || machineType == 60 || machineType == 101 || machineType == 129) {
            val time = SpUtils.getString("SP_TRACK_REFRESH_DURATION")
            if (time.toInt() == -1){
                refreshTimeView.visibility = View.VISIBLE
            } else {
                refreshTimeView.visibility = View.GONE
            }
        } else {
            refreshTimeView.visibility = View.VISIBLE
        }
    }

    /**
     * Hands the loaded POI groups to showPoiGroups.
     */
    fun setPoiBeans(beans: List<PointInterestGroup>) { showPoiGroups(beans) }
    override fun onClickClusterSwitch(isChooseCluster: Boolean) {}
    override fun onClickDeviceName(isChooseDeviceName: Boolean) {}
    override fun onClickPlateNumber(isChoosePlateNumber: Boolean) {}
    override fun onGroup() {}
    override fun onCarName(isChooseDeviceName: Boolean) {}
    override fun onShare() {}
    fun onDataRefresh() {}

    /**
     * The flag is stored even before any status exists, so the first accepted status already
     * honors it.
     */
    override fun onLockCar(isLockCar: Boolean) {
        followLocation = isLockCar
        if (!this::status.isInitialized) {
            return
        }
        if (isLockCar) {
            moveMap(LatLng(status.latc, status.lonc), baiduMap.mapStatus.zoom)
        }
    }

    fun clearHandle() {}

    fun clearState() { }

    /**
     * DATA_X is the azimuth reading in degrees. lastDirection is updated on every event, so each
     * reading is compared with the previous one, not with the last applied one. For example, 90.0
     * then 91.5 differs by 1.5 and sets direction to 91 (toInt truncates).
     */
    override fun onSensorChanged(event: SensorEvent) {
        event.apply {
            val x = values[SensorManager.DATA_X].toDouble()
            if (abs(x - lastDirection) > 1.0) {
                direction = x.toInt()
                myLocationData = MyLocationData.Builder()
                    .accuracy(radius)
                    .direction(direction.toFloat())
                    .latitude(latitude).longitude(longitude).build()
                baiduMap.setMyLocationData(myLocationData)
            }
            lastDirection = x
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    companion object {
        @JvmStatic
        fun start(context: Context, device: Device?) {
            // A null device opens nothing.
            if (device == null) return
            val intent = Intent(context, BaiduTrackActivity::class.java)
            intent.putExtra("device", device)
            context.startActivity(intent)
        }
    }
}
