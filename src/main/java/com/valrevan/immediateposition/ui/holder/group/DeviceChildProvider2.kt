/*
 * Binds one device row in a grouped tree list. The adapter calls convert, which unwraps a TreeNode
 * holding a DeviceDetailNode and hands its Device to bindDevice. bindDevice fills in the name
 * (chosen by a cached user setting), a status line, the vehicle icon, an optional version badge
 * and the "more" button. The status line is one of three things: an inactive label, a
 * service-expiry notice, or a live state built from the online flag, runStatus, speed and
 * timestamps. Its text and colour depend on whether the Chinese region is selected. Rows are
 * recycled, so several steps reset drawables, visibility, Glide loads and listeners left by an
 * earlier bind. Tapping "more" opens either a feature popup or the detail activity, depending on
 * the device's service and activation state.
 */
package com.valrevan.immediateposition.ui.holder.group

import com.valrevan.immediateposition.ui.holder.group.DeviceDetailNode as GroupItemDetailNode
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.makeramen.roundedimageview.RoundedImageView
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.DictCache
import com.valrevan.immediateposition.core.util.env.LanguageUtils
import com.valrevan.immediateposition.core.util.env.StringTextUtils
import com.valrevan.immediateposition.core.util.map.CarIconUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.core.util.text.PositioningText
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.ui.activity.monitor.track.MoreDeviceInfoActivity
import com.valrevan.immediateposition.ui.widget.pop.BaseVersionXpopup
import com.valrevan.immediateposition.ui.widget.pop.FeaturePopup
import com.valrevan.immediateposition.ui.widget.tree.TreeNode

import kotlin.math.abs

open class DeviceChildProvider2 : BaseNodeProvider() {

    companion object {
        /**
         * Shows the device's versionName in a BaseVersionXpopup anchored to the tapped view,
         * centred horizontally with no dimmed background; the ImageView only supplies the context.
         */
        private fun showVersionPopup(view: ImageView, device: Device, anchor: View?) {
            XPopup.Builder(view.context).isCenterHorizontal(true).hasShadowBg(false)
                .atView(anchor)
                .asCustom(
                    BaseVersionXpopup(
                        view.context,
                        device.versionName
                    )
                ).show()
        }

        /**
         * Bridge used by the row's click listener; it forwards the device to the provider's
         * showFeatureOrDetail.
         */
        private fun onMoreClicked(provider: DeviceChildProvider2, device: Device, view: View) {
            provider.showFeatureOrDetail(device)
        }
    }

    /**
     * Starts at -1 and is shared by every row this provider binds. Each expiry-branch bind
     * overwrites it before reading it, so a value left by an earlier row never reaches the text.
     */
    private var remainingDays: Int = -1

    override val itemViewType: Int get() {
        return 21
    }

    override val layoutId: Int get() {
        return R.layout.item_home_child_normal
    }

    /**
     * Only a TreeNode whose data is a DeviceDetailNode is bound; any other item leaves the
     * recycled row exactly as its previous bind set it.
     */
    override fun convert(helper: BaseViewHolder, item: com.chad.library.adapter.base.entity.node.BaseNode) {
        getAdapter()
        if (item is TreeNode<*>) {
            if (item.getData() is GroupItemDetailNode) {
                val device = (item.getData() as GroupItemDetailNode).device
                bindDevice(helper, device)
            }
        }
    }

    /**
     * Picks the label from user config 1. If that config is missing, or its title is anything
     * other than 3 or 4, the machine name is used.
     */
    private fun setCarName(holder: BaseViewHolder?, device: Device?) {
        if (holder == null || device == null) return
        val tvCarName = holder.getView<TextView>(R.id.tv_car_name)
        val displaySetting = DictCache.getUserConfig(1)
        if (displaySetting == null) {
            tvCarName.text = device.machineName
            return
        }
        when (displaySetting.title) {
            3L -> tvCarName.text = device.imei
            4L -> tvCarName.text = device.carNO
            else -> tvCarName.text = device.machineName
        }
    }

