/*
 * A LinearLayout panel that shows one Device: its name, a colored status badge, the point time,
 * the address and a two-column grid of extra parameters. setInfoWindowData is the single entry
 * point. It clears the parsed fields, fills the text views, turns carStatus and its exData string
 * into display strings, keeps only the non-empty ones as MonitorCarInfoStatus items with fixed
 * codes 1 to 8, and hands them to CarDetailInfoAdapter. The address text is written from
 * ApiClient's callback rather than directly by setInfoWindowData. Permission flags are read once
 * at construction. Clicks are forwarded to mListener, and every touch on the panel is consumed.
 */
package com.valrevan.immediateposition.ui.widget.monitor

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.core.util.text.PermissionUtils
import com.valrevan.immediateposition.core.util.text.ParseUtils
import com.valrevan.immediateposition.core.util.text.PositioningText
import com.valrevan.immediateposition.data.constant.DeviceModelFeatures
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.car.Status
import com.valrevan.immediateposition.data.entity.monitor.MonitorCarInfoStatus
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.adapter.monitor.CarDetailInfoAdapter

/**
 * 设备信息弹出面板
 */
class MonitorDeviceInfoView(ctx: Context, attrs: AttributeSet) : LinearLayout(ctx, attrs) {

    private var currentDevice: Device? = null

    private var online = 0
    /**
     * Set only by setDeviceStatus on the path where status.status is used; true once any
     * colon-separated code equals 5.
     */
    private var isStaticState = false
    private var trackEnabled = false  //轨迹权限
    private var playbackEnabled = false  //轨迹回放权限
    /**
     * Read by updateAudioVisibility, where it and the model's feature flag must both hold for the
     * audio button to show.
     */
    private var remoteControlEnabled = false //远程控制权限

    // ============================= 1. 状态与事件 =============================

    /** 点击/操作事件（由外部注入） */
    interface OnDeviceActionListener {
        fun onDeviceAudio()
        fun onTrack()
        fun onReplay()
        fun onMore()
    }

    /**
     * Null until the host assigns it; every click handler uses a safe call, so clicks before then
     * do nothing.
     */
    var mListener: OnDeviceActionListener? = null

    // ============================= 2. View 引用 ===================================

    private val tvDeviceName: TextView by lazy { findViewById(R.id.tv_device_name) }
    /**
     * Like the other lazy lookups, this resolves on first access, so it must not be read before
     * init has inflated the layout.
     */
    private val tvDeviceStatus: TextView by lazy { findViewById(R.id.tv_device_status) }
    private val ivDeviceAudio: ImageView by lazy { findViewById(R.id.iv_device_audio) }
    private val tvTimeContent: TextView by lazy { findViewById(R.id.tv_time) }
    private val tvLocationContent: TextView by lazy { findViewById(R.id.tv_location) }
    private val rvDeviceStatus: RecyclerView by lazy { findViewById(R.id.rv_device_status) }
    private val mCarDetailInfoAdapter: CarDetailInfoAdapter by lazy { CarDetailInfoAdapter(context) }

    // ============================= 3. 成员变量 ===================================

    private val resources: Resources = context.resources

    private var placeholderText = ""

    /**
     * These strings are rebuilt for each device; an empty value means the matching grid item is
     * left out.
     */
    private var positionType = "" // 定位类型
    private var accState = "" // ACC状态
    private var powerText = ""
    private var voltageText = ""
    private var overVoltageText = ""
    private var temperatureText = ""
    private var resText = ""
    private var powerThrottleStatus = ""

    /**
     * The same list instance is cleared by resetState, refilled by setInfoWindowData and passed to
     * the adapter each time.
     */
    private val statusList = ArrayList<MonitorCarInfoStatus>()
    private var humidityText = ""

    // ============================= 4. 初始化 ===================================

    init {
        // Inflating into this panel must come first, because initStatusList and initClickListeners
        // look up views from this layout.
        LayoutInflater.from(context).inflate(R.layout.item_monitor_info_window, this)
        initStatusList()
        loadPermissions()
        initClickListeners()
    }

    // ============================= 5. 内部工具方法 =============================

    /** 加载权限 */
    private fun loadPermissions() {
        // Checked only here, from init, so a permission change after the panel is built is not
        // reflected.
        trackEnabled = PermissionUtils.hasPermission("device:monitor:track")
        playbackEnabled = PermissionUtils.hasPermission("device:monitor:playback")
        remoteControlEnabled = PermissionUtils.hasPermission("device:remote:control")
    }

