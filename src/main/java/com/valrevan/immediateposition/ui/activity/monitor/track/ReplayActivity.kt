/*
 * Plays back a device's recorded route on a map: it loads the device, fetches its history points
 * for a time window, draws markers and a speed-coloured route, then animates a car marker from
 * point to point. Results arrive through the view model's LiveData observers;
 * getHistoricalTrackSuccess fills parallel lists (mHistoryList, mPolyLines, textureIndexs,
 * mStopList), and every later drawing and playback step reads them by currentIndex. Playback runs
 * on a main-looper Handler whose callback re-posts itself at the interval for the chosen speed.
 * Each tick starts a ValueAnimator that moves the markers to the next point. The seek bar, the
 * play button and the drag callbacks all share currentIndex, isSpeedStop and isDrag. Loading
 * starts only after the map reports it is created, so the map exists before any marker is added.
 */
package com.valrevan.immediateposition.ui.activity.monitor.track

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout

import com.cyriro.utils.StatusBarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SPUtils
import com.chenenyu.router.Router
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.util.ClickGuard
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.DeviceNavigator
import com.valrevan.immediateposition.core.util.EventBusUtils
import com.valrevan.immediateposition.core.util.env.DensityUtils
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.env.LocationService
import com.valrevan.immediateposition.core.util.env.SimOperatorUtil
import com.valrevan.immediateposition.core.util.env.StringTextUtils
import com.valrevan.immediateposition.core.util.map.LatLngDirectionUtil
import com.valrevan.immediateposition.core.util.map.GeoUtil
import com.valrevan.immediateposition.core.util.map.MapUtils2
import com.valrevan.immediateposition.core.util.map.MapMarkerFactory
import com.valrevan.immediateposition.core.util.map.MapTypeResolver
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.core.util.text.StringFormatUtils
import com.valrevan.immediateposition.data.db.SpUtils
import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.data.entity.car.CarAndStatus
import com.valrevan.immediateposition.data.entity.car.CarLastPoint
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.map.History
import com.valrevan.immediateposition.data.entity.map.LatLng
import com.valrevan.immediateposition.data.entity.map.ShareType
import com.valrevan.immediateposition.data.entity.pointinterest.PointInterestGroup
import com.valrevan.immediateposition.data.entity.replay.LastTimeData
import com.valrevan.immediateposition.data.entity.user.UserConfigResponse
import com.valrevan.immediateposition.data.event.monitor.MonitorPageType
import com.valrevan.immediateposition.data.event.monitor.ReplaySettingEvent
import com.valrevan.immediateposition.data.event.monitor.SwitchDeviceEvent
import com.valrevan.immediateposition.databinding.ActivityReplayNewBinding
import com.valrevan.immediateposition.map.baidu.BaiduPoiMarkerFactory
import com.valrevan.immediateposition.map.core.MapDelegate
import com.valrevan.immediateposition.map.core.MapFactory
import com.valrevan.immediateposition.map.core.MapItem
import com.valrevan.immediateposition.map.core.PolylineBase
import com.valrevan.immediateposition.map.overlay.MarkerOverlay
import com.valrevan.immediateposition.motorcade.monitor.BaseMapActivity
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.dialogfragment.ShareDialogFragment
import com.valrevan.immediateposition.ui.widget.guideview.HintView
import com.valrevan.immediateposition.ui.widget.monitor.MonitorMapSettingsSideBar
import com.valrevan.immediateposition.ui.widget.monitor.ReplayBottomNewView
import com.valrevan.immediateposition.ui.widget.monitor.SingleDeviceOperationView
import com.valrevan.immediateposition.ui.widget.monitor.ZoomView

import io.reactivex.android.schedulers.AndroidSchedulers

import java.net.URLEncoder
import java.util.ArrayList
import java.util.Date

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the side bar, zoom, operation bar, bottom panel and seek bar callbacks itself, so the
 * views wired in initListener send their events straight to the methods below.
 */
