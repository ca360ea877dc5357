/*
 * Shows one device live on a map. It draws car and status markers, animates the car between
 * successive positions while a red track line grows behind it, and can embed a street view of the
 * car's spot. applyCarStatus takes a fetched CarAndStatus, stamps lastRefreshTime and restarts
 * TrackDataManager. The engine then calls onStatusLoaded, which drops statuses carrying another
 * stamp and, while paused, drops them all; on resume after a pause, queryHistory back-fills the
 * missed points. Traffic, POI and map-type choices are saved in SpUtils and reapplied on map load
 * and on every resume, and the user's own location needs location permission and feeds its own
 * marker.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.CollectionUtils
import com.cyriro.utils.StatusBarUtils
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.R
import com.valrevan.immediateposition.core.base.CustomBaseMPActivity
import com.valrevan.immediateposition.core.util.DeviceNavigator
import com.valrevan.immediateposition.core.util.StatisticsNavigator
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.core.util.env.DensityUtils
import com.valrevan.immediateposition.core.util.env.LocationService
import com.valrevan.immediateposition.core.util.map.GeoUtil
import com.valrevan.immediateposition.core.util.map.LatLngDirectionUtil
import com.valrevan.immediateposition.core.util.map.MapMarkerFactory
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
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.data.entity.map.Location
import com.valrevan.immediateposition.data.entity.pointinterest.PointInterestGroup
import com.valrevan.immediateposition.data.entity.pointinterest.PointPlaces
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent
import com.valrevan.immediateposition.map.callback.MapLoadedCallback
import com.valrevan.immediateposition.map.core.MapDelegate
import com.valrevan.immediateposition.map.core.MapFactory
import com.valrevan.immediateposition.map.core.MapItem
import com.valrevan.immediateposition.map.core.PolylineBase
import com.valrevan.immediateposition.map.overlay.MarkerOverlay
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.presenter.track.TrackPresenter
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
import com.valrevan.immediateposition.ui.widget.pop.NavigationMapListWindow
import com.valrevan.immediateposition.ui.widget.view.NoScrollWebView

import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import me.dorvilia.easypermission.callback.a
import me.dorvilia.easypermission.callback.b

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 轨迹地图页
 */
