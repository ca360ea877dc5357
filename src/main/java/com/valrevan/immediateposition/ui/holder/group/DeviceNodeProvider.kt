/*
 * Binds one device row of a grouped tree list. convert unwraps a TreeNode whose content is a
 * DeviceDetailNode and passes its Device to bindItem, which fills the name, a status line, an
 * optional detail block, a selection checkbox and a car icon. The status text and colour come from
 * the service state first, and only then from online and run status. The detail block reads two
 * caches keyed by carId and starts requests for today's mileage and the address only when there is
 * no entry or its stored latitude and longitude differ from the device's. The checkbox writes
 * selections into FenceCarManager's sets or DealerUser's list, depending on fence mode, and
 * mirrors them in checkedStates.
 */
package com.valrevan.immediateposition.ui.holder.group

import com.valrevan.immediateposition.ui.holder.group.DeviceDetailNode as GroupItemDetailNode
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.env.StringTextUtils
import com.valrevan.immediateposition.core.util.map.CarIconUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.core.util.text.PositioningText
import com.valrevan.immediateposition.clklog.EventTracker
import com.valrevan.immediateposition.data.engine.FenceCarManager
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.car.Status
import com.valrevan.immediateposition.data.entity.user.DealerUser
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.widget.tree.TreeNode
import com.valrevan.immediateposition.ui.widget.tree.FenceTreeAdapter as TreeNodeAdapter

import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.data.entity.monitor.MileageResponseBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.regex.Pattern

import kotlin.math.abs

/**
 * 设备节点项 Provider
 */
open class DeviceNodeProvider : BaseNodeProvider() {
    /**
     * Day count shown in the service-expiry status. The initial value is -1, and -1 from
     * device.expireDay triggers computing it from serviceTime. Each row bound with service state
     * 1, 2 or 3 overwrites it, so it only holds the last such row's value.
     */
    private var expireDays: Int = -1
    /**
     * Checkbox state keyed by carId in fence mode and by imei otherwise, with both key kinds
     * sharing one map. Entries are set true on check and removed on uncheck, so a missing key
     * reads as unchecked through the == true comparisons.
     */
    private val checkedStates: ArrayMap<String, Boolean> = ArrayMap()
    /**
     * Last resolved address per carId, together with the latitude and longitude it was resolved
     * for. bindDetail reuses it only while the device's current lat and lon equal the stored pair
     * exactly.
     */
    private val addressCache = mutableMapOf<String, Triple<Double, Double, String>>()
    /**
     * Last fetched today-mileage per carId, stored with the latitude and longitude current at the
     * time. As with addressCache, a change in either coordinate forces a new request.
     */
    private val mileageCache = mutableMapOf<String, Triple<Double, Double, Float>>()
    override val itemViewType: Int get() = 21
    override val layoutId: Int get() = R.layout.item_group_child_normal
    /**
     * Only a TreeNode wrapping a DeviceDetailNode gets its content bound; any other node receives
     * just the margins.
     */
    override fun convert(helper: BaseViewHolder, item: com.chad.library.adapter.base.entity.node.BaseNode) {
        getAdapter()
        // The 16dp start and end margins are reapplied on every bind. The cast requires the item's
        // layout params to be MarginLayoutParams and throws ClassCastException otherwise.
        helper.itemView.layoutParams = (helper.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            val margin = SizeUtils.dp2px(16f)
            marginStart = margin
            marginEnd = margin
        }
        if (item is TreeNode<*> && item.content is GroupItemDetailNode) {
            val device = (item.content as GroupItemDetailNode).device
            bindItem(helper, device)
        }
    }

