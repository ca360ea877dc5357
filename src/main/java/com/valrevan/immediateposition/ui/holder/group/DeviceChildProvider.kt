/*
 * Binds one device row of a grouped tree list: title, status text, vehicle icon, version badge,
 * sub-title, a list of sensor and custom info items, and a bottom line. convert unwraps a TreeNode
 * holding a DeviceDetailNode and calls bindItem. bindItem either shows the inactivated state or
 * runs updateStatusText and then bindSecondaryViews. Which device field fills the title, sub-title
 * and bottom line, and which info items appear and in what order, come from the config returned by
 * DictCache.getUserConfig(1). Address, mileage and humiture are fetched asynchronously and cached
 * per carId together with the lat/lon they were fetched at. Views are tagged with carId so that
 * callbacks arriving after the row was recycled for another car are dropped, and the mileage
 * request chains into the humiture request before bindCustomInfoList draws the list.
 */
package com.valrevan.immediateposition.ui.holder.group

import com.valrevan.immediateposition.ui.holder.group.DeviceDetailNode as GroupItemDetailNode
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.makeramen.roundedimageview.RoundedImageView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.DeviceModelNames
import com.valrevan.immediateposition.core.util.DictCache
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.env.StringTextUtils
import com.valrevan.immediateposition.core.util.map.CarIconUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.core.util.text.PositioningText
import com.valrevan.immediateposition.data.constant.DeviceModelFeatures
import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.car.Status
import com.valrevan.immediateposition.data.entity.config.DictInfo
import com.valrevan.immediateposition.data.entity.monitor.HumitureInfo
import com.valrevan.immediateposition.data.entity.monitor.MileageResponseBean
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.activity.monitor.track.MoreDeviceInfoActivity
import com.valrevan.immediateposition.ui.widget.CustomInfoView
import com.valrevan.immediateposition.ui.widget.pop.BaseVersionXpopup
import com.valrevan.immediateposition.ui.widget.pop.FeaturePopup
import com.valrevan.immediateposition.ui.widget.tree.TreeNode
import kotlin.math.abs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeviceChildProvider : BaseNodeProvider() {

    /**
     * Per carId, holds the status lat, the status lon and the resolved address. showAddress reuses
     * the address only when the device's current lat and lon exactly equal the stored pair; latc
     * and lonc are not compared.
     */
    private val addressCache = mutableMapOf<String, Triple<Double, Double, String>>()
    /**
     * These three maps are written together in loadMileage, each holding lat, lon and one value.
     * refreshCustomInfo checks the position only against todayMileagesCache and reads the other
     * two maps with a 0f default.
     */
    private val todayMileagesCache = mutableMapOf<String, Triple<Double, Double, Float>>()
    private val totalMileagesCache = mutableMapOf<String, Triple<Double, Double, Float>>()
    private val totalRuntimesCache = mutableMapOf<String, Triple<Double, Double, Float>>()

    @SuppressLint("SetTextI18n")
    private fun updateStatusText(holder: BaseViewHolder, device: Device) {
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        // Clears any end icon a recycled holder kept from the row it showed before; only the
        // offline cut-oil case adds one back.
        setStatusIcon(null, tvStatus)

        when {
            // The expiry branch hides the divider, sub-title, info list and bottom text.
            // bindSecondaryViews skips binding them for the same three states, so they stay
            // hidden.
            device.serviceState == 1 || device.serviceState == 2 || device.serviceState == 3 -> {
                // 设备到期
                holder.setGone(com.youth.banner.R.id.line1, true)
                holder.setGone(R.id.sub_title, true)
                holder.setGone(R.id.custom_view, true)
                holder.setGone(R.id.tv_bottom, true)
                tvStatus.setTextColor(ColorUtils.getColor(R.color.color_FF656F))
                cachedExpireDays = device.expireDay
                // An expireDay of -1 falls back to the day span between serviceTime (parsed as
                // yyyy-MM-dd) and now, with the unit 86400000 ms being one day. abs makes past and
                // future dates both positive, so a date two days ago and one two days ahead both
                // give 2.
                if (cachedExpireDays == -1) {
                    cachedExpireDays = abs(
                        TimeUtils.getTimeSpanByNow(
                            device.serviceTime,
                            TimeUtils.getSafeDateFormat("yyyy-MM-dd"),
                            86400000
                        ).toInt()
                    )
                }
                // This overrides the color set above: state 3 gets yellow and states 1 and 2 stay
                // red.
                tvStatus.setTextColor(if (device.serviceState == 3) ColorUtils.getColor(R.color.color_FFB201) else ColorUtils.getColor(R.color.color_FF656F))
                // Outside the Chinese region, the row shows only the day count and an icon, then
                // returns before the localized sentences below.
                if (!LanguageUtils.isChineseRegionSelected()) {
                    tvStatus.setText("$cachedExpireDays${StringUtils.getString(R.string.days)}")
                    val drawable = ResourceUtils.getDrawable(if (device.serviceState == 3) R.drawable.svg_due_expire else R.drawable.svg_expire)
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        tvStatus.setCompoundDrawables(null, null, drawable, null)
                    } else {
                        tvStatus.setCompoundDrawables(null, null, null, null)
                    }
                    return
                }
                // In the Chinese region, the expired sentence is set first. For state 3 it is
                // replaced by the due-today text when the count is 0, or by the quick-expiration
                // sentence with the day count otherwise.
                tvStatus.setText(
                    StringUtils.getString(
                        R.string.expired_reminder_content,
                        cachedExpireDays
                    )
                )
                if (device.serviceState == 3) {
                    if (cachedExpireDays == 0) {
                        tvStatus.setText(StringUtils.getString(R.string.due_today))
                    } else {
                        tvStatus.setText(
                            StringUtils.getString(
                                R.string.quick_expiration_reminder_content,
                                cachedExpireDays
                            )
                        )
                    }
                }
                return
            }
            // Offline shows the time since heartTime, prefixed with the offline label in the
            // Chinese region. A status string containing "12" replaces this with the oil-closed
            // text in red (Chinese region) or the cut-oil icon, which setStatusIcon shows with the
            // text cleared.
            device.carStatus.online != 1 -> {
                val simpleTime = DateUtils.timeAgo(device.carStatus.heartTime)
                val showTime =
                    if (LanguageUtils.isChineseRegionSelected()) "${StringUtils.getString(R.string.offline)} $simpleTime" else simpleTime
                tvStatus.setTextColor(ColorUtils.getColor(R.color.color_AAAAB1))
                tvStatus.text = showTime
                if (device.carStatus.status != null && device.carStatus.status.contains("12")) {
                    if (LanguageUtils.isChineseRegionSelected()) {
                        tvStatus.setText(StringUtils.getString(R.string.oil_has_close))
                        tvStatus.setTextColor(ColorUtils.getColor(R.color.color_FD736E))
                        return
                    }
                    val icon: Drawable? = ResourceUtils.getDrawable(R.drawable.svg_cut_oil)
                    setStatusIcon(icon, tvStatus)
                    return
                }
            }
            // This must stay ahead of the plain runStatus == 0 branch, or unlocated devices would
            // show speed or static time instead.
            device.carStatus.runStatus == 0 && device.carStatus.isNoLocation -> {
                tvStatus.setTextColor(ColorUtils.getColor(R.color.color_FFB201))
                tvStatus.text = StringUtils.getString(R.string.not_located)
            }
            device.carStatus.runStatus == 0 -> {
                // With a speed above zero, the row shows the formatted speed: green up to 120 and
                // red above it, so 121 turns red. With a speed of 0, it shows the time since
                // staticTime.
                if (device.carStatus.speed > 0) {
                    tvStatus.setTextColor(
                        ColorUtils.getColor(
                            if (device.carStatus.speed <= 120) R.color.color_04D1A1 else R.color.color_FF6648
                        )
                    )
                    val format: String = DeviceAppUtils.formatIntDistanceWithUnit(
                        device.carStatus.speed,
                        true
                    )
                    tvStatus.text =
                        if (LanguageUtils.isChineseRegionSelected()) "${StringUtils.getString(R.string.motion)} $format" else format
                } else {
                    tvStatus.setTextColor(ColorUtils.getColor(R.color.color_406CFF))
                    val formatStatic: String = DateUtils.timeAgo(device.carStatus.staticTime)
                    tvStatus.text =
                        if (LanguageUtils.isChineseRegionSelected()) "${StringUtils.getString(R.string.still)} $formatStatic" else formatStatic
                    // For idle devices, the color becomes yellow, and the static text is replaced
                    // only when exData carries an idleTime value; otherwise the static text stays,
                    // in yellow.
                    if (DeviceAppUtils.isIdleDevice(device)) {
                        tvStatus.setTextColor(ColorUtils.getColor(R.color.color_FFB201))
                        val idleTime = PositioningText.getValueByKey(
                            device.carStatus.exData,
                            "idleTime"
                        )
                        if (!StringTextUtils.isEmpty(idleTime)) {
                            val formatIdle: String = DateUtils.timeAgo(idleTime!!.toLong())
                            tvStatus.text =
                                if (LanguageUtils.isChineseRegionSelected()) "${StringUtils.getString(R.string.idle_speed)} $formatIdle" else formatIdle
                        }
                    }
                }
            }
            // Both states show the formatted speed; only the color differs, green for 2 and red
            // for 3.
            device.carStatus.runStatus == 2 || device.carStatus.runStatus == 3 -> {
                tvStatus.setTextColor(
                    ColorUtils.getColor(
                        if (device.carStatus.runStatus == 2)
                            R.color.color_04D1A1
                        else
                            R.color.color_FF6648
                    )
                )
                val format: String = DeviceAppUtils.formatIntDistanceWithUnit(
                    device.carStatus.speed,
                    true
                )
                tvStatus.text =
                    if (LanguageUtils.isChineseRegionSelected()) "${StringUtils.getString(R.string.motion)} $format" else format
            }
            // The text is set only when exData carries idleTime; without it, only the color
            // changes.
            device.carStatus.runStatus == 4 -> {
                tvStatus.setTextColor(ColorUtils.getColor(R.color.color_FFB201))
                val idleTime1 = PositioningText.getValueByKey(
                    device.carStatus.exData,
                    "idleTime"
                )
                if (!StringTextUtils.isEmpty(idleTime1)) {
                    val formatIdle: String = DateUtils.timeAgo(idleTime1!!.toLong())
                    tvStatus.text =
                        if (LanguageUtils.isChineseRegionSelected()) "${StringUtils.getString(R.string.idle_speed)} $formatIdle" else formatIdle
                }
            }
            else -> {
                tvStatus.setTextColor(ColorUtils.getColor(R.color.color_406CFF))
                val formatStatic: String = DateUtils.timeAgo(device.carStatus.staticTime)
                tvStatus.text =
                    if (LanguageUtils.isChineseRegionSelected()) "${StringUtils.getString(R.string.still)} $formatStatic" else formatStatic
            }
        }
    }

    /**
     * A non-null device goes to FeaturePopup when serviceState is not 1 and active is not 0.
     * Otherwise it opens MoreDeviceInfoActivity for its carId.
     */
    private fun openDetail(device: Device?, carName: String) {
        if (device == null) return
        if (1 != device.serviceState && device.active != 0) {
            XPopup.Builder(context).asCustom(FeaturePopup(context, device, carName)).show()
        } else {
            MoreDeviceInfoActivity.startActivity(context, device.carId)
        }
    }

    /**
     * Returns "-" when there is no carStatus; otherwise the wireless flag picks the wireless or
     * wired string.
     */
    private fun getConnectionType(device: Device): String {
        val localConnectionState = device.carStatus ?: return "-"
        if (localConnectionState.wireless) {
            return StringUtils.getString(R.string.wireless)
        }
        return StringUtils.getString(R.string.wired)
    }

    // ==================== 数据加载方法 ====================

    private fun fetchHumiture(customView: CustomInfoView, device: Device) {
        // Fetches humiture readings for the car and joins each entry's subTemperature and
        // subHumidity into strings with a trailing space after each. For example, two entries with
        // 21.5 and 22.0 give "21.5 22.0 ". An empty list leaves both as "", which
        // bindCustomInfoList then skips.
        ApiClient.getApiService().getHumitureInfo(device.carId)
            .enqueue(object : Callback<UResponse<ArrayList<HumitureInfo>?>?> {
                override fun onFailure(call: Call<UResponse<ArrayList<HumitureInfo>?>?>, t: Throwable) {
                    // Failure still redraws the list from whatever values the device already
                    // holds, unless the view now shows another car.
                    if (!isBoundToDevice(customView, device)) return
                    bindCustomInfoList(device, customView)
                }

                @SuppressLint("SetTextI18n")
                override fun onResponse(call: Call<UResponse<ArrayList<HumitureInfo>?>?>?, response: Response<UResponse<ArrayList<HumitureInfo>?>?>) {
                    // The callback is dropped when the view was rebound to a different carId while
                    // the request was in flight.
                    if (!isBoundToDevice(customView, device)) return
                    if (DeviceAppUtils.hasResponseData(response)) {
                        val list: ArrayList<HumitureInfo>? = response.body()?.data
                        val stringBuilder = StringBuilder()
                        var tempStr: String? = ""
                        if (CollectionUtils.isNotEmpty(list)) {
                            list?.forEach { pt: HumitureInfo ->
                                stringBuilder.append(pt.subTemperature + " ")
                            }
                            tempStr = stringBuilder.toString()
                        }
                        val stringBuilder2 = StringBuilder()
                        var humStr: String? = ""
                        if (CollectionUtils.isNotEmpty(list)) {
                            list?.forEach { pt: HumitureInfo ->
                                stringBuilder2.append(pt.subHumidity + " ")
                            }
                            humStr = stringBuilder2.toString()
                        }
                        // The results are stored on the device object, which is where
                        // bindCustomInfoList reads ids 27 and 29 from.
                        device.subTemperature = tempStr
                        device.subHumidity = humStr
                        bindCustomInfoList(device, customView)
                    } else {
                        // Without response data, the device keeps its previous humiture strings,
                        // and the list is drawn with them.
                        bindCustomInfoList(device, customView)
                    }
                }
            })
    }

    /**
     * Resolves the device's address and writes it to both status.address and the text view. The
     * view is written only if its tag still equals carId, while status.address is updated
     * regardless. Coordinates of exactly zero on all four fields short-circuit to the no-data text
     * without a request.
     */
    private fun loadAddress(textView: TextView, status: Status, device: Device) {
        if (status.lat == 0.0 && status.lon == 0.0 && status.latc == 0.0 && status.lonc == 0.0) {
            status.address = StringUtils.getString(R.string.no_data)
            textView.text = StringUtils.getString(R.string.no_data)
            return
        }
        
        ApiClient.getAddress(
            status.lat, status.lon, status.latc, status.lonc, status.carId, 106,
            object : ApiClient.GeoCallback {
                override fun onSuccess(address: String) {
                    // 缓存地址
                    addressCache[device.carId] = Triple(status.lat, status.lon, address)
                    status.address = address
                    if (textView.tag != device.carId) return
                    textView.text = address
                }

                override fun onFail() {
                    status.address = StringUtils.getString(R.string.no_data)
                    if (textView.tag != device.carId) return
                    textView.text = StringUtils.getString(R.string.no_data)
                }
            }
        )
    }

    /**
     * Loads today's mileage, total mileage and total runtime for the car. It then either continues
     * to fetchHumiture or binds the list directly, so exactly one of those runs per response.
     */
    private fun loadMileage(customView: CustomInfoView, device: Device, needHumiture: Boolean) {
        ApiClient.getApiService().getTodayAndTotalMileages(device.carId.toLong())
            .enqueue(object : Callback<UResponse<MileageResponseBean?>?> {

                override fun onFailure(call: Call<UResponse<MileageResponseBean?>?>, t: Throwable) {
                    if (!isBoundToDevice(customView, device)) return

                    // 失败时设置默认值
                    device.todayMileages = 0f
                    device.totalMileages = 0f
                    if (needHumiture) {
                        // 继续加载湿度信息
                        fetchHumiture(customView, device)
                    } else {
                        // 不需要湿度，直接绑定当前列表
                        bindCustomInfoList(device, customView)
                    }
                }

                override fun onResponse(call: Call<UResponse<MileageResponseBean?>?>, response: Response<UResponse<MileageResponseBean?>?>) {
                    if (!isBoundToDevice(customView, device)) return

                    if (DeviceAppUtils.hasResponseData(response)) {
                        // Missing fields in a successful body default to 0f.
                        device.todayMileages = response.body()?.data?.todayMileages ?: 0f
                        device.totalMileages = response.body()?.data?.totalMileages ?: 0f
                        device.totalRuntimes = response.body()?.data?.totalRuntimes ?: 0f
                        
                        // 缓存里程数据
                        val currentStatus = device.carStatus
                        // The values are cached only when carStatus exists, because the cache
                        // entry needs its lat/lon to be validated later.
                        if (currentStatus != null) {
                            todayMileagesCache[device.carId] = Triple(currentStatus.lat, currentStatus.lon, device.todayMileages)
                            totalMileagesCache[device.carId] = Triple(currentStatus.lat, currentStatus.lon, device.totalMileages)
                            totalRuntimesCache[device.carId] = Triple(currentStatus.lat, currentStatus.lon, device.totalRuntimes)
                        }
                        
                        if (needHumiture) {
                            fetchHumiture(customView, device)
                        } else {
                            bindCustomInfoList(device, customView)
                        }
                    } else {
                        // 无数据时，设置默认值
                        device.todayMileages = 0f
                        device.totalMileages = 0f
                        device.totalRuntimes = 0f
                        if (needHumiture) {
                            fetchHumiture(customView, device)
                        } else {
                            bindCustomInfoList(device, customView)
                        }
                    }
                }
            })
    }
    
    /**
     * Uses the cached address only when lat and lon are exactly equal to those stored. Any
     * movement, however small, triggers a new geocode through loadAddress.
     */
    private fun showAddress(device: Device, textView: TextView) {
        // 检查缓存中是否已有地址
        val cached = addressCache[device.carId]
        if (cached != null && cached.first == device.carStatus.lat && cached.second == device.carStatus.lon) {
            // 位置未变化，用缓存
            textView.text = cached.third
        } else {
            loadAddress(textView, device.carStatus, device)
        }
    }

    // ==================== 绑定方法 ====================

    private fun bindBottomText(device: Device?, bottomText: TextView?) {
        // Chooses the bottom line's content from the config's bottomContent code: 1 hides the
        // line, 2 shows machineName, 3 imei, 4 carNO, 5 model name, 6 connection type, 7 simNO, 8
        // iccid, 10 coordinates, and any other code shows the address. An empty value hides the
        // line, and a missing config hides it too.
        if (bottomText == null) return
        if (device == null || device.carStatus == null) return
        val dictCache = DictCache.getUserConfig(1)
        if (dictCache == null) {
            bottomText.visibility = View.GONE
            return
        }
        val bottomContext = dictCache.bottomContent
        if (bottomContext == 1L) {
            bottomText.visibility = View.GONE
        } else if (bottomContext == 2L) {
            if (StringTextUtils.isNotEmpty(device.machineName)) {
                bottomText.text = device.machineName
                bottomText.visibility = View.VISIBLE
            } else {
                bottomText.visibility = View.GONE
            }
        } else if (bottomContext == 3L) {
            if (StringTextUtils.isNotEmpty(device.imei)) {
                bottomText.text = device.imei
                bottomText.visibility = View.VISIBLE
            } else {
                bottomText.visibility = View.GONE
            }
        } else if (bottomContext == 4L) {
            if (StringTextUtils.isNotEmpty(device.carNO)) {
                bottomText.text = device.carNO
                bottomText.visibility = View.VISIBLE
            } else {
                bottomText.visibility = View.GONE
            }
        } else if (bottomContext == 5L) {
            // A custom info entry with id 5 wins. Only a null value falls back to the model name
            // for machineType, so an entry with an empty value hides the line.
            var machineName = device.customInfoList.firstOrNull { it.id.toInt() == 5 }?.value
                ?: DeviceModelNames.getModelName(device.machineType)
            if (StringTextUtils.isNotEmpty(machineName)) {
                bottomText.text = machineName
                bottomText.visibility = View.VISIBLE
            } else {
                bottomText.visibility = View.GONE
            }
        } else if (bottomContext == 6L) {
            val connectionTypeStr = getConnectionType(device)
            if (StringTextUtils.isNotEmpty(connectionTypeStr)) {
                bottomText.text = connectionTypeStr
                bottomText.visibility = View.VISIBLE
            } else {
                bottomText.visibility = View.GONE
            }
        } else if (bottomContext == 7L) {
            if (StringTextUtils.isNotEmpty(device.simNO)) {
                bottomText.text = device.simNO
                bottomText.visibility = View.VISIBLE
            } else {
                bottomText.visibility = View.GONE
            }
        } else if (bottomContext == 8L) {
            if (StringTextUtils.isNotEmpty(device.iccid)) {
                bottomText.text = device.iccid
                bottomText.visibility = View.VISIBLE
            } else {
                bottomText.visibility = View.GONE
            }
        } else if (bottomContext == 10L) {
            // The Simplified Chinese system shows lonc/latc and other locales show lon/lat,
            // longitude first. This branch does not touch visibility, so the line stays as
            // bindItem left it.
            val coordStr = if (device.carStatus != null) {
                if (LanguageUtils.isSimplifiedChineseSystem()) "${device.carStatus.lonc},  ${device.carStatus.latc}" else "${device.carStatus.lon},  ${device.carStatus.lat}"
            } else "-"
            bottomText.text = coordStr
        } else {
            showAddress(device, bottomText)
        }
    }

    /**
     * Builds the visible info items from the device's customInfoList, keeping only the ids enabled
     * in openSensor and ordering them by their position there. It runs last in each refresh path,
     * after mileage and humiture values have been written onto the device.
     */
    private fun bindCustomInfoList(device: Device?, customView: CustomInfoView?) {
        if (device == null || customView == null) return
        if (!isBoundToDevice(customView, device)) return
        val customInfoList = device.customInfoList
        if (CollectionUtils.isEmpty(customInfoList)) return
        val dictCache = DictCache.getUserConfig(1)
        // 构建开启项集合和优先级映射
        val openItems: ArrayList<String>? = dictCache.openSensor?.split(";")?.filter { it.isNotEmpty() }?.let { ArrayList(it) }
        if (openItems.isNullOrEmpty()) return
        val orderedIds = mutableSetOf<Long>()
        val indexMap = mutableMapOf<Long, Int>()
        // Each parsed id records its position in the list. With ["12","27","11"], indexMap becomes
        // {12:0, 27:1, 11:2}, so item 12 is drawn first. Non-numeric entries are skipped, but
        // their index is still consumed.
        openItems.forEachIndexed { index, s ->
            s.toLongOrNull()?.let {
                orderedIds.add(it)
                indexMap[it] = index
            }
        }

        val filtered = customInfoList.filter { it.id in orderedIds }
            .sortedWith(IndexComparator(indexMap))
        // When none of the device's items is enabled, the view is cleared rather than left showing
        // an earlier car's items.
        if (CollectionUtils.isEmpty(filtered)) {
            customView.clear()
            return
        }
        val list = ArrayList<DictInfo>()
        for (item in filtered) {
            // Blank ordinary items are dropped. Mileage and humiture ids pass here and get their
            // values from the device below.
            if (isHiddenInfo(item)) continue
            // Each item's icon comes from the dictionary entry with the same id.
            val dictItem = DictCache.getDictInfoById(1, item.id)
            item.iconUrl = dictItem?.iconUrl
            // Values are written into the device's own DictInfo objects: 11 takes today's mileage,
            // 12 total mileage, and 47 total runtime. For 29 and 27, the humiture strings are
            // used, and blank strings drop the item.
            when (item.id) {
                11L -> item.value = device.todayMileages.toString()
                12L -> item.value = device.totalMileages.toString()
                47L -> item.value = device.totalRuntimes.toString()
                29L -> {
                    if (StringUtils.isSpace(device.subHumidity)) continue
                    item.value = device.subHumidity
                }
                27L -> {
                    if (StringUtils.isSpace(device.subTemperature)) continue
                    item.value = device.subTemperature
                }
            }
            list.add(item)
        }
        customView.setListData(list)
    }

    /**
     * Sets the view's tag to carId before any request starts, so every async callback can check it
     * still belongs to this device. It then decides whether mileage and humiture need loading, and
     * clears the view on null device, empty list, missing config or blank openSensor.
     */
    private fun refreshCustomInfo(device: Device?, customView: CustomInfoView?) {
        if (device == null || customView == null) {
            customView?.clear()
            return
        }
        // 检查是否在复用同一设备
        val isSameDevice = customView.tag == device.carId
        customView.tag = device.carId
        if (CollectionUtils.isEmpty(device.customInfoList)) {
            customView.clear()
            return
        }
        val dictCache = DictCache.getUserConfig(1)
        if (dictCache == null) {
            customView.clear()
            return
        }
        val openSensorStr = dictCache.openSensor
        if (StringUtils.isSpace(openSensorStr)) {
            customView.clear()
            return
        }
        val sensorIdList: ArrayList<String>? = openSensorStr?.split(";")?.filter { it.isNotEmpty() }?.let { ArrayList(it) }
        if (sensorIdList.isNullOrEmpty()) {
            customView.clear()
            return
        }
        // 检查是否需要加载里程和湿度
        val openSensorStr2 = sensorIdList.firstOrNull { it.toLongOrNull() in listOf(
            11L,
            12L,
            47L
        ) }
        // Humiture is loaded only when 27 or 29 is enabled and the model check for machineType
        // also passes.
        val needLoadHumiture = sensorIdList.any { it.toLongOrNull() in listOf(27L, 29L) } &&
                DeviceModelFeatures.isFunction39Or62Enabled(device.machineType)
        if (openSensorStr2 != null) {
            // 只有复用不同设备时才清空
            if (!isSameDevice) {
                customView.clear()
            }
            
            // 检查缓存：如果有缓存且位置未变化，用缓存数据
            val cached = todayMileagesCache[device.carId]
            // A cache hit needs todayMileagesCache to hold the device's current lat and lon
            // exactly; the other two maps are then trusted without their own position check.
            if (cached != null && cached.first == device.carStatus.lat && cached.second == device.carStatus.lon) {
                // 缓存有效，直接用缓存值
                device.todayMileages = cached.third
                device.totalMileages = totalMileagesCache[device.carId]?.third ?: 0f
                device.totalRuntimes = totalRuntimesCache[device.carId]?.third ?: 0f
                
                // 继续处理湿度或直接绑定
                if (needLoadHumiture) {
                    fetchHumiture(customView, device)
                } else {
                    bindCustomInfoList(device, customView)
                }
            } else {
                // 缓存无效或位置变化，重新加载
                loadMileage(customView, device, needLoadHumiture)
            }
        } else {
            // Without mileage ids, only the humiture request may be needed before binding.
            if (needLoadHumiture) {
                // 只有复用不同设备时才清空
                if (!isSameDevice) {
                    customView.clear()
                }
                fetchHumiture(customView, device)
            } else {
                bindCustomInfoList(device, customView)
            }
        }
    }

    /**
     * This one field is shared by every row this provider binds. updateStatusText overwrites it
     * and reads it back within the same call.
     */
    private var cachedExpireDays = -1

    private fun bindSubTitle(device: Device?, subTitle: TextView?) {
        // Chooses the sub-title's content from the config's subTitle code: 1 hides it, 2 shows
        // machineName, 4 carNO, 5 model name, 6 connection type, 7 simNO, 8 iccid, 9 the address,
        // 10 coordinates, and any other code, including 3, shows the imei. A tap copies the shown
        // text.
        if (subTitle == null || device == null) return
        if (device.carStatus == null) return
        // The click listener is attached before the config check, so it is set even when the
        // sub-title is then hidden.
        subTitle.setOnClickListener { view: View -> copyText(subTitle, view) }
        val dictCache = DictCache.getUserConfig(1)
        if (dictCache == null) {
            subTitle.visibility = View.GONE
            return
        }
        val subTitle2 = dictCache.subTitle
        when (subTitle2) {
            1L -> {
                subTitle.visibility = View.GONE
            }

            2L -> {
                if (StringTextUtils.isNotEmpty(device.machineName)) {
                    subTitle.text = device.machineName
                    subTitle.visibility = View.VISIBLE
                } else {
                    subTitle.visibility = View.GONE
                }
            }

            4L -> {
                if (StringTextUtils.isNotEmpty(device.carNO)) {
                    subTitle.text = device.carNO
                    subTitle.visibility = View.VISIBLE
                } else {
                    subTitle.visibility = View.GONE
                }
            }

            5L -> {
                // As in the bottom line, a custom entry with id 5 wins, and only a null value
                // falls back to the model name.
                var machineName = device.customInfoList.firstOrNull { it.id.toInt() == 5 }?.value
                    ?: DeviceModelNames.getModelName(device.machineType)
                if (StringTextUtils.isNotEmpty(machineName)) {
                    subTitle.text = machineName
                    subTitle.visibility = View.VISIBLE
                } else {
                    subTitle.visibility = View.GONE
                }
            }

            6L -> {
                val connectionType = getConnectionType(device)
                if (StringTextUtils.isNotEmpty(connectionType)) {
                    subTitle.text = connectionType
                    subTitle.visibility = View.VISIBLE
                } else {
                    subTitle.visibility = View.GONE
                }
            }

            7L -> {
                if (StringTextUtils.isNotEmpty(device.simNO)) {
                    subTitle.text = device.simNO
                    subTitle.visibility = View.VISIBLE
                } else {
                    subTitle.visibility = View.GONE
                }
            }

            8L -> {
                if (StringTextUtils.isNotEmpty(device.iccid)) {
                    subTitle.text = device.iccid
                    subTitle.visibility = View.VISIBLE
                } else {
                    subTitle.visibility = View.GONE
                }
            }

            9L -> {
                // The address is loaded into the sub-title, whose tag bindSecondaryViews set to
                // carId for the callback check.
                showAddress(device, subTitle)
            }

            10L -> {
                // Simplified Chinese system: lonc/latc, otherwise lon/lat. Visibility is left as
                // it was.
                val coordStr = if (device.carStatus != null) {
                    if (LanguageUtils.isSimplifiedChineseSystem()) "${device.carStatus.lonc},  ${device.carStatus.latc}" else "${device.carStatus.lon},  ${device.carStatus.lat}"
                } else "-"
                subTitle.text = coordStr
            }

            else -> {
                if (StringTextUtils.isNotEmpty(device.imei)) {
                    subTitle.text = device.imei
                    subTitle.visibility = View.VISIBLE
                } else {
                    subTitle.visibility = View.GONE
                }
            }
        }
    }

    private fun copyText(textView: TextView, clickedView: View) {
        // Copies the text as it is at tap time, so it reflects whatever the sub-title currently
        // shows.
        ClipboardUtils.copyText(textView.text.toString())
        ToastUtils.showShort(StringUtils.getString(R.string.copy_success))
    }

    /**
     * Config title code 3 shows the imei and 4 shows carNO. Any other code, or a missing config,
     * shows machineName.
     */
    private fun bindTitle(holder: BaseViewHolder?, device: Device?) {
        if (holder == null || device == null) return
        val title = holder.getView<TextView>(com.youth.banner.R.id.title)
        val dictCache = DictCache.getUserConfig(1)
        if (dictCache == null) {
            title.text = device.machineName
           return
        }
        val titleType = dictCache.title
        if (titleType == 3L) {
            title.text = device.imei
        } else if (titleType == 4L) {
            title.text = device.carNO
        } else {
            title.text = device.machineName
        }
    }

    /**
     * 检查 customView 是否仍绑定到指定设备
     * 用于判断异步回调是否还有效
     */
    private fun isBoundToDevice(customView: CustomInfoView?, device: Device?): Boolean {
        // A null on either side counts as not bound, so callbacks treat it as stale.
        if (customView == null || device == null) return false
        return customView.tag == device.carId
    }

    // ==================== 核心绑定方法 ====================
    
    private fun bindCarIcon(holder: BaseViewHolder, device: Device?) {
        // A null device gets the default car image.
        if (device == null) {
            holder.setImageResource(R.id.iv_car, R.mipmap.state_3_2)
            return
        }

        val ivCar = holder.getView<RoundedImageView>(R.id.iv_car)
        
        // 尝试使用自定义图标
        val hasCustomIcon = device.carType == 16 &&
                !device.customCarTypeUrl.isNullOrEmpty()
        
        // Only carType 16 with a non-empty custom URL is loaded through Glide, and the built-in
        // drawable for the type and status is shown if loading fails.
        if (hasCustomIcon) {
            com.bumptech.glide.Glide.with(context)
                .load(device.customCarTypeUrl)
                .error(CarIconUtils.getDrawable(device.carType, device.carStatus))
                .into(ivCar)
        } else {
            ivCar.setImageDrawable(CarIconUtils.getDrawable(device.carType, device.carStatus))
        }
        
        // 设备图标（仅对 deviceType == 1 的设备显示）
        if (1 == device.deviceType) {
            holder.setImageResource(R.id.iv_camera, CarIconUtils.getDeviceIconRes(device))
            holder.setGone(R.id.iv_camera, false)
        } else {
            holder.setGone(R.id.iv_camera, true)
        }
    }

    /**
     * 绑定主要Item的所有视图
     */
    private fun bindItem(holder: BaseViewHolder, device: Device) {
        // 绑定标题
        bindTitle(holder, device)
        
        // 设备未激活
        if (device.carStatus == null || (device.active != 1 && TextUtils.isEmpty(device.activeTime))) {
            (holder.getView<TextView>(R.id.tv_status)).also {
                setStatusIcon(null, it)
                it.setTextColor(ColorUtils.getColor(R.color.color_666666))
                it.text = StringUtils.getString(R.string.inactivated)
            }
            
            // The inactivated row hides the divider, sub-title, info list and bottom text.
            holder.setGone(com.youth.banner.R.id.line1, true)
            holder.setGone(R.id.sub_title, true)
            holder.setGone(R.id.custom_view, true)
            holder.setGone(R.id.tv_bottom, true)
        } else {
            // All four sections are made visible again on every bind, because a recycled holder
            // may have them hidden. They come before updateStatusText, whose expiry branch may
            // hide them again.
            holder.setGone(com.youth.banner.R.id.line1, false)
            holder.setGone(R.id.sub_title, false)
            holder.setGone(R.id.custom_view, false)
            holder.setGone(R.id.tv_bottom, false)
            // 更新状态文字
            updateStatusText(holder, device)
            
            // 绑定次要视图（副标题、自定义信息、底部信息）
            bindSecondaryViews(holder, device)
        }
        
        // 绑定车辆图标
        bindCarIcon(holder, device)

        // carNoTextView is the more button, and carNameView is read only at click time for the
        // title text passed to openDetail.
        val carNoTextView = holder.getView<ImageView>(R.id.iv_more)
        val carNameView = holder.getView<TextView>(com.youth.banner.R.id.title)


        // 绑定版本图标
        if (!StringUtils.isSpace(device.versionName)) {
            val ivBaseVersion = holder.getView<ImageView>(R.id.iv_base_icon)
            com.bumptech.glide.Glide.with(context)
                .load(device.versionImageUrl)
                .into(ivBaseVersion)
            ivBaseVersion.visibility = View.VISIBLE
            ivBaseVersion.setOnClickListener { view: View ->
                XPopup.Builder(ivBaseVersion.context)
                    .isCenterHorizontal(true)
                    .hasShadowBg(false)
                    .atView(view)
                    .asCustom(BaseVersionXpopup(ivBaseVersion.context, device.versionName))
                    .show()
            }
        } else {
            holder.setGone(R.id.iv_base_icon, true)
        }
        
        // 展开更多按钮点击事件
        carNoTextView.setOnClickListener { view: View -> openDetail(device, carNameView.text.toString()) }
    }
    
    /**
     * 设置状态图标
     */
    private fun setStatusIcon(drawable: Drawable?, textView: TextView) {
        // setCompoundDrawables does not size the drawable, so its bounds are set to its minimum
        // size first. With an icon, the text is cleared so only the icon shows at the end side;
        // null removes all compound drawables.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            textView.setCompoundDrawables(null, null, drawable, null)
            textView.setText("")
        } else {
            textView.setCompoundDrawables(null, null, null, null)
        }
    }
    
    /**
     * 判断信息是否需要隐藏
     */
    private fun isHiddenInfo(item: DictInfo): Boolean {
        // The mileage, runtime and humiture ids are never hidden here because their values are
        // filled from device fields later. Every other item is hidden when its value is blank.
        return when (item.id) {
            27L,
            29L -> false
            11L,
            12L,
            47L -> false
            else -> StringUtils.isSpace(item.value)
        }
    }
    
    /**
     * 绑定次要视图（副标题、自定义信息列表、底部信息）
     */
    private fun bindSecondaryViews(holder: BaseViewHolder, device: Device) {
        // The sub-title and bottom text are tagged with carId so loadAddress callbacks can tell
        // whether the view still shows this car.
        val subTitle = holder.getView<TextView>(R.id.sub_title)
        val customView = holder.getView<CustomInfoView>(R.id.custom_view)
        val bottomText = holder.getView<TextView>(R.id.tv_bottom)
        subTitle.tag = device.carId
        bottomText.tag = device.carId
        
        // States 1, 2 and 3 skip all three sections, which the expiry branch of updateStatusText
        // has already hidden.
        if (device.serviceState != 1 && device.serviceState != 2 && device.serviceState != 3) {
            bindSubTitle(device, subTitle)
            refreshCustomInfo(device, customView)
            bindBottomText(device, bottomText)

            // The divider above the sections is hidden when all three ended up gone after binding.
            if (subTitle.visibility == View.GONE && bottomText.visibility == View.GONE && customView.visibility == View.GONE) {
                holder.setGone(com.youth.banner.R.id.line1, true)
            }
        }
    }

    /**
     * Every bind applies 16dp start and end margins to the row. Only a TreeNode wrapping a
     * DeviceDetailNode gets its device bound; any other node gets only the margins.
     */
    override fun convert(helper: BaseViewHolder, item: com.chad.library.adapter.base.entity.node.BaseNode) {
        getAdapter()
        val margin = SizeUtils.dp2px(16f)
        val lp = helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
        lp.setMarginStart(margin)
        lp.setMarginEnd(margin)
        helper.itemView.setLayoutParams(lp)
        if (item is TreeNode<*> && item.getItem() is GroupItemDetailNode) {
            val deviceNode = item.getItem() as GroupItemDetailNode
            val device = deviceNode.device
            bindItem(helper, device)
        }
    }

    /**
     * Nodes whose adapter type is 22 are drawn by this provider.
     */
    override val itemViewType: Int get() {
        return 22
    }

    /**
     * This layout must contain every view id the bind methods look up.
     */
    override val layoutId: Int get() {
        return R.layout.item_group_child_home
    }
}