    /** 初始化RecyclerView */
    private fun initStatusList() {
        rvDeviceStatus.isNestedScrollingEnabled = false
        // Two columns, so with items 1 and 2 both present they share the first row.
        rvDeviceStatus.layoutManager = GridLayoutManager(context, 2)
        rvDeviceStatus.adapter = mCarDetailInfoAdapter
    }

    /**
     * Clearing is required because setOtherParameter appends to temperatureText; without this the
     * readings from earlier devices would pile up.
     */
    private fun resetState() {
        statusList.clear()

        positionType = ""
        accState = ""
        powerText = ""
        voltageText = ""
        overVoltageText = ""
        temperatureText = ""
        resText = ""
        humidityText = ""
    }

    /** 初始化点击事件 */
    private fun initClickListeners() {
        // 音频
        ivDeviceAudio.setOnClickListener { mListener?.onDeviceAudio() }

        // 轨迹
        findViewById<LinearLayout>(R.id.ll_track).setOnClickListener { mListener?.onTrack() }

        // 回放
        findViewById<LinearLayout>(R.id.ll_replay).setOnClickListener { mListener?.onReplay() }

        // 更多
        findViewById<LinearLayout>(R.id.ll_more).setOnClickListener { mListener?.onMore() }
    }

    /**
     * Text, color and background are set together, and each branch of setDeviceStatus calls this
     * exactly once, so the badge never mixes styles of two states.
     */
    private fun applyStatusStyle(text: String, colorRes: Int, bgRes: Int) {
        tvDeviceStatus.text = text
        tvDeviceStatus.setTextColor(resources.getColor(colorRes))
        tvDeviceStatus.background = context.getDrawable(bgRes)
    }

    private fun refreshParameterList() {
        setDeviceParameter(statusList)
    }

    /**
     * 显示语音对讲按钮
     */
    private fun showDeviceAudio() {
        ivDeviceAudio.visibility = VISIBLE
    }

    private fun hideDeviceAudio() {
        ivDeviceAudio.visibility = GONE
    }

    /** 根据设备类型与权限更新语音按钮显示 */
    private fun updateAudioVisibility(device: Device) {
        // Example: a model with the feature, for a user who is not a test user and has remote
        // control permission, shows the button; lacking any one of these hides it.
        val audioSupported = DeviceModelFeatures.isFunction1Enabled(device.machineType) && !ApiClient.isTestUser()
        if (audioSupported && remoteControlEnabled) {
            showDeviceAudio()
        } else {
            hideDeviceAudio()
        }
    }

    private fun setAccState(device: Device) {
        // Built from the ACC status, online flag and accTime; an empty result leaves item 2 out of
        // the grid.
        accState = ParseUtils.stateAccDesc2(context,
            device.carStatus.accStatus,
            device.carStatus.online,
            device.carStatus.accTime)
    }

    /** 获取地址信息 */
    private fun setAddress(status: Status) {
        // run makes lat, lon, latc, lonc and carId refer to this Status; both callbacks route into
        // the String overload of setAddress.
        status.run {
            ApiClient.getAddress(lat, lon, latc, lonc, carId, 109,
                object : ApiClient.AddressCallback {
                    override fun onSuccess(address: String) = setAddress(address)
                    // On failure the location view shows the position_acquisition string instead
                    // of an address.
                    override fun onFail() = setAddress(context.getString(R.string.position_acquisition))
                })
        }
    }

    private fun setCarName(name: String) {
        tvDeviceName.text = name
    }

    private fun setDeviceParameter(list: List<MonitorCarInfoStatus>) {
        mCarDetailInfoAdapter.setData(list)
    }