    /**
     * Binding order is name, then either the inactive state or status plus detail, then checkbox
     * and icon. The inactive branch clears the status icon and hides the details itself because it
     * skips updateStatus and bindDetail, which would otherwise reset those for a recycled row.
     */
    private fun bindItem(helper: BaseViewHolder, device: Device) {
        helper.setText(R.id.tv_car_name, device.machineName)
        // A device counts as activated only when carStatus is present and either active == 1 or
        // activeTime is non-empty. For example, active 0 with a non-empty activeTime still counts
        // as activated, while a null carStatus always shows inactivated.
        if (!(device.carStatus != null && (device.active == 1 || !TextUtils.isEmpty(device.activeTime)))) {
            helper.getView<TextView>(R.id.tv_status).apply {
                setStatusIcon(null, this)
                setTextColor(ColorUtils.getColor(R.color.color_666666))
                text = StringUtils.getString(R.string.inactivated)
            }
            val groupDetail = helper.getViewOrNull<Group>(R.id.group_detail)
            groupDetail?.visibility = View.GONE
            // With the group gone, the name is re-anchored to the guideline instead of the IMEI
            // row.
            updateConstraints(groupDetail?.visibility ?: View.GONE, helper)
        }
        else {
            updateStatus(helper, device)
            // Passing false makes bindDetail hide the detail group and return before any mileage
            // or address request.
            bindDetail(helper, device, false)
        }
        // The checkbox and car icon are bound for both activated and inactive devices.
        bindSelectBox(helper, device)
        bindCarIcon(helper, device)
    }

