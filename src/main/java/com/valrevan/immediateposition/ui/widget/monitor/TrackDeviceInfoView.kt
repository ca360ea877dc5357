/*
 * Shows one tracked device in a card: a coloured state badge, point time, positioning type,
 * distance to a target point and street address, plus four action buttons forwarded to mListener.
 * A caller feeds it through bindStatus, which stores the Status and renders every part from it.
 * setMachineRunStatus later redraws only the badge from that stored Status. setTargetLocation
 * should come before bindStatus, because distance is computed at bind time against the stored
 * target. The address comes from ApiClient, and lastStatus suppresses repeated lookups for
 * unchanged coordinates.
 */
package com.valrevan.immediateposition.ui.widget.monitor

import android.content.Context
import android.location.Location
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.env.SimOperatorUtil
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.core.util.text.PositioningText
import com.valrevan.immediateposition.data.entity.car.Status
import com.valrevan.immediateposition.net.ApiClient

class TrackDeviceInfoView(
    ctx: Context,
    attr: AttributeSet
) : LinearLayout(ctx, attr) {

    /**
     * Child views are resolved lazily on first access, which works only after init has inflated
     * the layout into this view.
     */
    private val tvDeviceStatus: TextView by lazy { findViewById(R.id.tv_device_status) }
    private val tvDistance: TextView by lazy { findViewById(R.id.tv_distance) }
    private val tvTimeContent: TextView by lazy { findViewById(R.id.tv_time_content) }
    private val tvLocationContent: TextView by lazy { findViewById(R.id.tv_location_content) }
    private val llReplay: LinearLayout by lazy { findViewById(R.id.ll_replay) }
    private val llMore: LinearLayout by lazy { findViewById(R.id.ll_more) }
    private val llNavigation: LinearLayout by lazy { findViewById(R.id.ll_navigation) }
    private val tvNavigation: TextView by lazy { findViewById(R.id.tv_navigation) }
    private val ivNavigationZh: ImageView by lazy { findViewById(R.id.iv_navigation_zh) }
    private val ivNavigationEn: ImageView by lazy { findViewById(R.id.iv_navigation_en) }
    private val llStreetView: LinearLayout by lazy { findViewById(R.id.ll_street_view) }
    private val tvStreetView: TextView by lazy { findViewById(R.id.tv_street_view) }
    private val ivStreetViewZh: ImageView by lazy { findViewById(R.id.iv_street_view_zh) }
    private val ivStreetViewEn: ImageView by lazy { findViewById(R.id.iv_street_view_en) }
    private val tvPositionType: TextView by lazy { findViewById(R.id.tv_position_type) }
    private val llDistance: LinearLayout by lazy { findViewById(R.id.ll_distance) }
    private val tvUnit: TextView by lazy { findViewById(R.id.tv_unit) }

    // 目标位置（用于计算距离）
    private var targetLat = 0.0
    private var targetLon = 0.0

    // 当前设备状态
    private var status: Status? = null

    // 机器运行状态
    private var machineRunStatus: Int = 0

    /**
     * Fixed at construction: true on a simplified Chinese system, where each bind loads the
     * address automatically; otherwise the address line starts as a blue tap prompt and is looked
     * up only when tapped.
     */
    private val useMapAddress = LanguageUtils.isSimplifiedChineseSystem()
    /**
     * Coordinates of the last address request; setAddress(Status) compares against these so a bind
     * or tap with unchanged lat, lon, latc and lonc sends no new ApiClient request.
     */
    private val lastStatus = Status()

    init {
        LayoutInflater.from(ctx).inflate(R.layout.layout_track_device_info_view, this)
        initView()
    }

    private fun initView() {
        setClickListener()
        if (!useMapAddress) {
            tvLocationContent.text = StringUtils.getString(R.string.click_show_address)
            tvLocationContent.setTextColor(ColorUtils.getColor(R.color.color_3092FF))
            tvLocationContent.setOnClickListener {
                // The tap reads the status field at click time, so a tap before any bindStatus
                // does nothing.
                status?.let {
                    setAddress(it)
                }
            }
        }
        tvUnit.text = DeviceAppUtils.getSpeedUnit(false)
        updateLanguageLayout()
    }

    /**
     * 根据语言显示不同的导航和街景图标（中文/英文）
     */
    private fun updateLanguageLayout() {
        // Decided only once, from init: a Chinese region shows the Chinese icons with their text
        // labels, any other region shows only the English icons with the labels hidden.
        if (LanguageUtils.isChineseRegionSelected()) {
            ivNavigationEn.visibility = GONE
            ivNavigationZh.visibility = VISIBLE
            tvNavigation.visibility = VISIBLE

            ivStreetViewEn.visibility = GONE
            ivStreetViewZh.visibility = VISIBLE
            tvStreetView.visibility = VISIBLE
        } else {
            ivNavigationEn.visibility = VISIBLE
            ivNavigationZh.visibility = GONE
            tvNavigation.visibility = GONE

            ivStreetViewEn.visibility = VISIBLE
            ivStreetViewZh.visibility = GONE
            tvStreetView.visibility = GONE
        }
    }

    /**
     * 设置设备状态显示
     */
    private fun setDeviceStatus(status: Status) {
        // An online device with no run-status override and no location fix gets the yellow
        // not-located badge, and no state code is computed.
        if (status.online == 1 && machineRunStatus == 0 && status.isNoLocation()) {
            val text = StringUtils.getString(R.string.not_located)
            tvDeviceStatus.text = text
            tvDeviceStatus.setTextColor(ColorUtils.getColor(R.color.color_FFB201))
            tvDeviceStatus.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_yellow_no_location_bg)
            return
        }

        // 计算最终状态：1 静止，2 离线，3 行驶，4 怠速，5 超速
        val finalState = when {
            // Offline outranks everything; machineRunStatus 0 defers to the device's own state
            // code, and 2, 3 and 4 map to moving, overspeed and idle, while any other value counts
            // as static. Example: online with machineRunStatus 3 gives 5, so the overspeed badge
            // shows the formatted speed.
            status.online != 1 -> 2
            machineRunStatus == 0 -> DeviceAppUtils.getDeviceStateCode(status)
            machineRunStatus == 2 -> 3
            machineRunStatus == 3 -> 5
            machineRunStatus == 4 -> 4
            else -> 1
        }

        when (finalState) {
            1 -> {
                val timeAgo = DateUtils.timeAgo(status.staticTime)
                onRstStaticTime(timeAgo)
            }

            5 -> {
                val speed = DeviceAppUtils.formatIntDistanceWithUnit(status.speed, true)
                onRstOverSpeed(speed)
            }

            3 -> {
                val speed = DeviceAppUtils.formatIntDistanceWithUnit(status.speed, true)
                onRstMoving(speed)
            }

            4 -> {
                // Idle duration comes from the idleTime key in exData; when that is blank the
                // badge falls back to static time from staticTime.
                val idleTime = PositioningText.getValueByKey(status.exData, "idleTime")
                if (StringUtils.isSpace(idleTime)) {
                    val timeAgo = DateUtils.timeAgo(status.staticTime)
                    onRstStaticTime(timeAgo)
                } else {
                    onRstIdling(DateUtils.timeAgo(idleTime.toLong()))
                }
            }

            else -> {
                // Reached for code 2 and for any other value getDeviceStateCode returns, all shown
                // as offline since heartTime.
                val offlineTime = DateUtils.timeAgo(status.heartTime)
                onRstOffLine(offlineTime)
            }
        }
    }

    /**
     * 设置距离显示
     */
    private fun setDistance(status: Status) {
        val baseLon = status.lon
        val baseLat = status.lat
        // The distance from raw lat/lon is replaced by one from latc/lonc when the SIM operator is
        // in mainland China, so only one pair is ever shown.
        var distance = distanceToTarget(baseLat, baseLon)
        if (SimOperatorUtil.isChinaMainland(PosApp.getInstance())) {
            val mainLonc = status.lonc
            val mainLatc = status.latc
            distance = distanceToTarget(mainLatc, mainLonc)
        }
        // A result of exactly -1.0 hides the distance row instead of printing a number.
        if (distance == -1.0) {
            llDistance.visibility = GONE
        } else {
            llDistance.visibility = VISIBLE
            tvDistance.text = DeviceAppUtils.formatDistance(distance)
        }
    }

    /**
     * 设置定位类型显示
     */
    private fun setPositionType(status: Status) {
        tvPositionType.text = PositioningText.getPositioningName(
            context,
            status.pointType,
            status.pointTypeDes
        )
    }

    /**
     * 设置时间显示
     */
    private fun setTime(time: Long) {
        tvTimeContent.text = DateUtils.formatLocalized(time)
    }

    /**
     * 设置位置地址显示
     */
    private fun setAddress(status: Status) {
        // lastStatus starts as a freshly constructed Status, so the first call sends a request
        // unless the coordinates equal its initial values.
        if (lastStatus.lat != status.lat ||
            lastStatus.latc != status.latc ||
            lastStatus.lon != status.lon ||
            lastStatus.lonc != status.lonc
        ) {
            // The result arrives through the callback; on failure the address line shows the
            // position_acquisition text instead.
            ApiClient.getAddress(
                status.lat,
                status.lon,
                status.latc,
                status.lonc,
                status.carId,
                110,
                object : ApiClient.GeoCallback {
                    override fun onFail() {
                        setAddress(context.getString(R.string.position_acquisition))
                    }

                    override fun onSuccess(address: String) {
                        setAddress(address)
                    }
                }
            )
        }
        // Stored whether or not a request was sent and before the callback returns, so a failed
        // lookup is not repeated for the same coordinates.
        lastStatus.lat = status.lat
        lastStatus.latc = status.latc
        lastStatus.lon = status.lon
        lastStatus.lonc = status.lonc
    }

    /**
     * In tap mode the text colour also changes from the blue prompt colour to grey once an address
     * or the failure text is shown.
     */
    private fun setAddress(address: String) {
        if (!useMapAddress) {
            tvLocationContent.text = address
            tvLocationContent.setTextColor(ColorUtils.getColor(R.color.color_666666))
        } else {
            tvLocationContent.text = address
        }
    }

    /**
     * 计算与目标点的距离（公里）
     */
    private fun distanceToTarget(latc: Double, lonc: Double): Double {
        // Location.distanceBetween writes metres into results[0], and dividing by 1000 gives
        // kilometres, e.g. 2500 m becomes 2.5; without setTargetLocation the target is 0.0, 0.0.
        val results = FloatArray(1)
        Location.distanceBetween(latc, lonc, targetLat, targetLon, results)
        return (results[0] / 1000).toDouble()
    }

    /**
     * Each onRst method sets the badge text, colour and background together, so the badge does not
     * keep the styling of the previous state.
     */
    private fun onRstStaticTime(time: String) {
        tvDeviceStatus.text = "${StringUtils.getString(R.string.still)}:$time"
        tvDeviceStatus.setTextColor(ColorUtils.getColor(R.color.color_3E75FF))
        tvDeviceStatus.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_blue_static_time_bg)
    }

    private fun onRstOffLine(time: String) {
        tvDeviceStatus.text =
            "${StringUtils.getString(R.string.offline)}: $time"
        tvDeviceStatus.setTextColor(ColorUtils.getColor(R.color.color_666666))
        tvDeviceStatus.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_gray_offline_time_bg)
    }

    private fun onRstIdling(time: String) {
        tvDeviceStatus.text =
            "${StringUtils.getString(R.string.idle_speed)}: $time"
        tvDeviceStatus.setTextColor(ColorUtils.getColor(R.color.color_FF852B))
        tvDeviceStatus.background = ResourceUtils.getDrawable(R.drawable.shape_idling_bg)
    }

    private fun onRstMoving(speed: String) {
        tvDeviceStatus.text =
            "${StringUtils.getString(R.string.title_speed)}$speed"
        tvDeviceStatus.setTextColor(ColorUtils.getColor(R.color.color_1AAD19))
        tvDeviceStatus.background = ResourceUtils.getDrawable(R.drawable.shape_rectangle_green_speed_bg)
    }

    private fun onRstOverSpeed(speed: String) {
        tvDeviceStatus.text = "${StringUtils.getString(R.string.speeding)}:$speed"
        tvDeviceStatus.setTextColor(ColorUtils.getColor(R.color.color_FF6648))
        tvDeviceStatus.background = ResourceUtils.getDrawable(R.drawable.shape_round_red_speed)
    }

    private fun setClickListener() {
        // mListener is read at click time, so it may be assigned after construction; while it is
        // null these clicks do nothing.
        llReplay.setOnClickListener { mListener?.onReplay() }
        llMore.setOnClickListener { mListener?.onMore() }
        llNavigation.setOnClickListener { mListener?.onNavigation() }
        llStreetView.setOnClickListener { mListener?.onStreetView() }
    }

    var mListener: OnDeviceInfoListener? = null

    interface OnDeviceInfoListener {
        fun onReplay()
        fun onMore()
        fun onNavigation()
        fun onStreetView()
    }

    /**
     * 重置机器状态
     */
    fun resetMachineStatus() {
        // Back to 0, so the next setDeviceStatus uses the device's own state code; unlike
        // setMachineRunStatus, this does not redraw the badge.
        machineRunStatus = 0
    }

    /**
     * 更新设备信息显示
     */
    fun bindStatus(status: Status?, machineType: Int) {
        // A null status returns early, leaving the previous display and the stored status
        // unchanged.
        status ?: return
        this.status = status

        // 绑定设备状态
        setDeviceStatus(status)

        // 绑定时间
        setTime(status.pointTime)

        // 绑定定位类型
        setPositionType(status)

        // 绑定距离
        setDistance(status)

        // In tap mode the address is not refreshed here; it changes only when the user taps the
        // address text.
        if (useMapAddress) {
            setAddress(status)
        }
    }

    /**
     * 设置目标位置（用于计算距离）
     * @param lat 目标位置纬度
     * @param lon 目标位置经度
     */
    fun setTargetLocation(lat: Double, lon: Double) {
        // Only stored; the distance row updates on the next bindStatus.
        targetLat = lat
        targetLon = lon
    }

    /**
     * 设置机器运行状态并刷新设备状态显示
     * @param runStatus 机器运行状态
     */
    fun setMachineRunStatus(runStatus: Int) {
        // Redraws only the badge from the last bound status; before any bindStatus, this just
        // stores the value.
        machineRunStatus = runStatus
        status?.let {
            setDeviceStatus(it)
        }
    }

    /**
     * 设置街景按钮显示/隐藏
     */
    fun setStreetViewVisibility(visibility: Int) {
        // Takes a View visibility constant such as VISIBLE or GONE.
        llStreetView.visibility = visibility
    }
}