    /**
     * 设置设备状态
     */
    private fun setDeviceStatus(device: Device) {
        val status = device.carStatus

        // Branches in order: not online (online != 1) gives the offline badge with time since
        // heartTime; speed 0 gives the static badge; speed of at least 120 gives the warning
        // badge; any other speed, such as 85, gives the moving badge.
        if (status.online != 1) {
            val offlineText = "${resources.getString(org.osmdroid.library.R.string.offline)}: " +
                    DateUtils.timeAgo(status.heartTime)
            applyStatusStyle(offlineText, R.color.textColorGray, R.drawable.shape_marker_offline)
            return
        }

        if (status.speed == 0) {
            var text = ""
            // With useExDataStatus set, a duration is shown only when status.status is null and
            // exData holds "st="; otherwise text stays empty and the badge shows only its static
            // style.
            if (PosApp.getInstance().useExDataStatus) {
                if (status.status == null) {
                    // status 为空时从 exData 的 st= 中解析状态时长
                    if (status.exData != null) {
                        if (status.exData.contains("st=")) {
                            // The part after "st=" holds the duration in seconds; with ";" present
                            // the field before it is used, so "300;x" gives 300, scaled by 1000 to
                            // 300000 before formatting.
                            val exDataSplit = status.exData.split("st=")
                            // If nothing follows "st=", index 1 is empty, neither branch runs and
                            // text stays empty.
                            if (!TextUtils.isEmpty(exDataSplit[1]) && !exDataSplit[1].contains(";")) {

                                text = resources.getString(R.string.status_time) +
                                        ":" + DateUtils.timeAgo(exDataSplit[1].toLong() *
                                        1000)

                            } else if (!TextUtils.isEmpty(exDataSplit[1]) && exDataSplit[1].contains(";")) {
                                val exData = exDataSplit[1].split(";".toRegex()).toTypedArray()
                                text = resources.getString(R.string.status_time)
                                    .toString() + ":" + DateUtils.timeAgo(exData[0]
                                    .toLong() * 1000)
                            }
                        }
                    }
                }
            } else {
                // status.status holds colon-separated codes; for "1:5:7" the loop stops at 5 and
                // shows time since staticTime.
                if (status.status != null && status.status.length > 0) {
                    val statusList = device.carStatus.status.split(":".toRegex()).toTypedArray()
                    isStaticState = false
                    for (s in statusList) {
                        if (!TextUtils.isEmpty(s) && s.toInt() == 5) {  // 状态码包含 5 时按静止处理
                            isStaticState = true
                            text = resources.getString(R.string.status_time)
                                .toString() + ":" + DateUtils.timeAgo(status.staticTime)
                            break
                        }
                    }
                    // No code 5 was found, so the same "st=" duration parsing as the exData path
                    // applies; splitting on the regex "st=" gives the same parts as the plain
                    // string split.
                    if (!isStaticState) {
                        if (status.exData != null && status.exData.length > 0 && status.exData.contains(
                                "st="
                            )
                        ) {
                            val exDataSplit = status.exData.split("st=".toRegex()).toTypedArray()
                            if (!TextUtils.isEmpty(exDataSplit[1]) && !exDataSplit[1].contains(";")) {

                                text = (resources.getString(R.string.status_time)
                                    .toString() + ":" + DateUtils.timeAgo(exDataSplit[1]
                                    .toLong() * 1000))

                            } else if (!TextUtils.isEmpty(exDataSplit[1]) && exDataSplit[1].contains(
                                    ";"
                                )
                            ) {
                                val exData = exDataSplit[1].split(";".toRegex()).toTypedArray()
                                text = (resources.getString(R.string.status_time)
                                    .toString() + ":" + DateUtils.timeAgo(exData[0]
                                    .toLong() * 1000))
                            }
                        }
                    }
                } else {
                    // An empty or null status string falls back to time since staticTime.
                    text =
                        resources.getString(R.string.status_time) + ":" + DateUtils.timeAgo(status.staticTime)
                }
            }
            // Every speed-0 path shares this gray static style, even when text is still empty.
            applyStatusStyle(text, R.color.textColorGray_6D, R.drawable.shape_marker_static)
        } else if (status.speed >= 120) {
            // 速度 >= 120：超速样式
            applyStatusStyle(
                resources.getString(R.string.speed) + DeviceAppUtils.formatSpeed(status.speed, true),
                R.color.textColorRedF62,
                R.drawable.shape_marker_warning)
        } else {
            // 正常行驶 (0 < speed < 120km/h)
            applyStatusStyle(
                resources.getString(R.string.speed) + DeviceAppUtils.formatSpeed(status.speed, true),
                R.color.textColorBlue_49,
                R.drawable.shape_marker_moving)
        }
    }