    /**
     * Colours the leading number and the rest of the mileage text separately. Text with no digit
     * run followed by a non-digit run is shown without spans.
     */
    private fun bindMileage(todayMileage: String, helper: BaseViewHolder) {
        val tvMileage = helper.getViewOrNull<TextView>(R.id.tv_millage) ?: return
        val spannableStringBuilder = SpannableStringBuilder(todayMileage)
        // Both spans are measured from index 0 by the length of the first digit run found.
        // Example: "12km" matches "12" and "km", so 0..2 gets color_1C1C36 and 2..4 gets
        // color_696E88.
        val pattern = Pattern.compile("(\\d+)(\\D+)")
        val matcher = pattern.matcher(todayMileage)
        if (matcher.find()) {
            // 设置前面数字部分的颜色
            matcher.group(1)?.let {
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(ColorUtils.getColor(R.color.color_1C1C36)),
                    0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // 设置后面单位部分的颜色
            matcher.group(1)?.let {
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(ColorUtils.getColor(R.color.color_696E88)),
                    it.length, todayMileage.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        tvMileage.text = spannableStringBuilder
    }

    /**
     * Fills the detail block: IMEI, location time, today's mileage and address. Every listed view
     * must exist in the layout, otherwise the method returns before changing anything, including
     * visibility.
     */
    private fun bindDetail(helper: BaseViewHolder, device: Device, isShowDetail: Boolean) {
        val tvImei = helper.getViewOrNull<TextView>(R.id.tv_imei) ?: return
        val vgDetailGroup = helper.getViewOrNull<Group>(R.id.group_detail) ?: return
        val tvTodayMileageTitle = helper.getViewOrNull<TextView>(R.id.tv_today_millage_title) ?: return
        val tvLocationTime = helper.getViewOrNull<TextView>(R.id.tv_location_time) ?: return
        val ivCar = helper.getViewOrNull<RoundedImageView>(R.id.iv_car) ?: return
        val tvAddress = helper.getViewOrNull<TextView>(R.id.tv_address) ?: return
        val tvTodayMileage = helper.getViewOrNull<TextView>(R.id.tv_today_millage) ?: return
        // The block is hidden when the caller passes false, and also for serviceState 1 whatever
        // the flag. updateConstraints follows each visibility change so the name's anchor matches.
        if (!isShowDetail || device.serviceState == 1) {
            vgDetailGroup.visibility = View.GONE
            updateConstraints(vgDetailGroup.visibility, helper)
            return
        }
        // The IMEI label gets its colon from appendColon and a closing parenthesis after the
        // number.
        tvImei.text = DeviceAppUtils.appendColon(StringUtils.getString(R.string.imei)) + device.imei + ")"
        vgDetailGroup.visibility = View.VISIBLE
        updateConstraints(vgDetailGroup.visibility, helper)
        val todayMileageTitle: String = StringUtils.getString(R.string.mileage_today)
        // Every ":" is stripped from the localized title.
        tvTodayMileageTitle.text = todayMileageTitle.replace(":", "")
        tvLocationTime.text = DateUtils.formatLocalized(device.carStatus.pointTime)
        // tv_millage shows carStatus.todayMileages formatted with its unit. The separate
        // tv_today_millage is filled from the cache or by the mileage request.
        val todayMileage: String = DeviceAppUtils.formatStringWithUnit(device.carStatus.todayMileages, false)
        bindMileage(todayMileage, helper)
        val mileages: Triple<Double, Double, Float>? = mileageCache[device.carId]
        // A cache hit needs an entry for carId whose stored lat and lon both equal the carStatus
        // values. Otherwise fetchTodayMileage runs and fills the view asynchronously.
        if (mileages == null || mileages.first != device.carStatus.lat || mileages.second != device.carStatus.lon) {
            fetchTodayMileage(helper, device)
        } else {
            // The cached mileage is divided by 1000 before formatting, so 2500f is passed as 2.5.
            tvTodayMileage.text =
                DeviceAppUtils.formatMileage(mileages.third.toDouble().div(1000), false)

        }
        val address = addressCache[device.carId]
        // Uses the same exact-coordinate check as mileage. On a miss, fetchAddress either shows
        // no_data or requests the address.
        if ((address == null || address.first != device.carStatus.lat || address.second != device.carStatus.lon)) {
            fetchAddress(helper, device.carStatus, device)
        } else {
            tvAddress.text = address.third
        }
        // Tapping the IMEI copies the raw imei rather than the labelled text, shows a toast and
        // logs the monitor_list_copyimei_tap click.
        tvImei.setOnClickListener {
            ClipboardUtils.copyText(device.imei)
            ToastUtils.showShort(StringUtils.getString(R.string.copy_success))
            EventTracker.trackClick("monitor_list_copyimei_tap")
        }
    }

    /**
     * The checkbox is shown and bound only when the adapter is a FenceTreeAdapter whose
     * getCheckState() is not 1. In every other case its visibility and listener stay as the layout
     * or an earlier bind left them.
     */
    private fun bindSelectBox(helper: BaseViewHolder, device: Device) {
        val baseNodeAdapter = getAdapter()
        if (baseNodeAdapter is TreeNodeAdapter && baseNodeAdapter.getCheckState() != 1) {
            val adapter = baseNodeAdapter
            val isFence = adapter.isFence()
            val cbSelect = helper.getViewOrNull<CheckBox>(R.id.cb_select) ?: return
            val imei = device.imei
            val carId = device.carId
            // The box's tag holds the row's layoutPosition at bind time.
            cbSelect.tag = helper.layoutPosition
            cbSelect.visibility = View.VISIBLE
            if (isFence) {
                // In fence mode the box is keyed by carId. It counts as checked if the id appears
                // in selectedCarIds, or in selectedDeviceIds and not unchecked into selectedGroupIds.
                checkedStates[carId] =
                    FenceCarManager.getInstance().selectedCarIds.contains(carId) || (FenceCarManager.getInstance().selectedDeviceIds.contains(carId) && !FenceCarManager.getInstance().selectedGroupIds.contains(carId))
                // The listener is created on each bind and captures this row's carId. It is
                // attached only after the initial state has been set below.
                val fenceListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        // Checking adds carId to selectedCarIds only if it is in neither
                        // selectedCarIds nor selectedDeviceIds, so the id is never added to both.
                        if (!FenceCarManager.getInstance().selectedCarIds.contains(carId) && !FenceCarManager.getInstance().selectedDeviceIds.contains(carId)) {
                            FenceCarManager.getInstance().selectedCarIds.add(carId)
                        }
                        // On check, an id in selectedDeviceIds is taken out of both
                        // selectedDeviceIds and selectedGroupIds.
                        if (FenceCarManager.getInstance().selectedDeviceIds.contains(carId)) {
                            FenceCarManager.getInstance().selectedDeviceIds.remove(carId)
                            FenceCarManager.getInstance().selectedGroupIds.remove(carId)
                        }
                        checkedStates[carId] = true
                    } else {
                        // Unchecking removes an explicit selection from selectedCarIds.
                        if (FenceCarManager.getInstance().selectedCarIds.contains(carId)) {
                            FenceCarManager.getInstance().selectedCarIds.remove(carId)
                        }
                        // An id that stays in selectedDeviceIds is recorded in selectedGroupIds.
                        // The state formula above reads that combination as unchecked.
                        if (!FenceCarManager.getInstance().selectedGroupIds.contains(carId) && FenceCarManager.getInstance().selectedDeviceIds.contains(
                                carId
                            )
                        ) {
                            FenceCarManager.getInstance().selectedGroupIds.add(carId)
                        }
                        checkedStates.remove(carId)
                    }
                    // After either branch, the adapter's select-all listener, if set, receives the
                    // new checked value.
                    val selectAllListener = baseNodeAdapter.getSelectAllListener()
                    selectAllListener?.onNeedCheckChanged(isChecked)
                }
                // Ids in keyCache that are not yet in selectedDeviceIds are added during bind and
                // marked checked, overriding the state computed above. Later binds skip this
                // because of the contains check.
                if (CollectionUtils.isNotEmpty(FenceCarManager.keyCache)) {
                    if (FenceCarManager.keyCache.contains(carId) && !FenceCarManager.getInstance().selectedDeviceIds.contains(
                            carId
                        )
                    ) {
                        FenceCarManager.getInstance().selectedDeviceIds.add(carId)
                        checkedStates[carId] = true
                    }
                }
                // The listener is detached during this assignment, so restoring the box state for
                // this carId does not re-run the FenceCarManager bookkeeping or notify
                // selectAllListener.
                cbSelect.setOnCheckedChangeListener(null)
                cbSelect.isChecked = checkedStates[carId] == true
                cbSelect.setOnCheckedChangeListener(fenceListener)
            } else {
                // Non-fence mode reads membership from DealerUser's imei list.
                checkedStates[imei] = DealerUser.instance().list.contains(imei)
                // This listener is attached before isChecked is assigned, so the assignment can
                // fire it. Because checkedStates[imei] was just taken from the list, the guarded
                // add and remove leave the list unchanged in that case.
                cbSelect.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) {
                        // Checking stores the Device under its imei in deviceList and appends the
                        // imei to list once. Unchecking removes the imei from list only and leaves
                        // the deviceList entry.
                        if (!DealerUser.instance().list.contains(imei)) {
                            DealerUser.instance().deviceList[imei] = device
                            DealerUser.instance().list.add(imei)
                        }
                        checkedStates[imei] = true
                    } else {
                        if (DealerUser.instance().list.contains(imei)) {
                            DealerUser.instance().list.remove(imei)
                        }
                        checkedStates.remove(imei)
                    }
                }
                cbSelect.isChecked = checkedStates[imei] == true
            }
        }
    }

    /**
     * A null device shows the state_3_2 image with 4dp padding and leaves iv_camera as it was.
     */
    private fun bindCarIcon(helper: BaseViewHolder, device: Device?) {
        val ivCar = helper.getView<RoundedImageView>(R.id.iv_car)
        // A custom icon requires carType 16 and a non-empty customCarTypeUrl. Custom icons get
        // zero padding and built-in ones get 4dp.
        val isCustomIcon = device != null && device.carType == 16 && !TextUtils.isEmpty(device.customCarTypeUrl)
        if (device == null) {
            setIconPadding(ivCar, false)
            helper.setImageResource(R.id.iv_car, R.mipmap.state_3_2)
        } else {
            setIconPadding(ivCar, isCustomIcon)
            if (!isCustomIcon) {
                ivCar.setImageDrawable(CarIconUtils.getDrawable(device.carType, device.carStatus))
            } else {
                // Glide loads the URL into the view. On a load error it shows the same drawable
                // CarIconUtils gives for the car type and status.
                Glide.with(context).load(device.customCarTypeUrl).error(
                    CarIconUtils.getDrawable(
                        device.carType,
                        device.carStatus
                    )
                ).into(ivCar)
            }
            // The camera badge is shown only for deviceType 1 and hidden otherwise, so a recycled
            // row does not keep it.
            if (1 == device.deviceType) {
                helper.setImageResource(R.id.iv_camera, CarIconUtils.getDeviceIconRes(device))
                helper.setGone(R.id.iv_camera, false)
            } else {
                helper.setGone(R.id.iv_camera, true)
            }
        }
    }

    /**
     * Chooses the status text, colour and optional right-hand icon. Service states 1, 2 and 3 show
     * the expiry message and take precedence over everything else; any other state uses online and
     * run status.
     */
    private fun updateStatus(helper: BaseViewHolder, device: Device) {
        val serviceState = device.serviceState
        val tvStatus: TextView = helper.getView(R.id.tv_status)
        // Clears any icon left from a previous bind before a branch may set a new one.
        setStatusIcon(null, tvStatus)
        when (serviceState) {
            3 -> {
                tvStatus.setTextColor(ColorUtils.getColor(R.color.color_FF656F))
                // If expireDay is -1, the count becomes the absolute number of whole days between
                // serviceTime, parsed as yyyy-MM-dd, and now, using 86400000 ms as the unit.
                // Example: a serviceTime 5 days away gives 5 whether it lies ahead or behind.
                expireDays = device.expireDay
                if (expireDays == -1) {
                    expireDays = abs(
                        TimeUtils.getTimeSpanByNow(
                            device.serviceTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd"), 86400000
                        ).toInt()
                    )
                }
                // In this branch isExpired is always true, so the final colour is color_FFB201 and
                // the earlier setTextColor is overwritten.
                val isExpired = 3 == device.serviceState
                tvStatus.setTextColor(
                    if (isExpired) ColorUtils.getColor(R.color.color_FFB201) else ColorUtils.getColor(
                        R.color.color_FF656F
                    )
                )
                // Outside the Chinese region, the text is the bare count plus the days string,
                // with svg_due_expire on the right. In the Chinese region,
                // expired_reminder_content is formatted first and then replaced by due_today for 0
                // days or by quick_expiration_reminder_content otherwise.
                if (!LanguageUtils.isChineseRegionSelected()) {
                    tvStatus.text = expireDays.toString() + StringUtils.getString(R.string.days)
                    val drawable =
                        if (isExpired) ResourceUtils.getDrawable(R.drawable.svg_due_expire) else ResourceUtils.getDrawable(R.drawable.svg_expire)
                    if (drawable != null) {
                        drawable.setBounds(
                            0, 0, drawable.minimumWidth, drawable.minimumHeight
                        )
                        tvStatus.setCompoundDrawables(null, null, drawable, null)
                    } else {
                        tvStatus.setCompoundDrawables(null, null, null, null)
                    }
                } else {
                    var expireContent = StringUtils.getString(R.string.expired_reminder_content)
                    expireContent = String.format(expireContent, expireDays)
                    tvStatus.text = expireContent
                    if (isExpired) {
                        if (expireDays == 0) {
                            tvStatus.text = StringUtils.getString(R.string.due_today)
                        } else {
                            var expireContentOverTime =
                                StringUtils.getString(R.string.quick_expiration_reminder_content)
                            expireContentOverTime = String.format(expireContentOverTime, expireDays)
                            tvStatus.text = expireContentOverTime
                        }
                    }
                }
            }

            // Follows the same steps as state 3, but isExpired is false here. The colour stays
            // color_FF656F, the icon is svg_expire and the Chinese-region text stays
            // expired_reminder_content.
            1, 2 -> {
                tvStatus.setTextColor(ColorUtils.getColor(R.color.color_FF656F))
                expireDays = device.expireDay
                if (expireDays == -1) {
                    expireDays = abs(
                        TimeUtils.getTimeSpanByNow(
                            device.serviceTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd"), 86400000
                        ).toInt()
                    )
                }
                val isExpired = 3 == device.serviceState
                tvStatus.setTextColor(
                    if (isExpired) ColorUtils.getColor(R.color.color_FFB201) else ColorUtils.getColor(
                        R.color.color_FF656F
                    )
                )
                if (!LanguageUtils.isChineseRegionSelected()) {
                    tvStatus.text = expireDays.toString() + StringUtils.getString(R.string.days)
                    val drawable =
                        if (isExpired) ResourceUtils.getDrawable(R.drawable.svg_due_expire) else ResourceUtils.getDrawable(R.drawable.svg_expire)
                    if (drawable != null) {
                        drawable.setBounds(
                            0, 0, drawable.minimumWidth, drawable.minimumHeight
                        )
                        tvStatus.setCompoundDrawables(null, null, drawable, null)
                    } else {
                        tvStatus.setCompoundDrawables(null, null, null, null)
                    }
                } else {
                    var expireContent = StringUtils.getString(R.string.expired_reminder_content)
                    expireContent = String.format(expireContent, expireDays)
                    tvStatus.text = expireContent
                    if (isExpired) {
                        if (expireDays == 0) {
                            tvStatus.text = StringUtils.getString(R.string.due_today)
                        } else {
                            var expireContentOverTime =
                                StringUtils.getString(R.string.quick_expiration_reminder_content)
                            expireContentOverTime = String.format(expireContentOverTime, expireDays)
                            tvStatus.text = expireContentOverTime
                        }
                    }
                }
            }

            else -> {
                // online == 1 selects by runStatus; any other value takes the offline branch.
                if (device.carStatus.online == 1) {
                    when (device.carStatus.runStatus) {
                        0 -> {
                            // For runStatus 0, isNoLocation takes precedence over speed.
                            if (device.carStatus.isNoLocation) {
                                tvStatus.setTextColor(ColorUtils.getColor(R.color.color_FFB201))
                                tvStatus.text =
                                    StringUtils.getString(R.string.not_located)
                            } else {
                                var speed: Int = device.carStatus.speed
                                // Speed bands for runStatus 0: above 120 shows speeding in
                                // color_FF6648, 1 to 120 shows motion in color_04D1A1, and 0 or
                                // below shows the still time. The word label is prefixed only in
                                // the Chinese region; elsewhere only the formatted speed or time
                                // appears.
                                if (speed > 120) {
                                    tvStatus.setTextColor(ColorUtils.getColor(R.color.color_FF6648))
                                    speed = device.carStatus.speed
                                    val statusSpeed: String =
                                        DeviceAppUtils.formatSpeed(speed, true)
                                    tvStatus.text =
                                        if (LanguageUtils.isChineseRegionSelected()) StringUtils.getString(R.string.speeding) + " " + statusSpeed else statusSpeed
                                } else if (speed > 0) {
                                    tvStatus.setTextColor(ColorUtils.getColor(R.color.color_04D1A1))
                                    val statusSpeed: String =
                                        DeviceAppUtils.formatSpeed(speed, true)
                                    tvStatus.text =
                                        if (LanguageUtils.isChineseRegionSelected()) StringUtils.getString(R.string.motion) + " " + statusSpeed else statusSpeed
                                } else {
                                    tvStatus.setTextColor(ColorUtils.getColor(R.color.color_406CFF))
                                    val stillTime: String = DateUtils.timeAgo(device.carStatus.staticTime)
                                    val statusType =
                                        if (LanguageUtils.isChineseRegionSelected()) StringUtils.getString(R.string.still) + " " + stillTime else stillTime
                                    tvStatus.text = statusType
                                    // An idle device with a non-empty idleTime in exData replaces
                                    // the still text with idle_speed plus the time since idleTime,
                                    // which must parse as a Long. Without idleTime, the amber
                                    // colour stays on the still text.
                                    if (DeviceAppUtils.isIdleDevice(device)) {
                                        tvStatus.setTextColor(ColorUtils.getColor(R.color.color_FFB201))
                                        val idleTime =
                                            PositioningText.getValueByKey(
                                                device.carStatus.exData,
                                                "idleTime"
                                            )
                                        if (!StringTextUtils.isEmpty(idleTime)) {
                                            tvStatus.text =
                                                StringUtils.getString(R.string.idle_speed) + DateUtils.timeAgo(
                                                    idleTime!!.toLong()
                                                )
                                            return
                                        }
                                    }
                                }
                            }
                        }

                        // runStatus 3 uses color_FF6648 and runStatus 2 uses color_04D1A1. Both
                        // show the motion label with the speed, whatever its value.
                        2, 3 -> {
                            val left = 3 == device.carStatus.runStatus
                            tvStatus.setTextColor(if (left) ColorUtils.getColor(R.color.color_FF6648) else ColorUtils.getColor(
                                R.color.color_04D1A1
                            ))
                            val speed: Int = device.carStatus.speed
                            val statusSpeed: String =
                                DeviceAppUtils.formatSpeed(speed, true)
                            tvStatus.text =
                                if (LanguageUtils.isChineseRegionSelected()) StringUtils.getString(R.string.motion) + " " + statusSpeed else statusSpeed
                        }

                        // runStatus 4 is always amber. It shows idle_speed plus the time since
                        // idleTime when exData has one, and the still text otherwise.
                        4 -> {
                            tvStatus.setTextColor(ColorUtils.getColor(R.color.color_FFB201))
                            val idleTime = PositioningText.getValueByKey(
                                device.carStatus.exData,
                                "idleTime"
                            )
                            if (!StringTextUtils.isEmpty(idleTime)) {
                                tvStatus.text =
                                    StringUtils.getString(R.string.idle_speed) + DateUtils.timeAgo(idleTime!!.toLong())
                            } else {
                                val stillTime: String = DateUtils.timeAgo(device.carStatus.staticTime)
                                tvStatus.text =
                                    if (LanguageUtils.isChineseRegionSelected()) StringUtils.getString(R.string.still) + " " + stillTime else stillTime
                            }
                        }

                        else -> {
                            // Any other run status shows the time since staticTime in
                            // color_406CFF.
                            tvStatus.setTextColor(ColorUtils.getColor(R.color.color_406CFF))
                            val stillTime: String = DateUtils.timeAgo(device.carStatus.staticTime)
                            tvStatus.text =
                                if (LanguageUtils.isChineseRegionSelected()) StringUtils.getString(R.string.still) + " " + stillTime else stillTime
                        }
                    }
                } else {
                    // Offline rows show the time since heartTime, prefixed with offline in the
                    // Chinese region.
                    tvStatus.setTextColor(ColorUtils.getColor(R.color.color_AAAAB1))
                    val cur = device.carStatus.heartTime
                    var statusType = DateUtils.timeAgo(cur)
                    statusType =
                        if (LanguageUtils.isChineseRegionSelected()) StringUtils.getString(R.string.offline) + " " + statusType else statusType
                    tvStatus.text = statusType
                    // 断油电逻辑
                    val status: String? = device.carStatus.status
                    // A status string containing the substring "12" replaces the offline text. The
                    // Chinese region shows oil_has_close in color_FD736E; elsewhere setStatusIcon
                    // shows svg_cut_oil and clears the text, leaving only the icon.
                    if (null != status && status.contains("12")) {
                        if (LanguageUtils.isChineseRegionSelected()) {
                            tvStatus.text =
                                StringUtils.getString(R.string.oil_has_close)
                            tvStatus.setTextColor(ColorUtils.getColor(R.color.color_FD736E))
                        } else {
                            val drawable =
                                ResourceUtils.getDrawable(R.drawable.svg_cut_oil)
                            setStatusIcon(drawable, tvStatus)
                        }
                    }
                }
            }
        }
    }

    private fun setIconPadding(ivCar: RoundedImageView, isCustomIcon: Boolean) {
        val padding = if (isCustomIcon) 0 else SizeUtils.dp2px(4f)
        ivCar.setPadding(padding, padding, padding, padding)
    }

    /**
     * A non-null drawable is sized to its minimum width and height and set as the right compound
     * drawable, and the text is cleared so only the icon shows. Null removes all compound
     * drawables. Without a TextView nothing changes.
     */
    private fun setStatusIcon(drawable: Drawable?, tvStatus: TextView? = null) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tvStatus?.setCompoundDrawables(null, null, drawable, null)
            tvStatus?.text = ""
        } else {
            tvStatus?.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * Re-anchors tv_car_name vertically to match whether the detail group is shown. It needs
     * cl_content, tv_car_name, guideline and tv_imei and does nothing if any is missing. It runs
     * after each visibility change because recycled rows keep their previous constraints.
     */
    private fun updateConstraints(visibility: Int, helper: BaseViewHolder) {
        val cl = helper.getViewOrNull<ConstraintLayout>(R.id.cl_content) ?: return
        val tvCarName = helper.getViewOrNull<TextView>(R.id.tv_car_name) ?: return
        val guideline = helper.getViewOrNull<Guideline>(R.id.guideline) ?: return
        val tvImei = helper.getViewOrNull<TextView>(R.id.tv_imei) ?: return
        val constraintSet = ConstraintSet()
        // Cloning copies the layout's current constraints, so applying the set changes only the
        // name's top and bottom anchors.
        constraintSet.clone(cl)

        // When hidden, the name sits between the parent top (id 0 is ConstraintSet.PARENT_ID) with
        // no margin and the guideline's top. When shown, it sits between the parent top with a
        // 12dp margin and the IMEI row's top.
        if (visibility == View.GONE) {
            // 取消与车牌详情的连接
            constraintSet.clear(tvCarName.id, ConstraintSet.BOTTOM)
            constraintSet.clear(tvCarName.id, ConstraintSet.TOP)
            constraintSet.connect(
                tvCarName.id,
                ConstraintSet.BOTTOM,
                guideline.id,
                ConstraintSet.TOP,
                0
            )
            constraintSet.connect(tvCarName.id, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0)
        } else {
            constraintSet.clear(tvCarName.id, ConstraintSet.BOTTOM)
            constraintSet.clear(tvCarName.id, ConstraintSet.TOP)
            constraintSet.connect(
                tvCarName.id,
                ConstraintSet.BOTTOM,
                tvImei.id,
                ConstraintSet.TOP,
                0
            )
            constraintSet.connect(
                tvCarName.id,
                ConstraintSet.TOP,
                0,
                ConstraintSet.TOP,
                SizeUtils.dp2px(12f)
            )
        }
        constraintSet.applyTo(cl)
    }

    /**
     * Requests today's and total mileage for the device and writes today's value into
     * tv_today_millage when the call completes. carId is converted with toLong, so a non-numeric
     * carId throws before any request is made.
     */
    private fun fetchTodayMileage(helper: BaseViewHolder, device: Device) {
        val tvTodayMileage = helper.getViewOrNull<TextView>(R.id.tv_today_millage) ?: return
        ApiClient.getApiService().getTodayAndTotalMileages(device.carId.toLong())
            .enqueue(object : Callback<UResponse<MileageResponseBean>> {
                override fun onResponse(
                    call: Call<UResponse<MileageResponseBean>>,
                    response: Response<UResponse<MileageResponseBean>>
                ) {
                    // On an OK response, the value, or 0f when body or data is missing, goes into
                    // device.todayMileages and is cached with the current lat and lon if carStatus
                    // is present. A non-OK response sets 0f without caching, so the next bind
                    // requests again.
                    if (DeviceAppUtils.isResponseOk(response)) {
                        device.todayMileages = response.body()?.data?.todayMileages ?: 0f
                        device.carStatus?.let {
                            mileageCache[device.carId] =
                                Triple(it.lat, it.lon, device.todayMileages)
                        }
                    } else {
                        device.todayMileages = 0f
                    }
                    // The stored value is divided by 1000 for formatMileage, so 12345f is
                    // formatted as 12.345.
                    val todayMileage: String = DeviceAppUtils.formatMileage(
                        device.todayMileages.toDouble().div(1000), false
                    )
                    tvTodayMileage.text = todayMileage
                }

                // A failed call shows 0 and leaves mileageCache untouched.
                override fun onFailure(
                    call: Call<UResponse<MileageResponseBean>>,
                    t: Throwable
                ) {
                    device.todayMileages = 0f
                    tvTodayMileage.text =
                        DeviceAppUtils.formatMileage(device.todayMileages.toDouble().div(1000), false)
                }
            })
    }

    /**
     * Shows the address for the device's position, or no_data when all four coordinates are 0.0.
     * status.address is kept equal to the displayed text.
     */
    private fun fetchAddress(helper: BaseViewHolder, status: Status, device: Device) {
        val tvAddress = helper.getViewOrNull<TextView>(R.id.tv_address) ?: return
        // All-zero coordinates skip the request and are not cached, so every bind takes this path
        // again.
        if (status.lat == 0.0 && status.lon == 0.0 && status.latc == 0.0 && status.lonc == 0.0) {
            status.address = StringUtils.getString(R.string.no_data)
            tvAddress.text = StringUtils.getString(R.string.no_data)
        } else {
            val callback = object : ApiClient.GeoCallback {
                override fun onSuccess(address: String) {
                    // The cached pair is read from status when the result arrives, and only
                    // successful lookups are cached. onFail shows no_data and leaves the cache
                    // empty, so the next bind retries.
                    addressCache[device.carId] = Triple(status.lat, status.lon, address)
                    status.address = address
                    tvAddress.text = address
                }

                override fun onFail() {
                    status.address = StringUtils.getString(R.string.no_data)
                    tvAddress.text = StringUtils.getString(R.string.no_data)
                }
            }
            // Both coordinate pairs, the carId from status, the constant 106 and the callback are
            // passed to ApiClient.getAddress, which decides how they are used.
            ApiClient.getAddress(
                status.lat,
                status.lon,
                status.latc,
                status.lonc,
                status.carId,
                106,
                callback
            )
        }
    }
}
