/*
 * Renders one monitored device's info card: name, run or online status, time, address, battery,
 * signal icon, oil flag and a two-column grid of sensor fields. setInfoWindowData is the entry
 * point: it cancels in-flight requests, stores the device, fills the fixed fields from carStatus,
 * then updateCustomInfo builds dictInfoList from the device's customInfoList, filtered and ordered
 * by the user's openSensor setting. Mileage and temperature/humidity values arrive later through
 * Retrofit callbacks, which check that the device is still current and the view is shown before
 * writing into dictInfoList and redrawing. pendingCarId holds the grid back while a humiture
 * request is outstanding, displayedCarId records whose grid is on screen, and envMap caches
 * humiture per carId.
 */
package com.valrevan.immediateposition.ui.widget.view.updownlayout

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.DictCache
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.core.util.text.PositioningText
import com.valrevan.immediateposition.data.constant.DeviceModelFeatures
import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.car.Status
import com.valrevan.immediateposition.data.entity.config.DictInfo
import com.valrevan.immediateposition.data.entity.monitor.HumitureInfo
import com.valrevan.immediateposition.data.entity.monitor.MileageResponseBean
import com.valrevan.immediateposition.databinding.LayoutMonitorCarInfoBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.monitor.SensorListActivity
import com.valrevan.immediateposition.ui.adapter.me.statistics.SpaceItemDecoration
import com.valrevan.immediateposition.ui.widget.FoldLayout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles clicks on its own hide and setting icons and on grid items. The init block calls
 * initViews, which touches the lazy binding first, so the layout is inflated into this view during
 * construction.
 */