    /**
     * A null device gets the default state_3_2 image and leaves the camera badge untouched.
     */
    private fun setCarIcon(holder: BaseViewHolder, device: Device?) {
        if (device == null) {
            holder.setImageResource(R.id.iv_car, R.mipmap.state_3_2)
            return
        }
        val rivCar = holder.getView<RoundedImageView>(R.id.iv_car)
        val customCarTypeUrl = device.customCarTypeUrl

        // Car type 16 with a non-empty custom URL loads that image through Glide, falling back to
        // the built-in type/status drawable if the load fails.
        if (device.carType == 16 && !customCarTypeUrl.isNullOrEmpty()) {
            com.bumptech.glide.Glide.with(context)
                .load(device.customCarTypeUrl)
                .error(CarIconUtils.getDrawable(device.carType, device.carStatus))
                .into(rivCar)
        } else {
            // Clearing first stops a pending custom-URL load from an earlier bind of this recycled
            // view from overwriting the built-in drawable.
            com.bumptech.glide.Glide.with(context).clear(rivCar)
            rivCar.setImageDrawable(CarIconUtils.getDrawable(device.carType, device.carStatus))
        }

        // Only deviceType 1 shows the camera badge, with its icon taken from CarIconUtils; every
        // other type hides it.
        if (1 == device.deviceType) {
            holder.setImageResource(R.id.iv_camera, CarIconUtils.getDeviceIconRes(device))
            holder.setGone(R.id.iv_camera, false)
        } else {
            holder.setGone(R.id.iv_camera, true)
        }
    }

    private fun bindDevice(holder: BaseViewHolder, device: Device) {
        setCarName(holder, device)
        // Live or expiry status needs a carStatus plus either active == 1 or a non-empty
        // activeTime. Otherwise the row shows the grey "inactivated" text.
        if (device.carStatus != null && (device.active == 1 || !device.activeTime.isNullOrEmpty())) {
            setStatusText(holder, device)
        } else {
            val textView = holder.getView<TextView>(R.id.tv_status)
            // Clears any status icon from an earlier bind so it cannot sit beside the inactivated
            // text.
            setStatusDrawable(null, textView)
            textView.setTextColor(ColorUtils.getColor(R.color.color_666666))
            textView.text = StringUtils.getString(R.string.inactivated)
        }

        setCarIcon(holder, device)
        val ivMore = holder.getView<ImageView>(R.id.iv_more)
        // StringUtils.isSpace is true for null or whitespace-only names, and in that case the
        // badge is hidden. Both branches set the visibility because the view may be recycled.
        if (!StringUtils.isSpace(device.versionName)) {
            com.bumptech.glide.Glide.with(context)
                .load(device.versionImageUrl)
                .into(holder.getView<ImageView>(R.id.iv_base_icon))
            val ivBaseIcon = holder.getView<ImageView>(R.id.iv_base_icon)
            ivBaseIcon.visibility = View.VISIBLE
            // The listener captures this bind's device; a rebind replaces it, so a tap always
            // refers to the row's current device.
            ivBaseIcon.setOnClickListener { view -> showVersionPopup(ivBaseIcon, device, view) }
        } else {
            holder.setGone(R.id.iv_base_icon, true)
        }

        ivMore.setOnClickListener { view ->
            onMoreClicked(this@DeviceChildProvider2, device, view)
        }
    }