class MapTrackActivity : CustomBaseMPActivity<TrackPresenter>(), TrackDataManager.TrackRefreshListener,
    TrackDataManager.StatusListener, PositionItselfView.FindItselfListener,
    ZoomView.OnZoomListener,
    PositionItselfView.LockCarListener,
    TrackDeviceInfoView.OnDeviceInfoListener, MonitorMapSettingsSideBar.OnMapSettingClickListener,
    SingleDeviceOperationView.OperationListener {

    // 设备绑定id
    private var carIdentifier: String = ""

    // 设备类型
    private var machineType = 0

    // 返回按钮
    private val backButtonContainer: FrameLayout by lazy { findViewById(R.id.fl_back) }

    // 地图模式图标
    private val mapTypeImage: ImageView by lazy { findViewById(R.id.iv_map_mode_img) }

    // 刷新读秒
    private val refreshTimeView: RefreshTimeView by lazy { findViewById(R.id.view_refresh_time) }

    // 自身定位
    private val positionItselfView: PositionItselfView by lazy { findViewById(R.id.v_location_itSelf_2) }

    // 锁定定位
    private val lockPositionView: PositionItselfView by lazy { findViewById(R.id.position_itSelf) }

    // 放大缩小
    private val zoomView: ZoomView by lazy { findViewById(R.id.zoom_view) }

    // 切换设备
    private val switchDeviceView: SwitchDeviceView by lazy { findViewById(R.id.switch_device_view) }

    // 单个车辆详情信息
    private val trackDeviceInfoView: TrackDeviceInfoView by lazy { findViewById(R.id.track_device_info_view) }

    // 分组管理列表
    private val groupManagerList: MonitorGroupManagerList by lazy { findViewById(R.id.group_manager_list) }

    // 地图设置悬浮容器
    private val mapSettingsSideBar: MonitorMapSettingsSideBar by lazy { findViewById(R.id.monitor_map_setting_side_bar) }

    // 抽屉
    private val drawerLayout: DrawerLayout by lazy { findViewById(R.id.drawer_layout) }

    // 菜单层
    private val menuLayoutLeft: LinearLayout by lazy { findViewById(R.id.drawer_layout_left) }

    /**
     * Operation panel that layoutStreetViewButton moves between two anchors;
     * refreshStreetViewVisibility measures its bottom edge.
     */
    private val singleDeviceOperationView: SingleDeviceOperationView by lazy { findViewById(R.id.single_device_operation_view) }
    /**
     * Street-view panel; enlarging makes it fill its parent, and tapping enlargeLayout restores it
     * to 168 dp tall below switch_device_view.
     */
    private val streetViewContainer: RelativeLayout by lazy { findViewById(R.id.rl_street_view) }
    private val webView: NoScrollWebView by lazy { findViewById(R.id.wv_street) }
    /**
     * Visible only while the street view is enlarged; tapping it restores the small panel.
     */
    private val enlargeLayout: FrameLayout by lazy { findViewById(R.id.fl_enlarge_layout) }
    private val enlargeButton: ImageView by lazy { findViewById(R.id.btn_enlarge) }
    private val closeButton: ImageView by lazy { findViewById(R.id.btn_close) }

    // 设备信息详情
    private var carMarker: MarkerOverlay? = null

    // 位置点信息
    private var statusMarker: MarkerOverlay? = null

    // 我的位置信息，自身位置显示的标记
    private var locationMarker: MarkerOverlay? = null

    // 街景面板显示标识
    private var panelExpanded: Boolean = true

    // 自动居中定位
    private var autoZoom: Boolean = true

    // 移动动画的分段点
    private val segmentPoints: MutableList<LatLng?> = mutableListOf()

    // 坐标点定位缩放级别
    private var zoomLevel: Float = 14.5f

    // 当前打开的设备数据
    private lateinit var device: Device
    /**
     * Set from each CarAndStatus in applyCarStatus.
     */
    private var machineName: String = ""

    // 车辆类型
    private var carType: Int = 0

    // 轨迹点集合
    private val trackPoints: MutableList<LatLng?> = mutableListOf()
    /**
     * Polyline through trackPoints, created the first time there are two points and afterwards
     * updated in place with setPositions.
     */
    private var trackLine: PolylineBase? = null

    // 移动动画
    private var moveAnimator: ValueAnimator? = null
    /**
     * This is the request time handed to TrackDataManager when tracking starts. onStatusLoaded
     * drops any status whose timestamp differs from it.
     */
    private var lastRefreshTime: Long = 0
    /**
     * Embed URL built by updateStreetView and inserted into the iframe by buildStreetViewHtml.
     */
    private var streetViewUrl: String? = null
    /**
     * Null until initMap runs, so every map call here goes through ?. and is skipped while it is
     * null.
     */
    private var mapController: MapDelegate? = null
    /**
     * Last position the car marker was placed at; animateCarMove starts its next segment here and
     * ignores statuses that report this same point.
     */
    private var lastLatLng: LatLng? = null

    // 暂停时间
    private lateinit var pauseTime: Date

    // 暂停
    private var paused = false

    // 我的位置经纬度
    private var locationLat: Double = 0.0
    /**
     * Both stay 0.0 until onLocationReceived gets a fix, and are passed to trackDeviceInfoView
     * with each live status.
     */
    private var locationLng: Double = 0.0

    // 绘制的兴趣点数据集合
    private val poiMarkers: MutableList<MarkerOverlay> = mutableListOf()

    private val googleApiKey: String = "YOUR_GOOGLE_MAPS_API_KEY"
    /**
     * Replaced with the car's "lat,lng" on every updateStreetView before the URL is built.
     */
    private var streetViewLocation: String = "25.032863,121.562943"
    /**
     * Heading, pitch and field of view are fixed and go into the embed URL as heading, pitch and
     * fov.
     */
    private val streetViewHeading: Int = 90
    private val streetViewPitch: Int = -20
    private val streetViewFov: Int = 90

    companion object {
        @JvmStatic
        fun start(ctx: Context, device: Device) {
            // Passes the device as a Parcelable extra under "device", the key initData reads back.
            val bundle: Intent = Intent(ctx, MapTrackActivity::class.java)
            bundle.putExtra("device", device)
            ctx.startActivity(bundle)
        }
    }

    /**
     * 刷新汽车图标，包括定位点
     */
    private fun refreshCarMarker() {
        // Recentres the camera on the car at zoomLevel and makes this point the start of the next
        // animation segment.
        val currentLatLng: LatLng = device.carStatus.latLng
        lastLatLng = currentLatLng
        moveCamera(currentLatLng, zoomLevel)

        // 车子设备不显示
        val rotateAngle: Float =
            if (device.carType == 1 || device.carType == 2) 0f else MapUtils2.adjustRotationInt(device.carStatus.dir)
        // The old marker is destroyed first so only one car marker exists. The new one is
        // centre-anchored at z-index 10, and a 0 angle leaves rotation unset because addMarker
        // applies only positive angles.
        carMarker?.destroy()
        carMarker =
            addMarker(
                currentLatLng,
                buildCarIcon(device.carStatus),
                0.5f,
                0.5f,
                10f,
                rotateAngle
            )
        // The status marker is redrawn at the same point.
        updateStatusMarker(device.carStatus)
    }

    /**
     * The icon depends on the car type and on the run-status code DeviceAppUtils derives from the
     * status, so it changes when the status does.
     */
    private fun buildCarIcon(status: Status): MapItem {
        return MapMarkerFactory.getInstance().createCarMarker(this, device.carType, DeviceAppUtils.getRunStatusCode(status))
    }

    /**
     * 抽屉菜单设置
     */
    private fun setupDrawer() {
        // The left menu is the display width minus the x220 dimension; for example, a 1080 px
        // display and a 220 px dimension give an 860 px menu.
        val windowManager: WindowManager = windowManager
        val display: Display = windowManager.defaultDisplay
        val maxWidth: Int = display.width
        val menuParams: ViewGroup.LayoutParams = menuLayoutLeft.layoutParams
        menuParams.width = maxWidth - resources.getDimensionPixelSize(R.dimen.x220)
        menuLayoutLeft.layoutParams = menuParams

        // 禁止滑动打开抽屉
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // Locked closed, the drawer opens only through openDrawer in onLayer. While it is open the
        // device info card is hidden, and it is shown again on close.
        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {

            override fun onDrawerOpened(drawerView: View) {
                trackDeviceInfoView.setVisibility(View.GONE)
            }

            override fun onDrawerClosed(drawerView: View) {
                trackDeviceInfoView.setVisibility(View.VISIBLE)
            }

            override fun onDrawerStateChanged(state: Int) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }
        })
    }

    private fun initMap() {
        // Creates the map inside the fl_bmap container of this window's decor view.
        mapController =
            MapFactory.createMapView(
                supportFragmentManager,
                window.decorView,
                R.id.fl_bmap
            )
        // applyMapLayerSettings runs once the map reports it has loaded, in addition to each
        // onResume.
        mapController?.getListenerManager()?.setOnMapLoadedListener(object : MapLoadedCallback {
            override fun onMapLoaded() {
                applyMapLayerSettings()
            }
        })
    }

    /**
     * Asks for coarse and fine location. The first callback's a() starts locateDevice; the second
     * gets the denied list and shows a permission dialog whose action, DismissDialogListener, only
     * closes it. Both onCreate and the locate button come through here.
     */
    private fun requestPermissions() {
        requestPermissionsWithCallbacks(object : b {
            override fun a() {
                locateDevice()
            }
        }, object : a {
            override fun a(
                deniedPermissions: MutableList<String>,
                otherPermissions: MutableList<String>
            ) {
                PermissionDialogs.showPermissionDialog(
                    this@MapTrackActivity,
                    deniedPermissions,
                    DismissDialogListener
                )
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Scrolling and scrollbars are turned off and JavaScript is enabled for the page built by
        // buildStreetViewHtml; load and SSL errors go to StreetViewWebViewClient.
        webView.setScrollContainer(false)
        webView.setVerticalScrollBarEnabled(false)
        webView.setHorizontalScrollBarEnabled(false)
        webView.settings.setJavaScriptEnabled(true)
        webView.settings.setUserAgentString("User-Agent:Android")
        webView.webViewClient = StreetViewWebViewClient()
    }

    /**
     * Fetches the points recorded between pauseTime and now, filling the track for the time
     * onStatusLoaded was dropping statuses. It runs only when paused is true, and onPause sets
     * pauseTime together with paused.
     */
    private fun queryHistory() {
        // The filter flag and point type are read from SPUtils (defaults true and 0) and sent as
        // filter and pointType.
        val sort: Boolean = SPUtils.getInstance().getBoolean("filterType", true)
        val locationType: Int = SPUtils.getInstance().getInt("lacationType", 0)
        // A null carId is sent as an empty string.
        val carId: String = device.carId ?: ""
        val nowTime: Date = Date()
        val formatter: DateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        // Times are formatted as yyyy-MM-dd HH:mm:ss with Locale.US so the digits stay ASCII, then
        // converted by DateUtils.toUtcDateTime.
        val startTime: String = DateUtils.toUtcDateTime(formatter.format(pauseTime))
        val endTime: String = DateUtils.toUtcDateTime(formatter.format(nowTime))
        // For example, a pause at 10:00:00 and a resume at 10:05:00 request exactly that
        // five-minute window.
        ApiClient.getApiService().getHistory(
            hashMapOf<String, Any>(
                "carId" to carId,
                "startTime" to startTime,
                "endTime" to endTime,
                "mapType" to MapTypeResolver.getMapType(),
                "filter" to sort,
                "interval" to DeviceAppUtils.getStopLogoInterval(),
                "pointType" to locationType
            )
        )
            .enqueue(object : Callback<UResponse<MutableList<History?>?>?> {
                // paused is cleared on every path, failure included, so live statuses are accepted
                // again even when the gap stays unfilled.
                override fun onFailure(call: Call<UResponse<MutableList<History?>?>?>, t: Throwable) {
                    paused = false
                }

                override fun onResponse(
                    call: Call<UResponse<MutableList<History?>?>?>,
                    response: Response<UResponse<MutableList<History?>?>?>
                ) {
                    try {
                        val body: UResponse<MutableList<History?>?>? = response.body()
                        // A null or non-ok body adds nothing, but the pause still ends below.
                        if (body != null && body.isOk) {
                            val data: List<History?>? = body.data
                            // With no data, live updates resume with nothing added.
                            if (CollectionUtils.isEmpty(data)) {
                                paused = false
                                return
                            }
                            // Appends the missed points to the track and moves the car marker to
                            // the last one.
                            addHistoryPoints(data)
                        }
                        paused = false
                    } catch (e: Exception) {
                        // Any exception while reading or drawing the response is logged, and the
                        // pause still ends.
                        e.printStackTrace()
                        paused = false
                    }
                }
            })
    }

    /**
     * 移动地图中心点，比例尺一起调整
     */
    private fun moveCamera(lng: LatLng, zoom: Float) {
        mapController?.moveCamera(lng, zoom)
    }

    override fun initData() {
        // A missing extra falls back to an empty Device so the lateinit field is set before the
        // status request uses its carId.
        device = intent.getParcelableExtra("device") ?: Device()
        val carId: String = device.carId
        requestDeviceStatus(carId)
    }

    override fun initView() {
        initMap()
        setupWebView()
        setImmersive(true)
        EventBusUtils.register(this)
        StatusBarUtils.setStatusBar(this, null)

        // The tip stays hidden once the switch button has been tapped, because that tap clears the
        // app-wide showSwitchDeviceTip flag.
        if (!PosApp.getInstance().showSwitchDeviceTip) {
            switchDeviceView.hideTips()
        }
        // INVISIBLE rather than GONE keeps the view's space, and the street-view panel and
        // operation view are constrained below switch_device_view.
        if (DeviceAppUtils.isCompanyUser() || DeviceAppUtils.isPlatformType2()) switchDeviceView.setVisibility(View.INVISIBLE)
        groupManagerList.setVisibility(View.GONE)
        mapSettingsSideBar.setVisibility(View.VISIBLE)
        // Only one device is shown here, so plate, cluster and device-name settings are hidden.
        mapSettingsSideBar.setPlateNumberVisible(false)
        mapSettingsSideBar.setClusterVisible(false)
        mapSettingsSideBar.setDeviceNameVisible(false)
        // The side bar and operation view report back to this activity; the group and share
        // buttons are hidden.
        mapSettingsSideBar.mOnComponentClickListener = this
        singleDeviceOperationView.mListener = this
        singleDeviceOperationView.setGroupHidden(true)
        singleDeviceOperationView.setShareHidden(true)
        setupDrawer()
        // After layout, checks whether the zoom buttons collide with the operation panel.
        refreshStreetViewVisibility()
    }

    override fun initListener() {
        // Status callbacks arrive through onStatusLoaded and countdown ticks through
        // onRefreshTime.
        TrackDataManager.getInstance().setStatusListener(this)
        TrackDataManager.getInstance().addRefreshListener(this)
        backButtonContainer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@MapTrackActivity.finish()
            }
        })

        zoomView.mListener = this
        trackDeviceInfoView.mListener = this

        positionItselfView.setMListener(this)
        positionItselfView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                positionItselfView.toggleFindItself()
            }
        })

        lockPositionView.setMLockListener(this)
        // Lock starts selected, matching autoZoom's initial true, so the camera follows the car
        // until the user toggles it.
        lockPositionView.showLockSelected()
        lockPositionView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                lockPositionView.toggleLock()
            }
        })

        // Logs an analytics event, hides the tip, clears the app-wide tip flag and opens
        // ContactDeviceActivity.
        switchDeviceView.flSwitchDevice.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MobclickAgent.onEvent(
                    mContext,
                    "monitor_track_vehicleSwitching"
                )
                switchDeviceView.hideTips()
                PosApp.getInstance().showSwitchDeviceTip = false
                openContactDevice()
            }
        })

        // Closing hides the panel, drops the operation view to 57 dp below switch_device_view and
        // rechecks the zoom buttons. This leaves the same state as the hide branch of
        // onStreetView.
        closeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                MobclickAgent.onEvent(
                    mContext,
                    "monitor_track_streetView_close"
                )
                streetViewContainer.setVisibility(View.GONE)
                panelExpanded = false
                layoutStreetViewButton(R.id.switch_device_view, 57)
                refreshStreetViewVisibility()
            }
        })

        enlargeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MobclickAgent.onEvent(
                    mContext,
                    "monitor_track_streetView_enlarge"
                )
                // Enlarging makes the panel fill its parent and swaps the enlarge and close
                // buttons for the enlargeLayout overlay.
                val layoutParams =
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                streetViewContainer.setLayoutParams(layoutParams)
                enlargeButton.setVisibility(View.GONE)
                closeButton.setVisibility(View.GONE)
                enlargeLayout.setVisibility(View.VISIBLE)
            }
        })

        enlargeLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Restores the 168 dp panel 3 dp below switch_device_view and puts the operation
                // view 10 dp under the panel.
                val layoutParams: ConstraintLayout.LayoutParams =
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        DensityUtils.dp2px(this@MapTrackActivity, 168)
                    )
                layoutParams.topToBottom = R.id.switch_device_view
                layoutParams.topMargin = DensityUtils.dp2px(this@MapTrackActivity, 3)
                streetViewContainer.setLayoutParams(layoutParams)
                enlargeButton.setVisibility(View.VISIBLE)
                closeButton.setVisibility(View.VISIBLE)
                enlargeLayout.setVisibility(View.GONE)
                layoutStreetViewButton(R.id.rl_street_view, 10)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The permission request runs on every creation; once it is granted, the device's own
        // location is fetched.
        requestPermissions()
    }

    override fun onDestroy() {
        // The track engine is reset, loses this activity as a refresh listener and is released
        // before the map is destroyed.
        TrackDataManager.getInstance().reset()
        TrackDataManager.getInstance().removeRefreshListener(this)
        TrackDataManager.getInstance().release()
        EventBus.getDefault().unregister(this)
        mapController?.destroy2()
        // Cancelling stops the update listener from moving markers on the destroyed map.
        moveAnimator?.cancel()
        moveAnimator = null
        // locateDevice re-initialises the location holder when it finds it released.
        LocationService.LocationHolder.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        mapController?.pause2()
        super.onPause()
        MobclickAgent.onPause(this)
        // From here on onStatusLoaded ignores statuses; pauseTime marks the start of the gap that
        // queryHistory fetches on resume.
        paused = true
        pauseTime = Date()
    }

    override fun onResume() {
        super.onResume()
        mapController?.resume2()
        MobclickAgent.onResume(this)
        // The side bar reloads its saved settings and the saved layers are reapplied, so values
        // saved while away take effect.
        mapSettingsSideBar.getLocalMapLayerSettings()
        applyMapLayerSettings()
        // Only a pause that actually happened triggers the back-fill; the first resume after
        // creation does not.
        if (paused) queryHistory()
    }

    /**
     * 停止车辆轨迹动画
     */
    private fun resetTrack(status: Status) {
        // Clears the map and all track state and cancels any running animation, then redraws the
        // car at the new status and points the street view there. applyDeviceStatus calls this
        // before restarting the engine.
        mapController?.clear()
        segmentPoints.clear()
        trackPoints.clear()
        moveAnimator?.cancel()
        refreshCarMarker()
        val currentLatLng: LatLng = status.latLng
        updateStreetView(currentLatLng)
    }

    /**
     * Places the operation panel below anchorViewId with the given top margin and a 10 dp end
     * margin, aligned to the start of ctl_content. Callers pass switch_device_view with 57 dp or
     * the street-view panel with 10 dp.
     */
    private fun layoutStreetViewButton(anchorViewId: Int, marginTopDp: Int) {
        val layoutParams: ConstraintLayout.LayoutParams =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParams.topToBottom = anchorViewId
        layoutParams.startToStart = R.id.ctl_content
        layoutParams.topMargin = DensityUtils.dp2px(this, marginTopDp)
        layoutParams.setMarginEnd(DensityUtils.dp2px(this, 10))
        singleDeviceOperationView.setLayoutParams(layoutParams)
    }

    fun openMapTypeSettings() {
        val bundle: Intent = Intent(
            this@MapTrackActivity,
            MapTypeSettingActivity::class.java
        )
        startActivity(bundle)
    }

    override fun onRefreshTime(currentTime: Int) {
        // Shows the engine's countdown value unchanged.
        refreshTimeView.setCountDown(currentTime)
    }

    override fun onPositionItself() {
        MobclickAgent.onEvent(mContext, "monitor_track_location")
        // The location button goes through the permission request each time; a granted request
        // places the my-location marker.
        checkPermissionsAndLocate()
    }

    override fun onStatusLoaded(status: Status, timestamp: Long) {
        // The paused check runs on the caller's thread before posting; the rest runs on the UI
        // thread because it touches views and markers.
        if (paused) return
        this.runOnUiThread(object : Runnable {
            override fun run() {
                // A status from an earlier request, for example one still in flight when
                // applyDeviceStatus stamped a new lastRefreshTime, fails this test and is dropped.
                val isSameRefreshCycle = timestamp == lastRefreshTime
                if (isSameRefreshCycle) {
                    // latLng is rebuilt from latc and lonc before the status is stored, because
                    // the markers and the animation read latLng.
                    val currentLatLng = LatLng(status.latc, status.lonc)
                    status.latLng = currentLatLng
                    device.carStatus = status
                    onStatusUpdated(status)
                    // The info card gets the user's last fix (0.0, 0.0 before any) and the latest
                    // status, even when the car is too slow for onStatusUpdated to move anything.
                    trackDeviceInfoView.setTargetLocation(locationLat, locationLng)
                    trackDeviceInfoView.bindStatus(status, machineType)
                }
            }
        })
    }

    override fun onZoomOut() {
        mapController?.zoomOut()
    }

    override fun onNavigation() {
        // Does nothing until a device with a status is loaded. The car position is converted with
        // MapUtils2.toBaiduLatLng before the navigation list is shown.
        runIfDeviceReady {
            device.carStatus.latLng?.let { currentLatLng ->
                val latLongShot = MapUtils2.toBaiduLatLng(currentLatLng)
                NavigationMapListWindow(this, latLongShot).show()
            }
        }
    }

    override fun onStreetView() {
        // Toggles the panel. Hiding moves the operation view back under switch_device_view;
        // showing moves it under the panel and reloads the street view at the car's position. Zoom
        // visibility is rechecked either way.
        if (panelExpanded) {
            streetViewContainer.setVisibility(View.GONE)
            panelExpanded = !panelExpanded
            layoutStreetViewButton(R.id.switch_device_view, 57)
        } else {
            streetViewContainer.setVisibility(View.VISIBLE)
            panelExpanded = !panelExpanded
            layoutStreetViewButton(R.id.rl_street_view, 10)
            runIfDeviceReady {
                updateStreetView(device.carStatus?.latLng)
            }
        }
        refreshStreetViewVisibility()
    }

    override fun onLayer() {
        MobclickAgent.onEvent(mContext, "monitor_track_layer")
        // Opens the locked drawer from the end side; onClickSave closes it.
        drawerLayout.openDrawer(Gravity.END)
    }

    override fun onClickSave(id: Int) {
        drawerLayout.closeDrawers()
    }

    override fun onZoomIn() {
        mapController?.zoomIn()
    }

    override fun onClickPOI(enabled: Boolean) {
        // Turning POIs on requests them from the presenter, and turning them off destroys the
        // drawn markers. The choice is saved under my_poi_setting for applyMapLayerSettings.
        if (enabled) requestPoi() else clearPoiMarkers()
        SpUtils.putBoolean("my_poi_setting", enabled)
    }

    override fun onClickDeviceName(enabled: Boolean) {
    }

    override fun onLockCar(enabled: Boolean) {
        // autoZoom decides whether onStatusUpdated keeps the camera on the car. Enabling also
        // recentres at once at the current zoom; disabling leaves the camera where it is.
        autoZoom = enabled
        runIfDeviceReady {
            val carStatus: Status? = device.carStatus
            if (enabled && carStatus != null) {
                mapController?.let { controller ->
                    moveCamera(
                        LatLng(
                            carStatus.latc,
                            carStatus.lonc
                        ), controller.getZoomLevel()
                    )
                }
            }
        }
    }

    fun onSpeedChanged(enabled: Boolean) {
    }

    override fun onClickClusterSwitch(enabled: Boolean) {
    }

    override fun onClickPlateNumber(isChoosePlateNumber: Boolean) {
    }

    override fun onGroup() {
    }

    override fun onCarName(isChooseDeviceName: Boolean) {
    }

    override fun onShare() {
    }


    override fun createPresenter(): TrackPresenter {
        return TrackPresenter()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_map_track
    }

    override fun onClickRoad(enabled: Boolean) {
        // Saved under road_condition_setting, which applyMapLayerSettings restores.
        mapController?.setTrafficEnabled(enabled)
        SpUtils.putBoolean("road_condition_setting", enabled)
    }

    fun onLocationReceived(location: Location, isSingleLocate: Boolean) {
        // Replaces the previous my-location marker with one centred on the fix at z-index 1, below
        // the car, status and POI markers. The coordinates are kept for the info card.
        locationMarker?.destroy()
        val userLatLng: LatLng = GeoUtil.toLatLng(location)
        locationMarker =
            addMarker(
                userLatLng,
                MapMarkerFactory.getInstance().createMyLocationMarker(), 0.5f, 0.5f, 1f,
                0.0f
            )
        locationLat = userLatLng.latitude
        locationLng = userLatLng.longitude
        mapController?.locate(location)
    }

    override fun finish() {
        // needRefreshHome is set on every finish, the back button included.
        super.finish()
        PosApp.getInstance().needRefreshHome = true
    }

    /**
     * 刷新设备状态
     */
    private fun requestDeviceStatus(carId: String) {
        // Asks the presenter for the car's status, passing the map type from MapTypeResolver.
        presenter.requestCarStatus(
            carId,
            MapTypeResolver.getMapType()
        )
    }

    fun showErrorMessage() {
        showToast(getString(R.string.track_deviceStateError))
    }

    fun applyCarStatus(data: CarAndStatus) {
        // latLng is built from latc and lonc here because the markers read latLng.
        val currentLatLng: LatLng = LatLng(data.carStatus.latc, data.carStatus.lonc)
        data.carStatus.latLng = currentLatLng
        // machineType, machineName and carIdentifier are stored before applyDeviceStatus, which
        // binds the info card with this.machineType.
        machineType = data.machineType.toInt()
        machineName = data.machineName
        carIdentifier = data.carId
        // Each listed device field is overwritten from the response, so later command, fence,
        // replay and navigation actions use the fresh values.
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
        // Starts live tracking, then rechecks the zoom buttons and the refresh countdown for this
        // machine type.
        applyDeviceStatus(data.carId, data.carStatus, data.carType.toInt(), data.machineType.toInt())
        refreshStreetViewVisibility()
        updateRefreshTimeVisibility(data.machineType.toInt())
    }

    private fun updateStatusMarker(status: Status) {
        // The previous marker is destroyed first. The new one is anchored bottom-centre (0.5, 1)
        // so the icon stands on the point, unlike the centred car marker.
        statusMarker?.destroy()
        statusMarker =
            addMarker(
                status.latLng,
                createDeviceIcon(device),
                0.5f,
                1f,
                10f,
                0.0f
            )
    }

    /**
     * 定位当前坐标
     */
    @SuppressLint("CheckResult")
    private fun locateDevice() {
        // Re-initialises the location holder if it has been released, as onDestroy does.
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(this)
        }
        // take(1) uses only the first valid fix and delivers it on the main thread; the empty
        // error handler swallows failures.
        LocationService.LocationHolder.getInstance().validLocations()
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ location -> onLocationReceived(location, true) }, { })
    }

    private fun applyDeviceStatus(carId: String, status: Status?, carType: Int, machineType: Int) {
        // A null status leaves the engine and the map untouched.
        status ?: return
        this.carType = carType
        resetTrack(status)
        // The same value goes to the engine and is kept for the timestamp check in onStatusLoaded.
        lastRefreshTime = System.currentTimeMillis()
        // Car id, stamp and track type are handed over before restartRefresh so the restarted
        // cycle uses them.
        TrackDataManager.getInstance().setCarId(carId)
        TrackDataManager.getInstance().setDeviceId(lastRefreshTime)
        TrackDataManager.getInstance().setTrackType(machineType)
        TrackDataManager.getInstance().restartRefresh()
        // The info card is bound right away rather than waiting for the first live status.
        trackDeviceInfoView.bindStatus(status, this.machineType)
    }

    private fun updateCarMarkerIcon(status: Status) {
        // The icon is refreshed on every moving status; where rotation applies, dir passes through
        // MapUtils2.adjustRotationInt first.
        carMarker?.setIcon(buildCarIcon(status))
        // 车子设备不旋转
        if (device.carType != 1 && device.carType != 2) {
            carMarker?.setRotate(MapUtils2.adjustRotationInt(status.dir))
        }
    }

    /**
     * Null entries are skipped and the rest are appended to trackPoints, so the back-filled points
     * join the line drawn before the pause.
     */
    private fun addHistoryPoints(history: List<History?>?) {
        history ?: return
        for (point in history) {
            if (point == null) continue
            val lng: LatLng = LatLng(point.latc, point.lonc)
            trackPoints.add(lng)
        }

        // A polyline needs at least two points; with fewer, drawing waits for more.
        if (trackPoints.size >= 2) {
            if (trackLine == null) {
                trackLine = createTrackLine(trackPoints)
            } else {
                trackLine?.setPositions(trackPoints.filterNotNull())
            }
        }
        // The last point becomes lastLatLng and the only segment point, so the next animation
        // starts where the history ends rather than at the position before the pause.
        val last: LatLng? = trackPoints[trackPoints.size - 1]
        lastLatLng = last
        last?.let { carMarker?.setPosition(it) }
        segmentPoints.clear()
        segmentPoints.add(last)
    }

    /**
     * 创建多个兴趣点
     */
    private fun addPoiMarkers(poiGroups: List<PointInterestGroup>) {
        // Existing POI markers are removed first so repeated loads do not stack; groups with null
        // places are treated as empty.
        clearPoiMarkers()
        for (group in poiGroups) {
            for (poi in group.places.orEmpty()) {
                val latLng: LatLng = LatLng(poi.lat, poi.lon)
                // POI markers are bottom-anchored at z-index 9, under the car and status markers
                // at 10.
                val marker: MarkerOverlay? =
                    (addMarker(
                        latLng,
                        createPoiIcon(poi), 0.5f, 1.0f, 9.0f, 0.0f
                    ))
                marker?.let { poiMarkers.add(it) }
            }
        }
    }

    /**
     * 创建普通marker
     */
    private fun addMarker(
        latLng: LatLng?,
        descriptor: MapItem?,
        xAnchor: Float,
        yAnchor: Float,
        zIndex: Float,
        rotateAngle: Float
    ): MarkerOverlay? {
        // Returns null when there is no map or options factory. The anchor is applied only when
        // both values are positive, and z-index and rotation only when positive, so 0 keeps the
        // default. For example, the 0 angle used for car types 1 and 2 leaves the marker
        // unrotated.
        val markerOverlay = mapController?.getOverlayOptionsFactory()?.createMarkerOptions()
        descriptor?.let { icon -> markerOverlay?.setIcon(icon) }
        latLng?.let { markerOverlay?.setPosition(it) }
        if (xAnchor > 0 && yAnchor > 0) {
            markerOverlay?.setAnchor(xAnchor, yAnchor)
        }
        if (zIndex > 0) {
            markerOverlay?.setZIndex(zIndex)
        }
        if (rotateAngle > 0) {
            markerOverlay?.setRotate(rotateAngle)
        }
        return markerOverlay?.let { mapController?.addMarker(it) }
    }

    private fun animateCarMove(status: Status) {
        // A status at the same point as lastLatLng starts nothing.
        val nextLatLng: LatLng? = status.latLng
        if (lastLatLng == nextLatLng) return
        // The segment is rebuilt as [lastLatLng, next]. With no previous point it holds one entry
        // and no animation runs, but lastLatLng is still updated.
        segmentPoints.clear()
        lastLatLng?.let { point -> segmentPoints.add(point) }
        lastLatLng = nextLatLng
        segmentPoints.add(nextLatLng)
        if (segmentPoints.size > 1) {
            // The marker is first turned to face from the segment start toward the new point.
            carMarker?.setRotate(LatLngDirectionUtil.getDirection(segmentPoints[0], nextLatLng))
            moveAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                // Over 3 s of linear timing, each frame places the car and status markers at start
                // + fraction × (end − start). From (30.000, 120.000) to (30.004, 120.008),
                // fraction 0.5 gives (30.002, 120.004).
                duration = 3000L
                interpolator = LinearInterpolator()
                addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                        // Frames that arrive once the activity is finishing are ignored.
                        if (isFinishing) return
                        val value: Float = valueAnimator.getAnimatedFraction()
                        System.out.println(
                            "\u52a8\u753b\u95f4\u9694\uff1a" + value + " \u5206\u5272\u70b9\uff1a" + segmentPoints.size
                        )
                        val lat =
                            value * segmentPoints[1]!!.latitude + (1 - value) * segmentPoints[0]!!.latitude
                        val lng =
                            value * segmentPoints[1]!!.longitude + (1 - value) * segmentPoints[0]!!.longitude
                        val currentPoint = LatLng(lat, lng)
                        carMarker?.setPosition(currentPoint)
                        statusMarker?.setPosition(currentPoint)
                        // Each frame's point is appended and the polyline is redrawn, so the line
                        // grows behind the car.
                        trackPoints.add(currentPoint)
                        if (trackPoints.size > 1) {
                            if (trackLine == null) {
                                trackLine = createTrackLine(trackPoints)
                            } else {
                                trackLine?.setPositions(trackPoints.filterNotNull())
                            }
                        }
                    }
                })
                start()
            }
        }
    }

    /**
     * 创建轨迹线，绘制轨迹线
     */
    private fun createTrackLine(lineList: List<LatLng?>?): PolylineBase? {
        // Draws a 30-wide polyline in red_main through the non-null points; returns null when
        // there is no map or options factory.
        val options = mapController?.getOverlayOptionsFactory()?.createPolylineOptions()
        lineList?.let { options?.setPositions(it.filterNotNull()) }
        options?.width(30)
        options?.setColor(resources.getColor(R.color.red_main))
        return options?.let { mapController?.addPolyline2(it) }
    }

    override fun onCommand() {
        MobclickAgent.onEvent(mContext, "monitor_track_command")
        // Test users always get the restricted toast. Limited accounts open the command list only
        // with commandPermission, and all other accounts open it directly.
        if (!ApiClient.isTestUser()) {
            if (PosApp.getInstance().isLimitedAccount) {
                if (PosApp.getInstance().commandPermission) {
                    DeviceNavigator.openCommandList(this, device)
                } else {
                    showToast(getString(R.string.track_infoSformulated))
                }
            } else {
                DeviceNavigator.openCommandList(this, device)

            }
        } else {
            showToast(getString(R.string.track_infoSformulated))
        }
    }

    override fun onFence() {
        MobclickAgent.onEvent(mContext, "monitor_track_geo")
        // Same gating as onCommand but checks fencePermission, then calls
        // DeviceAppUtils.openFeature with 6.
        if (!ApiClient.isTestUser()) {
            if (PosApp.getInstance().isLimitedAccount) {
                if (PosApp.getInstance().fencePermission) {
                    DeviceAppUtils.openFeature(this, device, 6)
                } else {
                    showToast(getString(R.string.track_infoSformulated))
                }
            } else {
                DeviceAppUtils.openFeature(this, device, 6)
            }
        } else {
            showToast(getString(R.string.track_infoSformulated))
        }
    }

    override fun onMore() {
        // carIdentifier stays empty until applyCarStatus has run.
        MoreDeviceInfoActivity.startActivity(this, carIdentifier)
    }

    override fun onReplay() {
        MapReplayActivity.start(this, device)
    }

    fun onDataRefresh() {
    }

    fun onGroupListRefresh() {
    }

    private fun refreshStreetViewVisibility() {
        // Posted so the operation view is laid out before it is measured. Its bottom edge is its
        // visible height added to its top on screen.
        singleDeviceOperationView.post(object : Runnable {
            override fun run() {
                val visibleRect: Rect = Rect()
                singleDeviceOperationView.getGlobalVisibleRect(visibleRect)
                val singleDeviceLocation: IntArray = IntArray(2)
                singleDeviceOperationView.getLocationOnScreen(singleDeviceLocation)
                val streetBottom: Int = visibleRect.height() + singleDeviceLocation[1]
                // The zoom buttons show only when their top lies below that edge. With the panel
                // at y 400 and 300 high the edge is 700, so zoom at y 650 gives a gap of -50 and
                // is hidden, while zoom at y 720 is shown.
                zoomView.post(object : Runnable {
                    override fun run() {
                        val zoomLocation: IntArray = IntArray(2)
                        zoomView.getLocationOnScreen(zoomLocation)
                        val gap: Int = zoomLocation[1] - streetBottom
                        if (gap <= 0) {
                            zoomView.setVisibility(View.GONE)
                        } else {
                            zoomView.setVisibility(View.VISIBLE)
                        }
                    }
                })
            }
        })
    }

    private fun updateRefreshTimeVisibility(machineType: Int) {
        // For machine types 85, 60 and 101 the countdown shows only when the stored refresh
        // duration is -1; every other type always shows it.
        if (machineType == 85 || machineType == 60 || machineType == 101) {
            val duration: String = SpUtils.getString("SP_TRACK_REFRESH_DURATION")
            if (duration.toInt() == -1) {
                refreshTimeView.setVisibility(View.VISIBLE)
            } else {
                refreshTimeView.setVisibility(View.GONE)
            }
        } else {
            refreshTimeView.setVisibility(View.VISIBLE)
        }
    }

    private fun updateStreetView(center: LatLng?) {
        // A null centre keeps the current page. For a centre of (10.5, 20.25) the location
        // parameter becomes "10.5,20.25", followed by the fixed heading 90, pitch -20 and fov 90.
        center ?: return
        streetViewLocation = center.latitude.toString() + "," + center.longitude.toString()
        streetViewUrl =
            "https://www.google.com/maps/embed/v1/streetview?key=" + googleApiKey + "&location=" + streetViewLocation + "&heading=" + streetViewHeading + "&pitch=" + streetViewPitch + "&fov=" + streetViewFov
        val streetViewPage: String = buildStreetViewHtml()
        // The page is loaded as inline HTML with no base URL; the iframe inside it fetches the
        // embed URL.
        webView.loadDataWithBaseURL(null, streetViewPage, "text/html", "utf-8", null)

    }

    /**
     * 请求兴趣点
     */
    private fun requestPoi() {
        presenter.requestPoiGroups(MapTypeResolver.getMapType())
    }

    fun addPoiGroups(beans: List<PointInterestGroup>) {
        addPoiMarkers(beans)
    }

    fun onPoiLoadFailed() {}

    private fun createPoiIcon(poi: PointPlaces): MapItem {
        // Inflates the POI layout without a parent, sets the name and picks a drawable by
        // iconType, with any value other than 1, 3 or 4 getting the default. MapFactory.fromView2
        // then turns the view into a map icon.
        val view = LayoutInflater.from(this).inflate(R.layout.monitor_fragment_poi_icon_baidu, null)
        view.findViewById<TextView>(R.id.poi_iconTv).text = poi.name
        // Same type icons as the live track screen.
        view.findViewById<ImageView>(R.id.poi_typeIv).setImageResource(
            when (poi.iconType) {
                1 -> R.drawable.point_intest_icon2
                3 -> R.drawable.point_intest_icon1
                4 -> R.drawable.point_intest_icon3
                else -> R.drawable.point_intest
            }
        )
        return MapFactory.fromView2(view)
    }

    /**
     * 批量删除marker
     */
    private fun clearPoiMarkers() {
        // Destroys every drawn POI marker and empties the list so the next addPoiMarkers starts
        // clean.
        poiMarkers.forEach {
            it.destroy()
        }
        poiMarkers.clear()
    }

    /**
     * 创建位置点的icon
     */
    private fun createDeviceIcon(device: Device): MapItem {
        return MapMarkerFactory.getInstance().createDeviceMarker(this, device)
    }

    override fun onClickNormalMap() {
        // Type 1 is the normal-map value that applyMapLayerSettings also uses; the choice is saved
        // under map_layer_type.
        mapController?.setMapType(1)
        mapTypeImage.setImageDrawable(this@MapTrackActivity.resources.getDrawable(R.drawable.bmap_track_icon_map))
        SpUtils.putInt(
            "map_layer_type",
            1
        )
    }

    override fun onClickSatelliteMap() {
        // Type 2 is the satellite value, also restored from map_layer_type.
        mapController?.setMapType(2)
        mapTypeImage.setImageDrawable(this@MapTrackActivity.resources.getDrawable(R.drawable.bmap_track_icon_map_2))
        SpUtils.putInt(
            "map_layer_type",
            2
        )
    }

    @Subscribe
    fun receive(bean: SwitchDeviceEvent) {}

    private fun checkPermissionsAndLocate() {
        requestPermissions()
    }

    private fun openContactDevice() {
        // The origin flags are reset first. The extras tell ContactDeviceActivity which screen
        // opened it.
        StatisticsNavigator.resetStatisticsFlags()
        OperationStatics.instance().isBaiduTrack = true
        val intent: Intent = Intent(this, ContactDeviceActivity::class.java)
        intent.putExtra("ActivityName", "tag_baidu_track")
        intent.putExtra("userId", PosApp.getInstance().userAccount)
        intent.putExtra("operation_currentName", ApiClient.getCurrentName())
        startActivity(intent)
    }

    private fun runIfDeviceReady(block: () -> Unit) {
        // Blocks run only after initData has set device and a status exists; otherwise the action
        // is skipped without notice.
        if (!::device.isInitialized || device.carStatus == null) return
        block()
    }

    private fun onStatusUpdated(status: Status) {
        // A speed of 0.9 or less counts as stationary. onStatusLoaded still stores the status and
        // updates the info card, but the icon, marker position, street view and camera stay put; a
        // speed of 0.91 moves them.
        if (status.speed <= 0.9) {
            return
        }
        updateCarMarkerIcon(status)
        animateCarMove(status)
        val currentLatLng: LatLng = status.latLng
        updateStreetView(currentLatLng)
        // With lock on, the camera follows the car at the user's current zoom rather than at
        // zoomLevel.
        if (autoZoom) {
            mapController?.let { controller ->
                val zoom: Float = controller.getZoomLevel()
                moveCamera(status.latLng, zoom)
            }
        }
    }

    private fun applyMapLayerSettings() {
        // Reads the three saved layer choices that the side bar, onClickRoad, onClickPOI and the
        // map-type handlers write.
        val trafficEnabled: Boolean = SpUtils.getBoolean("road_condition_setting")
        val poiEnabled: Boolean = SpUtils.getBoolean("my_poi_setting")
        val mapType: Int = SpUtils.getInt("map_layer_type")
        mapController?.setTrafficEnabled(trafficEnabled)
        when {
            poiEnabled -> requestPoi()
            else -> clearPoiMarkers()
        }
        // Only a stored 2 selects satellite; any other value, including one never saved, selects
        // the normal map.
        if (mapType == 2) {
            mapController?.setMapType(2)
            mapTypeImage.setImageDrawable(resources.getDrawable(R.drawable.bmap_track_icon_map_2))
        } else {
            mapController?.setMapType(1)
            mapTypeImage.setImageDrawable(resources.getDrawable(R.drawable.bmap_track_icon_map))
        }
    }

    private fun buildStreetViewHtml(): String {
        // A full-size page with a borderless iframe that fills it. streetViewUrl is inserted as it
        // is, so updateStreetView builds it before each load.
        return """<!DOCTYPE html>
<html lang="en" style="height:100%;width:100%">

<head>
  <meta charset="UTF-8" />
  <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0" />
  <meta http-equiv="X-UA-Compatible" content="ie=edge" />
</head>

<body style='margin:0;padding:0;width:100%;height:100%'>
  <iframe
    id="wv_iframe"
    frameborder="0"
    src="$streetViewUrl"
    style="margin:0;padding:0;width:100%;height:100%">
  </iframe>
</body>
<script></script>

</html>"""
    }
}
