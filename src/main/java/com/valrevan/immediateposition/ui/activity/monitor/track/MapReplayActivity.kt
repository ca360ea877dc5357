/*
 * Replays a device's recorded positions as an animated car moving over a map, with start, end and
 * stop markers and a route line. A device status request and either a chosen time range or the
 * device's last point lead to startReplay, which clears the previous run and asks presenter for
 * history. Public result methods such as onHistoryLoaded, onLastPoint, onStopAddress and
 * setAddressText are not called inside this class; they take request results and feed historyList,
 * routePoints and the markers. Playback is a message loop in ActivityHandler that, while isPaused
 * is false, calls stepReplay; stepReplay animates the car from currentIndex to the next point
 * through moveCarBetween and moves the seek bar. Seek-bar drags set isTracking, which stops the
 * automatic steps, the bottom-sheet callbacks and the layout handling until the touch ends.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.cyriro.utils.StatusBarUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SPUtils
import com.chenenyu.router.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.core.base.CustomBaseMPActivity
import com.valrevan.immediateposition.core.util.DeviceNavigator
import com.valrevan.immediateposition.core.util.StatisticsNavigator
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.env.DensityUtils
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.env.LocationService
import com.valrevan.immediateposition.core.util.map.MapMarkerFactory
import com.valrevan.immediateposition.core.util.map.CarIconUtils
import com.valrevan.immediateposition.core.util.map.GeoUtil
import com.valrevan.immediateposition.core.util.map.LatLngAngleUtil
import com.valrevan.immediateposition.core.util.map.MapTypeResolver
import com.valrevan.immediateposition.core.util.text.StringFormatUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.core.util.ui.PermissionDialogs
import com.valrevan.immediateposition.data.db.SpUtils
import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.data.entity.car.CarAndStatus
import com.valrevan.immediateposition.data.entity.car.CarLastPoint
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.map.History
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.data.entity.map.Location
import com.valrevan.immediateposition.data.entity.pointinterest.PointInterestGroup
import com.valrevan.immediateposition.data.entity.replay.LastTimeData
import com.valrevan.immediateposition.data.entity.reportstatistics.OperationStatics
import com.valrevan.immediateposition.data.entity.user.UserConfigResponse
import com.valrevan.immediateposition.data.event.monitor.ReplaySettingEvent
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent
import com.valrevan.immediateposition.data.event.monitor.MonitorPageType
import com.valrevan.immediateposition.map.baidu.BaiduPoiMarkerFactory
import com.valrevan.immediateposition.map.callback.MapLoadedCallback
import com.valrevan.immediateposition.map.callback.MarkerClickCallback
import com.valrevan.immediateposition.map.core.MapItem
import com.valrevan.immediateposition.map.core.MapDelegate
import com.valrevan.immediateposition.map.core.MapFactory
import com.valrevan.immediateposition.map.core.PolylineBase
import com.valrevan.immediateposition.map.overlay.MarkerOverlay
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.presenter.monitor.MonitorPresenter
import com.valrevan.immediateposition.ui.activity.me.ContactDeviceActivity
import com.valrevan.immediateposition.ui.activity.me.MapTypeSettingActivity
import com.valrevan.immediateposition.ui.dialogfragment.ShareLocationDialogFragment
import com.valrevan.immediateposition.ui.widget.dialog.TimeRangeDialog
import com.valrevan.immediateposition.ui.widget.guideview.HintView
import com.valrevan.immediateposition.ui.widget.monitor.MonitorGroupManagerList
import com.valrevan.immediateposition.ui.widget.monitor.MonitorMapSettingsSideBar
import com.valrevan.immediateposition.ui.widget.monitor.PositionItselfView
import com.valrevan.immediateposition.ui.widget.monitor.ReplayBottomView
import com.valrevan.immediateposition.ui.widget.monitor.SingleDeviceOperationView
import com.valrevan.immediateposition.ui.widget.monitor.SwitchDeviceView
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView
import com.valrevan.immediateposition.data.entity.map.ShareType
import com.umeng.analytics.MobclickAgent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.ref.WeakReference
import java.net.URLEncoder

/**
 * Implements the listener interfaces of the map side bar, the locate button, the zoom view, the
 * single-device operation view and the bottom replay panel; initListener registers this activity
 * as the listener of each of them.
 */