    /**
     * A non-null drawable replaces the text: the text is blanked and the icon drawn on the right.
     * setCompoundDrawables does not size drawables itself, so the bounds are set from the minimum
     * size first.
     */
    private fun setStatusDrawable(drawable: Drawable?, textView: TextView) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            textView.setCompoundDrawables(null, null, drawable, null)
            textView.text = ""
        } else {
            textView.setCompoundDrawables(null, null, null, null)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setStatusText(holder: BaseViewHolder, device: Device) {
        val textView = holder.getView<TextView>(R.id.tv_status)
        // Resets the icon from a previous bind before any branch decides whether to set a new one.
        setStatusDrawable(null, textView)
        val serviceState = device.serviceState
        // Service states 1, 2 and 3 show the expiry notice instead of the live status.
        if (serviceState != 1 && serviceState != 2 && serviceState != 3) {
            val deviceStatus = device.carStatus
            // Offline rows show the time since heartTime in grey. In the Chinese region it is
            // prefixed with the "offline" string, a pattern the other branches repeat.
            if (deviceStatus.online != 1) {
                val lastOnlineTime = DateUtils.timeAgo(deviceStatus.heartTime)
                val offlineText = if (LanguageUtils.isChineseRegionSelected()) {
                    StringUtils.getString(R.string.offline) + " " + lastOnlineTime
                } else lastOnlineTime

                textView.setTextColor(ColorUtils.getColor(R.color.color_AAAAB1))
                textView.text = offlineText
                val status = device.carStatus.status
                // Substring check on the status string. If it matches, the Chinese region shows
                // oil_has_close in red; elsewhere svg_cut_oil replaces the offline text entirely,
                // because setStatusDrawable blanks it.
                if (status != null && status.contains("12")) {
                    if (LanguageUtils.isChineseRegionSelected()) {
                        textView.text = StringUtils.getString(R.string.oil_has_close)
                        textView.setTextColor(ColorUtils.getColor(R.color.color_FD736E))
                    } else {
                        val drawable = ResourceUtils.getDrawable(R.drawable.svg_cut_oil)
                        setStatusDrawable(drawable, textView)
                    }
                }
                return
            }

            // Online rows branch on runStatus: 0 is derived from location and speed, 2 is motion,
            // 3 is speeding, 4 is still/idle, and any other value shows the still time in blue.
            when (deviceStatus.runStatus) {
                0 -> {
                    if (deviceStatus.isNoLocation()) {
                        textView.setTextColor(ColorUtils.getColor(R.color.color_FFB201))
                        textView.text = StringUtils.getString(R.string.not_located)
                    } else if (device.carStatus.speed > 120) {
                        textView.setTextColor(ColorUtils.getColor(R.color.color_FF6648))
                        val speedText = DeviceAppUtils.formatIntDistanceWithUnit(
                            device.carStatus.speed, true
                        )
                        textView.text = if (LanguageUtils.isChineseRegionSelected()) {
                            StringUtils.getString(R.string.speeding) + " " + speedText
                        } else speedText
                    } else if (device.carStatus.speed > 0) {
                        textView.setTextColor(ColorUtils.getColor(R.color.color_04D1A1))
                        val speedText = DeviceAppUtils.formatIntDistanceWithUnit(
                            device.carStatus.speed, true
                        )
                        textView.text = if (LanguageUtils.isChineseRegionSelected()) {
                            StringUtils.getString(R.string.motion) + " " + speedText
                        } else speedText
                    } else {
                        textView.setTextColor(ColorUtils.getColor(R.color.color_406CFF))
                        val stillTime = DateUtils.timeAgo(device.carStatus.staticTime)
                        textView.text = if (LanguageUtils.isChineseRegionSelected()) {
                            StringUtils.getString(R.string.still) + " " + stillTime
                        } else stillTime

                        // An idle device turns the still text amber. When exData carries an
                        // idleTime, the text is replaced by the time since that value, which must
                        // be a numeric string for toLong.
                        if (DeviceAppUtils.isIdleDevice(device)) {
                            textView.setTextColor(ColorUtils.getColor(R.color.color_FFB201))
                            val idleTimeStr = PositioningText.getValueByKey(
                                device.carStatus.exData, "idleTime"
                            )
                            if (!StringTextUtils.isEmpty(idleTimeStr)) {
                                val idleText = DateUtils.timeAgo(idleTimeStr.toLong())
                                textView.text = if (LanguageUtils.isChineseRegionSelected()) {
                                    StringUtils.getString(R.string.idle_speed) + " " + idleText
                                } else idleText
                            }
                        }
                    }
                }
                // Mirrors the speed > 0 case of runStatus 0, without checking the speed.
                2 -> {
                    textView.setTextColor(ColorUtils.getColor(R.color.color_04D1A1))
                    val speedText = DeviceAppUtils.formatIntDistanceWithUnit(
                        device.carStatus.speed, true
                    )
                    textView.text = if (LanguageUtils.isChineseRegionSelected()) {
                        StringUtils.getString(R.string.motion) + " " + speedText
                    } else speedText
                }
                // Mirrors the speed > 120 case of runStatus 0, without checking the speed.
                3 -> {
                    textView.setTextColor(ColorUtils.getColor(R.color.color_FF6648))
                    val speedText = DeviceAppUtils.formatIntDistanceWithUnit(
                        device.carStatus.speed, true
                    )
                    textView.text = if (LanguageUtils.isChineseRegionSelected()) {
                        StringUtils.getString(R.string.speeding) + " " + speedText
                    } else speedText
                }
                // Always amber, showing the still time unless exData carries an idleTime; unlike
                // runStatus 0 it does not ask DeviceAppUtils.isIdleDevice.
                4 -> {
                    textView.setTextColor(ColorUtils.getColor(R.color.color_FFB201))
                    val stillTime = DateUtils.timeAgo(device.carStatus.staticTime)
                    textView.text = if (LanguageUtils.isChineseRegionSelected()) {
                        StringUtils.getString(R.string.still) + " " + stillTime
                    } else stillTime
                    val idleTimeStr = PositioningText.getValueByKey(
                        device.carStatus.exData, "idleTime"
                    )
                    if (!StringTextUtils.isEmpty(idleTimeStr)) {
                        val idleText = DateUtils.timeAgo(idleTimeStr.toLong())
                        textView.text = if (LanguageUtils.isChineseRegionSelected()) {
                            StringUtils.getString(R.string.idle_speed) + " " + idleText
                        } else idleText
                    }
                }
                else -> {
                    textView.setTextColor(ColorUtils.getColor(R.color.color_406CFF))
                    val stillTime = DateUtils.timeAgo(device.carStatus.staticTime)
                    textView.text = if (LanguageUtils.isChineseRegionSelected()) {
                        StringUtils.getString(R.string.still) + " " + stillTime
                    } else stillTime
                }
            }
        } else {
            // A stored expireDay is used as is. Only -1 triggers computing the day count from
            // serviceTime.
            remainingDays = device.expireDay
            if (remainingDays == -1) {
                // This is the span between serviceTime (yyyy-MM-dd) and now, in units of 86400000
                // ms (one day), made positive by abs. So a serviceTime three days before or after
                // today gives 3.
                remainingDays = abs(
                    TimeUtils.getTimeSpanByNow(
                        device.serviceTime,
                        TimeUtils.getSafeDateFormat("yyyy-MM-dd"),
                        86400000
                    ).toInt()
                )
            }
            // State 3 is amber; states 1 and 2 use the red color_FF656F.
            textView.setTextColor(
                if (device.serviceState == 3) ColorUtils.getColor(R.color.color_FFB201)
                else ColorUtils.getColor(R.color.color_FF656F)
            )
            if (!LanguageUtils.isChineseRegionSelected()) {
                textView.text = remainingDays.toString() + StringUtils.getString(R.string.days)
                // State 3 uses svg_due_expire and states 1 and 2 use svg_expire. The icon is
                // attached directly instead of through setStatusDrawable, which would blank the
                // day count.
                val resId = if (device.serviceState == 3) R.drawable.svg_due_expire
                else R.drawable.svg_expire
                // 图标放在天数右侧，保留天数文字
                val drawable = ResourceUtils.getDrawable(resId)
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    textView.setCompoundDrawables(null, null, drawable, null)
                } else {
                    textView.setCompoundDrawables(null, null, null, null)
                }
            } else {
                // The Chinese region uses formatted sentences. State 3 switches to due_today when
                // remainingDays is 0, and to the quick-expiration sentence otherwise; for example,
                // state 3 with 5 days shows quick_expiration_reminder_content with 5.
                textView.text = StringUtils.getString(R.string.expired_reminder_content, remainingDays)
                if (device.serviceState == 3) {
                    if (remainingDays == 0) {
                        textView.text = StringUtils.getString(R.string.due_today)
                    } else {
                        textView.text = StringUtils.getString(R.string.quick_expiration_reminder_content, remainingDays)
                    }
                }
            }
        }
    }

    /**
     * Does nothing for null. Service state other than 1 together with active other than 0 opens
     * the FeaturePopup titled with the machine name; every other combination opens
     * MoreDeviceInfoActivity for the carId.
     */
    private fun showFeatureOrDetail(device: Device?) {
        if (device == null) return
        if (1 != device.serviceState && device.active != 0) {
            XPopup.Builder(context).asCustom(FeaturePopup(context, device, device.machineName))
                .show()
        } else {
            MoreDeviceInfoActivity.startActivity(context, device.carId)
        }
    }
}