class UpAndDownWrapperView @JvmOverloads constructor(
    val mContext: Context,
    private val attrs: AttributeSet
) : LinearLayout(mContext, attrs), View.OnClickListener, OnItemClickListener {
    /**
     * Uses the same placeholder text that the address lookup shows when it fails.
     */
    fun showPositionAcquiring() {
        setAddress(mContext.getString(R.string.position_acquisition))
    }

    val featureView: FeatureContainView
        get() = binding.featureView

    /**
     * attachToParent is true, so the inflated layout becomes a child of this LinearLayout; the
     * delegate is only lazy in form, since init forces it at once.
     */
    private val binding by lazy { LayoutMonitorCarInfoBinding.inflate(LayoutInflater.from(mContext), this, true) }
    private var statusAdapter: DeviceStatusAdapter? = null
    private var online = 0
    /**
     * The device being shown, which starts as an empty Device until the first setInfoWindowData.
     * Async callbacks compare its carId against the one they were started for, so they can drop
     * results for a device that is no longer shown.
     */
    private var device = Device()
    /**
     * Parsed from carStatus.exData by setOtherParameter. gmsSgLevel is only assigned when the key
     * is present, so resetState clearing it and power before each device is what lets a missing
     * key hide the signal icon and battery text.
     */
    private var power = ""
    private var chargingMode = 0
    private var terminalCharging = false
    private var gmsSgLevel = ""

    /**
     * carId whose sensor grid is currently visible, null while the grid is hidden.
     * updateCustomInfo uses it to keep an already shown grid for the same device visible while
     * humiture is fetched again.
     */
    private var displayedCarId: String? = null
    /**
     * carId with a humiture request still outstanding. While it equals the current device,
     * showStatusList will not show the grid; the humiture callbacks or clearStatusList release it.
     */
    private var pendingCarId: String? = null
    /**
     * Both maps are keyed by carId and hold the position (lat, lon) plus the mileage at the time
     * the response arrived; only the mileage callback writes them.
     */
    private val todayMileageMap = mutableMapOf<String, Triple<Double, Double, Float>>()
    private val totalMileageMap = mutableMapOf<String, Triple<Double, Double, Float>>()
    /**
     * carId to (temperature, humidity) strings from the last humiture response. updateCustomInfo
     * copies them into blank device fields, so a later call for the same device with cached
     * non-blank values skips the request.
     */
    private val envMap = mutableMapOf<String, Pair<String, String>>()
    /**
     * Each callback clears its field only if the field still holds that same call, so a finished
     * older call never drops the reference to a newer one.
     */
    private var mileageCall: Call<UResponse<MileageResponseBean>>? = null
    private var humitureCall: Call<UResponse<ArrayList<HumitureInfo>>>? = null
    /**
     * True only while attached with a visible window; kept up to date by the lifecycle overrides
     * below.
     */
    private var attached = false

    var mListener: HideWindowListener? = null

    private val dictInfoList = arrayListOf<DictInfo>()

    interface HideWindowListener {
        fun onHideWindow()
    }

    init {
        initViews()
    }

    /**
     * Two columns, no nested scrolling and no item animator, so diff updates redraw without change
     * animations; the decoration adds the spacing between items.
     */
    private fun initViews() {
        binding.ivHideWindow.setOnClickListener(this)
        statusAdapter = DeviceStatusAdapter()
        binding.rvDeviceStatus.isNestedScrollingEnabled = false
        binding.rvDeviceStatus.layoutManager = GridLayoutManager(mContext, 2)
        binding.rvDeviceStatus.adapter = statusAdapter
        (binding.rvDeviceStatus.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding.rvDeviceStatus.itemAnimator = null
        binding.rvDeviceStatus.addItemDecoration(SpaceItemDecoration(0, 0, 0, 6))
        binding.ivSetting.setOnClickListener(this)
        statusAdapter?.setOnItemClickListener(this)
    }

    /**
     * Only power and gmsSgLevel need clearing here; chargingMode and terminalCharging are
     * overwritten whenever setOtherParameter runs.
     */
    private fun resetState() {
        power = ""
        gmsSgLevel = ""
    }

    /**
     * colorRes -1 keeps the current text color. setDeviceStatus uses this to blank the text before
     * picking a new status.
     */
    private fun setStatusText(text: String, colorRes: Int) {
        binding.tvDeviceStatus.text = text
        if (colorRes != -1) {
            binding.tvDeviceStatus.setTextColor(ColorUtils.getColor(colorRes))
        }
    }

    /**
     * The adapter is given copies, which keeps its items apart from dictInfoList. In-place value
     * changes, such as those made by the mileage callback, then show up as content differences in
     * the diff.
     */
    private fun showStatusList() {
        // Wait while the humiture request for this device is still pending
        if (pendingCarId == device.carId || !isShownToUser()) return
        statusAdapter?.setDiffNewData(copyDictInfoList().toMutableList())
        binding.rvDeviceStatus.visibility = View.VISIBLE
        displayedCarId = device.carId
        // Battery text is refreshed here as well as in setInfoWindowData.
        updateElectricStatus(power, terminalCharging)
    }

    /**
     * Clears both the source list and the grid. pendingCarId is released only when it belongs to
     * the current device.
     */
    private fun clearStatusList() {
        dictInfoList.clear()
        statusAdapter?.setDiffNewData(arrayListOf())
        binding.rvDeviceStatus.visibility = View.GONE
        displayedCarId = null
        if (pendingCarId == device.carId) {
            pendingCarId = null
        }
    }

    /**
     * Locked items only show a tip. Otherwise the field name is shown as a toast and the click is
     * logged; items with a blank name do nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = statusAdapter?.getItem(position)
        if (item != null) {
            if (item.versionControl) {
                ToastUtils.showShort(R.string.version_control_tips)
                return
            }
            val fieldName = item.fieldName
            if (!StringUtils.isSpace(fieldName)) {
                ToastUtils.showShort(fieldName)
                EventTracker.trackClick("monitor_devicecard_sensors_fields")
            }
        }
    }

    /**
     * Levels "1" to "5" each select one of five icons. Any other non-blank value gets the same
     * icon as "1", and a blank level hides the icon.
     */
    private fun updateSignIcon() {
        if (StringUtils.isSpace(gmsSgLevel)) {
            binding.ivSign.visibility = View.GONE
        } else {
            binding.ivSign.visibility = View.VISIBLE
            when (gmsSgLevel) {
                "1" -> binding.ivSign.setImageResource(R.mipmap.icon_gps_sign_0)
                "2" -> binding.ivSign.setImageResource(R.mipmap.icon_gps_sign_1)
                "3" -> binding.ivSign.setImageResource(R.mipmap.icon_gps_sign_2)
                "4" -> binding.ivSign.setImageResource(R.mipmap.icon_gps_sign_3)
                "5" -> binding.ivSign.setImageResource(R.mipmap.icon_gps_sign_4)
                else -> binding.ivSign.setImageResource(R.mipmap.icon_gps_sign_0)
            }
        }
    }

    /**
     * The parameter shadows the field. chargingMode is forced to 0 unless the terminal is
     * charging; for example, power "80" with charging false calls setBattery(0, 80, false).
     */
    private fun updateElectricStatus(power: String, terminalChargingStatus: Boolean) {
        if (!StringUtils.isSpace(power)) {
            binding.tvElectricStatus.visibility = View.VISIBLE
            chargingMode = if (terminalChargingStatus) chargingMode else 0
            binding.tvElectricStatus.setBattery(chargingMode, power.toInt(), terminalChargingStatus)
        } else {
            binding.tvElectricStatus.visibility = View.GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Counts as attached only if the window is visible too; isShownToUser needs all three
        // conditions.
        attached = windowVisibility == VISIBLE
    }

    override fun onDetachedFromWindow() {
        attached = false
        cancelRequests()
        super.onDetachedFromWindow()
    }

    /**
     * Hiding the window cancels mileage and humiture requests, and becoming visible again does not
     * restart them. The next setInfoWindowData starts them again.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        attached = visibility == VISIBLE
        if (!attached) cancelRequests()
    }

    /**
     * Requires all three: attached to a window, the window visible, and this view itself VISIBLE;
     * the visibility of ancestor views is not checked.
     */
    private fun isShownToUser(): Boolean = isAttachedToWindow && attached && visibility == VISIBLE

    /**
     * Rows are matched by id, and a row is redrawn when DictInfo equality reports changed
     * contents.
     */
    private class DictInfoDiffCallback : DiffUtil.ItemCallback<DictInfo>() {
        override fun areContentsTheSame(oldItem: DictInfo, newItem: DictInfo): Boolean = oldItem == newItem
        override fun areItemsTheSame(oldItem: DictInfo, newItem: DictInfo): Boolean = oldItem.id == newItem.id
    }

    /**
     * Each row shows the value and loads its icon through Glide when an icon URL is set.
     * Version-locked rows show the lock and "--" instead of the value.
     */
    class DeviceStatusAdapter() : BaseQuickAdapter<DictInfo, BaseViewHolder>(R.layout.item_car_detail_info, null) {

        init {
            setDiffCallback(DictInfoDiffCallback())
        }

        override fun convert(helper: BaseViewHolder, item: DictInfo) {
            helper.setText(R.id.tv_info, item.value)
            val iv: ImageView = helper.getView(R.id.iv_type)
            if (!StringUtils.isSpace(item.iconUrl)) Glide.with(context).load(item.iconUrl).into(iv)
            if (item.versionControl) {
                helper.setGone(R.id.iv_lock, false)
                helper.setText(R.id.tv_info, "--")
            } else {
                helper.setGone(R.id.iv_lock, true)
            }
        }
    }

    /**
     * The setting icon opens SensorListActivity, passing the full dictionary list (with isChecked
     * set from the user's config) as JSON under "json" when it is non-empty, plus moduleType 2.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_hide_window -> {
                mListener?.onHideWindow()
            }

            R.id.iv_setting -> {
                val intent = Intent(mContext, SensorListActivity::class.java)
                val list = getDictInfoList()
                if (CollectionUtils.isNotEmpty(list)) {
                    intent.putExtra("json", GsonUtils.toJson(list))
                }
                intent.putExtra("moduleType", 2)
                mContext.startActivity(intent)
                EventTracker.trackClick("monitor_devicecard_sensors_set")
            }
        }
    }

    fun getOffsetY(): Int = binding.llContent.offsetY

    /**
     * Guard for async results: the carId must match the shown device and the view must be on
     * screen.
     */
    private fun isCurrentDevice(device: Device) = this.device.carId == device.carId && isShownToUser()

    /**
     * Drops items whose value is blank, except ids 27 and 29, whose values come from the
     * temperature and humidity fields, and 11, 12 and 47, whose values come from the mileage
     * request. For example, id 5 with value " " is skipped, while id 11 with a blank value is
     * kept.
     */
    private fun isSkippedItem(item: DictInfo): Boolean {
        return item.id != 27L && item.id != 29L && item.id != 11L && item.id != 12L && item.id != 47L && StringUtils.isSpace(item.value)
    }

    @SuppressLint("SetTextI18n")
    private fun setDeviceStatus(device: Device) {
        setStatusText("", -1)
        val status: Status = device.carStatus
        if (status.online == 1) {
            if (status.runStatus != 0) {
                updateRunStatus(device)
            } else {
                updateSpeedStatus(device)
            }
        } else {
            val pointTimeStr = DateUtils.timeAgo(status.heartTime)
            setStatusText(mContext.getString(R.string.offline) + ":" + pointTimeStr, R.color.color_666666)
        }
    }

    /**
     * When the status string contains "12", the flag is shown. Its text is set only for the
     * Chinese locale; otherwise it is set to empty but stays visible.
     */
    private fun setOilFlag(device: Device?) {
        if (device == null) return
        if (device.carStatus?.status?.contains("12") == true) {
            if (LanguageUtils.isChineseSelected()) binding.tvOilFlag.setText(R.string.oil_has_close) else binding.tvOilFlag.text = ""
            binding.tvOilFlag.visibility = VISIBLE
        } else {
            binding.tvOilFlag.visibility = GONE
        }
    }

    /**
     * A missing or non-numeric chargingMode becomes 0, and terminalCharging is true only for
     * exactly "1".
     */
    private fun setOtherParameter(status: Status?) {
        status?.run {
            chargingMode = PositioningText.getValueByKey(exData, "chargingMode")?.toIntOrNull() ?: 0
            power = PositioningText.getValueByKey(exData, "power")
            terminalCharging = PositioningText.getValueByKey(exData, "terminalChargingStatus") == "1"
            val gmsStr = PositioningText.getValueByKey(exData, "gmsSgLevel")
            if (!TextUtils.isEmpty(gmsStr)) {
                gmsSgLevel = gmsStr.toString()
            }
        }
    }

    /**
     * Cancelling first stops the previous device's callbacks from landing. The device is stored
     * before the fields are filled, so the address callback and later guards compare against the
     * new carId. setOtherParameter must run before the last three calls, which read what it
     * parsed; those calls run even when carStatus is null.
     */
    fun setInfoWindowData(device: Device) {
        cancelRequests()
        resetState()
        this.device = device
        device.carStatus?.run {
            this@UpAndDownWrapperView.online = this.online
            // 设置车辆名称
            setCarName(device.machineName)
            // 设置在线状态
            setDeviceStatus(device)
            // 设置时间
            setTime(pointTime)
            // 设置定位信息
            setAddress(this)
            // 设置其他信息
            setOtherParameter(this)
        }

        //  设置自定义附加信息
        updateCustomInfo(device)
        setOilFlag(device)
        updateSignIcon()
        updateElectricStatus(power, terminalCharging)
    }

    /**
     * Same as setInfoWindowData.
     */
    fun setData(device: Device) {
        setInfoWindowData(device)
    }

    /**
     * A blank or null plate hides the plate label.
     */
    fun setCarPlateNum(car_plate_num: String?) {
        if (StringUtils.isSpace(car_plate_num)) {
            binding.tvPlateNumber.visibility = View.GONE
        } else {
            binding.tvPlateNumber.visibility = View.VISIBLE
            binding.tvPlateNumber.text = car_plate_num
        }
    }

    private fun setCarName(carName: String?) {
        binding.tvDeviceName.text = carName
    }

    fun setAddress(address: String?) {
        binding.tvLocationContent.text = address
    }

    /**
     * If either the raw or the converted coordinate pair is exactly 0,0, the card shows "not
     * located"; for example, lat 0, lon 0, latc 30, lonc 120 counts as not located. The lookup is
     * not tracked by cancelRequests, so its callbacks check that the carId is unchanged instead.
     */
    private fun setAddress(status: Status) {
        if ((status.lat == 0.0 && status.lon == 0.0) || (status.latc == 0.0 && status.lonc == 0.0)) {
            setAddress(StringUtils.getString(R.string.not_located))
        } else {
            val requestCarId = device.carId
            ApiClient.getAddress(status.lat, status.lon, status.latc, status.lonc, status.carId, 109, object : ApiClient.GeoCallback {
                override fun onSuccess(address: String) {
                    if (device.carId != requestCarId) return
                    setAddress(address)
                }

                override fun onFail() {
                    if (device.carId != requestCarId) return
                    setAddress(mContext.getString(R.string.position_acquisition))
                }
            })
        }
    }

    private fun setTime(pointTime: Long) {
        binding.tvTimeContent.text = DateUtils.formatLocalized(pointTime)
    }

    /**
     * Used when the device is online with runStatus 0. A speed above 120 shows the speeding text
     * in red and any other positive speed shows the speed in green; for example, 130 is speeding
     * and 80 is normal. A speed of 0 shows the time stopped, which idle devices with an idleTime
     * replace with idle text.
     */
    private fun updateSpeedStatus(device: Device) {
        if (device.carStatus.isNoLocation()) {
            setStatusText(StringUtils.getString(R.string.not_located), R.color.color_FFB201)
        } else {
            val status = device.carStatus
            val speed = status.speed
            if (speed > 0) {
                setStatusText(if (speed > 120) StringUtils.getString(R.string.speeding) + ":" + DeviceAppUtils.formatStringWithUnit(speed.toString(), true) else StringUtils.getString(R.string.title_speed) + DeviceAppUtils.formatStringWithUnit(speed.toString(), true), if (speed > 120) R.color.color_FF6648 else R.color.color_1AAD19)
            } else {
                val staticTime = status.staticTime
                val timeDes = DateUtils.timeAgo(staticTime)
                setStatusText(mContext.getString(R.string.still) + " " + timeDes, R.color.color_3E75FF)

                if (DeviceAppUtils.isIdleDevice(device)) {
                    val idleTime = PositioningText.getValueByKey(device.carStatus!!.exData, "idleTime")
                    if (idleTime.length > 0) {
                        setStatusText(context.getString(R.string.idle_speed) + DateUtils.timeAgo(idleTime.toLong()), R.color.color_FF852B)
                    }
                }
            }
        }
    }

    /**
     * 1 is stopped, 2 moving, 3 speeding and 4 idle (only when idleTime is present). Any other
     * value keeps the blank text that setDeviceStatus set.
     */
    private fun updateRunStatus(device: Device) {
        val status = device.carStatus
        when (status.runStatus) {
            1 -> setStatusText(mContext.getString(R.string.still) + ":" + DateUtils.timeAgo(status.staticTime), R.color.color_3E75FF)
            2 -> setStatusText(StringUtils.getString(R.string.title_speed) + DeviceAppUtils.formatStringWithUnit(status.speed.toString(), true), R.color.color_1AAD19)

            3 -> setStatusText(StringUtils.getString(R.string.speeding) + ":" + DeviceAppUtils.formatStringWithUnit(status.speed.toString(), true), R.color.color_FF6648)
            4 -> {
                val idleTime = PositioningText.getValueByKey(status.exData, "idleTime")
                if (idleTime.length > 0) {
                    setStatusText(context.getString(R.string.idle_speed) + DateUtils.timeAgo(idleTime.toLong()), R.color.color_FF852B)
                }
            }
        }
    }

    /**
     * Sets isChecked on the dictionary items from the ids in openSensor. For example, "3;11;;x"
     * gives the tokens 3, 11 and x and the ids {3, 11}, since x does not parse. The list comes
     * back unmarked when there is no config or no tokens.
     */
    private fun getDictInfoList(): List<DictInfo> {
        val dictInfoList = DictCache.getDictList(2, 4)
        val userConfig = DictCache.getUserConfig(2)
        if (userConfig == null) return dictInfoList!!
        val openSensor = userConfig.openSensor ?: return dictInfoList!!
        // 使用分号分隔字符串
        val strings = openSensor.split(";".toRegex()).filter { it.isNotEmpty() }
        if (strings.isNullOrEmpty()) return dictInfoList!!

        val ids = strings.mapNotNull { it.toLongOrNull() }.toSet()

        dictInfoList!!.forEach { dictInfo ->
            dictInfo.isChecked = ids.any { it == dictInfo.id }
        }
        return dictInfoList
    }

    // 复制
    private fun copyDictInfoList(): List<DictInfo> {
        // Copies field by field; a DictInfo field not listed here will not reach the grid. The
        // result is read-only, so showStatusList wraps it in a mutable list.
        val dictInfos = ArrayList<DictInfo>()
        for (info: DictInfo in dictInfoList) {
            DictInfo().run {
                id = info.id
                fieldName = info.fieldName
                fieldDesc = info.fieldDesc
                valueExample = info.valueExample
                iconUrl = info.iconUrl
                value = info.value
                isChecked = info.isChecked
                title = info.title
                subTitle = info.subTitle
                bottomContent = info.bottomContent
                sensor = info.sensor
                openSensor = info.openSensor
                versionControl = info.versionControl
                dictInfos.add(this)
            }
        }
        return dictInfos.toList()
    }

    fun setOnMovingListener(listener: FoldLayout.OnMovingListener) {
        binding.llContent.setOnMovingListener(listener)
    }

    fun resetFeature() {
        binding.featureView.scrollToEnd()
    }

    fun expand() {
        binding.llContent.expand()
    }

    fun setUpAndDownArrow(isUp: Boolean) {
        // Does nothing when no child with that id exists.
        findViewById<UpAndDownView>(R.id.lay_updown)?.setUpAndDownArrow(isUp)
    }

    /**
     * Address lookups are not included; they guard themselves by carId.
     */
    private fun cancelRequests() {
        mileageCall?.cancel()
        mileageCall = null
        humitureCall?.cancel()
        humitureCall = null
    }

    /**
     * Every exit path before the async requests clears the grid: no device, no custom info, no
     * user config, a blank openSensor, no parseable ids, or no matching items.
     */
    private fun updateCustomInfo(device: Device?) {
        if (device == null) {
            clearStatusList()
            return
        }
        if (CollectionUtils.isEmpty(device.customInfoList)) {
            clearStatusList()
            return
        }
        val customInfoList: List<DictInfo>? = device.customInfoList
        val userConfig: DictInfo? = DictCache.getUserConfig(2)
        if (userConfig == null) {
            clearStatusList()
            return
        }
        // 如果为null 直接返回
        val openSensor = userConfig.openSensor ?: ""
        if (StringUtils.isSpace(openSensor)) {
            clearStatusList()
            return
        } // 配了传感器
        // 使用分号分隔字符串
        val tokens = openSensor.split(";".toRegex()).filter { it.isNotEmpty() }
        if (tokens.isNullOrEmpty()) {
            clearStatusList()
            return
        }
        // A repeated id keeps its last position; for example, "11;5;11" gives 11 index 2, so 5
        // sorts before 11.
        val selectedIds = LinkedHashSet<Long>()
        val indexById = LinkedHashMap<Long, Int>()
        tokens.forEachIndexed { index, token ->
            val id = token.toLongOrNull()
            if (id != null) {
                selectedIds.add(id)
                indexById[id] = index
            }
        }
        if (selectedIds.isEmpty()) {
            clearStatusList()
            return
        }
        // For example, openSensor "29;11;5" with custom ids 5, 11, 29 and 40 keeps 5, 11 and 29
        // and orders them 29, 11, 5.
        val filteredList = customInfoList!!.filter { selectedIds.contains(it.id) }
        val sortedList = filteredList.sortedWith(OrderComparator(indexById))
        if (sortedList.isEmpty()) {
            clearStatusList()
            return
        }
        val carId = device.carId
        val humiture = envMap[carId]
        // Fills blank device temperature and humidity from the per-car cache before deciding
        // whether to fetch.
        if (StringUtils.isSpace(device.subTemperature) && humiture != null) {
            device.subTemperature = humiture.first
        }
        if (StringUtils.isSpace(device.subHumidity) && humiture != null) {
            device.subHumidity = humiture.second
        }
        // When this is false, items 27 and 29 are always left out.
        val supportInfo = DeviceModelFeatures.isFunction39Or62Enabled(device.machineType)
        val matchedValueList = ArrayList<DictInfo>()
        // Items from device.customInfoList are changed in place: their icon and name are replaced
        // from the matching type-1 dictionary entry, and can become null.
        sortedList.forEach { item: DictInfo ->
            if (isSkippedItem(item)) return@forEach
            val dictInfo = DictCache.getDictInfoById(1, item.id)
            item.iconUrl = dictInfo?.iconUrl
            item.fieldName = dictInfo?.fieldName
            when (item.id) {
                27L -> {
                    if (!supportInfo || StringUtils.isSpace(device.subTemperature)) return@forEach
                    item.value = device.subTemperature
                }
                29L -> {
                    if (!supportInfo || StringUtils.isSpace(device.subHumidity)) return@forEach
                    item.value = device.subHumidity
                }
                // Mileage items show "0" until requestMileage writes the real values.
                11L, 12L, 47L -> {
                    if (StringUtils.isSpace(item.value)) item.value = "0"
                }
            }
            matchedValueList.add(item)
        }

        dictInfoList.clear()
        dictInfoList.addAll(matchedValueList)

        // At most one mileage request, however many of ids 11, 12 and 47 are selected.
        for (entry: DictInfo in sortedList) {
            if (entry.id == 11L || entry.id == 12L || entry.id == 47L) {
                requestMileage(device)
                break
            }
        }

        // The first temperature or humidity item decides. A fetch happens only when the model
        // supports it and both values are still blank after the cache fill.
        for (entry: DictInfo in sortedList) {
            if (entry.id == 27L || entry.id == 29L) {
                if (supportInfo && StringUtils.isSpace(device.subTemperature) && StringUtils.isSpace(device.subHumidity)) {
                    // The return skips showStatusList. A grid that shows another device, or
                    // nothing, is hidden, while the same device's grid stays up until humiture
                    // arrives.
                    pendingCarId = carId
                    requestHumiture(device)
                    if (displayedCarId != carId) {
                        statusAdapter?.setDiffNewData(arrayListOf())
                        binding.rvDeviceStatus.visibility = View.GONE
                        displayedCarId = null
                    }
                    return
                }
                break
            }
        }
        pendingCarId = null
        if (dictInfoList.isEmpty()) {
            clearStatusList()
            return
        }
        showStatusList()
    }

    /**
     * Sorts by position in openSensor, and ids missing from the map go last. sortedWith is stable,
     * so items with equal keys keep their order.
     */
    private class OrderComparator(private val indexById: Map<Long, Int>) : Comparator<DictInfo> {
        override fun compare(o1: DictInfo, o2: DictInfo): Int {
            val i1 = indexById[o1.id] ?: Int.MAX_VALUE
            val i2 = indexById[o2.id] ?: Int.MAX_VALUE
            return compareValues(i1, i2)
        }
    }

    /**
     * The response is ignored when it was cancelled, when the device changed or the view is
     * hidden, or when data is null. Values are written into dictInfoList by id; for example,
     * todayMileages 12.5 becomes "12.5", and a null runtime becomes "0.0". While a humiture
     * request is pending for this device, the values are stored but stay hidden.
     */
    private fun requestMileage(device: Device) {
        mileageCall?.cancel()
        mileageCall = ApiClient.getApiService().getTodayAndTotalMileages(device.carId!!.toLong()).also { call ->
            call.enqueue(object : Callback<UResponse<MileageResponseBean>> {
                override fun onResponse(call: Call<UResponse<MileageResponseBean>>?, response: Response<UResponse<MileageResponseBean>>?) {
                    if (mileageCall == call) mileageCall = null
                    if (call?.isCanceled == true) return
                    if (!isCurrentDevice(device) || response?.body()?.data == null) return
                    val todayMileages: Float = response.body()?.data?.todayMileages ?: 0F
                    val totalMileages: Float = response.body()?.data?.totalMileages ?: 0F
                    val totalRuntimes: Float? = response.body()?.data?.totalRuntimes
                    val carStatus = device.carStatus
                    if (carStatus != null) {
                        todayMileageMap[device.carId] = Triple(carStatus.lat, carStatus.lon, todayMileages)
                        totalMileageMap[device.carId] = Triple(carStatus.lat, carStatus.lon, totalMileages)
                    }
                    dictInfoList.forEach {
                        when (it.id) {
                            11L -> it.value = todayMileages.toString()
                            12L -> it.value = totalMileages.toString()
                            47L -> it.value = (totalRuntimes ?: 0F).toString()
                        }
                    }
                    showStatusList()
                }

                override fun onFailure(call: Call<UResponse<MileageResponseBean>>?, t: Throwable?) {
                    // On failure the "0" placeholders stay in place.
                    if (mileageCall == call) mileageCall = null
                }
            })
        }
    }

    /**
     * Joins every reading with spaces; for example, readings (21.5, 60) and (22.0, 55) give "21.5
     * 22.0" and "60 55". The result is also cached in envMap.
     */
    private fun requestHumiture(device: Device) {
        humitureCall?.cancel()
        // 请求温湿度的
        humitureCall = ApiClient.getApiService().getHumitureInfo(device.carId).also { call ->
            call.enqueue(object : Callback<UResponse<ArrayList<HumitureInfo>>> {
                override fun onResponse(call: Call<UResponse<ArrayList<HumitureInfo>>>?, response: Response<UResponse<ArrayList<HumitureInfo>>>?) {
                    if (humitureCall == call) humitureCall = null
                    if (call?.isCanceled == true) return
                    if (!isCurrentDevice(device) || (response?.body() == null || response.body()?.data == null)) return
                    val humitureInfos = response.body()?.data
                    val stringBuilderTem = StringBuilder()
                    val stringBuilderHum = StringBuilder()
                    if (CollectionUtils.isNotEmpty(humitureInfos)) {
                        humitureInfos?.forEach {
                            stringBuilderTem.append(it.subTemperature + " ")
                            stringBuilderHum.append(it.subHumidity + " ")
                        }
                    }
                    val subTemperature = stringBuilderTem.toString().trim()
                    val subHumidity = stringBuilderHum.toString().trim()
                    device.subTemperature = subTemperature
                    device.subHumidity = subHumidity
                    envMap[device.carId] = Pair(device.subTemperature, device.subHumidity)
                    // Both values are blank, so items 27 and 29 were already dropped and the
                    // existing list is shown as it is.
                    if (StringUtils.isSpace(device.subTemperature) && StringUtils.isSpace(device.subHumidity)) {
                        pendingCarId = null
                        if (dictInfoList.isEmpty()) clearStatusList() else showStatusList()
                        return
                    }
                    pendingCarId = null
                    // Runs the build again with the values now filled, so items 27 and 29 are
                    // included and humiture is not requested again; if mileage items are selected,
                    // this also starts a new mileage request.
                    updateCustomInfo(device)
                }

                // Releases the pending hold and shows whatever the list has, unless the call was
                // cancelled or the device has changed.
                override fun onFailure(call: Call<UResponse<ArrayList<HumitureInfo>>>?, t: Throwable?) {
                    if (humitureCall == call) humitureCall = null
                    if (call?.isCanceled == true) return
                    if (!isCurrentDevice(device)) return
                    pendingCarId = null
                    if (dictInfoList.isEmpty()) clearStatusList() else showStatusList()
                }
            })
        }
    }
}