class MapReplayActivity : CustomBaseMPActivity<MonitorPresenter>(),
    MonitorMapSettingsSideBar.OnMapSettingClickListener,
    PositionItselfView.FindItselfListener,
    ZoomView.OnZoomListener,
    SingleDeviceOperationView.OperationListener,
    ReplayBottomView.ReplayBottomListener {

    /**
     * Each view below is looked up lazily on first access, so none of them may be read before the
     * content layout is set; after that every read returns the same cached instance.
     */
    private val positionItselfView by lazy {
        findViewById<View>(R.id.positionItselfView) as PositionItselfView
    }
    private val zoomView by lazy {
        findViewById<View>(R.id.zoomView) as ZoomView
    }
    private val switchDeviceView by lazy {
        findViewById<View>(R.id.switchDeviceView) as SwitchDeviceView
    }
    private val replayBottomView by lazy {
        findViewById<View>(R.id.replayBottomView) as ReplayBottomView
    }
    private val groupManagerList by lazy {
        findViewById<View>(R.id.groupManagerList) as MonitorGroupManagerList
    }
    private val sideBar by lazy {
        findViewById<View>(R.id.sb_monitor_map_setting) as MonitorMapSettingsSideBar
    }
    private val drawerLayout by lazy {
        findViewById<View>(R.id.drawerLayout) as DrawerLayout
    }
    private val menuLayoutLeft by lazy {
        findViewById<View>(R.id.menuLayoutLeft) as LinearLayout
    }
    private val deviceOperationView by lazy {
        findViewById<View>(R.id.deviceOperationView) as SingleDeviceOperationView
    }
    /**
     * The seek bar lives inside the bottom panel; drawRoute sets its max to the last point index,
     * so progress and currentIndex share one range, for example 0..9 for ten points.
     */
    private val seekBar by lazy {
        replayBottomView.sbReplay
    }
    private val playTrackButton by lazy {
        findViewById<View>(R.id.fl_expand) as FrameLayout
    }
    private val mapLayerIcon by lazy {
        findViewById<View>(R.id.map_layer_icon) as ImageView
    }
    private val timeLayout by lazy {
        // timeLayout and settingLayout take turns: the slide animations in initListener and
        // onPlayStatusChanged always make one of them visible and the other invisible.
        findViewById<View>(R.id.time_layou) as ConstraintLayout
    }
    private val settingLayout by lazy {
        findViewById<View>(R.id.settingLayout) as RelativeLayout
    }
    private val backIcon by lazy {
        findViewById<View>(R.id.img_back) as ImageView
    }
    private val tvMileage by lazy { findViewById<View>(R.id.tvMileage) as TextView }
    private val tvStartTime by lazy { findViewById<View>(R.id.tvStartTime) as TextView }
    private val tvMachineName by lazy { findViewById<View>(R.id.tvMachineName) as TextView }
    private val positionLayoutHint by lazy { findViewById<View>(R.id.positionLayout) as View }
    private val tvLocationHint by lazy { findViewById<View>(R.id.tv_location) as TextView }
    private val tvSpeedRangeMin by lazy { findViewById<View>(R.id.tvSpeedRangeMin) as TextView }
    private val tvSpeedRangeMid by lazy { findViewById<View>(R.id.tvSpeedRangeMid) as TextView }
    private val tvSpeedRangeMax by lazy { findViewById<View>(R.id.tvSpeedRangeMax) as TextView }

    override fun createPresenter(): MonitorPresenter =
        MonitorPresenter()

    /**
     * Assigned in initData and again in onNewIntent; when the intent carries no "device" extra an
     * empty Device is used, so later reads of carId and carStatus still have an object to read
     * from.
     */
    private lateinit var mDevice: Device
    /**
     * Holds the last chosen range; position is the index passed by onTimeRangeSelected and is set
     * to 0 when the range comes from the custom time dialog.
     */
    private lateinit var mTimeCache: LastTimeData
    private var isReplaying = false
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch of the seek bar. While set,
     * stepReplay, onLayoutChanged and both bottom-sheet callbacks return at once, so a drag is
     * never mixed with automatic steps or panel movement.
     */
    private var isTracking = false

    private lateinit var mMapDelegate: MapDelegate
    private val infoWindow: InfoWindow? = null
    private lateinit var mInfoWindowView: View
    private lateinit var mInfoWindowTextView: TextView
    private lateinit var mUnitTextView: TextView
    /**
     * Read once when the activity object is created; onDestroy writes the bottom sheet's final
     * state to the same key, so the panel reopens expanded or collapsed as it was last left.
     */
    private val isBottomExpandedByDefault = SPUtils.getInstance().getBoolean("replayBottomExpand", true)

    /**
     * Keeps the most recent step animation so onDestroy can cancel it; each moveCarBetween call
     * replaces it with a new animator.
     */
    private var moveAnimator: ValueAnimator? = null
    private var routePolyline: PolylineBase? = null

    private lateinit var behavior: BottomSheetBehavior<ReplayBottomView>
    /**
     * peekHeight and sheetOffset cache the last values applied in onLayoutChanged, so the same
     * height or offset is not applied again on every layout callback.
     */
    private var peekHeight = 0
    private var sheetOffset = 0
    private var poiGroups: List<PointInterestGroup> = ArrayList()
    /**
     * Holds one LatLng per entry of historyList, in the same order. In replay mode 0 the whole
     * list becomes the route line; in mode 1 moveCarBetween draws only its prefix up to
     * currentIndex.
     */
    private val routePoints = ArrayList<LatLng>()

    /**
     * 设备的所有历史轨迹
     */
    private val historyList: MutableList<History> = ArrayList()

    /**
     * 所有的停留位置
     */
    private val stopHistories: MutableList<History> = ArrayList()
    /**
     * Starts as true. ActivityHandler drops a tick while it is set and does not post the next one,
     * so a message sent by setSpeedLevel before the first play does nothing; onPlayStatusChanged
     * clears it before it schedules a step.
     */
    private var isPaused = true
    /**
     * isFirstSlide lets the time panel slide out and the bottom panel height be measured only on
     * the first play or pause event; isFirstCollapse is only cleared on the first play.
     */
    private var isFirstSlide = true
    private var isFirstCollapse = true
    /**
     * Index into historyList of the point the car last moved to. stepReplay moves it forward by
     * one, a seek-bar drag sets it directly, and resetPlayState and resetReplayState set it back
     * to 0.
     */
    private var currentIndex = 0
    private val defaultZoom = 14.5
    private var isPoiEnabled = false
    /**
     * setSpeedLevel fills replayStep and stepDuration from speedLevel; replayStep is also the
     * message code that ActivityHandler matches. With the defaults, level 1 gives message 2 and a
     * 250 ms move animation.
     */
    private var speedLevel = 1
    /**
     * 0 draws the whole route, the end marker and all stop markers at once in drawRoute. 1 draws
     * only the car, start and speed markers up front, and moveCarBetween adds the line, stops and
     * end marker as the car passes them.
     */
    private var replayMode = SPUtils.getInstance().getInt("replayMode", 0)
    private var totalMileage = 0.0
    private var replayStep = 2
    private var stepDuration = 250

    /**
     * 停留时间索引，对应 stopTimeOptions 中的秒数
     */
    private var stopTimeIndex = 3
    /**
     * Stop-duration thresholds in seconds, chosen by stopTimeIndex. A point counts as a stop only
     * when its stopTime reaches the threshold: stopTime 150 counts at index 2 (120) but not at
     * index 3 (180). Index 0 (0 seconds) accepts every point whose isStop is set.
     */
    private val stopTimeOptions = arrayOf(
        0,
        60,
        120,
        180,
        240,
        300,
        600,
        900,
        1200,
        1800,
        2700,
        3600,
        21600,
        43200
    )

    /**
     * Set by setAddressText for address type 1 and type 2 results, and shown inside the start and
     * end info bubbles built in setupMarkerClicks.
     */
    private var startAddress = ""
    private var endAddress = ""

    /**
     * 开始时间，结束时间
     */
    private var startTime = ""
    private var endTime = ""

    /**
     * 定位类型
     */
    private var locationType = 0
    /**
     * Updated by each startReplay call with the filter value it was given, so a replay started
     * from onDeviceChanged with true leaves it true for later reruns.
     */
    private var filterEnabled = false

    /**
     * 处理回放移动的handler
     */
    private var handler = ActivityHandler(this)

    /**
     * 速度分段的最小值与最大值
     */
    private var speedMin = 100
    private var speedMax = 120
    /**
     * Height of the bottom panel, measured once on the first play; isOutOfView leaves that strip
     * out of the visible map area so the car is re-centred before it goes under the panel.
     */
    private var bottomOffset = 0

    /**
     * 所有的停留点覆盖物
     */
    private val stopMarkers: MutableList<MarkerOverlay> = ArrayList()
    private var carMarker: MarkerOverlay? = null
    private var startMarker: MarkerOverlay? = null
    private var startInfoMarker: MarkerOverlay? = null
    private var endMarker: MarkerOverlay? = null
    private var endInfoMarker: MarkerOverlay? = null
    private var speedMarker: MarkerOverlay? = null
    private var stopMarkerMap = HashMap<History, MarkerOverlay>()
    private val poiMarkers: MutableList<MarkerOverlay> = ArrayList()
    private var addressMarkerMap = HashMap<History, MarkerOverlay>()

    /**
     * The drawer is locked closed in setupDrawer, so it cannot be opened by a swipe; this call
     * opens it from code, and the drawer listener hides the bottom panel while it is open.
     */
    override fun onLayer() {
        MobclickAgent.onEvent(mContext, "monitor_playBack_layer")
        drawerLayout.openDrawer(Gravity.END)
    }

    /**
     * Re-applies the current speed level before the new replay, which also clears and re-posts the
     * tick message; the tick does nothing until play is pressed because isPaused is still true.
     */
    override fun onTimeRangeSelected(position: Int, sTime: String, eTime: String) {
        mTimeCache = LastTimeData(sTime, eTime, true)
        mTimeCache.position = position
        setSpeedLevel(speedLevel)
        val carId = mDevice.carId
        startReplay(carId, sTime, eTime, filterEnabled)
    }

    override fun onClickDeviceName(isChooseDeviceName: Boolean) {
    }

    override fun onClickClusterSwitch(isChooseCluster: Boolean) {
    }

    fun onMapTypeSettingClick() {
        startActivity(Intent(this, MapTypeSettingActivity::class.java))
    }

    override fun onPositionItself() {
        checkLocationPermission()
    }

    override fun onZoomIn() {
        mMapDelegate.zoomIn()
    }

    override fun onZoomOut() {
        mMapDelegate.zoomOut()
    }

    // 设置回放速度
    override fun onSpeedChanged(level: Int) {
        // Level values 0 to 3 are mapped in setSpeedLevel; any other value keeps the previous step
        // and duration.
        setSpeedLevel(level)
    }

    // 播放与暂停
    override fun onPlayStatusChanged(isPlaying: Boolean) {
        // Runs only once: the time panel slides out and the setting button takes its place, and a
        // one-shot layout listener stores the bottom panel height in bottomOffset and then removes
        // itself.
        if (isFirstSlide) {
            val slideOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_start)
            slideOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    timeLayout.visibility = View.INVISIBLE
                    settingLayout.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationStart(animation: Animation) {
                }
            })
            timeLayout.startAnimation(slideOut)
            replayBottomView.viewTreeObserver
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        bottomOffset = replayBottomView.height
                        replayBottomView.viewTreeObserver.removeGlobalOnLayoutListener(this)
                    }
                })
        }
        isFirstSlide = false
        // The operation and zoom controls and the panel arrow are hidden while playing and shown
        // again on pause, matching what resetPlayState shows when a replay ends.
        if (isPlaying) {
            deviceOperationView.visibility = View.GONE
            zoomView.visibility = View.GONE
            replayBottomView.setArrowVisible(false)
        } else {
            deviceOperationView.visibility = View.VISIBLE
            zoomView.visibility = View.VISIBLE
            replayBottomView.setArrowVisible(true)
        }
        if (isPlaying && isFirstCollapse) {
            isFirstCollapse = false
        }
        if (!isPlaying) {
            replayBottomView.setPlayStatus(false)
            isPaused = true
        } else {
            replayBottomView.setPlayStatus(true)
            val progress = seekBar.progress
            // Progress equal to max means the previous run ended, since resetPlayState resets
            // currentIndex but leaves the seek bar at its last value; progress 0 means nothing has
            // played yet. For ten points, a finished run leaves progress 9, so the next play
            // starts a fresh pass.
            if (progress == seekBar.max || seekBar.progress == 0) {
                // 逐段绘制模式下从头播放时，清除已绘制的停留点、终点和轨迹
                if (replayMode == 1) {
                    for (m in stopMarkerMap.values) {
                        m.destroy()
                    }
                    stopMarkerMap.clear()
                    endMarker?.destroy()
                    routePolyline?.destroy()
                    routePolyline = null
                }
            }
            // isPaused must be cleared before scheduleStep, because ActivityHandler checks it on
            // the first tick; the first message is sent without delay, so the car moves at once.
            isPaused = false
            scheduleStep(replayStep)
        }
    }

    override fun onClickSave(saveType: Int) {
        drawerLayout.closeDrawers()
    }

    override fun onClickNormalMap() {
        // Map type 1 is the street map and 2 the satellite map; the choice is stored under
        // map_layer_type and applied again by initMapSettingsState on every onResume.
        mMapDelegate.setMapType(1)
        mapLayerIcon.setImageDrawable(resources.getDrawable(R.drawable.icon_map_street_map))
        SpUtils.putInt("map_layer_type", 1)
    }

    override fun onClickSatelliteMap() {
        mMapDelegate.setMapType(2)
        mapLayerIcon.setImageDrawable(resources.getDrawable(R.drawable.icon_map_satellite))
        SpUtils.putInt("map_layer_type", 2)
    }

    fun onFenceChanged(enabled: Boolean) {
    }

    override fun onClickPlateNumber(isChoosePlateNumber: Boolean) {
    }

    override fun onGroup() {
    }

    override fun onFence() {
    }

    override fun onCarName(isChooseDeviceName: Boolean) {
    }

    /**
     * The choice is stored under my_poi_setting, which initMapSettingsState reads on resume;
     * switching on requests the point-of-interest list and switching off destroys the markers
     * already drawn.
     */
    override fun onClickPOI(isChoosePOI: Boolean) {
        // 兴趣点设置
        isPoiEnabled = isChoosePOI
        if (isChoosePOI) {
            queryPoi()
        } else {
            clearPoiMarkers()
        }
        SpUtils.putBoolean("my_poi_setting", isChoosePOI)
    }

    override fun onClickRoad(isChooseRoad: Boolean) {
        mMapDelegate.setTrafficEnabled(isChooseRoad)
        SpUtils.putBoolean("road_condition_setting", isChooseRoad)
    }

    /**
     * The location hint appears only while the app-wide showLocationHint flag is still set and the
     * panel did not open expanded; onExpandClick and the expanded state clear that flag.
     */
    fun updateHintVisibility() {
        if (PosApp.getInstance().showLocationHint && !isBottomExpandedByDefault) {
            tvLocationHint.visibility = View.VISIBLE
        } else {
            tvLocationHint.visibility = View.GONE
        }
    }

    override fun onTripRecordClick() {
        val bundle = Bundle()
        bundle.putString("carId", mDevice.carId)
        Router.build("TripRecordActivity").with(bundle).go(this)
    }

    /**
     * The first value given by the dialog is passed to createShare as its platform argument, which
     * shareTrack later matches to pick the share target; the validity goes into the request and
     * the share summary text.
     */
    override fun onShare() {
        val shareDialog = ShareLocationDialogFragment()
        shareDialog.setShareClickListener { name: String, validity: Int ->
            if (mDevice != null) {
                createShare(
                    mDevice.carId, mDevice.machineName, LanguageUtils.getCurrentCountryName(),
                    DateUtils.getCurrentTimeMillis(),
                    validity, name, startTime, endTime,
                    ApiClient.webUrl + "#/trackShare"
                )
            }
        }
        shareDialog.showNow(supportFragmentManager, null)
    }

    /**
     * Test users are always refused. Limited accounts may open the command list only when
     * commandPermission is set, and every other account may always open it.
     */
    override fun onCommand() {
        // 发送指令
        MobclickAgent.onEvent(mContext, "monitor_playBack_command")
        if (!ApiClient.isTestUser()) {
            if (PosApp.getInstance().isLimitedAccount) {
                if (PosApp.getInstance().commandPermission) {
                    DeviceNavigator.openCommandList(this, mDevice)
                } else {
                    showToast(getString(R.string.err_102))
                }
            } else {
                DeviceNavigator.openCommandList(this, mDevice)
            }
        } else {
            showToast(getString(R.string.err_102))
        }
    }

    fun onSettingClick() {
        MobclickAgent.onEvent(mContext, "monitor_playBack_settings")
        startActivity(Intent(mContext, RepllaySettingActivity::class.java))
    }

    /**
     * Opening or closing the panel also clears the app-wide location hint flag, so the hint stays
     * hidden afterwards.
     */
    override fun onExpandClick() {
        tvLocationHint.visibility = View.GONE
        PosApp.getInstance().showLocationHint = false
        // 展开与收起面板
        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Handles three cases after layout: a new full height becomes the sheet's peek height and the
     * hint area's height; an expanded sheet with the same height moves the labels by the
     * difference; a partly shown sheet only resizes the hint area. For peekHeight 300 and
     * shownHeight 200 the offset is 100, and the labels get translationY 100.
     */
    override fun onLayoutChanged(fullHeight: Int, shownHeight: Int) {
        // 当面板高度发生变化的时候，重新计算距离
        Log.d("Logs", "onLayoutChange isDrag:$isTracking")
        if (isTracking) {
            return
        }
        // Posting defers the work until after the current layout pass, so the changes made here do
        // not run inside the layout that reported the heights.
        replayBottomView
            .post {
                if (fullHeight != peekHeight) {
                    peekHeight = fullHeight
                    behavior.peekHeight = peekHeight
                    val params = positionLayoutHint.layoutParams as ConstraintLayout.LayoutParams
                    params.height = fullHeight
                    positionLayoutHint.layoutParams = params
                    replayBottomView.setPlaySpace(false)
                    replayBottomView.setTimeClickAble(true)
                    updateHintVisibility()
                } else if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    replayBottomView.setPlaySpace(false)
                    replayBottomView.setTimeClickAble(true)
                    // 如果设置过了就不继续
                    val offset = peekHeight - shownHeight
                    if (sheetOffset != offset) {
                        sheetOffset = offset
                        translateBottomBar(sheetOffset * -1f)
                        updateHintVisibility()
                    }
                } else if (shownHeight < fullHeight) {
                    replayBottomView.setPlaySpace(true)
                    replayBottomView.setTimeClickAble(false)
                    tvLocationHint.visibility = View.GONE
                    if (sheetOffset != shownHeight) {
                        val params = positionLayoutHint.layoutParams as ConstraintLayout.LayoutParams
                        params.height = shownHeight
                        positionLayoutHint.layoutParams = params
                    }
                }
            }
    }

    fun onRefreshClick() {}

    /**
     * Delivered on the main thread. Pending requests are cancelled first, then the stop threshold,
     * location type, replay mode and filter are taken from the event, and the same time range is
     * replayed with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveReplaySetting(bean: ReplaySettingEvent) {
        presenter.cancel()
        locationType = bean.mTargetingIndex
        stopTimeIndex = bean.stopTagIndex
        replayMode = bean.replayModeIndex
        filterEnabled = bean.openFilter
        val carId = mDevice.carId
        startReplay(carId, startTime, endTime, filterEnabled)
    }

    /**
     * A range picked in this dialog is stored with position 0 and replayed with the current filter
     * setting.
     */
    override fun onCustomTimeClick(sTime: String, eTime: String) {
        val carId = mDevice.carId
        TimeRangeDialog(this, carId, supportFragmentManager)
            .setStartTime(sTime)
            .setEndTime(eTime)
            .setRangeListener(object : TimeRangeDialog.TimeRangeListener {
                override fun onRangeSelected(sTime: String, eTime: String) {
                    mTimeCache = LastTimeData(sTime, eTime, true)
                    mTimeCache.position = 0
                    startReplay(mDevice.carId, sTime, eTime, filterEnabled)
                }
            })
            .show()
    }

    /**
     * initMap must run before setupMarkerClicks because both use mMapDelegate. behavior is
     * assigned here, before initListener installs its callback on it and before onExpandClick or
     * onDestroy read it.
     */
    override fun initView() {
        showGuideHint()
        StatusBarUtils.setStatusBar(this, null)

        if (!PosApp.getInstance().showSwitchTip) {
            switchDeviceView.hideTips()
        }

        groupManagerList.visibility = View.GONE
        sideBar.visibility = View.VISIBLE

        sideBar.setClusterVisible(false)
        sideBar.setDeviceNameVisible(false)
        deviceOperationView.setSettingHidden(false)
        deviceOperationView.setCommandHidden(true)
        deviceOperationView.setShareHidden(true)
        // Accounts of user type 5 cannot switch devices from this screen, so both the switch
        // button and its tip are hidden.
        if (PosApp.getInstance().userType == 5) {
            switchDeviceView.flSwitchDevice.visibility = View.GONE
            switchDeviceView.hideTips()
        }
        initMap()
        setupDrawer()
        setupMarkerClicks()
        mInfoWindowView = LayoutInflater.from(this).inflate(R.layout.layout_info_window_speed, null)
        mInfoWindowTextView = mInfoWindowView.findViewById<View>(R.id.tv_speed_value) as TextView
        mUnitTextView = mInfoWindowView.findViewById<View>(R.id.tv_unit) as TextView
        setStatusBarFontDark(true)

        behavior = BottomSheetBehavior.from(replayBottomView)
        if (isBottomExpandedByDefault) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        updateHintVisibility()
    }

    /**
     * Settings come from preferences with their own defaults; here stopTimeIndex falls back to 2
     * (120 seconds), not the field's 3. loadDeviceRoute then requests the device status and
     * centres the map on the device's last known position.
     */
    override fun initData() {
        locationType = SPUtils.getInstance().getInt("lacationType", 0)
        stopTimeIndex = SPUtils.getInstance().getInt("stopLogo", 2)
        replayMode = SPUtils.getInstance().getInt("replayMode", 0)
        filterEnabled = SPUtils.getInstance().getBoolean("filterType", true)
        mTimeCache = LastTimeData("", "", false)
        val deviceIntent = intent.getParcelableExtra<Device>("device")
        mDevice = deviceIntent ?: Device()
        loadUserConfig()
        loadDeviceRoute()
    }

    override fun initListener() {
        findViewById<FrameLayout>(R.id.fl_back).setOnClickListener { view: View? -> finish() }
        positionItselfView.setOnClickListener { view: View? ->
            positionItselfView.toggleFindItself()
        }
        // The tip is hidden for good by clearing the app-wide showSwitchTip flag, which initView
        // checks on later starts.
        switchDeviceView.flSwitchDevice.setOnClickListener { view: View? ->
            switchDeviceView.hideTips()
            PosApp.getInstance().showSwitchTip = false
            switchDevice()
            MobclickAgent.onEvent(mContext, "monitor_track_vehicleSwitching")
        }
        playTrackButton.setOnClickListener { view: View? -> onExpandClick() }
        // 打开时间设置面板
        settingLayout.setOnClickListener { v: View? ->
            val slideIn = AnimationUtils.loadAnimation(this@MapReplayActivity, R.anim.slide_in_start)
            slideIn.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    settingLayout.visibility = View.INVISIBLE
                    timeLayout.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
            })
            timeLayout.startAnimation(slideIn)
        }
        // 收起时间设置面板
        timeLayout.setOnClickListener { v: View? ->
            val slideOut = AnimationUtils.loadAnimation(this@MapReplayActivity, R.anim.slide_out_start)
            slideOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    timeLayout.visibility = View.INVISIBLE
                    settingLayout.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationStart(animation: Animation) {}
            })
            timeLayout.startAnimation(slideOut)
        }
        // 时间设置面板点击关闭
        backIcon.setOnClickListener { view: View? ->
            val slideOut = AnimationUtils.loadAnimation(this@MapReplayActivity, R.anim.slide_out_start)
            slideOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    settingLayout.visibility = View.VISIBLE
                    timeLayout.visibility = View.INVISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationStart(animation: Animation) {}
            })
            timeLayout.startAnimation(slideOut)
        }
        sideBar.mOnComponentClickListener = this
        deviceOperationView.mListener = this
        positionItselfView.setMListener(this)
        zoomView.mListener = this
        replayBottomView.setMListener(this)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only user drags are handled. The car is animated from the current point straight to
            // the dragged index, and only while a touch is being tracked. With seekBar.max equal
            // to the last point index, for example 9 for 10 points, indexes up to 8 are accepted.
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // 拖动时直接跳到对应的轨迹点
                if (fromUser) {
                    try {
                        if (isTracking && currentIndex != progress && progress < seekBar.max) {
                            moveCarBetween(historyList[currentIndex], historyList[progress])
                            currentIndex = progress
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                Log.d("Logs", "onStartTrackingTouch:")
                isTracking = true
            }

            // When the drag ends the address of the point the car stopped at is requested, once
            // rather than on every progress change.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                Log.d("Logs", "onStopTrackingTouch:")
                isTracking = false
                if (historyList.size > 0) {
                    showPointAddress(historyList[currentIndex])
                }
            }
        })
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // For positive offsets the labels move up by the same fraction of the slide range.
            // With a sheet height of 600, a peek height of 200 and an offset of 0.5, they move 200
            // px; offsets of 0 or below put them back in place.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // 拖动的时候不处理
                if (isTracking) {
                    return
                }
                var distance = 0f
                val slideRange = bottomSheet.height - behavior.peekHeight
                if (slideOffset > 0) {
                    distance = slideRange * slideOffset
                }
                translateBottomBar(distance)
                Log.d("Logs", String.format("slideOffset -->>> %s distance -->>> %s ", slideOffset, distance))
            }

            // Expanded and collapsed swap the arrow direction and the address spacing; expanding
            // also clears the location hint flag. The other states only log.
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int
            ) {
                // 拖动的时候不处理
                if (isTracking) {
                    return
                }
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        Log.d("behaviour", "STATE_DRAGGING")
                        replayBottomView.setAddressSpace(false)
                    }
                    BottomSheetBehavior.STATE_SETTLING -> Log.d("behaviour", "STATE_SETTLING")
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        Log.d("Logs", "STATE_EXPANDED")
                        tvLocationHint.visibility = View.GONE
                        PosApp.getInstance().showLocationHint = false
                        replayBottomView.setUpAndDownArrow(true)
                        replayBottomView.setAddressSpace(false)
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        Log.d("Logs", "STATE_COLLAPSED")
                        replayBottomView.setUpAndDownArrow(false)
                        replayBottomView
                            .setAddressSpace(true)
                    }
                    BottomSheetBehavior.STATE_HIDDEN -> Log.d("behaviour", "STATE_HIDDEN")
                }
            }
        })
    }

    /**
     * Any request still running for this screen is cancelled before the activity closes.
     */
    override fun finish() {
        // 结束的时候取消回放相关请求
        presenter.cancel()
        super.finish()
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        // Stored traffic, point-of-interest and map-type settings are applied on every resume, so
        // changes made in MapTypeSettingActivity show up on return.
        mMapDelegate.resume()
        sideBar.getLocalMapLayerSettings()
        initMapSettingsState()
    }

    override fun onPause() {
        super.onPause()
        // 退出时关闭定位
        if (!LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.destroy()
        }
        MobclickAgent.onPause(this)
        mMapDelegate.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mMapDelegate.destroy()
        // Pending ticks are removed and the running animation is cancelled so neither step touches
        // the map after it has been destroyed; the sheet state is then saved for the next start.
        handler.removeCallbacksAndMessages(null)
        moveAnimator?.cancel()
        moveAnimator = null
        if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            SPUtils.getInstance().put("replayBottomExpand", true)
        } else {
            SPUtils.getInstance().put("replayBottomExpand", false)
        }
    }

    /**
     * 重新设置了设备
     * @param intent
     */
    override fun onNewIntent(intent: Intent) {
        // The new device replaces the old one and its status is requested again, in the same way
        // initData does for the first intent.
        super.onNewIntent(intent)
        val deviceIntent = intent.getParcelableExtra<Device>("device")
        mDevice = deviceIntent ?: Device()
        loadDeviceRoute()
    }

    override fun onStart() {
        super.onStart()
        setSwipeBackEnable(false)
    }

    /**
     * 面板弹出的时候，信息文字跟随上移
     *
     * @param distance 上移距离
     */
    private fun translateBottomBar(distance: Float) {
        tvMileage.translationY = (-distance)
        tvStartTime.translationY = (-distance)
        tvMachineName.translationY = (-distance)
        zoomView.translationY = (-distance)
        tvLocationHint.translationY = (-distance)
    }

    /**
     * 刷新速度浮窗、时间、里程和车牌
     */
    private fun updateInfoWindow(history: History) {
        updateTimeText(history.pointDt)
        val speed = history.speed
        if (speed >= speedMax) {
            mInfoWindowTextView.setTextColor(ColorUtils.getColor(R.color.speed_red))
        } else if (speedMin + 1 > speed || speedMax < speed) {
            mInfoWindowTextView.setTextColor(ColorUtils.getColor(R.color.speed_orange))
        } else {
            mInfoWindowTextView.setTextColor(ColorUtils.getColor(R.color.speed_green))
        }
        mInfoWindowTextView.text = DeviceAppUtils.formatTwoDecimals(history.speed.toString())
        mUnitTextView.text = DeviceAppUtils.getSpeedUnit(true)
        if (infoWindow != null) {
            infoWindow.setBitmapDescriptor(BitmapDescriptorFactory.fromView(mInfoWindowView))
        }
        // 里程
        SpanUtils.with(tvMileage)
            .append(DeviceAppUtils.formatTwoDecimals((history.mileage / 1000).toString()) + DeviceAppUtils.getMileageUnit())
            .setForegroundColor(resources.getColor(R.color.colorBlue))
            .append("/" + DeviceAppUtils.formatTwoDecimals((totalMileage / 1000).toString()) + DeviceAppUtils.getMileageUnit())
            .setForegroundColor(Color.WHITE)
            .create()

        replayBottomView.setCurDistance(DeviceAppUtils.formatDistanceWithUnit(totalMileage / 1000.0, false))
        // 车牌
        tvMachineName.text = mDevice.machineName
        tvMachineName.setTextColor(resources.getColor(R.color.colorBlue))
    }

    /**
     * Needs a local time with at least two space-separated parts. substring(5) removes the first
     * five characters of the date, so a date shaped yyyy-MM-dd shows as MM-dd. In 12-hour mode a
     * third part is appended after the time.
     */
    private fun updateTimeText(time: String) {
        val localTime = DateUtils.convertUtcToLocal(time)
        val dateTimes = localTime.split(" ")
        val month = dateTimes[0].substring(5, dateTimes[0].length)
        // 12小时制时第三段为上午/下午标记
        if (!PosApp.getInstance().is24Hour && dateTimes.size > 2) {
            SpanUtils.with(tvStartTime)
                .append(dateTimes[1] + " " + dateTimes[2])
                .setForegroundColor(resources.getColor(R.color.colorBlue))
                .append(month)
                .setForegroundColor(Color.WHITE)
                .create()
        } else {
            SpanUtils.with(tvStartTime)
                .append(dateTimes[1] + " ")
                .setForegroundColor(resources.getColor(R.color.colorBlue))
                .append(month)
                .setForegroundColor(Color.WHITE)
                .create()
        }
    }

    /**
     * 弹出引导页面
     */
    private fun showGuideHint() {
        // The guide runs until it is dismissed once, which stores guide_replay_setting as true and
        // stops it from showing again.
        if (!SpUtils.getBoolean("guide_replay_setting")) {
            val hintView = layoutInflater.inflate(R.layout.layout_auto_setting, null, false)
            // 等待视图布局完成再显示引导，避免箭头偏移
            deviceOperationView.getSettingView().post {
                HintView.Builder.newInstance(mContext)
                    .setTargetView(deviceOperationView.getSettingView())
                    .setHintView(hintView)
                    .setDirection(HintView.HintPosition.LEFT)
                    .setOffset(0, -100)
                    .setExtraOffset(DensityUtils.dp2px(mContext, -22))
                    .setShape(HintView.HintShape.RECTANGULAR)
                    .setCornerRadius(DensityUtils.dp2px(mContext, 4))
                    .setOnDismissListener {
                        SpUtils.putBoolean("guide_replay_setting", true)
                    }
                    .build()
                    .show()
            }
        }
    }

    /**
     * 更新设备信息，有时间段时直接查询轨迹，否则查询最后位置
     */
    fun onDeviceChanged(data: CarAndStatus) {
        mDevice.activeTime = data.activeTime
        mDevice.carId = data.carId
        mDevice.carNO = data.carNO
        mDevice.carStatus = data.carStatus
        mDevice.carType = data.carType.toInt()
        mDevice.machineName = data.machineName
        mDevice.machineType = data.machineType.toInt()
        mDevice.serviceState = data.serviceState.toInt()
        mDevice.serviceTime = data.serviceTime
        mDevice.platformTime = data.platformTime
        mDevice.userId = data.userId.toLong()
        mDevice.imei = data.imei

        if (!StringUtils.isEmpty(mDevice.startTime)) {
            val startTime = DateUtils.convertUtcWithPattern(mDevice.startTime, "yyyy-MM-dd HH:mm:ss")
            val endTime = DateUtils.convertUtcWithPattern(mDevice.endTime, "yyyy-MM-dd HH:mm:ss")
            startReplay(mDevice.carId, startTime, endTime, true)
        } else {
            queryAddress(mDevice.carId)
        }
    }

    fun onCurrentAddressFailed() {
        replayBottomView.setDeviceAddress(getString(R.string.no_data))
    }

    fun onRequestFailed() {
        showToast(getString(R.string.load_failed))
    }

    fun onHistoryFailed() {
        hideProgress()
        replayBottomView.setPlayEnable(false, false)
    }

    /**
     * A null list is ignored, and a single point is treated as no track. Each remaining point gets
     * a LatLng, is appended to historyList and routePoints, and is marked as a stop when its
     * stopTime reaches the threshold. totalMileage is taken from the last point, then drawRoute
     * runs and the first and last addresses are requested as types 1 and 2.
     */
    fun onHistoryLoaded(list: List<History>?) {
        hideProgress()
        if (list != null) {
            if (list.isNotEmpty()) {
                val size = list.size
                if (size <= 1) {
                    showToast(getString(R.string.no_track_in_this_time_period))
                    replayBottomView.setDeviceAddress(getString(R.string.footer_loading))
                    replayBottomView.setStartAddress(getString(R.string.footer_loading))
                    replayBottomView.setEndAddress(getString(R.string.footer_loading))
                    return
                }
                replayBottomView.setPlayEnable(true, true)
                var index = 0
                for (history in list) {
                    history.latLng = LatLng(history.latc, history.lonc)
                    // 停留时长达到设置的阈值才算停留点
                    if (history.isStop && history.stopTime >= stopTimeOptions[stopTimeIndex]) {
                        history.isStopPoint = true
                        // A stop's start and end times are taken from its neighbours: a stop at
                        // index 4 gets startDt from point 3 and endDt from point 5, while the
                        // first and last points use their own time.
                        if (index == 0) {
                            history.startDt = list[index].pointDt
                        } else {
                            history.startDt = list[index - 1].pointDt
                        }
                        if (index == list.size - 1) {
                            history.endDt = list[index].pointDt
                        } else {
                            history.endDt = list[index + 1].pointDt
                        }
                        stopHistories.add(history)
                    }
                    routePoints.add(history.latLng)
                    historyList.add(history)
                    index++
                }
                val last = size - 1
                totalMileage = list[last].mileage
                drawRoute()
                updateInfoWindow(list[0])
                showPointAddress(list[0])
                queryPointInfo(list[0], 1)
                queryPointInfo(list[last], 2)
            } else {
                showToast(getString(R.string.no_track_in_this_time_period))
                replayBottomView.setPlayEnable(false, false)
                replayBottomView.setDeviceAddress(getString(R.string.footer_loading))
                replayBottomView.setStartAddress(getString(R.string.footer_loading))
                replayBottomView.setEndAddress(getString(R.string.footer_loading))
                replayBottomView.setCurDistance("")
            }
        }
    }

    fun onLastPointFailed() {
        replayBottomView.reset()
    }

    /**
     * 以最后位置为终点，查询之前一小时的轨迹
     */
    fun onLastPoint(point: CarLastPoint?) {
        // Builds a one-hour window that ends at the last reported point and replays it; a null
        // point clears the panel instead.
        if (point != null) {
            val sTime = DateUtils.convertUtcWithPattern(DateUtils.millisToUtc(DateUtils.utcToMillis(point.pointDt) - 3600000L), "yyyy-MM-dd HH:mm:ss")
            val eTime = DateUtils.convertUtcWithPattern(point.pointDt, "yyyy-MM-dd HH:mm:ss")
            startReplay(mDevice.carId, sTime, eTime, filterEnabled)
        } else {
            replayBottomView.reset()
        }
    }

    fun onPoiFailed() {
        hideProgress()
    }

    /**
     * No thread mode is given, so EventBus delivers on the posting thread. Only events for this
     * replay page are handled: pending requests are cancelled, the map and lists are cleared, and
     * the new device's status is requested.
     */
    @Subscribe
    fun receive(bean: SwitchDeviceEvent) {
        if (bean.type == MonitorPageType.BAIDU_REPLAY) {
            presenter.cancel()
            resetReplayState()
            queryCarLocation(bean.carId)
        }
    }

    /**
     * The received groups are stored and drawn on top of any markers already in poiMarkers.
     */
    fun onPoiLoaded(beans: List<PointInterestGroup>) {
        hideProgress()
        poiGroups = beans
        addPoiMarkers()
    }

    /**
     * A failed lookup still opens a bubble, with the no-data text, so the stop click always shows
     * something.
     */
    fun onStopAddressFailed(history: History) {
        hideProgress()
        addAddressMarker(getString(R.string.no_data), history)
    }

    fun onStopAddress(history: History, address: String) {
        hideProgress()
        if (address.isNotEmpty()) {
            addAddressMarker(address, history)
        } else {
            addAddressMarker(getString(R.string.no_data), history)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_map_auto_replay
    }

    /**
     * Level to step and duration: 0 gives 1 and 1000 ms, 1 gives 2 and 250 ms, 2 gives 4 and 125
     * ms, 3 gives 8 and 67 ms. Each duration matches the delay ActivityHandler uses for that
     * message code, so every move ends as the next tick arrives. The loop is rescheduled even for
     * an unknown level.
     */
    private fun setSpeedLevel(i: Int) {
        speedLevel = i
        when (i) {
            0 -> {
                replayStep = 1
                stepDuration = 1000
            }

            1 -> {
                replayStep = 2
                stepDuration = 250
            }

            2 -> {
                replayStep = 4
                stepDuration = 125
            }

            3 -> {
                replayStep = 8
                stepDuration = 67
            }

            else -> {}
        }
        scheduleStep(replayStep)
    }

    /**
     * Removing every pending message first keeps only one tick loop alive; the step value is sent
     * as the message code, which ActivityHandler maps to a delay.
     */
    private fun scheduleStep(i: Int) {
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessage(i)
    }

    /**
     * Moves one point per tick while a next point exists. With ten points, indexes 0 to 8 each
     * move to the next point; at index 9 the end toast is shown, playback is reset and the loop
     * stops.
     */
    private fun stepReplay() {
        if (isTracking) {
            return
        }
        val index = currentIndex
        if (index > -1 && index < historyList.size - 1) {
            moveCarBetween(historyList[currentIndex], historyList[currentIndex + 1])
            currentIndex++
            seekBar.progress = currentIndex
        } else {
            showToast(getString(R.string.map_replay_end))
            resetPlayState()
            handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * The seek bar progress is left where it is, which is how onPlayStatusChanged knows the
     * previous pass has finished.
     */
    private fun resetPlayState() {
        isReplaying = false
        isTracking = false
        isPaused = true

        replayBottomView.setPlayStatus(false)
        currentIndex = 0
        deviceOperationView.visibility = View.VISIBLE
        zoomView.visibility = View.VISIBLE
        replayBottomView.setArrowVisible(true)
    }

    /**
     * 清空上一次的回放数据和覆盖物
     */
    private fun resetReplayState() {
        tvMileage.text = "---"
        tvStartTime.text = "---"
        tvMachineName.text = "---"
        replayBottomView.setDeviceAddress(getString(R.string.no_address))
        handler.removeCallbacksAndMessages(null)
        historyList.clear()
        stopHistories.clear()
        mMapDelegate.clear()
        routePoints.clear()
        replayBottomView.setPlayStatus(false)
        seekBar.progress = 0
        currentIndex = 0
        stopMarkers.clear()
        addressMarkerMap.clear()
        poiMarkers.clear()
        if (isPoiEnabled) {
            queryPoi()
        }
    }

    /**
     * Reads the stored traffic, point-of-interest and layer settings and applies them to the map
     * and the layer icon; any layer value other than 2 shows the street map.
     */
    private fun initMapSettingsState() {
        val roadEnabled = SpUtils.getBoolean("road_condition_setting")
        val poiEnabled = SpUtils.getBoolean("my_poi_setting")
        val mapLayerType = SpUtils.getInt("map_layer_type")
        mMapDelegate.setTrafficEnabled(roadEnabled)
        isPoiEnabled = poiEnabled
        if (poiEnabled) {
            queryPoi()
        } else {
            clearPoiMarkers()
        }
        if (mapLayerType == 2) {
            mapLayerIcon
                .setImageDrawable(resources.getDrawable(R.drawable.icon_map_satellite))
            mMapDelegate.setMapType(2)
        } else {
            mapLayerIcon
                .setImageDrawable(resources.getDrawable(R.drawable.icon_map_street_map))
            mMapDelegate.setMapType(1)
        }
    }

    /**
     * Once the map has loaded, the camera moves to the device's status position at the default
     * zoom and the stored map settings are applied.
     */
    private fun initMap() {
        mMapDelegate = MapFactory.createMapDelegate(window.decorView, R.id.mapView)
        mMapDelegate.getListenerManager()
            .setOnMapLoadedListener(object : MapLoadedCallback {
                override fun onMapLoaded() {
                    moveMapTo(
                        LatLng(mDevice.carStatus.latc, mDevice.carStatus.lonc),
                        defaultZoom.toFloat()
                    )
                    initMapSettingsState()
                }
            })
    }

    /**
     * The drawer takes the full screen width minus the drawer_menu_margin dimension, and the
     * bottom panel is hidden while the drawer is open.
     */
    private fun setupDrawer() {
        val width = windowManager.defaultDisplay.width
        val layoutParams = menuLayoutLeft.layoutParams
        layoutParams.width = width - resources.getDimensionPixelSize(R.dimen.drawer_menu_margin)
        menuLayoutLeft.layoutParams = layoutParams
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
                replayBottomView.visibility = View.GONE
            }

            override fun onDrawerClosed(drawerView: View) {
                replayBottomView.visibility = View.VISIBLE
            }

            override fun onDrawerStateChanged(newState: Int) {}

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
        })
    }

    /**
     * 点击起点、终点、停留点时切换地址信息的显示
     */
    private fun setupMarkerClicks() {
        mMapDelegate.getListenerManager().setOnMarkerClickListener(object : MarkerClickCallback {
            override fun onMarkerClick(marker: MarkerOverlay): Boolean {
                val bundle = marker.extraInfo
                if (bundle != null && bundle.get("type") != null) {
                    val type = bundle.get("type")
                    if (type == "stopMarker") {
                        val history = bundle.getSerializable("stop_mark_carId") as History
                        val show = bundle.get("show") as Boolean
                        val addressMarker = addressMarkerMap[history]
                        val newShow = !show
                        if (newShow) {
                            queryStopAddress(history)
                        } else {
                            addressMarker?.destroy()
                        }
                        bundle.putBoolean("show", newShow)
                        addressMarker?.extraInfo = bundle
                    } else if (type == "startMarker") {
                        val newShow = !(bundle.get("show") as Boolean)
                        if (newShow) {
                            val time = bundle.get("time") as String
                            val latLng = bundle.getParcelable<LatLng>("LatLon")
                            startInfoMarker = if (latLng != null) createMarkerOverlay(
                                latLng,
                                MapMarkerFactory.getInstance().createPlaybackEndpointMarker(time, 1, startAddress),
                                0.5f, 1.0f, 999f, 0f
                            ) else null
                        } else {
                            startInfoMarker?.destroy()
                        }
                        bundle.putBoolean("show", newShow)
                        startInfoMarker?.extraInfo = bundle
                    } else if (type == "endMarker") {
                        val newShow = !(bundle.get("show") as Boolean)
                        if (newShow) {
                            val time = bundle.get("time") as String
                            val latLng = bundle.getParcelable<LatLng>("LatLon")
                            endInfoMarker = if (latLng != null) createMarkerOverlay(
                                latLng,
                                MapMarkerFactory.getInstance().createPlaybackEndpointMarker(time, 0, endAddress),
                                0.5f, 1.0f, 999f, 0f
                            ) else null
                        } else {
                            endInfoMarker?.destroy()
                        }
                        bundle.putBoolean("show", newShow)
                        endInfoMarker?.extraInfo = bundle
                    }
                }
                return true
            }
        })
    }

    /**
     * Returns at once when no user is stored. With a positive speedColorType the value is split on
     * commas into the band limits: "60,90" gives speedMin 60 and speedMax 90, shown as 0-60, 60-90
     * and 90. A failed request leaves the defaults.
     */
    private fun loadUserConfig() {
        val userAccount = ApiClient.getUser() ?: return

        ApiClient.getApiService().getDictConfig(userAccount.userId)
            .enqueue(object : Callback<UResponse<UserConfigResponse>> {
                override fun onResponse(
                    call: Call<UResponse<UserConfigResponse>>,
                    response: Response<UResponse<UserConfigResponse>>
                ) {
                    if (response.body() != null && response.body()?.data != null &&
                        response.body()?.resultCode == 1
                    ) {
                        val useType = response.body()?.data?.speedColorType as Int
                        val useValue = response.body()?.data?.speedColorValue

                        if (useType > 0) {
                            val colors = useValue?.split(",")
                            if (colors != null) {
                                speedMin = colors[0].toInt()
                                speedMax = colors[1].toInt()

                                // 速度分段文字
                                tvSpeedRangeMin.text = "0-" + DeviceAppUtils.formatDistanceWithUnit(speedMin.toDouble(), true)
                                tvSpeedRangeMid.text = DeviceAppUtils.formatTwoDecimals(speedMin.toString()) +
                                    "-" + DeviceAppUtils.formatDistanceWithUnit(speedMax.toDouble(), true)
                                tvSpeedRangeMax.text = DeviceAppUtils.formatDistanceWithUnit(speedMax.toDouble(), true).toString()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<UResponse<UserConfigResponse>>, t: Throwable) {
                }
            })
    }

    /**
     * Requests the current status of the device and centres the map on the last known position
     * while that request runs.
     */
    private fun loadDeviceRoute() {
        if (mDevice != null) {
            queryCarLocation(mDevice.carId)
            val lat = mDevice.carStatus.latc
            val lon = mDevice.carStatus.lonc
            moveMapTo(LatLng(lat, lon), defaultZoom.toFloat())
        }
    }

    private fun queryCarLocation(id: String) {
        presenter.getCarStatus(id, MapTypeResolver.getMapType())
    }

    private fun queryAddress(carId: String) {
        presenter.getLastPoint(carId)
    }

    private fun queryPoi() {
        showProgress()
        presenter.getPoiList(MapTypeResolver.getMapType())
    }

    private fun queryStopAddress(history: History) {
        showProgress()
        presenter.getStopAddress(history)
    }

    private fun queryPointInfo(history: History, addressType: Int) {
        presenter.getPointAddress(history, addressType)
    }

    /**
     * Clears the previous run before the history request goes out. The range is converted to UTC
     * and the stop threshold is sent in seconds as a string, for example "120" at index 2. The
     * range strings are kept and shown in the panel after the request is sent.
     */
    fun startReplay(
        carId: String,
        sTime: String,
        eTime: String,
        filter: Boolean,
        i1: Int = -1
    ) {
        showProgress()
        resetReplayState()

        filterEnabled = filter
        val start = DateUtils.toUtcDateTime(sTime)
        val end = DateUtils.toUtcDateTime(eTime)
        presenter.getHistory(
            carId,
            start,
            end,
            filter,
            locationType,
            stopTimeOptions[stopTimeIndex].toString()
        )
        startTime = sTime
        endTime = eTime
        replayBottomView.setStartTime(DateUtils.toLocalDisplayTime(sTime))
        replayBottomView.setEndTime(DateUtils.toLocalDisplayTime(eTime))
    }

    /**
     * Adds one marker per place of every group; markers that the map does not return are skipped,
     * and the rest are kept so clearPoiMarkers can remove them.
     */
    private fun addPoiMarkers() {
        val size = poiGroups.size
        for (i in 0 until size) {
            val places = poiGroups[i].places.orEmpty()
            for (j in places.indices) {
                val place = poiGroups[i].places[j]
                val latLng = LatLng()
                latLng.latitude = place.lat
                latLng.longitude = place.lon
                val bitmapDescriptor = BaiduPoiMarkerFactory.createPoiIcon(this, place)
                val marker = BaiduPoiMarkerFactory.addPoiMarker(mMapDelegate, latLng, bitmapDescriptor)
                if (marker != null) {
                    poiMarkers.add(marker)
                }
            }
        }
    }

    private fun clearPoiMarkers() {
        if (poiMarkers.size > 0) {
            val size = poiMarkers.size
            for (i in 0 until size) {
                poiMarkers[i].destroy()
            }
        }
        poiMarkers.clear()
    }

    /**
     * Runs the drawing only when there are at least two points, because drawRoute reads the second
     * point to turn the car toward it.
     */
    private fun runWhenRouteReady(action: () -> Unit) {
        if (historyList != null && historyList.size >= 2) {
            action()
        }
    }

    /**
     * 绘制车辆、起点、终点、停留点和轨迹线
     */
    private fun drawRoute() {
        mMapDelegate.invalidate()
        runWhenRouteReady {
            seekBar.max = historyList.size - 1
            val startPoint = historyList[0].latLng
            val secondPoint = historyList[1].latLng
            val carIcon = CarIconUtils.getOnlineIconRes(mDevice.carType)
            val angle = LatLngAngleUtil.getAngle(startPoint, secondPoint).toFloat()
            carMarker = createMarkerOverlay(startPoint, MapFactory.fromResource2(carIcon), 0.5f, 0.5f, 999f, angle)
            moveCameraTo(startPoint)
            startMarker = createMarkerOverlay(startPoint, MapFactory.fromResource2(R.drawable.icon_history_start), 0.5f, 1.0f, 998f, 0f)
            if (startMarker != null) {
                val bundle = Bundle()
                bundle.putString("type", "startMarker")
                bundle.putString("time", startTime)
                bundle.putBoolean("show", false)
                bundle.putParcelable("LatLon", startPoint)
                startMarker?.extraInfo = bundle
            }
            speedMarker = createMarkerOverlay(
                historyList[0].latLng,
                MapMarkerFactory.getInstance().createSpeedMarker(0),
                0.5f, 1.0f, 999f, 0f
            )
            // 逐段绘制模式下，终点、停留点和轨迹线随播放绘制
            if (replayMode == 1) {
                return@runWhenRouteReady
            }
            val endPoint = historyList[historyList.size - 1].latLng
            endMarker = createMarkerOverlay(endPoint, MapFactory.fromResource2(R.drawable.end_mark), 0.5f, 1.0f, 998f, 0f)
            if (endMarker != null) {
                val bundle = Bundle()
                bundle.putString("type", "endMarker")
                bundle.putString("time", endTime)
                bundle.putParcelable("LatLon", endPoint)
                bundle.putBoolean("show", false)
                endMarker?.extraInfo = bundle
            }
            if (stopHistories.size > 0) {
                val size = stopHistories.size
                for (index in 0 until size) {
                    val number = (index + 1).toString()
                    val stopHistory = stopHistories[index]
                    val stopMarker = createMarkerOverlay(
                        stopHistory.latLng,
                        MapMarkerFactory.getInstance().createStopTimeMarker(number),
                        0.5f, 1.0f, 997f, 0f
                    )
                    if (stopMarker != null) {
                        val bundle = Bundle()
                        bundle.putString("type", "stopMarker")
                        bundle.putBoolean("show", false)
                        bundle.putSerializable("stop_mark_carId", stopHistory)
                        stopMarker.extraInfo = bundle
                        stopMarkers.add(stopMarker)
                    }
                }
            }
            if (historyList.size >= 2) {
                routePolyline = createRoutePolyline(routePoints)
            }
        }
    }

    /**
     * An anchor is set only when both values are positive, and the z-index and rotation only when
     * positive, so passing 0f for rotate leaves the marker unrotated. A null descriptor leaves the
     * default icon.
     */
    private fun createMarkerOverlay(
        latLng: LatLng,
        descriptor: MapItem?,
        anchorX: Float,
        anchorY: Float,
        zIndex: Float,
        rotate: Float
    ): MarkerOverlay? {
        val options = mMapDelegate.getOverlayOptionsFactory().createMarkerOptions()
        if (descriptor != null) {
            options.setIcon(descriptor)
        }
        options.setPosition(latLng)
        if (anchorX > 0 && anchorY > 0) {
            options.setAnchor(anchorX, anchorY)
        }
        if (zIndex > 0) {
            options.setZIndex(zIndex)
        }
        if (rotate > 0) {
            options.setRotate(rotate)
        }
        return mMapDelegate.addMarker(options)
    }

    private fun createRoutePolyline(lineList: List<LatLng>): PolylineBase? {
        val options = mMapDelegate.getOverlayOptionsFactory().createPolylineOptions()
        options.setPositions(lineList)
        options.width(20)
        options.setColor(resources.getColor(R.color.color_3884FE))
        return mMapDelegate.addPolyline2(options)
    }

    /**
     * The bubble is stored per stop so the stop's next click can destroy it.
     */
    private fun addAddressMarker(address: String, history: History) {
        val marker = createMarkerOverlay(
            history.latLng,
            MapMarkerFactory.getInstance().createStopPointMarker(this, history, address),
            0.5f, 1.0f, 997f, 0f
        )
        if (marker != null) {
            addressMarkerMap[history] = marker
        }
    }

    /**
     * Turns the car toward the target, swaps the speed icon for the target's speed and updates the
     * labels, then animates the car and speed markers from one point to the other. Each frame
     * places them by linear interpolation: at fraction 0.25 the position is three quarters of the
     * start plus one quarter of the target, in both latitude and longitude.
     */
    private fun moveCarBetween(from: History, to: History) {
        val fromPos = from.latLng
        val toPos = to.latLng

        // 车头角度
        val direction = LatLngAngleUtil.getAngle(fromPos, toPos).toFloat()
        println("Logger 方向：$direction")
        carMarker?.setRotate(direction)
        // 更换速度图标
        speedMarker?.let {
            val icon = MapMarkerFactory.getInstance().createSpeedMarker(to.speed)
            it.setIcon(icon)
        }
        updateInfoWindow(to)
        val animator = ValueAnimator.ofFloat(0f, 1f)
        moveAnimator = animator
        animator.duration = stepDuration.toLong()
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { valueAni: ValueAnimator ->
            if (!isFinishing) {
                val fraction = valueAni.animatedFraction
                println("动画间隔：" + fraction)
                // 起点与终点之间线性插值
                val lat =
                    fromPos.latitude * (1 - fraction) + toPos.latitude * fraction
                val lng =
                    fromPos.longitude * (1 - fraction) + toPos.longitude * fraction
                val pos = LatLng(lat, lng)
                carMarker?.setPosition(pos)
                speedMarker?.setPosition(pos)
            }
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // In mode 1, currentIndex has already moved to the target's index when the
                // animation ends, so subList(0, currentIndex) draws the line up to the point
                // before it. Moving from 3 to 4 draws through points 0 to 3, and the segment to 4
                // appears on the next step.
                if (replayMode == 1) {
                    // 更新已走过的轨迹
                    if (routePoints.size > 1) {
                        if (currentIndex > routePoints.size - 1) {
                            currentIndex = routePoints.size - 1
                        }
                        val subList = routePoints.subList(0, currentIndex)
                        if (subList.size > 1) {
                            // 没有轨迹线就新建，有就更新数据
                            if (routePolyline == null) {
                                routePolyline = createRoutePolyline(subList)
                            } else {
                                routePolyline?.setPositions(subList)
                            }
                        }
                    }
                    // A stop already in stopMarkerMap has its marker destroyed instead of added
                    // again. A new stop is numbered by the map's size plus one and gets the same
                    // click extras as in drawRoute.
                    if (to.isStopPoint) {
                        if (stopMarkerMap.isNotEmpty() && stopMarkerMap.containsKey(to)) {
                            stopMarkerMap[to]?.destroy()
                        } else {
                            val stopMarker =
                                createMarkerOverlay(
                                    to.latLng,
                                    MapMarkerFactory.getInstance()
                                        .createStopTimeMarker((stopMarkerMap.size + 1).toString()),
                                    0.5f,
                                    1.0f,
                                    997f,
                                    0f
                                )
                            if (stopMarker != null) {
                                val bundle = Bundle()
                                bundle.putString("type", "stopMarker")
                                bundle.putBoolean("show", false)
                                bundle.putSerializable("stop_mark_carId", to)
                                stopMarker.extraInfo = bundle
                                stopMarkerMap[to] = stopMarker
                            }
                        }
                    }
                    if (currentIndex == historyList.size - 1) {
                        // 结束标点
                        endMarker = createMarkerOverlay(
                            to.latLng,
                            MapFactory.fromResource2(R.drawable.end_mark),
                            0.5f,
                            1.0f,
                            998f,
                            0f
                        )
                    }
                }
                // The camera re-centres on the target only when it has left the visible area above
                // the bottom panel.
                if (isOutOfView(toPos)) {
                    moveCameraTo(toPos)
                }
            }
        })
        moveAnimator?.start()
    }

    /**
     * 判断点是否超出地图可见范围（不含底部面板）
     */
    fun isOutOfView(target: LatLng): Boolean {
        val center = mMapDelegate.getCenterScreenPoint()
        val markerPos = mMapDelegate.toScreenPoint(target)
        if (markerPos != null && center != null) {
            val x = markerPos.x
            if (x >= 0 && x <= center.x * 2) {
                val y = markerPos.y
                if (y >= 0 && y <= center.y * 2 - bottomOffset) {
                    return false
                }
            }
            return true
        }
        return false
    }

    private fun moveMapTo(latLng: LatLng, zoom: Float) {
        mMapDelegate.moveCamera(latLng, zoom)
    }

    private fun moveCameraTo(latLng: LatLng) {
        mMapDelegate.setMapCenter(latLng)
    }

    /**
     * Both location permissions are requested; when granted the device's own position is fetched,
     * and when denied a dialog lists the denied permissions.
     */
    private fun checkLocationPermission() {
        requestPermissionsWithCallbacks(
            { requestLocation() },
            { deniedPermissions: List<String>, _: List<String> ->
                PermissionDialogs.showPermissionDialog(this, deniedPermissions) { dialog, _ -> dialog.dismiss() }
            },
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"
        )
    }

    /**
     * Only the first fix is used, because take(1) ends the stream after one location; that fix is
     * shown on the map and the map centres on it, and errors are ignored.
     */
    @SuppressLint("CheckResult")
    private fun requestLocation() {
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(this)
        }
        LocationService.LocationHolder.getInstance().locations()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .take(1L)
            .subscribe({ location: Location? ->
                if (location != null) {
                    mMapDelegate.locate(location)
                    mMapDelegate.setMapCenter(GeoUtil.toLatLng(location))
                }
            }, { })
    }

    /**
     * Opens the device list tagged for this replay page and marks the statistics flags so that
     * screen knows which page asked.
     */
    private fun switchDevice() {
        StatisticsNavigator.resetStatisticsFlags()
        OperationStatics.instance().isBaiduReplay = true
        val intent = Intent(this, ContactDeviceActivity::class.java)
        intent.putExtra("ActivityName", "tag_baidu_replay")
        intent.putExtra("userId", PosApp.getInstance().userAccount)
        intent.putExtra("operation_currentName", ApiClient.getUserName())
        startActivity(intent)
    }

    /**
     * Sends a track-share request with share type "2", the range converted to UTC and the current
     * time in milliseconds in the timeZone field. On resultCode 1 the returned data is used as the
     * share id; otherwise the server message is shown, if there is one.
     */
    private fun createShare(
        carId: String,
        machineName: String,
        country: String,
        time: Long,
        validity: Int,
        platform: String,
        sTime: String,
        eTime: String,
        shareUrl: String
    ) {
        val param = ShareType().apply {
            this.carId = carId
            name = machineName
            lang = country
            timeZone = time.toString()
            hours = validity.toString()
            startTime = DateUtils.toUtcDateTime(sTime)
            endTime = DateUtils.toUtcDateTime(eTime)
            shareType = "2"
            this.shareUrl = shareUrl
        }
        ApiClient.getApiService().addForTrackShare(param).enqueue(object : Callback<UResponse<String>> {
            override fun onFailure(call: Call<UResponse<String>>, t: Throwable) {
                ToastUtils.showLong(R.string.execution_failed)
            }

            override fun onResponse(call: Call<UResponse<String>>, response: Response<UResponse<String>>) {
                if (response.body() != null) {
                    if (response.body()!!.resultCode == 1) {
                        shareTrack(platform, validity, response.body()!!.data)
                    } else if (response.body()!!.message != null) {
                        ToastUtils.showShort(response.body()!!.message)
                    }
                }
            }
        })
    }

    private fun shareTrack(platform: String, validity: Int, shareId: String) {
        val interval = stopTimeOptions[stopTimeIndex]
        val intervalMinutes = if (interval > 0) interval / 60 else 0
        val unit = if (!PosApp.getInstance().kilometerMode) 1 else 0
        val url = StringBuilder().append(ApiClient.webUrl).append("#/trackShare?").append("lang=")
            .append(LanguageUtils.getCurrentCountryName()).append("&shareId=").append(shareId)
            .append("&machineName=").append(Uri.encode(mDevice.machineName))
            .append("&maptype=").append(MapTypeResolver.getMapType())
            .append("&carId=").append(mDevice.carId)
            .append("&pointType=").append(locationType)
            .append("&interval=").append(intervalMinutes)
            .append("&timeFormat=").append(ApiClient.getUser().timeScale)
            .append("&unit=").append(unit)
            .toString()
        val summary = String.format(getString(R.string.share_summary), validity)
        if (platform != "qq" && platform != "weixin") {
            if (platform == "whatsapp") {
                try {
                    val intent = Intent("android.intent.action.SEND")
                    intent.setPackage("com.whatsapp")
                    intent.type = "text/plain"
                    intent.putExtra("android.intent.extra.TEXT", mDevice.machineName + " " + url)
                    startActivity(intent)
                } catch (e: Exception) {
                    ToastUtils.showLong(R.string.app_not_installed)
                    e.printStackTrace()
                }
            } else if (platform == "copyLy2") {
                StringFormatUtils.copyToClipboard(this, url)
            } else if (platform == "lineLy2") {
                try {
                    val uri = Uri.parse(
                        "line://msg/text/" +
                            URLEncoder.encode(getString(R.string.share_line_title) + summary + " " + url, "UTF-8")
                    )
                    startActivity(Intent("android.intent.action.VIEW", uri))
                } catch (e: Exception) {
                    ToastUtils.showLong(R.string.app_not_installed)
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Type 1 is the start address and type 2 the end address. A non-empty address is also stored
     * for the info bubbles; an empty one only shows the no-address text and keeps the stored
     * value.
     */
    fun setAddressText(address: String, addressType: Int) {
        if (address.isNotEmpty()) {
            when (addressType) {
                1 -> {
                    replayBottomView.setStartAddress(address)
                    startAddress = address
                }

                2 -> {
                    replayBottomView.setEndAddress(address)
                    endAddress = address
                }
            }
        } else {
            when (addressType) {
                1 -> {
                    replayBottomView.setStartAddress(getString(R.string.no_address))
                }

                2 -> {
                    replayBottomView.setEndAddress(getString(R.string.no_address))
                }
            }
        }
    }

    fun resetAddressText(addressType: Int) {
        when (addressType) {
            1 -> replayBottomView.setStartAddress(getString(R.string.no_address))
            2 -> replayBottomView.setEndAddress(getString(R.string.no_address))
        }
    }

    fun setDeviceAddress2(address: String) {
        if (address.isNotEmpty()) {
            replayBottomView.setDeviceAddress(address)
        } else {
            replayBottomView.setDeviceAddress(getString(R.string.no_data))
        }
    }

    /**
     * The current position's address is requested only when a track is loaded; otherwise the
     * loading text is shown.
     */
    private fun showPointAddress(history: History) {
        if (historyList.size > 0) {
            presenter.getCurrentAddress(history)
        } else {
            replayBottomView.setDeviceAddress(getString(R.string.footer_loading))
        }
    }

    /**
     * 按速度档位循环推进回放
     */
    private class ActivityHandler(activity: Activity) : Handler() {
        companion object {
            const val PLAY_ONE: Int = 0x00000001
            const val PLAY_TWO: Int = 0x00000002
            const val PLAY_FOUR: Int = 0x00000004
            const val PLAY_EIGHT: Int = 0x00000008
        }

        private val activityRef: WeakReference<Activity?> = WeakReference<Activity?>(activity)

        override fun handleMessage(msg: Message) {
            val activity = activityRef.get() as? MapReplayActivity ?: return
            if (activity.isPaused) {
                return
            }
            activity.stepReplay()

            when (msg.what) {
                PLAY_ONE -> activity.handler.sendEmptyMessageDelayed(
                    PLAY_ONE,
                    1000.toLong()
                )
                PLAY_TWO -> activity.handler.sendEmptyMessageDelayed(
                    PLAY_TWO,
                    250.toLong()
                )
                PLAY_FOUR -> activity.handler.sendEmptyMessageDelayed(
                    PLAY_FOUR,
                    125.toLong()
                )
                PLAY_EIGHT -> activity.handler.sendEmptyMessageDelayed(
                    PLAY_EIGHT,
                    67.toLong()
                )
            }
        }
    }

    /**
     * Opens the replay screen for a device, passing it under the same "device" key that initData
     * and onNewIntent read.
     */
    companion object {
        @JvmStatic
        fun start(ctx: Context, device: Device) {
            val intent = Intent(ctx, MapReplayActivity::class.java)
            intent.putExtra("device", device)
            ctx.startActivity(intent)
        }
    }
}