class ReplayActivity : BaseMapActivity(),
    MonitorMapSettingsSideBar.OnMapSettingClickListener, ZoomView.OnZoomListener,
    SingleDeviceOperationView.OperationListener, ReplayBottomNewView.ReplayBottomListener,
    SeekBar.OnSeekBarChangeListener {
    /**
     * Resolved lazily with findViewById on first use, so it must not be read before setContentView
     * runs in onCreate.
     */
    private val sbMonitorMapSetting: MonitorMapSettingsSideBar by lazy {
        findViewById(
            R.id.sb_monitor_map_setting
        )
    }
    private val vDrawerLayout: DrawerLayout by lazy { findViewById(R.id.drawer_layout) }
    /**
     * Left menu panel; initDrawerLayout sets its width from the screen width.
     */
    private val vMenuLayoutLeft: LinearLayout by lazy { findViewById(R.id.menu_layout_left) }

    /**
     * Inflated first in onCreate; getRootView reads it, so it has to exist before anything asks
     * for the root view.
     */
    lateinit var mBinding: ActivityReplayNewBinding
    /**
     * Starts as an empty Device and is replaced from the launching intent;
     * getDeviceInfoByIdSuccess later overwrites its fields in place.
     */
    private var mDevice: Device = Device()

    private var mPoiList: List<PointInterestGroup> = ArrayList()
    /**
     * POI markers now on the map; clearPoiIcon destroys and empties them before a redraw or when
     * POI display is turned off.
     */
    private val mPoiIcon: MutableList<MarkerOverlay> = mutableListOf()

    private var startMarker: MarkerOverlay? = null //起点图标
    private var endMarker: MarkerOverlay? = null //终点图标
    /**
     * Coordinates of each history point in order, one per entry of mHistoryList, so one index
     * names the same point in both lists.
     */
    private val mPolyLines: ArrayList<LatLng> = ArrayList() //画线

    /**
     * Receives the same points as mHistoryList in the same order; address lookups read it with
     * currentIndex.
     */
    private val mMarkerDataList: MutableList<History> = mutableListOf()
    private var mTimeCache: LastTimeData? = null

    private var mCarMarker: MarkerOverlay? = null //小车图标
    private var mDirMarker: MarkerOverlay? = null //小车方向图标


    private var isNormalEnd = true // 动画正常完成
    /**
     * Playback gate: while true the handler callback returns at once and updateDevicePoint does
     * nothing, which also ends the self-repeating tick loop.
     */
    private var isSpeedStop = true // 动画是否停止
    /**
     * Only the first play or pause click slides the speed legend away.
     */
    private var isFirstClickReplay = true // 第一次点击播放
    private var isShowAddress = false //是否显示地址
    /**
     * Positioning type sent with the history and share requests, read from the lacationType
     * preference.
     */
    private var mTargetingIndex = 0  //定位类型
    private var mMultipleIndex = 1 //播放倍数
    private val mZoomLevel = 16.0
    private var mDuration = 80000L

    private var prePointIndex = -1 //记录上一次播放的点位置
    /**
     * Message code posted to the handler; the codes equal the multipliers (1, 2, 4, 8), and
     * resetSpeed maps the bottom panel's choice to one of them.
     */
    private var mCurrentSpeedType = SPEED_TYPE_X2 //倍速
    /**
     * Time in milliseconds between ticks and also the length of each segment animation, so the car
     * reaches a point as the next tick fires; the callback sets it from the message code, e.g.
     * code 4 gives 500.
     */
    private var mCurrentSpeed = REFRESH_SPEED_TYPE_X2 //执行刷新间隔

    /**
     * True while the user holds the seek bar; ticks skip their work, and progress changes are
     * handled as jumps.
     */
    private var isDrag = false // 是否滑动进度条

    private var isFirstStartReplay = true
    /**
     * Index into mStopTimeArray that picks the minimum stop time for a stop marker; the default 3
     * selects 180.
     */
    private var mStopTagIndex = 3 // 停留标记的index
    /**
     * Thresholds compared with each point's stopTime; the selected entry is also sent with the
     * history request and, divided by 60, as the share interval.
     */
    private val mStopTimeArray = intArrayOf(
        0, 60, 120, 180, 240, 300, 600,
        900, 1200, 1800, 2700, 3600, 21600, 43200
    )
    /**
     * Speed thresholds for the colour bands: below speedOne uses texture 0, from speedOne up to
     * speedTwo texture 1, and speedTwo or more texture 2. The user config response can replace
     * them, but only bands computed after it arrives use the new values.
     */
    private var speedOne = 100
    private var speedTwo = 120

    /**
     * Start and end addresses from the trip address lookups (types 1 and 2); they are shown when
     * the start or end marker is tapped.
     */
    private var startAddress = ""
    private var endAddress = ""
    /**
     * Route drawing mode: 0 draws the whole route at once; 1 draws it as the car moves and reveals
     * stop markers and the end marker only once they are reached.
     */
    private var replayModeIndex = SPUtils.getInstance().getInt("replayMode", 0) // 回放路线模式
    /**
     * Requested window, taken from the intent or derived from the last point; empty strings make
     * getHistoricalTrack build a default window.
     */
    private var startTime = ""
    private var endTime = ""
    /**
     * Flips on each onClickReplayStatus call while a track is loaded, and decides whether that
     * call resumes or pauses the current segment animator.
     */
    private var isPause = false // 暂停回放
    /**
     * Base-station filter flag passed to the history request.
     */
    private var isLBSFilter = false // 是否基站过滤
    /**
     * Set when a drag starts: true if the segment animator was running, so it can resume when the
     * finger lifts.
     */
    private var isResume = false //拖动滚动条后 是否恢复小车动画
    private var isChinese = false
    /**
     * User setting for the small map; showMinMap shows the small map only when this is also true.
     */
    private var minMap = false //显示小地图

    private var stopLocationNum = 1 //记录停留位置的编号

    /**
     * True while playing; the per-tick address lookup needs it.
     */
    private var isPlay = false //是否正在动画播放
    /**
     * Heading from the first to the second history point, applied to the car or direction marker
     * when they are created.
     */
    private var initAngle = 0f //初始化方向角
    /**
     * Cleared once the small map has loaded and zoomed to the route; see zoomToSpan.
     */
    private var isFirst = true

    //折线相关
    private val customTextureList: MutableList<Any> = ArrayList() // 分段对应图片
    /**
     * One entry for each point after the first, so its size is mHistoryList.size - 1, one per
     * route segment.
     */
    private val textureIndexs: MutableList<Int> = ArrayList() // 速度区间分段，index 分别对应上面三种图片
    private var mHistoryList: MutableList<History> = mutableListOf()
    /**
     * History points that count as stops; their order gives the 1-based labels on the stop
     * markers.
     */
    private var mStopList: MutableList<History> = mutableListOf()
    /**
     * Stop markers in the same order as mStopList; setVisibleStopMarker finds a marker by its
     * stop's position in mStopList.
     */
    private var stopMarkerList: MutableList<MarkerOverlay> = mutableListOf() //停留点图标列表
    /**
     * Route line. In mode 1 it is created once the growing line has two points and is updated
     * after that. It is set to null whenever the map is cleared for a reload, so a new line gets
     * added.
     */
    private var mPolyLineDelegate: PolylineBase? = null //线路
    private var poiShow: Boolean = false


    /**
     * Window actually requested, after defaults are applied; it is also passed to the trip record
     * screen.
     */
    private var mStartTime: String = ""
    private var mEndTime: String = ""

    /**
     * Points drawn so far in mode 1, including the in-between positions added during each segment
     * animation.
     */
    private val dynamicPolylineList = mutableListOf<LatLng>() // 动态画线
    /**
     * Speed bubble above the car; created on the first animated or dragged step and set to null
     * when the map is cleared.
     */
    private var mSpeedMarker: MarkerOverlay? = null // 轨迹播放界面的marker, 用于显示速度
    /**
     * Animator for the segment now playing; a new one replaces it on each tick.
     */
    private var mCarAnimator: ValueAnimator? = null
    /**
     * Index of the point the car is at or heading to; it doubles as the seek bar progress.
     */
    private var currentIndex = 0
    private lateinit var mInfoWindowView: View
    private lateinit var mInfoWindowTextView: TextView
    private lateinit var mUnitTextView: TextView
    private var mDistance = 0.0 // 轨迹播放小车走过的里程
    /**
     * Cumulative mileage of the last history point, shown as the total in the bottom panel.
     */
    private var totalMileage = 0.0 //总里程

    /**
     * Refresh intervals in milliseconds, paired with message codes: x1 2000, x2 1000, x4 500, x8
     * 200.
     */
    companion object {
        const val REFRESH_SPEED_TYPE_X1 = 2000
        const val REFRESH_SPEED_TYPE_X2 = 1000
        const val REFRESH_SPEED_TYPE_X4 = 500
        const val REFRESH_SPEED_TYPE_X8 = 200

        const val SPEED_TYPE_X1 = 1
        const val SPEED_TYPE_X2 = 2
        const val SPEED_TYPE_X4 = 4
        const val SPEED_TYPE_X8 = 8

        @JvmStatic
        fun startActivity(ctx: Context, device: Device) {
            ctx.startActivity(Intent(ctx, ReplayActivity::class.java).apply {
                putExtra("device", device)
            })
        }
    }

    /**
     * Advances playback by one segment per handler tick: it animates from currentIndex to the next
     * point, then moves currentIndex and the seek bar forward. Example: with 5 points, ticks
     * animate 0→1, 1→2, 2→3 and 3→4; on the fifth tick currentIndex is 4, equal to size - 1, so
     * the else branch ends playback.
     */
    private fun updateDevicePoint() {
        //拖动中或已停止时不更新
        if (isDrag || isSpeedStop) {
            return
        }
        // A next point must exist. The progress set here does not come from the user, so
        // onProgressChanged ignores it.
        if (currentIndex > -1 && currentIndex < mHistoryList.size - 1) {
            startAnimator2(mHistoryList[currentIndex], mHistoryList[currentIndex + 1])
            currentIndex++
            mBinding.vReplayBottom.getSeekBar().progress = currentIndex
        } else {
            if (CollectionUtils.isNotEmpty(mHistoryList)) {
                showInfoTip(getString(R.string.play_finish))
                // Sets progress to size, which is the seek bar's max from initMarker, so the bar
                // shows full at the end.
                mBinding.vReplayBottom.getSeekBar().progress = mHistoryList.size
                // Passing false while isSpeedStop is false sets it to true and restores the paused
                // layout. resetAnimation then rewinds currentIndex to 0 and removes the tick the
                // callback has just re-posted.
                onClickReplayStatus(false)
            }
            resetAnimation()
            // With address display on, shows the first point's address to match the rewind.
            if (isShowAddress && mMarkerDataList.isNotEmpty()) {
                getAddress(mMarkerDataList[0])
            }
        }
    }


    /**
     * 设置小车属性
     */
    private fun createReplayCarBitmapDescriptor(): MapItem {
        return when {
            (mDevice.carType == 16 && !StringUtils.isSpace(mDevice.customCarTypeUrl)) -> {
                val item = MapMarkerFactory.getInstance().createDeviceMarker(this, mDevice)
                    ?: MapMarkerFactory.getInstance().createCarMarker(
                        this, 3, 3
                    )
                item
            }
            else -> MapMarkerFactory.getInstance().createCarMarker(this, mDevice.carType, 3)
        }
    }


    /**
     * Handler callback that drives playback. Each message re-posts a message with the same code
     * after the matching interval, so one sent message becomes a repeating tick until isSpeedStop
     * turns true or the queue is emptied. A code not listed updates the point once without
     * re-posting. It holds a strong reference to the activity; onDestroy empties the handler's
     * queue, which drops those references.
     */
    class CustomCallback(private val outerClass: ReplayActivity) : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            //如果暂停播放
            if (outerClass.isSpeedStop) {
                return false
            }
            // Re-posting happens before updateDevicePoint, so when that call ends playback,
            // resetAnimation's removeCallbacksAndMessages drops the tick queued here.
            when (msg.what) {
                ReplayActivity.SPEED_TYPE_X1 -> {
                    outerClass.mCurrentSpeed = REFRESH_SPEED_TYPE_X1
                    outerClass.myHandler?.sendEmptyMessageDelayed(
                        SPEED_TYPE_X1,
                        outerClass.mCurrentSpeed.toLong()
                    )
                }
                ReplayActivity.SPEED_TYPE_X2 -> {
                    outerClass.mCurrentSpeed = REFRESH_SPEED_TYPE_X2
                    outerClass.myHandler?.sendEmptyMessageDelayed(
                        SPEED_TYPE_X2,
                        outerClass.mCurrentSpeed.toLong()
                    )
                }
                ReplayActivity.SPEED_TYPE_X4 -> {
                    outerClass.mCurrentSpeed = REFRESH_SPEED_TYPE_X4
                    outerClass.myHandler?.sendEmptyMessageDelayed(
                        SPEED_TYPE_X4,
                        outerClass.mCurrentSpeed.toLong()
                    )
                }
                ReplayActivity.SPEED_TYPE_X8 -> {
                    outerClass.mCurrentSpeed = REFRESH_SPEED_TYPE_X8
                    outerClass.myHandler?.sendEmptyMessageDelayed(
                        SPEED_TYPE_X8,
                        outerClass.mCurrentSpeed.toLong()
                    )
                }
            }
            //更新设备点
            outerClass.updateDevicePoint()

            //获取地址，自动获取地址的情况下
            if (outerClass.mMarkerDataList.size > 0 && outerClass.isShowAddress && outerClass.isPlay) {
                // Runs after updateDevicePoint has advanced currentIndex, so it looks up the
                // address of the point the car is now heading to; at the end of playback isPlay is
                // false and this is skipped.
                outerClass.getAddress(outerClass.mMarkerDataList[outerClass.currentIndex])
            }
            return false
        }
    }

    /**
     * Built on the main looper, so ticks, animator starts and view updates all run on the UI
     * thread; set to null in onDestroy.
     */
    private var myHandler: Handler? = Handler(Looper.getMainLooper(), CustomCallback(this))

    override fun getMapRes(): Int {
        return R.id.v_map
    }

    override fun getRootView(): View {
        return mBinding.root
    }

    /**
     * Called from onMapCreateFinished, so mapWrapper exists before settings are applied and
     * loading starts. It reads the saved playback settings, fills the legend with the default
     * bands and fetches the user's bands, then starts loading the device from the intent.
     */
    fun initData() {
        mTargetingIndex = SPUtils.getInstance().getInt("lacationType", 0)
        mStopTagIndex = SPUtils.getInstance().getInt("stopLogo", 3)
        replayModeIndex = SPUtils.getInstance().getInt("replayMode", 0)
        isLBSFilter = SPUtils.getInstance().getBoolean("filterType", true)
        minMap = SPUtils.getInstance().getBoolean("trackMinMap", true)
        mapWrapper?.setPaddingBottom(SizeUtils.dp2px(20f))

        //判断是不是国内地图
        isChinese = SimOperatorUtil.isChinaMainland(this)
        mTimeCache = LastTimeData("", "", false)
        getUserConfig()
        handleIntentData()
    }

    /**
     * Called from onCreate after setContentView, because the lazy side bar, drawer and binding
     * views must already exist. It prepares the side bar, drawer, seek bar listener and marker
     * click handling, and loads the route textures in green, yellow, red order.
     */
    fun initView() {
        initGuideReplaySetting()
        // Enables the @Subscribe handlers below, which receive settings changes and device
        // switches.
        EventBusUtils.register(this)
        StatusBarUtils.setStatusBar(this, null)

        getSbMonitorMapSetting().visibility = View.VISIBLE
        getSbMonitorMapSetting().setClusterVisible(false)
        getSbMonitorMapSetting().setDeviceNameVisible(false)
        getSbMonitorMapSetting().setPlateNumberVisible(false)
        // The small map stays hidden until playback starts.
        showMinMap(false)
        initDrawerLayout()
        initSeekBar()
        initMarkerListener()
        mInfoWindowView = LayoutInflater.from(this).inflate(R.layout.layout_replay_speed_pop, null)
        mInfoWindowTextView = mInfoWindowView.findViewById(R.id.tv_speed)
        mUnitTextView = mInfoWindowView.findViewById(R.id.tv_unit)
        setStatusBarFontDark(true)

        //路线图标
        MapFactory.fromAsset2("Icon_road_green_arrow.png")?.let {
            customTextureList.add(it)
        }
        MapFactory.fromAsset2("Icon_road_yellow_arrow.png")?.let {
            customTextureList.add(it)
        }
        MapFactory.fromAsset2("Icon_road_red_arrow.png")?.let {
            customTextureList.add(it)
        }
    }


    /**
     * Starts the POI group request; the poiGroupResult observer answers with
     * getPoiInterestGroupSuccess or getPoiInterestGroupFailed.
     */
    private fun getPoiInterestGroup() {
        showProgress()
        mViewModel.getPoiGroups(MapTypeResolver.getMapType())
    }

    /**
     * Replaces all POI markers with the new groups.
     */
    fun getPoiInterestGroupSuccess(beans: List<PointInterestGroup>) {
        hideProgress()
        mPoiList = beans
        clearPoiIcon()
        setPoiIcon()
    }

    fun getPoiInterestGroupFailed() {
        hideProgress()
    }


    /**
     * Adds the start marker with a Chinese or non-Chinese icon and stores the startMarker type
     * plus the History in its saved state, which the click listener reads back.
     */
    private fun addStartMarker(startHistory: History) {
        val iconRes =
            if (LanguageUtils.isChineseSelected()) R.mipmap.ic_start_point else R.mipmap.ic_start_point_en
        startMarker = addMarker(
            startHistory.getLatLng(),
            MapFactory.fromResource2(iconRes),
            110
        )
        startMarker?.let {
            val bundle = Bundle()
            bundle.putString("type", "startMarker")
            bundle.putSerializable("stop_mark_carId", startHistory)
            it.restoreState(bundle)
        }
    }

    /**
     * Labels the stop with its 1-based position in mStopList (the first stop shows 1) and appends
     * its marker to stopMarkerList. This keeps both lists in the same order as long as every
     * marker is created.
     */
    private fun addStopMarkerItem(stopHistory: History) {
        val index = mStopList.indexOf(stopHistory) + 1
        val marker = addMarker(
            stopHistory.getLatLng(),
            MapMarkerFactory.getInstance().createStopTimeMarker(index.toString()),
            100
        )
        marker?.let {
            val bundle = Bundle()
            bundle.putString("type", "stopMarker")
            bundle.putSerializable("stop_mark_carId", stopHistory)
            it.restoreState(bundle)
            stopMarkerList.add(it)
        }
    }

    /**
     * Draws the loaded track: seek bar range, start marker, stop markers, the route in the
     * selected mode, the car marker and the small map's track. mHistoryList, mPolyLines and
     * textureIndexs must already be filled by getHistoricalTrackSuccess.
     */
    private fun initMarker() {
        if (CollectionUtils.isEmpty(mHistoryList)) {
            return
        }
        // 添加进度条
        mBinding.vReplayBottom.getSeekBar().max = mHistoryList.size
        val startHistory = mHistoryList[0] //起点设备
        val endHistory = mHistoryList[mHistoryList.size - 1] //终点设备
        val startPoint = startHistory.getLatLng()

        //起点
        if (mHistoryList.size > 1) {
            addStartMarker(startHistory)
        }
        //停留点
        if (CollectionUtils.isNotEmpty(mStopList)) {
            mStopList.forEach { addStopMarkerItem(it) }
        }

        //默认不展示 根据绘制线路展示
        if (replayModeIndex == 1) {
            stopMarkerList.forEach {
                it.setVisible(false)
            }
        }
        //轨迹
        if (replayModeIndex == 0) {
            if (CollectionUtils.isNotEmpty(mHistoryList) && mHistoryList.size >= 2) {
                mPolyLineDelegate = addPolyLine(mPolyLines, customTextureList, textureIndexs)
            }
            if (mHistoryList.size > 1) {
                addEndMarker(endHistory)
            }
            //移动到全局可见
            mapWrapper.fitPositions(mPolyLines)
        } else {
            //移动到初始坐标
            moveMapCenterNoZoom(startPoint)
        }
        //设备移动图标
        addCarMarker(startPoint)
        // 初始化小地图相关
        mBinding.mapSmall.updateTrack(mHistoryList, mPolyLines, customTextureList, textureIndexs, mDevice)
    }

    /**
     * Adds the end marker tagged endMarker. Mode 0 adds it from initMarker; mode 1 adds it only
     * when playback or a drag reaches the last point.
     */
    private fun addEndMarker(endHistory: History) {
        val endIcon =
            if (LanguageUtils.isChineseSelected()) R.mipmap.ic_end_point else R.mipmap.ic_end_point_en
        endMarker =
            addMarker(endHistory.getLatLng(), MapFactory.fromResource2(endIcon), 120)
        endMarker?.let {
            //终点
            val bundle = Bundle()
            bundle.putString("type", "endMarker")
            bundle.putSerializable("stop_mark_carId", endHistory)
            it.restoreState(bundle)
        }
    }


    /**
     * For non-rotating car types a separate direction arrow carries the heading and the car icon
     * stays still; other types rotate the car itself. Special machine types start at angle 0
     * instead of initAngle.
     */
    private fun addCarMarker(startPoint: LatLng) {
        if (DeviceAppUtils.isNonRotatingCarType(mDevice.carType)) {
            mDirMarker = addMarker(
                startPoint,
                MapMarkerFactory.getInstance().createDirectionMarker(this, 3),
                0.5f,
                0.5f,
                initAngle,
                133
            )
        }
        mCarMarker = addMarker(
            startPoint,
            createReplayCarBitmapDescriptor(),
            0.5f,
            0.5f,
            if (DeviceAppUtils.isSpecialMachineType(mDevice.carType)) 0f else initAngle,//特殊图标角度为0
            135
        )
    }

    /**
     * Handles marker taps by the type stored in each marker's saved state. Start and end taps add
     * an info marker with the stored start or end address; stop taps fetch the stop's address
     * first. A marker with no saved state returns false; every other tap is consumed.
     */
    private fun initMarkerListener() {
        mapWrapper.getListenerManager().setOnMarkerClickListener { baseOverlay ->
            val bundle = baseOverlay.getSavedState() ?: return@setOnMarkerClickListener false
            when (bundle.getString("type")) {
                "stopMarker" -> {
                    val carId: History = bundle.getSerializable("stop_mark_carId") as History
                    getStopMarkerInfo(carId)
                }
                "startMarker" -> {
                    // startAddress is still empty if the start address lookup has not returned
                    // yet.
                    val carId = bundle.getSerializable("stop_mark_carId") as History
                    carId.address = startAddress
                    val marker = addMarker(
                        carId.getLatLng(),
                        MapMarkerFactory.getInstance().createPlaybackEndpointMarker(
                            carId.pointDt,
                            1,
                            carId.address
                        ),
                        990
                    )
                    // Tags the new info marker so a later tap on it goes to the else branch.
                    val markBundle = Bundle()
                    markBundle.putString("stop_mark_info", "stopMarkerInfo")
                    marker.restoreState(markBundle)
                }
                "endMarker" -> {
                    val history =
                        bundle.getSerializable("stop_mark_carId") as History?
                            ?: return@setOnMarkerClickListener false
                    history.address = endAddress
                    val marker = addMarker(
                        history.getLatLng(),
                        MapMarkerFactory.getInstance().createPlaybackEndpointMarker(
                            history.pointDt,
                            2,
                            history.address
                        ),
                        990
                    )
                    val markBundle = Bundle()
                    markBundle.putString("stop_mark_info", "stopMarkerInfo")
                    marker.restoreState(markBundle)
                }
                else -> {
                    if ("stopMarkerInfo" == bundle.getString("stop_mark_info")) {
                        baseOverlay.create(mapWrapper.getMap())
                    }
                }
            }
            true
        }
    }

    /**
     * Sets the left menu to the screen width minus dp_129 and locks the drawer against swipes, so
     * only onLayer opens it. While the drawer is open the bottom playback panel is hidden.
     */
    private fun initDrawerLayout() {

        val manager = windowManager
        val width = manager.defaultDisplay.width
        val layoutParams: ViewGroup.LayoutParams = vMenuLayoutLeft.layoutParams
        layoutParams.width = width - resources.getDimensionPixelSize(R.dimen.dp_129)
        vMenuLayoutLeft.layoutParams = layoutParams


        // 设置侧滑菜单不可手势滑出
        vDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // 监听侧滑
        vDrawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            /**
             * 当抽屉滑动状态改变的时候被调用
             * 状态值是STATE_IDLE（闲置-0），STATE_DRAGGING（拖拽-1)，STATE_SETTLING（固定-2)中之一。
             */
            override fun onDrawerStateChanged(newState: Int) {
            }

            /**
             * 当抽屉被滑动的时候调用此方法
             * slideOffset 表示 滑动的幅度（0-1）
             */
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            /**
             * 当一个抽屉被完全打开的时候被调用
             */
            override fun onDrawerOpened(drawerView: View) {
                mBinding.vReplayBottom.visibility = View.GONE
            }

            /**
             * 当一个抽屉完全关闭的时候调用此方法
             */
            override fun onDrawerClosed(drawerView: View) {
                mBinding.vReplayBottom.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Shows the hint that points at the settings button; dismissing it saves guide_replay_setting,
     * and the hint is skipped while that flag is set. Posting delays the build until the target
     * view has been laid out and can be measured.
     */
    private fun initGuideReplaySetting() {
        if (!SpUtils.getBoolean("guide_replay_setting")) {
            val hintView = layoutInflater.inflate(R.layout.layout_guide_replay_setting, null, false)
            mBinding.vSingleDeviceOperator.getSettingView().post {
                HintView.Builder.newInstance(this@ReplayActivity)
                    .setTargetView(mBinding.vSingleDeviceOperator.getSettingView())
                    .setHintView(hintView)
                    .setDirection(HintView.HintPosition.LEFT)
                    .setOffset(0, -100)
                    .setExtraOffset(DensityUtils.dp2px(this@ReplayActivity, -22))
                    .setShape(HintView.HintShape.RECTANGULAR)
                    .setCornerRadius(DensityUtils.dp2px(this@ReplayActivity, 4))
                    .setOnDismissListener {
                        SpUtils.putBoolean("guide_replay_setting", true)
                    }
                    .build().show()
            }
        }

    }

    /**
     * Wires the header and legend controls and registers this activity as the listener of the side
     * bar, operation bar, zoom view and bottom panel.
     */
    fun initListener() {
        mBinding.ivBack.setOnClickListener { finish() }

        // Toggles the bottom panel's play state first and reads it back, so isPlay, the icon and
        // onClickReplayStatus all follow the panel.
        mBinding.ivReplayStatus.setOnClickListener {
            mBinding.vReplayBottom.setMyPlayStatus(!mBinding.vReplayBottom.isPlaying())
            isPlay = mBinding.vReplayBottom.isPlaying()
            mBinding.ivReplayStatus.setImageResource(
                if (isPlay) R.drawable.svg_stop_play
                else R.drawable.svg_start_play
            )
            onClickReplayStatus(mBinding.vReplayBottom.isPlaying())
            if (isPlay) {
                EventTracker.trackClick("devicetrack_viewtrack_playtrack_tap")
            } else {
                EventTracker.trackClick("devicetrack_viewtrack_pausetrack_tap")
            }
        }

        // Slides the speed legend in; the legend becomes visible when the animation starts and the
        // show button hides when it ends.
        mBinding.ivShowRight.setOnClickListener {
            val mAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_start)
            mAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // 动画开始
                    mBinding.llColorInfo.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation) {
                    //动画结束
                    mBinding.ivShowRight.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {
                    // 动画重复播放时，执行的代码
                }
            })
            mBinding.llColorInfo.startAnimation(mAnimation)
        }

        // Tapping the legend slides it out and brings back the show button; the legend's own
        // visibility is not changed here.
        mBinding.llColorInfo.setOnClickListener {
            val mAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_start)
            mAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // 动画开始
                }

                override fun onAnimationEnd(animation: Animation) {
                    //动画结束
                    mBinding.ivShowRight.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {
                    // 动画重复播放时，执行的代码
                }
            })
            mBinding.llColorInfo.startAnimation(mAnimation)
        }

        // Slides the legend out and hides it when the animation ends.
        mBinding.ivShowLeft.setOnClickListener {
            val mAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_start)
            mAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // 动画开始
                }

                override fun onAnimationEnd(animation: Animation) {
                    //动画结束
                    mBinding.llColorInfo.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {
                    // 动画重复播放时，执行的代码
                }
            })
            mBinding.llColorInfo.startAnimation(mAnimation)
        }

        sbMonitorMapSetting.mOnComponentClickListener = this

        mBinding.vSingleDeviceOperator.mListener = this
        // Share and settings are shown; group and fence are hidden.
        mBinding.vSingleDeviceOperator.setShareHidden(false)
        mBinding.vSingleDeviceOperator.setSettingHidden(false)
        mBinding.vSingleDeviceOperator.setGroupHidden(true)
        mBinding.vSingleDeviceOperator.setFenceHidden(true)
        mBinding.vSingleDeviceOperator.setGroupHidden(true)
        mBinding.vZoom.mListener = this
        mBinding.vReplayBottom.mListener = this
    }

    @JvmName("sideBarOf")
    private fun getSbMonitorMapSetting(): MonitorMapSettingsSideBar {
        return sbMonitorMapSetting
    }

    /**
     * The request methods below only call the view model, and their results come back through
     * these observers. addressResult uses type 0 for the current position and 1 or 2 for the trip
     * start or end.
     */
    private fun initObserver() {
        mViewModel.deviceInfoResult.observe(this) {
            if (it.isOk()) {
                getDeviceInfoByIdSuccess(it.data as CarAndStatus)
            } else {
                getDeviceInfoByIdFailed()
            }
        }
        mViewModel.lastPoint.observe(this) {
            if (it.isOk()) {
                getLastPointSuccess(it.data)
            } else {
                getLastPointFailed()
            }
        }
        mViewModel.historyResult.observe(this) {
            if (it.isOk()) {
                getHistoricalTrackSuccess(it.data as List<History>)
            } else {
                getHistoricalTrackFailed()
            }
        }
        // A blank address counts as failure and gives a no-data info marker.
        mViewModel.stopAddressResult.observe(this) {
            it?.let {
                if (it.address.isNotEmpty()) {
                    getStopMarkerInfoSuccess(it.history, it.address)
                } else {
                    getStopMarkerInfoFailed(it.history)
                }
            }
        }
        mViewModel.addressResult.observe(this) {
            if (it.isSuccess) {
                if (it.type > 0) {
                    getTripAddressSuccess(it.address, it.type)
                } else {
                    getAddressSuccess(it.address)
                }
            } else {
                if (it.type > 0) {
                    getTripAddressFailed(it.type)
                } else {
                    getAddressFailed()
                }
            }
        }
        mViewModel.poiGroupResult.observe(this) {
            if (it.isOk()) {
                getPoiInterestGroupSuccess(it.data as List<PointInterestGroup>)
            } else {
                getPoiInterestGroupFailed()
            }
        }
    }

    private fun initSeekBar() {
        mBinding.vReplayBottom.getSeekBar().setOnSeekBarChangeListener(this)
    }

    /**
     * Moves both maps to the same point and zoom.
     */
    private fun moveMapCenter(latLng: LatLng, zoomLevel: Float) {
        mBinding.mapSmall.moveCenter(latLng, zoomLevel)
        mapWrapper.moveCamera(latLng, zoomLevel)
    }

    private fun moveMapCenterNoZoom(latLng: LatLng) {
        mapWrapper.setMapCenter(latLng)
    }

    /**
     * 读取启动参数，并重新请求设备信息
     */
    private fun handleIntentData() {
        startTime = intent.getStringExtra("start_time") ?: ""
        endTime = intent.getStringExtra("end_time") ?: ""
        mDevice = intent.getParcelableExtra<Device>("device") ?: Device()
        // 移动到当前请求的设备所在的位置
        mDevice.carStatus?.let {
            moveMapCenter(MapUtils2.makeLatLngFromStatus(it), mZoomLevel.toFloat())
            getDeviceInfoById(mDevice.carId)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getUserConfig() {
        defaultConfig()
        if (ApiClient.getUser() == null) {
            return
        }
        ApiClient.getApiService().getDictConfig(ApiClient.getUser().userId)
            .enqueue(object : Callback<UResponse<UserConfigResponse>> {
                override fun onFailure(
                    call: Call<UResponse<UserConfigResponse>>,
                    throwable: Throwable
                ) {
                }

                override fun onResponse(
                    call: Call<UResponse<UserConfigResponse>>,
                    response: Response<UResponse<UserConfigResponse>>
                ) {
                    if (response.body()?.data != null && response.body()?.resultCode == 1) {
                        val speedColorType = response.body()?.data?.speedColorType as Int
                        val speedColorValue = response.body()?.data?.speedColorValue
                        if (speedColorType > 0) {
                            val speed = speedColorValue?.split(",")
                            speed?.let {
                                speedOne = speed[0].toInt()
                                speedTwo = speed[1].toInt()
                                mBinding.tvSpeedGreen.text =
                                    "0-" + DeviceAppUtils.formatSpeed(speedOne.toString(), true)
                                mBinding.tvSpeedYellow.text =
                                    DeviceAppUtils.formatStringDistance(
                                        speedOne.toString()
                                    ) + "-" + DeviceAppUtils.formatSpeed(speedTwo.toString(), true)
                                mBinding.tvSpeedRed.text =
                                    DeviceAppUtils.formatStringDistance(speedTwo.toString()) + " +" + DeviceAppUtils.getSpeedUnit(
                                        true
                                    )
                            }
                        }
                    }

                }
            })

    }

    /**
     * Legend text for the current thresholds: 0 up to speedOne, speedOne up to speedTwo, and
     * speedTwo and above; with the defaults the bounds are 100 and 120.
     */
    private fun defaultConfig() {
        mBinding.tvSpeedGreen.text =
            "0-" + DeviceAppUtils.formatSpeed(speedOne, true)
        mBinding.tvSpeedYellow.text =
            DeviceAppUtils.formatStringDistance(speedOne.toString()) + "-" + DeviceAppUtils.formatSpeed(
                speedTwo.toString(),
                true
            )
        mBinding.tvSpeedRed.text =
            DeviceAppUtils.formatStringDistance(speedTwo.toString()) + " +" + DeviceAppUtils.getSpeedUnit(
                true
            )
    }

    /**
     * Device info failed, so the track is not requested.
     */
    fun getDeviceInfoByIdFailed() {
        hideProgress()
        showToast(getString(R.string.network_error))
    }

    /**
     * Copies the new device info onto mDevice field by field. Numeric fields are converted with
     * toInt only when present, so absent values keep what mDevice had. It then centers on the
     * device at zoom 17 and loads the track: at once when the intent gave both times, otherwise
     * after fetching the last point to derive a window.
     */
    fun getDeviceInfoByIdSuccess(data: CarAndStatus) {
        mDevice.let {
            it.activeTime = data.activeTime
            it.carId = data.carId
            it.carNO = data.carNO
            it.carStatus = data.carStatus
            data.carType?.let { type ->
                it.carType = type.toInt()
            }
            it.machineName = data.machineName
            data.machineType?.let { machineType ->
                it.machineType = machineType.toInt()
            }
            data.serviceState?.let { serviceState ->
                it.serviceState = serviceState.toInt()
            }
            it.serviceTime = data.serviceTime
            it.entId = data.entId
            it.imei = data.imei
            it.customCarTypeUrl = data.customCarTypeUrl
        }
        moveTo(mDevice, 17f)
        mBinding.mapSmall.updateDevice(mDevice)
        // Both times must be non-blank; if only one is set, the code takes the last-point path.
        if (!StringUtils.isSpace(startTime) && !StringUtils.isSpace(endTime)) {
            getHistoricalTrack(mDevice.carId, isLBSFilter)
        } else {
            showProgress()
            getLastPoint(mDevice.carId)
        }
    }

    private fun getDeviceInfoById(carId: String) {
        if (StringUtils.isSpace(carId)) {
            return
        }
        mViewModel.getDeviceInfo(carId)
    }

    private fun getLastPoint(carId: String) {
        mViewModel.loadLastPoint(carId)
    }

    private fun getLastPointFailed() {
        hideProgress()
    }

    /**
     * When no start time was given, builds a one-hour window ending at the last point: pointDt
     * minus 3,600,000 ms up to pointDt. A null result ends the chain without a track request.
     */
    private fun getLastPointSuccess(data: CarLastPoint?) {
        data?.let {
            if (StringTextUtils.isEmpty(startTime)) {
                startTime = DateUtils.convertUtcWithPattern(
                    DateUtils.millisToUtc(
                        DateUtils.parseMillis(
                            it.pointDt
                        ) - (1 * 60 * 60 * 1000)
                    ),
                    "yyyy-MM-dd HH:mm:ss"
                )
                endTime = DateUtils.convertUtcWithPattern(it.pointDt, "yyyy-MM-dd HH:mm:ss")
            }
            getHistoricalTrack(mDevice.carId, isLBSFilter)
        }
    }


    /**
     * Clears everything left from the previous track, replaces empty times with day starts
     * computed by DateUtils, and requests the track; the bottom panel shows the window right away.
     */
    private fun getHistoricalTrack(carId: String, filter: Boolean) {
        showProgress()
        mCarAnimator?.let {
            if (it.isRunning) {
                isNormalEnd = false
            }
        }
        clearAllStatus()
        isLBSFilter = filter
        mStartTime = if (StringTextUtils.isEmpty(startTime)) {
            DateUtils.toLocalDisplayTime(DateUtils.getDayStart(DateUtils.convertUtcToLocal(DateUtils.dateOffset(6))))
        } else {
            startTime
        }
        mEndTime = if (StringTextUtils.isEmpty(endTime)) {
            DateUtils.toLocalDisplayTime(DateUtils.getDayStart(DateUtils.convertUtcToLocal(DateUtils.formatMinute(Date()))))
        } else {
            endTime
        }
        //获取轨迹
        mViewModel.getHistoricalTrack(
            carId,
            DateUtils.toUtcDateTime(mStartTime),
            DateUtils.toUtcDateTime(mEndTime),
            filter,
            mTargetingIndex,
            mStopTimeArray[mStopTagIndex].toString()
        )

        mBinding.vReplayBottom.setStartTime(mStartTime)
        mBinding.vReplayBottom.setEndTime(mEndTime)
    }

    /**
     * Disables playback so a failed result cannot be played.
     */
    private fun getHistoricalTrackFailed() {
        hideProgress()
        // 轨迹回放失败后，禁止底部的播放功能
        mBinding.vReplayBottom.setProgressEnabled(false, false)
        mBinding.ivReplayStatus.isClickable = false
    }

    /**
     * Turns the points into playback state. For each point it sets latLng, adds a colour band for
     * every point after the first, marks qualifying stops with the times of their neighbours,
     * records the time since the first point, and appends to mPolyLines and mHistoryList. It then
     * works out the per-stop figures and the end point's totals, draws the markers, frames the
     * small map and looks up the start and end addresses. A single point still loads, with a
     * no-trajectory toast.
     */
    private fun getHistoricalTrackSuccess(beans: List<History>) {
        hideProgress()
        if (beans.isNotEmpty()) {
            if (beans.size == 1) {
                showToast(getString(R.string.no_trajectory))
            }
            val startHistory = beans[0]
            //获取角度
            if (beans.size >= 2) {
                // Initial heading from the first two points; with one point, initAngle keeps its
                // previous value.
                val nextHistory = beans[1]
                initAngle = DeviceAppUtils.calculateDirection(
                    startHistory.getLatLng(),
                    nextHistory.getLatLng()
                )
            }

            mBinding.vReplayBottom.setProgressEnabled(true, true)
            mBinding.ivReplayStatus.isClickable = true
            // clearAllStatus emptied the lists in getHistoricalTrack, so appending here rebuilds
            // them from scratch and keeps them in step.
            beans.forEachIndexed { index, item ->
                mMarkerDataList.add(item)
                item.latLng = MapUtils2.makeLatLngFromHistory(item)

                if (index == 0) {
                    //第一个点为开始，不需要添加到划线列表
                } else {
                    // Band example with the defaults 100 and 120: speed 99 gives 0, speeds 100 and
                    // 119 give 1, speed 120 gives 2.
                    val speed = item.speed
                    if (speed < speedOne) {
                        textureIndexs.add(0)
                    } else if (speedOne <= speed && speed < speedTwo) {
                        textureIndexs.add(1)
                    } else if (speed >= speedTwo) {
                        textureIndexs.add(2)
                    } else {
                        textureIndexs.add(0)
                    }
                }
                // A stop qualifies only if the point is marked as stopped and its stopTime reaches
                // the selected threshold, e.g. 180 or more at the default index 3. Its start and
                // end times come from the previous and next points, or from the point itself at
                // either end of the list.
                if (item.isStop && item.stopTime >= mStopTimeArray[mStopTagIndex]) {
                    item.isStopPoint = true
                    item.startDt =
                        if (index == 0) beans[index].pointDt else beans[index - 1].pointDt
                    item.endDt = if (index == beans.size - 1) {
                        beans[index].pointDt
                    } else {
                        beans[index + 1].pointDt
                    }
                    mStopList.add(item)
                }
                // Milliseconds from the first point to this one; 0 for the first point.
                item.totalTime =
                    DateUtils.parseMillis(beans[index].pointDt) - DateUtils.parseMillis(startHistory.pointDt)
                mPolyLines.add(item.latLng)
                mHistoryList.add(item)
            }


            mDuration = mPolyLines.size * 1000L // 播放时长为历史记录个数 * 1s

            // Stop 0 uses its own cumulative mileage and the time since the first point, and gets
            // no avgSpeed here. Each later stop uses the differences from the previous stop, with
            // avgSpeed = mileage difference / 1000 / hours. Example: 6000 more mileage over
            // 1,800,000 ms gives 6 / 0.5 = 12.
            if (CollectionUtils.isNotEmpty(mStopList)) {
                for (i in 0 until mStopList.size) {
                    val stopRecord = mStopList[i]
                    stopRecord.index = i
                    if (i == 0) {
                        stopRecord.tripMileage = mStopList[i].mileage
                        stopRecord.driveTime =
                            DateUtils.parseMillis(mStopList[i].pointDt) - DateUtils.parseMillis(startHistory.pointDt)

                    } else {
                        stopRecord.tripMileage =
                            mStopList[i].mileage - mStopList[i - 1].mileage
                        stopRecord.driveTime =
                            DateUtils.parseMillis(mStopList[i].pointDt) - DateUtils.parseMillis(
                                mStopList[i - 1].pointDt
                            )
                        stopRecord.avgSpeed = stopRecord.tripMileage / 1000 / (stopRecord.driveTime * 1.0f / (1000 * 60 * 60))
                    }
                }
            }

            // The end point carries the whole trip: drive time from the first to the last point,
            // and a rounded average worked out from its cumulative mileage in the same way as the
            // per-stop average.
            val startHistoryIndex = mHistoryList[0]
            val endHistoryIndex = mHistoryList[mHistoryList.size - 1]
            endHistoryIndex.driveTime =
                DateUtils.parseMillis(endHistoryIndex.pointDt) - DateUtils.parseMillis(startHistoryIndex.pointDt)

            endHistoryIndex.avgSpeed =
                Math.round(endHistoryIndex.mileage / 1000 / (endHistoryIndex.driveTime * 1.0f / (1000 * 60 * 60))).toDouble()

            totalMileage = endHistoryIndex.mileage
            // The bottom panel starts at the first point.
            changeStatus(startHistoryIndex)
            if (isShowAddress) {
                getAddress(mMarkerDataList[0])
            }
            initMarker()
            zoomToSpan()
            // Start and end addresses come back as types 1 and 2 through addressResult.
            getTripAddress(startHistoryIndex, 1)
            getTripAddress(endHistoryIndex, 2)
        } else {
            // With no points, playback stays disabled and the address fields show the loading
            // text.
            showToast(getString(R.string.no_trajectory))
            //无坐标点时：底部禁止播放功能
            mBinding.vReplayBottom.setProgressEnabled(false, false)
            mBinding.ivReplayStatus.isClickable = false
            mBinding.vReplayBottom.setDeviceAddress(getString(R.string.footer_loading))
            mBinding.vReplayBottom.setStartAddress(getString(R.string.footer_loading))
            mBinding.vReplayBottom.setEndAddress(getString(R.string.footer_loading))
        }
    }

    /**
     * Destroys each POI marker before emptying the list, so no marker is left on the map.
     */
    private fun clearPoiIcon() {
        if (mPoiIcon.size > 0) {
            val size = mPoiIcon.size
            for (i in 0 until size) {
                mPoiIcon[i].destroy()
            }
        }
        mPoiIcon.clear()
    }

    /**
     * Adds one marker for each place in every group. orEmpty skips a group whose places are null,
     * and a marker that is not created is not kept.
     */
    private fun setPoiIcon() {
        for (i in mPoiList.indices) {
            for (j in mPoiList[i].places.orEmpty().indices) {
                val bean = mPoiList[i].places[j]
                val latLng = LatLng()
                latLng.latitude = bean.lat
                latLng.longitude = bean.lon
                val descriptor = BaiduPoiMarkerFactory.createPoiIcon(
                    this,
                    bean
                )
                val marker = BaiduPoiMarkerFactory.addPoiMarker(mapWrapper, latLng, descriptor)
                marker?.let {
                    mPoiIcon.add(it)
                }
            }
        }
    }

    /**
     * 获取历史轨迹时需要清理的状态
     */
    private fun clearAllStatus() {
        mBinding.vReplayBottom.setDeviceName("---")
        mBinding.vReplayBottom.setTotalMillage(0.0)
        mBinding.vReplayBottom.setDeviceTimeText("---")
        if (isShowAddress) {
            mBinding.vReplayBottom.setDeviceAddress(getString(R.string.no_address))
        }
        mDuration = 80000L
        mDistance = 0.0
        if (mCarAnimator != null && !mCarAnimator!!.isPaused) {
            mCarAnimator!!.cancel()
        }
        mCarAnimator = null
        mMarkerDataList.clear()
        mStopList.clear()
        textureIndexs.clear()
        mHistoryList.clear()
        mPolyLines.clear()
        mapWrapper.clear()
        mSpeedMarker = null

        LatLngDirectionUtil.directionCache.clear()
        // 复原动画
        mBinding.vReplayBottom.setMyPlayStatus(false)
        dynamicPolylineList.clear()
        mBinding.vReplayBottom.getSeekBar().progress = 0
        // Playback restarts from the first point of the new track.
        currentIndex = 0
        prePointIndex = -1

        stopLocationNum = 1
        stopMarkerList.clear()

        //刷新poi
        if (poiShow) {
            getPoiInterestGroup()
        }
    }

    /**
     * Looks up the address of a point as type 0; with no points loaded it shows the loading text
     * instead.
     */
    private fun getAddress(history: History) {
        if (mMarkerDataList.size > 0) {
            mViewModel.getAddress(history, 0)
        } else {
            mBinding.vReplayBottom.setDeviceAddress(getString(R.string.footer_loading))
        }
    }


    private fun getAddressSuccess(address: String) {
        if (address.isNotEmpty()) {
            mBinding.vReplayBottom.setDeviceAddress(address)
        } else {
            mBinding.vReplayBottom.setDeviceAddress(getString(R.string.no_data))
        }
    }

    private fun getAddressFailed() {
        mBinding.vReplayBottom.setDeviceAddress(getString(R.string.no_data))
    }

    /**
     * Type 1 is the start and type 2 the end; the result fills startAddress or endAddress.
     */
    private fun getTripAddress(history: History, type: Int) {
        mViewModel.getAddress(history, type)
    }

    /**
     * An empty address shows no_address and leaves the stored start or end address as it was.
     */
    private fun getTripAddressSuccess(address: String, type: Int) {
        if (address.isNotEmpty()) {
            if (type == 1) {
                startAddress = address
                mBinding.vReplayBottom.setStartAddress(address)
            } else if (type == 2) {
                endAddress = address
                mBinding.vReplayBottom.setEndAddress(address)
            }
        } else {
            if (type == 1) {
                mBinding.vReplayBottom.setStartAddress(getString(R.string.no_address))
            } else if (type == 2) {
                mBinding.vReplayBottom.setEndAddress(getString(R.string.no_address))
            }
        }
    }

    private fun getTripAddressFailed(type: Int) {
        //无地址显示默认文字
        if (type == 1) {
            mBinding.vReplayBottom.setStartAddress(getString(R.string.no_address))
        } else if (type == 2) {
            mBinding.vReplayBottom.setEndAddress(getString(R.string.no_address))
        }
    }

    /**
     * Shows progress until stopAddressResult returns; success and failure both end in an info
     * marker at the stop.
     */
    private fun getStopMarkerInfo(history: History?) {
        showProgress()
        mViewModel.getStopAddress(history, history, history)
    }

    private fun getStopMarkerInfoSuccess(history: History?, address: String?) {
        hideProgress()
        if (!address.isNullOrEmpty()) {
            createStopInfoMarker(address, history)
        } else {
            createStopInfoMarker(getString(R.string.no_data), history)
        }
    }

    private fun getStopMarkerInfoFailed(history: History?) {
        hideProgress()
        createStopInfoMarker(getString(R.string.no_data), history)
    }

    /**
     * Adds the stop's info marker, tagged so that a tap on it goes to the click listener's else
     * branch.
     */
    private fun createStopInfoMarker(address: String?, bundleHistory: History?) {
        val marker = addMarker(
            bundleHistory!!.latLng,
            MapMarkerFactory.getInstance().createStopPointMarker(
                this,
                bundleHistory,
                address!!
            ),
            990
        )
        marker?.let {
            val bundle = Bundle()
            bundle.putString("stop_mark_info", "stopMarkerInfo")
            it.restoreState(bundle)
        }
    }

    /**
     * Sends a point's data, the total mileage and, when set, the device name to the bottom panel;
     * called for the first point and after each step.
     */
    private fun changeStatus(history: History) {
        mBinding.vReplayBottom.setData(history)
        mBinding.vReplayBottom.setTotalMillage(totalMileage)
        if (mDevice.machineName != null) {
            (mDevice.machineName)?.let {
                mBinding.vReplayBottom.setDeviceName(it)
            }
        }
    }

    /**
     * Fits the small map to the route with 100dp and 40dp padding. On the first call the fit waits
     * for the small map's load callback; after that it runs at once.
     */
    fun zoomToSpan() {
        if (isFirst) {
            mBinding.mapSmall.getListenerManager().setOnMapLoadedListener {
                mBinding.mapSmall.zoomToFit(
                    mPolyLines,
                    SizeUtils.dp2px(100f),
                    SizeUtils.dp2px(40f)
                )
                isFirst = false
                mBinding.mapSmall.refreshMap()
            }
        } else {
            mBinding.mapSmall.zoomToFit(
                mPolyLines,
                SizeUtils.dp2px(100f),
                SizeUtils.dp2px(40f)
            )
            mBinding.mapSmall.refreshMap()
        }
    }

    /**
     * The small map needs both the request and the trackMinMap setting; e.g. playing with the
     * setting off keeps it hidden.
     */
    private fun showMinMap(show: Boolean) {
        if (show && minMap) mBinding.mapSmall.visibility = View.VISIBLE
        else mBinding.mapSmall.visibility = View.GONE
    }


    @SuppressLint("CheckResult")
    private fun showMyLocation() {
        if (LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.init(this)
        }
        LocationService.LocationHolder.getInstance()
            .locations()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .take(1)
            .subscribe({
                it?.let {
                    mapWrapper.setMapCenter(GeoUtil.toLatLng(it))
                }
            }, {})
    }

    override fun onClickDeviceName(isChooseDeviceName: Boolean) {
    }


    override fun onClickClusterSwitch(isChooseCluster: Boolean) {
    }

    /**
     * Loading starts here, once the base class has the map ready.
     */
    override fun onMapCreateFinished(mapWrapper: MapDelegate?) {
        super.onMapCreateFinished(mapWrapper)
        initData()
    }

    override fun onClickPlateNumber(isChoosePlateNumber: Boolean) {
    }

    /**
     * Applies and saves the traffic layer; onResume applies the saved value again.
     */
    override fun onClickRoad(isChooseRoad: Boolean) {
        mapWrapper.setTrafficEnabled(isChooseRoad)
        SpUtils.putBoolean("road_condition_setting", isChooseRoad)
        isChooseRoad.let {
            if (it) {
                EventTracker.trackClick("viewtrack_layer_traffic_enable")
            } else {
                EventTracker.trackClick("viewtrack_layer_traffic_disable")
            }
        }
    }

    /**
     * Type 1 here and type 2 in the satellite handler are saved for getUserLocalMapLayerSettings.
     */
    override fun onClickNormalMap() {
        mapWrapper.setMapType(1)
        SpUtils.putInt("map_layer_type", 1)
        EventTracker.trackClick("viewtrack_layer_roadmap_tap")
    }

    override fun onClickSatelliteMap() {
        mapWrapper.setMapType(2)
        SpUtils.putInt("map_layer_type", 2)
        EventTracker.trackClick("viewtrack_layer_satellite_tap")
    }

    /**
     * Saves the POI choice so that clearAllStatus fetches POIs again after the map is cleared.
     */
    override fun onClickPOI(isChoosePOI: Boolean) {
        poiShow = isChoosePOI
        if (isChoosePOI) {
            getPoiInterestGroup()
            EventTracker.trackClick("viewtrack_layer_poi_enable")
        } else {
            clearPoiIcon()
            EventTracker.trackClick("viewtrack_layer_poi_disable")
        }
        SpUtils.putBoolean("my_poi_setting", isChoosePOI)
    }

    /**
     * Applies the saved traffic, POI and map type settings on each resume; any map type other than
     * 2 falls back to 1.
     */
    private fun getUserLocalMapLayerSettings() {
        val road =
            SpUtils.getBoolean("road_condition_setting") // 路况
        val showPOI = SpUtils.getBoolean("my_poi_setting") // POI
        val mapLayerType =
            SpUtils.getInt("map_layer_type")

        // 设置路况
        mapWrapper.setTrafficEnabled(road)

        // 设置POI
        poiShow = showPOI
        if (showPOI) {
            getPoiInterestGroup()
        } else {
            clearPoiIcon()
        }

        if (mapLayerType == 2) {
            mapWrapper.setMapType(2)
        } else {
            mapWrapper.setMapType(1)
        }
    }


    override fun onClickSave(saveType: Int) {
        vDrawerLayout.closeDrawers()
    }

    /**************************************Listener*******************************************/
    override fun onCarName(isChooseDeviceName: Boolean) {
    }

    /**
     * Turns on address display until playback is paused (onClickReplayStatus clears it) and
     * fetches the current point's address.
     */
    override fun onClickAddress() {
        isShowAddress = true
        if (mMarkerDataList.size > 0) {
            getAddress(mMarkerDataList[currentIndex])
        }
    }


    /**
     * Cancels the running segment and restarts the ticks at the new speed.
     */
    override fun onClickMultipleChoose(position: Int) {
        mCarAnimator?.cancel()
        resetSpeed(position)
    }

    override fun onClickSelectCalendar() {
        val intent = Intent(this, CalendarSelectActivity::class.java)
        intent.putExtra("device", mDevice)
        startActivity(intent)
        EventTracker.trackClick("devicetrack_viewtrack_datefilter_tap")
    }

    fun onClickSwitchMapType() {
    }

    /**
     * Opens the trip record screen by route name, with the same car and window as this track.
     */
    override fun onClickTripRecord() {
        val bundle = Bundle().apply {
            putString("carId", mDevice.carId)
            putString("startTime", mStartTime)
            putString("endTime", mEndTime)
        }
        Router.build("TripRecordActivity").with(bundle).go(this)
        EventTracker.trackClick("devicetrack_viewtrack_triprecord_tap")
    }

    override fun onHeightChange(height: Int) {
        mBottomHeight = height
    }

    override fun onLayer() {
        // The drawer is locked against swipes, so it opens from here.
        vDrawerLayout.openDrawer(Gravity.END)
        EventTracker.trackClick("devicetrack_viewtrack_layer_tap")
    }

    override fun onFence() {
        startActivity(Intent(this, ReplaySettingActivity::class.java))
        EventTracker.trackClick("devicetrack_viewtrack_settings_tap")

    }

    override fun onGroup() {
    }

    override fun onCommand() {
        DeviceNavigator.openCommandList(this, mDevice)
        EventTracker.trackClick("devicetrack_viewtrack_command_tap")
    }

    override fun onZoomIn() {
        mapWrapper.zoomIn()
        EventTracker.trackClick("devicetrack_viewtrack_zoomin_tap")
    }

    override fun onZoomOut() {
        mapWrapper.zoomOut()
        EventTracker.trackClick("devicetrack_viewtrack_zoomout_tap")
    }

    /**
     * 设置倍速
     */
    private fun resetSpeed(position: Int) {
        mMultipleIndex = position
        mCurrentSpeedType = when (position) {
            0 -> SPEED_TYPE_X1
            1 -> SPEED_TYPE_X2
            2 -> SPEED_TYPE_X4
            3 -> SPEED_TYPE_X8
            else -> SPEED_TYPE_X2
        }
        myHandler?.removeCallbacksAndMessages(null)
        myHandler?.sendEmptyMessage(mCurrentSpeedType)
    }

    /**************************************OverridePart*******************************************/

    override fun onNewIntent(intent: Intent) {
        // Reuses this instance for a new request: setIntent makes handleIntentData read the new
        // extras, and the route line reference is dropped because the reload clears the map.
        super.onNewIntent(intent)
        setIntent(intent)
        mPolyLineDelegate = null
        handleIntentData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate, so mBinding exists if the base class asks for
        // getRootView.
        mBinding = ActivityReplayNewBinding.inflate(LayoutInflater.from(this))
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        // initView must come after setContentView because the lazy views use findViewById.
        initView()
        mBinding.mapSmall.onSaveState(savedInstanceState)

        initListener()
        initObserver()
    }


    /**
     * Acts only on user drags. A jump cancels the segment animator and moves the markers straight
     * to the chosen point. It needs both the target and the current index below size - 1, so
     * dragging to the last point, or to the end value size, moves nothing. ClickGuard throttles
     * the address lookups during a drag.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (mHistoryList.isNotEmpty()) {
            if (isDrag && fromUser) {
                if (currentIndex != progress) {
                    if (progress < mHistoryList.size - 1  && currentIndex < mHistoryList.size - 1) {
                        mCarAnimator?.cancel()
                        val fromHistory = mHistoryList[currentIndex]
                        currentIndex = progress
                        dragAnimator(fromHistory, mHistoryList[progress])
                    }
                }
                //防抖
                if (fromUser && isDrag && !ClickGuard.isRapidClick()) {
                    if (isShowAddress && currentIndex < mMarkerDataList.size) {
                        getAddress(mMarkerDataList[currentIndex])
                    }
                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveReplaySetting(bean: ReplaySettingEvent) {
        // Compares the four settings that change the query or the drawing; any difference reloads
        // from the device info step, which requests the track again. A change to minMap alone only
        // updates the flag. Example: switching replayModeIndex from 0 to 1 reloads; toggling only
        // the small map does not.
        val replayUpdate = if (replayModeIndex == bean.replayModeIndex
            && mTargetingIndex == bean.mTargetingIndex
            && mStopTagIndex == bean.stopTagIndex
            && isLBSFilter == bean.openFilter) 0 else 1
        mTargetingIndex = bean.mTargetingIndex
        mStopTagIndex = bean.stopTagIndex
        replayModeIndex = bean.replayModeIndex
        isLBSFilter = bean.openFilter
        minMap = bean.minMap
        if (replayUpdate != 0) {
            showProgress()
            mPolyLineDelegate = null
            getDeviceInfoById(mDevice.carId)
        }
    }

    /**
     * Pauses the segment animator and records whether it was running, so onStopTrackingTouch can
     * resume it.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isDrag = true
        mCarAnimator?.let {
            isResume = !it.isPaused
            it.pause()
        }
        EventTracker.trackClick("devicetrack_viewtrack_playbackprogress_slide")
    }

    /**
     * Resumes only an animator that is still paused. After onProgressChanged has cancelled it for
     * a jump there is nothing to resume, and the next tick goes on from the new currentIndex.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isDrag = false
        mCarAnimator?.let {
            if (it.isPaused) {
                if (isResume) {
                    it.resume()
                    mBinding.vReplayBottom.setMyPlayStatus(true)
                }
            }
        }
        if (mMarkerDataList.size > 0) {
            if (isShowAddress) {
                getAddress(mMarkerDataList[currentIndex])
            }
        }
    }


    /**
     * Reads the saved layer settings again on each resume, in both the side bar and the map.
     */
    override fun onResume() {
        super.onResume()
        mapWrapper.resume()
        getSbMonitorMapSetting().getLocalMapLayerSettings()
        getUserLocalMapLayerSettings()
        mBinding.mapSmall.resume()
    }

    /**
     * Stops the animator and empties the handler queue, so no tick or segment runs against
     * destroyed views and queued messages no longer hold this activity through CustomCallback.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mCarAnimator?.cancel()
        mCarAnimator = null
        myHandler?.removeCallbacksAndMessages(null)
        myHandler = null
        mBinding.mapSmall.destroy()
    }

    override fun onShare() {
        val shareDialog = ShareDialogFragment()
        // The dialog's type and time arrive as name and timeType, so name is the share channel
        // that getHistoryShareSuccess checks.
        shareDialog.setListener { type, time ->
            getHistoryShare(
                mDevice.carId, mDevice.machineName, LanguageUtils.getCurrentCountryName(),
                DateUtils.getTimeZoneOffsetSeconds(), time, type, startTime, endTime
            )
        }
        shareDialog.showNow(supportFragmentManager, null)
        EventTracker.trackClick("devicetrack_viewtrack_share_tap")
    }

    /**
     * Registers a track share for the current window and settings and, on resultCode 1, hands the
     * returned link to the chosen channel. interval is the stop threshold divided by 60, e.g. 180
     * gives 3, and a threshold of 0 gives 0. A network failure shows a toast; other result codes
     * go to showResponseError.
     */
    private fun getHistoryShare(
        carId: String,
        machineName: String,
        country: String,
        currentTimeZone: Long,
        timeType: Int,
        name: String,
        startTime: String,
        endTime: String
    ) {
        val param = ShareType().apply {
            this.carId = carId
            this.name = machineName
            this.lang = country
            timeZone = currentTimeZone.toString()
            hours = timeType.toString()
            this.startTime = DateUtils.toUtcDateTime(startTime)
            this.endTime = DateUtils.toUtcDateTime(endTime)
            shareType = "2"
            timeFormat = ApiClient.getUser().timeScale
            mapType = MapTypeResolver.getMapType()
            interval = if (mStopTimeArray[mStopTagIndex] > 0) {
                mStopTimeArray[mStopTagIndex] / 60
            } else {
                0
            }
            pointType = mTargetingIndex
        }
        ApiClient.getApiService().addForTrackShare(param)
            .enqueue(object : Callback<UResponse<String>> {
                override fun onFailure(call: Call<UResponse<String>>, t: Throwable) {
                    ToastUtils.showShort(R.string.fail)
                }

                override fun onResponse(
                    call: Call<UResponse<String>>,
                    response: Response<UResponse<String>>
                ) {
                    response.body()?.let {
                        if (it.resultCode == 1) {
                            getHistoryShareSuccess(name, timeType, response.body()!!.data!!)
                        } else {
                            DeviceAppUtils.showResponseError(response)
                        }
                    }
                }
            })
    }

    /**
     * @param name
     * @param timeType
     * @param url      完整的链接地址
     */
    private fun getHistoryShareSuccess(name: String, timeType: Int, url: String) {
        // Acts by channel: copyLy2 copies the link, whatsapp and lineLy2 open those apps with the
        // link in the message, and qq and weixin only record the tap. If the app is missing,
        // starting the intent throws; the exception is caught and app_not_found is shown.
        when (name) {
            "copyLy2" -> {
                StringFormatUtils.copyToClipboard(this, url)
                EventTracker.trackClick("devicetrack_viewtrack_copylink_tap")
            }
            "qq" -> {
                EventTracker.trackShareValidity("devicetrack_viewtrack_qqshare_tap", timeType)
            }
            "whatsapp" -> {

                try {
                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        setPackage("com.whatsapp")
                        type = "text/plain"
                        putExtra(
                            Intent.EXTRA_TEXT,
                            mDevice.machineName + " " + url
                        )  // 分享的内容
                    }
                    startActivity(sendIntent)
                } catch (e: Exception) {
                    ToastUtils.showShort(R.string.app_not_found)
                    e.printStackTrace()
                }

                EventTracker.trackShareValidity("devicetrack_viewtrack_whatsappshare_tap", timeType)

            }
            "weixin" -> {

                EventTracker.trackShareValidity("devicetrack_viewtrack_wechatshare_tap", timeType)
            }
            "lineLy2" -> {
                try {
                    // The message text is URL-encoded because it becomes part of the URI.
                    val uri = Uri.parse(
                        "line://msg/text/" + URLEncoder.encode(
                            getString(R.string.share_myapp)
                                    + getString(R.string.share_summary) + " " + url,
                            "UTF-8"
                        )
                    )
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                } catch (e: Exception) {
                    ToastUtils.showShort(R.string.app_not_found)
                    e.printStackTrace()
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        mBinding.mapSmall.start()
    }

    override fun onPause() {
        // Releases the location service each time the screen pauses.
        super.onPause()
        if (!LocationService.LocationHolder.isReleased()) {
            LocationService.LocationHolder.destroy()
        }
        mapWrapper.pause()
        mBinding.mapSmall.pause()
    }

    /**************************************PlayPart*******************************************/

    fun onClickReplayStatus(isPlay: Boolean) {
        if (isSpeedStop) {
            myHandler?.removeCallbacksAndMessages(null)
            myHandler?.sendEmptyMessage(mCurrentSpeedType)
            isSpeedStop = false
        } else {
            isSpeedStop = true
        }
        if (isFirstClickReplay) {
            val mAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_start)
            mAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // 动画开始
                }

                override fun onAnimationEnd(animation: Animation) {
                    //动画结束

                    mBinding.llColorInfo.visibility = View.INVISIBLE
                    mBinding.ivShowRight.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation) {
                    // 动画重复播放时，执行的代码
                }
            })
            mBinding.llColorInfo.startAnimation(mAnimation)
        }
        isFirstClickReplay = false
        if (isPlay) {
            mBinding.vReplayBottom.showCheckAddressHint()
            mBinding.vSingleDeviceOperator.visibility = View.GONE
            mBinding.vZoom.visibility = View.GONE
            showMinMap(true)
            this.isPlay = true
        } else {
            mBinding.vSingleDeviceOperator.visibility = View.VISIBLE
            mBinding.vZoom.visibility = View.VISIBLE
            showMinMap(false)
            isShowAddress = false
            this.isPlay = false
        }
        if (this.isPlay && isFirstStartReplay) {
            isFirstStartReplay = false
        }
        // 针对停止后，再启动动画
        if (mCarAnimator != null) {
            if (mMarkerDataList.size > 0) {
                if (isPause) {
                    isPause = false
                    if (mCarAnimator!!.isRunning) {
                        mCarAnimator!!.pause()
                    }
                } else {
                    isPause = true
                    if (mCarAnimator!!.isPaused) {
                        mCarAnimator!!.resume()
                    }
                }
            }
        }
    }


    /**
     * 停止，或结束时，回放恢复初始状态
     */
    private fun resetAnimation() {
        isDrag = false
        isSpeedStop = true
        mBinding.vReplayBottom.setMyPlayStatus(false)
        mBinding.ivReplayStatus.setImageResource(R.drawable.svg_start_play)
        isPlay = false
        dynamicPolylineList.clear()
        currentIndex = 0
        mCarAnimator?.cancel()
        myHandler?.removeCallbacksAndMessages(null)
    }


    /**
     * @param startHistory 起始坐标点
     * @param endHistory   结束坐标点
     */
    private fun startAnimator2(startHistory: History, endHistory: History) {
        if (mSpeedMarker == null) {
            mSpeedMarker = addMarker(
                startHistory.getLatLng(),
                MapMarkerFactory.getInstance().createSpeedMarker(0),
                0.5f, 1f,
                130
            )
        }
        val pre = currentIndex
        val startPoint = startHistory.getLatLng()
        val endPoint = endHistory.getLatLng()
        dynamicPolylineList.add(startPoint)
        val angle = DeviceAppUtils.calculateDirection(startPoint, endPoint).toDouble()
        setMarkerRotate(angle.toFloat())
        mSpeedMarker?.setIcon(MapMarkerFactory.getInstance().createSpeedMarker(endHistory.speed))
        mBinding.vReplayBottom.setSpeed(endHistory.speed)

        //展示路线线路
        if (replayModeIndex == 1) {
            //起始最终位置标识
            if (startMarker == null) {
                addStartMarker(startHistory)
            }
            // The end marker stays only while this segment ends at the last point; e.g. with 10
            // points, only when pre is 8.
            if (pre + 1 != mHistoryList.size - 1) {
                endMarker?.destroy()
                endMarker = null
            }

            //已经过的停留点才显示
            if (pre < mHistoryList.size - 1) {
                val listTempCurrent = mHistoryList.subList(0, pre + 1)
                val listCurrent = mutableListOf<History>()
                listTempCurrent.forEach { historyTemp ->
                    if (historyTemp.isStopPoint) {
                        listCurrent.add(historyTemp)
                    }
                }
                val set = listCurrent.toSet()
                mStopList.forEach {
                    setVisibleStopMarker(it, set.contains(it))
                }
            }
        }
        mCarAnimator = ValueAnimator.ofFloat(0f, 1f)
        mCarAnimator!!.duration = mCurrentSpeed.toLong()
        mCarAnimator!!.interpolator = LinearInterpolator()
        mCarAnimator!!.addUpdateListener {
            val percent = it.animatedFraction
            val newLat = endPoint.latitude * percent + startPoint.latitude * (1 - percent)
            val newLng = endPoint.longitude * percent + startPoint.longitude * (1 - percent)
            val calculateLatLng = LatLng(newLat, newLng)

            // Mode 1 adds each animation frame's position, so the line grows smoothly behind the
            // car.
            if (replayModeIndex == 1) {
                dynamicPolylineList.add(calculateLatLng)
                if (dynamicPolylineList.size >= 2) {
                    mPolyLineDelegate?.let {
                        it.setPositions(dynamicPolylineList)
                    } ?: run {
                        mPolyLineDelegate = addPolyLine(dynamicPolylineList, customTextureList, textureIndexs)
                    }
                }
            }
            mCarMarker?.setPosition(calculateLatLng)
            mDirMarker?.setPosition(calculateLatLng)
            //刷新速度标识
            mSpeedMarker?.setPosition(calculateLatLng)
            mSpeedMarker?.setAnchor(0.5f, 1f)
            mapWrapper.invalidate()
        }
        mCarAnimator!!.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
            }

            // Also runs when the animator is cancelled, because Animator.cancel finishes through
            // onAnimationEnd; so this step's status is applied after jumps and speed changes too.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (replayModeIndex == 1) {
                    if (mPolyLines.size > 1 && currentIndex > mPolyLines.size - 1) {
                        currentIndex = mPolyLines.size - 1
                    }

                    //添加结束标识
                    if (pre + 1 == mHistoryList.size - 1 && endMarker == null) {
                        addEndMarker(endHistory)
                    }

                    //找到小于当前的最新的线路
                    dynamicPolylineList.clear()
                    val listTemp = mPolyLines
                    // Replaces the in-between points with the real points before currentIndex.
                    // currentIndex has already moved on, e.g. from 2 to 3 for segment 2→3, so the
                    // line keeps points 0 to 2 and the next segment's start point joins it.
                    val list = listTemp.subList(0, currentIndex)
                    dynamicPolylineList.addAll(list)
                    if (list.size >= 2) {
                        if (mPolyLineDelegate == null) {
                            mPolyLineDelegate = addPolyLine(
                                list,
                                customTextureList,
                                textureIndexs
                            )
                        } else {
                            mPolyLineDelegate?.setPositions(list)
                        }
                    }
                }
                // Recenters the main map only when the point leaves the screen.
                if (outOfScreen(endPoint)) {
                    moveTo(endPoint)
                }
                changeStatus(endHistory)
                try {
                    // Updates the small map 16 ms later and only while it is not hidden; it
                    // follows the heading and recenters at zoom 15 when the point leaves its view.
                    mBinding.mapSmall.postDelayed({
                        if (mBinding.mapSmall.visibility != View.GONE) {
                            val lng = LatLng(endPoint.latitude, endPoint.longitude)
                            mBinding.mapSmall.setRotate(angle)
                            mBinding.mapSmall.setPosition(lng)
                            if (mBinding.mapSmall.isOutOfView(endPoint)) {
                                mBinding.mapSmall.moveCenter(endPoint, 15.0f)
                            }
                        }
                    }, 16)
                } catch (e: Exception) {
                    LogUtils.e(e.toString())
                }
            }
        })
        mCarAnimator!!.start()
    }


    /**
     * 拖动进度条，马上显示到指定的坐标点
     */
    private fun dragAnimator(startHistory: History, endHistory: History) {
        if (mSpeedMarker == null) {
            mSpeedMarker = addMarker(
                startHistory.getLatLng(),
                MapMarkerFactory.getInstance().createSpeedMarker(0),
                0.5f, 1f,
                130
            )
        }
        val startPoint = startHistory.getLatLng()
        val endPoint = endHistory.getLatLng()
        //获取角度
        val angle = DeviceAppUtils.calculateDirection(startPoint, endPoint)
        setMarkerRotate(angle)
        mBinding.mapSmall.setRotate(angle.toDouble())
        mSpeedMarker?.setIcon(MapMarkerFactory.getInstance().createSpeedMarker(endHistory.speed))


        mCarMarker?.setPosition(endPoint)
        mDirMarker?.setPosition(endPoint)
        mBinding.mapSmall.setPosition(endPoint)
        mSpeedMarker?.setPosition(endPoint)
        mSpeedMarker?.setAnchor(0.5f, 1f)




        if (replayModeIndex == 1) {
            //显示动画所在的位置线路

            //经过的停留点,用来显示
            var listCurrent = mutableListOf<History>()
            // currentIndex already holds the target index here; onProgressChanged assigns
            // progress before calling this.
            mHistoryList.subList(0, currentIndex).forEach {
                if (it.isStopPoint) {
                    listCurrent.add(it)
                }
            }
            // toSet removes repeated entries before the visibility check.
            listCurrent = listCurrent.toSet().toMutableList()

            mStopList.forEach {
                setVisibleStopMarker(it, listCurrent.contains(it))
            }

            //动态划线
            dynamicPolylineList.clear()
            val list = mPolyLines.subList(0, currentIndex)
            dynamicPolylineList.addAll(list)
            if (list.size >= 2) {
                mPolyLineDelegate?.let {
                    it.setPositions(list)
                } ?: run {
                    mPolyLineDelegate = addPolyLine(list, customTextureList, textureIndexs)
                }
            }


            //当前索引不超过线路的最后一个点
            if (mPolyLines.size > 1 && currentIndex > mPolyLines.size - 1) {
                currentIndex = mPolyLines.size - 1
            }
            //添加结束标识
            if (currentIndex == mHistoryList.size - 1 && endMarker == null) {
                addEndMarker(endHistory)
            }
        }

        //如果超出屏幕，就移动到中间
        if (outOfScreen(endPoint)) {
            moveTo(endPoint)
        }
        if (mBinding.mapSmall.isOutOfView(endPoint)) {
            mBinding.mapSmall.moveCenter(endPoint, 15.0f)
        }
        //改变状态
        changeStatus(endHistory)
        mapWrapper.invalidate()
    }


    /**
     * Non-rotating types turn only the direction arrow; other types turn the car marker through
     * setMarkerRotation.
     */
    private fun setMarkerRotate(rotate: Float) {
        if (DeviceAppUtils.isNonRotatingCarType(mDevice.carType)) {
            mDirMarker?.setRotate(rotate)
        } else {
            DeviceAppUtils.setMarkerRotation(
                mCarMarker,
                rotate,
                mDevice.carType
            )
        }
    }

    @Subscribe
    fun receive(bean: SwitchDeviceEvent) {
        // Only BAIDU_REPLAY switches act here: the old track is cleared and the new car's info is
        // loaded, which then leads to its track.
        when (bean.type) {
            MonitorPageType.BAIDU_REPLAY -> {
                clearAllStatus()
                mPolyLineDelegate = null
                getDeviceInfoById(bean.carId)
            }
            else -> {}
        }
    }

    /**
     * Finds a stop's marker by the stop's position in mStopList, which relies on initMarker having
     * filled stopMarkerList in that order; a stop whose index is past the end of the list is
     * skipped.
     */
    private fun setVisibleStopMarker(stopRecord: History, isShow: Boolean) {
        val index = mStopList.indexOf(stopRecord)
        if (index < stopMarkerList.size) {
            stopMarkerList[index].setVisible(isShow)
        }
    }


}