    /**
     * 解析扩展参数
     */
    private fun setOtherParameter(status: Status?) {
        // A null status leaves the parameter strings as resetState cleared them.
        if (status == null) {
            return
        }
        // Each value is looked up by key in exData; an empty result drops that grid item.
        powerText = PositioningText.getValueByKey(status.exData, "power")
        voltageText = PositioningText.getValueByKey(status.exData, "v")
        overVoltageText = PositioningText.getValueByKey(status.exData, "ov")
        resText = PositioningText.getValueByKey(status.exData, "res")
        humidityText = PositioningText.getValueByKey(status.exData, "humidity")
        val t = PositioningText.getValueByKey(status.exData, "t") // 温感1
        val t1 = PositioningText.getValueByKey(status.exData, "t1") // 温感2
        val t2 = PositioningText.getValueByKey(status.exData, "t2") // 温感3
        val t3 = PositioningText.getValueByKey(status.exData, "t3") // 温感4
        // The four readings are joined in the order t, t1, t2, t3 with no separator, so t=25 and
        // t2=30 give "25℃30℃".
        if (!TextUtils.isEmpty(t)) {
            temperatureText += (t + "℃")
        }
        if (!TextUtils.isEmpty(t1)) {
            temperatureText += (t1 + "℃")
        }
        if (!TextUtils.isEmpty(t2)) {
            temperatureText += (t2 + "℃")
        }
        if (!TextUtils.isEmpty(t3)) {
            temperatureText += (t3 + "℃")
        }
    }

    private fun setPositionType(status: Status) {
        //定位类型
        positionType = PositioningText.getPositioningName(context,
            status.pointType,
            status.pointTypeDes)
    }

    private fun setPowerThrottleStatus(device: Device) {
        powerThrottleStatus = ParseUtils.statePowerDesc(context, device.carStatus.status)
    }

    // ============================= 6. 数据绑定 =========================

    /** 主入口：外部只需调用此方法即可完成全部 UI 更新 */
    fun setInfoWindowData(device: Device) {
        // resetState runs before anything else so that no parsed value from the previous device
        // survives into this one.
        resetState()

        currentDevice = device
        val status = device.carStatus
        online = status.online

        // 设备名称
        val name = device.machineName
        setCarName(name)

        // 设备状态与参数
        setDeviceStatus(device)
        setTime(status.pointTime)
        setAddress(status)
        setPositionType(status)
        setAccState(device)
        // Must run before the list is built below, since it fills the power, voltage, temperature,
        // resistance and humidity strings.
        setOtherParameter(status)
        setPowerThrottleStatus(device)

        // Codes are fixed per kind (1 positioning type through 8 humidity) and items are added in
        // that order, so missing kinds leave gaps in the codes but not in the grid.
        if (positionType.isNotEmpty()) {
            statusList.add(MonitorCarInfoStatus(1, positionType))
        }
        if (accState.isNotEmpty()) {
            statusList.add(MonitorCarInfoStatus(2, accState))
        }
        if (powerText.isNotEmpty()) {
            statusList.add(MonitorCarInfoStatus(3, powerText))
        }
        if (voltageText.isNotEmpty()) {
            // The raw "v" value is shown through formatTwoDecimals, not as received.
            val realVoltage = DeviceAppUtils.formatTwoDecimals(voltageText)
            statusList.add(MonitorCarInfoStatus(4, realVoltage))
        }
        if (overVoltageText.isNotEmpty()) {
            statusList.add(MonitorCarInfoStatus(5, overVoltageText))
        }
        if (temperatureText.isNotEmpty()) {
            statusList.add(MonitorCarInfoStatus(6, temperatureText))
        }
        if (resText.isNotEmpty()) {
            statusList.add(MonitorCarInfoStatus(7, resText))
        }
        if (humidityText.isNotEmpty()) {
            statusList.add(MonitorCarInfoStatus(8, humidityText))
        }

        // Called only after every item has been added, so the adapter receives the complete list.
        refreshParameterList()

        // 语音对讲
        updateAudioVisibility(device)
    }

    // ============================= 7. 时间与地址显示 =========================

    /** 设置时间显示 */
    private fun setTime(time: Long) = setTime(DateUtils.formatLocalized(time))

    /**
     * Receives the localized string made by the Long overload from the point time.
     */
    private fun setTime(time: String) {
        tvTimeContent.text = time
    }

    /**
     * Also called from the ApiClient callbacks in setAddress(Status).
     */
    private fun setAddress(address: String) {
        tvLocationContent.text = address
    }

    // ============================= 8. 重写系统方法 ===========================

    /**
     * 消费触摸事件，防止事件穿透
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning true claims every touch that reaches the panel itself. Children with click
        // listeners handle their touches first, so their clicks still fire.
        return true
    }
}
