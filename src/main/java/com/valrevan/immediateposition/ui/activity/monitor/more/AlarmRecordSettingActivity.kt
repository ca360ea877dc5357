/*
 * Shows one device's alarm switches and threshold labels, and sends each change to the server
 * through the view model. On each resume it requests device info and alarm statuses, and the
 * observers in initObserver pass the results on. Device info decides which rows are visible from
 * the machine type and ACC state. The status list is copied into the is* flags and m* value
 * fields, and every switch and label is then redrawn from them. A tap either opens a value popup,
 * when an alarm that needs a threshold is being switched on, or sends the toggled state directly.
 * Every update result, success or failure, triggers a fresh status fetch, so the switches end up
 * showing what the server reports. mCarId is lateinit and read in onResume, so initData must run
 * before the first onResume.
 */
package com.valrevan.immediateposition.ui.activity.monitor.more

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.XPopup
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.PosApp
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.text.DateUtils
import com.valrevan.immediateposition.core.util.time.TimeRanges
import com.valrevan.immediateposition.data.constant.DeviceModelFeatures
import com.valrevan.immediateposition.data.engine.MonitorDataManager
import com.valrevan.immediateposition.data.entity.alter.AlarmNotification
import com.valrevan.immediateposition.data.entity.car.CarAndStatus
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.databinding.ActivityAlarmSettingBinding
import com.valrevan.immediateposition.ui.widget.dialog.RestrictedDriveDialog
import com.valrevan.immediateposition.ui.widget.pop.FatigueDriveSettingPop
import com.valrevan.immediateposition.ui.widget.pop.FuelStealSettingPop
import com.valrevan.immediateposition.ui.widget.pop.IdlingSpeedSettingPop
import com.valrevan.immediateposition.ui.widget.pop.LowVoltageSettingPop
import com.valrevan.immediateposition.ui.widget.pop.OffLineAlarmSettingPop
import com.valrevan.immediateposition.ui.widget.pop.OverSpeedSettingPop
import com.valrevan.immediateposition.ui.widget.pop.OverTimeAlarmSettingPop
import com.valrevan.immediateposition.ui.widget.pop.StaticThresholdSettingPop
import com.valrevan.immediateposition.ui.widget.pop.TemperaturePop
import com.valrevan.immediateposition.ui.widget.pop.TipsQMUIPopup

/**
 * Keeps the server's view of the alarms in plain fields. No switch state is treated as truth: each
 * one is recomputed from the flags after every status fetch.
 */
class AlarmRecordSettingActivity : BaseVMActivity<ActivityAlarmSettingBinding>() {

    /**
     * Set from the "carId" intent extra in initData, or to an empty string when the extra is
     * missing. Every request on this screen uses it.
     */
    private lateinit var mCarId: String
    /**
     * Assigned only in getDeviceInfoByIdSuccess; reading it before the first device-info result
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mCarAndStatus: CarAndStatus
    /**
     * Each flag mirrors the isOpen value of one alarm type code from the last status list. Click
     * handlers send the negation of the matching flag, so a flag that is out of date sends the
     * wrong direction.
     */
    private var isOpenWarningNotice = false
    private var isOpenOverSpeedAlarm = false
    private var isOpenStaticThreshold = false
    private var isOpenAccFires = false
    /**
     * Belongs to type code 9 and is shown by scOfflineAlarmStatus; keep it distinct from
     * isOpenOffLienAlarm.
     */
    private var isOpenOfflineAlarm = false
    private var isOpenFatgueDrive = false
    private var isIdlingSpeed = false
    private var isSosAlarm = false
    /**
     * Belongs to type code 22 and is shown by scOffLineAlarmStatus, a different alarm from
     * isOpenOfflineAlarm despite the similar name.
     */
    private var isOpenOffLienAlarm = false
    private var isOpenRestrictedAlarm = false
    private var isOpenAntiInterferenceAlarm = false
    private var isLowVoltageAlarm = false
    private var isOpenAccFlameOut = false
    private var isFuelStealAlarm = false
    private var isLowTemperature = false
    private var isHighTemperature = false
    private var isOpenOverTimeAlarm = false

    /**
     * Views are looked up by id on first access, so nothing may touch them before the content view
     * exists.
     */
    private val tvOverSpeed by lazy { findViewById<View>(R.id.tv_over_speed) as TextView }
    private val tvLowVoltage by lazy { findViewById<View>(R.id.tv_low_voltage) as TextView }
    private val tvOffLine by lazy { findViewById<View>(R.id.tv_off_line) as TextView }
    private val tvStaticThreshold by lazy { findViewById<View>(R.id.tv_static_threshold) as TextView }
    private val tvFatigueDrive by lazy { findViewById<View>(R.id.tv_fatigue_drive) as TextView }
    private val rlFatigueDrive by lazy { findViewById<View>(R.id.rl_fatigue_drive) as RelativeLayout }
    private val tvFuelSteal by lazy { findViewById<View>(R.id.tv_fuel_steal) as TextView }
    private val tvHighTemperature by lazy { findViewById<View>(R.id.tv_high_temperature) as TextView }
    private val tvLowTemperature by lazy { findViewById<View>(R.id.tv_low_temperature) as TextView }

    /**
     * Values are kept as the strings sent to and shown from the server. They stay empty until a
     * status result or a popup fills them, and a label built from an empty value shows only its
     * unit.
     */
    private var mOverSpeed = ""
    /**
     * Type code 9 value, in minutes, shown by setOfflineAlarmStatus; mOffLineValue on the next
     * line is the type code 22 value.
     */
    private var mOffLineAlertValue = ""
    private var mOffLineValue = ""
    /**
     * Seeded by initStaticThreshold in initView and replaced only when the server sends a
     * non-empty type 8 value.
     */
    private var mStaticThreshold = ""
    private var mLowVoltage = ""
    private var mFuelSteal = ""
    private var mLowTemperature = ""
    private var mHighTemperature = ""
    private var mOverTime = ""   //超时行驶

    /**
     * A single instance whose fields are overwritten by each device-info result. Until the first
     * result arrives it holds Device() defaults, which initACCStatus, isShowItem and
     * setSosAlarmStatus read as they are.
     */
    private val mDevice: Device = Device()

    /**
     * Each popup is built on first access. initPopWindow sets every listener in initView, so all
     * of them exist from then on.
     */
    private val mOverSpeedSettingPop by lazy { OverSpeedSettingPop(this) }
    private val mOffLineJudgeSettingPop by lazy { OffLineAlarmSettingPop(this) }
    private val mStaticThresholdSettingPop by lazy { StaticThresholdSettingPop(this) }
    private val fatigueDrivePop by lazy { FatigueDriveSettingPop(this) }
    private val idlingSpeedPop by lazy { IdlingSpeedSettingPop(this) }
    private val mFuelStealPop by lazy { FuelStealSettingPop(this) }
    private val mLowVoltagePop by lazy { LowVoltageSettingPop(this) }
    private val mTemperaturePop by lazy { TemperaturePop(this) }
    private val mOverTimeAlarmSettingPop by lazy { OverTimeAlarmSettingPop(this) }
    /**
     * Reuses the over-time popup class for the type 9 offline alert. It passes the extra
     * constructor arguments 0, 99999, a title made of the offline-alarm label and the minute unit
     * in parentheses, and false.
     */
    private val mOffLineAlertSettingPop by lazy {
        OverTimeAlarmSettingPop(
            this, 0, 99999,
            StringUtils.getString(R.string.offline_alarm) + "(" + StringUtils.getString(R.string.time_unit_minute) + ")",
            false
        )
    }

    /**
     * Restricted-drive ranges in display form, separated by semicolons and with each range written
     * "start-end", the layout that addRestrictedView splits apart.
     */
    private var mFatigueDriveTime = ""
    private var mIdlingSpeedTime = ""
    private var mRestrictedTime = ""
    /**
     * Written by the restricted dialog and reset to true when that dialog is cancelled or an
     * update fails.
     */
    private var isChangeOpen = true

    /**
     * A single tip popup, created on the first icon tap and reused with new content afterwards.
     */
    private var mPop: TipsQMUIPopup? = null

    companion object {
        /**
         * Puts the id under the "carId" key, the same key initData reads back.
         */
        fun startActivity(ctx: Context, carId: String) {
            val intent = Intent(ctx, AlarmRecordSettingActivity::class.java)
            intent.putExtra("carId", carId)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersionAndStatusBarFont()
    }

    /**
     * Both fetches run on every resume, so coming back to this screen shows the current server
     * state. The two results arrive independently through the observers, in either order.
     */
    override fun onResume() {
        super.onResume()
        getDeviceInfoById(mCarId)
        getDeviceAlarmStatus(mCarId)
    }


    /**
     * Shows the progress indicator and sends the update. The indicator is hidden only by the
     * commonResult handlers, which also refetch the statuses.
     */
    private fun addOrUpdateDeviceAlarmStatus(
        carId: String,
        type: Int,
        isOpen: Boolean,
        value: String
    ) {
        showProgress()
        mViewModel.updateDeviceAlarmStatus(carId, type, isOpen, value)
    }

    /**
     * Fills at most three fixed time slots from mRestrictedTime. For "08:00-12:00;13:00-18:00",
     * slot 1 gets the first range converted by toLocalDisplayTime with a trailing ';', slot 2 gets
     * the second, and slot 3 stays empty.
     */
    private fun addRestrictedView() {
        val timeViews = listOf(
            mBinding.resDriveTime1,
            mBinding.resDriveTime2,
            mBinding.resDriveTime3
        )
        // Clears every slot first so that a shorter list leaves no ranges from an earlier draw.
        timeViews.forEach { it.text = "" }

        val ranges = mRestrictedTime.split(";").filter { it.isNotBlank() }
        // Ranges beyond the third are dropped from the display.
        val count = minOf(ranges.size, timeViews.size)

        for (i in 0 until count) {
            val parts = ranges[i].split("-").map { it.trim() }
            // A piece with no '-' is skipped and its slot stays empty.
            if (parts.size >= 2) {
                val start = DateUtils.toLocalDisplayTime(parts[0])
                val end = DateUtils.toLocalDisplayTime(parts[1])
                timeViews[i].text = "$start-$end;"
            }
        }
    }

    /**
     * The static-threshold row is visible only when feature 28 is enabled for the machine type and
     * MonitorDataManager reports isCarsLoaded as false.
     */
    private fun checkIfHideStaticThreshold(device: Device) {
        if (DeviceModelFeatures.isFunction28Enabled(device.machineType) && !MonitorDataManager.getInstance().isCarsLoaded) {
            mBinding.rlStaticThreshold.visibility = View.VISIBLE
        } else {
            mBinding.rlStaticThreshold.visibility = View.GONE
        }
    }

    /**
     * Snapshot of the last status list. The temperature popup reads it to compare a new low or
     * high value with the opposite limit.
     */
    private var mBean = mutableListOf<AlarmNotification>()

    private fun getDeviceAlarmStatus(carId: String) {
        mViewModel.fetchDeviceAlarmStatus(carId)
    }

    @SuppressLint("SetTextI18n")
    private fun getDeviceAlarmStatusSuccess(beans: List<AlarmNotification>) {
        mBean.clear()
        mBean.addAll(beans)

        beans.forEach { notification ->
            when (notification.type) {
                0 -> isOpenWarningNotice = notification.isOpen
                1 -> {
                    isOpenOverSpeedAlarm = notification.isOpen
                    // An empty value leaves mOverSpeed as it was, so the popup still opens with
                    // the last known speed.
                    if (notification.value.isNotEmpty()) {
                        mOverSpeed = DeviceAppUtils.formatStringDistance(notification.value) ?: ""
                    }
                }

                3 -> isOpenAccFires = notification.isOpen
                4 -> isOpenAccFlameOut = notification.isOpen
                8 -> {
                    isOpenStaticThreshold = notification.isOpen
                    // When the value is empty, mStaticThreshold keeps its previous value, which at
                    // first is the default from initStaticThreshold.
                    if (notification.value.isNotEmpty()) {
                        mStaticThreshold = DeviceAppUtils.formatStringDistance(notification.value)
                    }
                    else {
                        DeviceAppUtils.isFunctionBlocked()
                    }
                }

                9 -> {
                    isOpenOfflineAlarm = notification.isOpen
                    // Falls back to an empty string for a null value, which clears the
                    // offline-alert label.
                    mOffLineAlertValue = notification.value ?: ""
                }

                10 -> {
                    isOpenFatgueDrive = notification.isOpen
                    mFatigueDriveTime = notification.value ?: ""
                }

                15 -> isSosAlarm = notification.isOpen
                16 -> {
                    isFuelStealAlarm = notification.isOpen
                    mFuelSteal = notification.value ?: ""
                }
                20 -> {
                    isIdlingSpeed = notification.isOpen
                    mIdlingSpeedTime = notification.value ?: ""
                }

                22 -> {
                    isOpenOffLienAlarm = notification.isOpen
                    mOffLineValue = notification.value ?: ""
                }
                101 -> {
                    isOpenRestrictedAlarm = notification.isOpen
                    // The raw server value is parsed into ranges and stored in display form; the
                    // switch handler converts it back with TimeRanges.formatValue when the alarm
                    // is switched off.
                    mRestrictedTime =
                        TimeRanges.toDisplayString(TimeRanges.parseRanges(notification.value))
                }
                111 -> isOpenAntiInterferenceAlarm = notification.isOpen
                24 -> {
                    isLowVoltageAlarm = notification.isOpen
                    mLowVoltage = notification.value ?: ""
                }
                6 -> {
                    isLowTemperature = notification.isOpen
                    mLowTemperature = notification.value ?: ""
                }
                7 -> {
                    isHighTemperature = notification.isOpen
                    mHighTemperature = notification.value ?: ""
                }
                132 -> {
                    isOpenOverTimeAlarm = notification.isOpen
                    mOverTime = notification.value ?: ""
                }
            }
        }

        // Redraws run only after the whole list is applied, so each label sees its final value
        // whatever order the types arrived in.
        setWarningNoticeStatus(isOpenWarningNotice)
        setOpenOverSpeedAlarmStatus(isOpenOverSpeedAlarm)
        setLowVoltageAlarmStatus(isLowVoltageAlarm)
        setOpenOffLineAlarmStatus(isOpenOffLienAlarm)
        setOpenAccFiresStatus(isOpenAccFires)
        setOpenAccFlameOutStatus(isOpenAccFlameOut)
        setOfflineAlarmStatus(isOpenOfflineAlarm)
        setStaticThresholdAlarmStatus(isOpenStaticThreshold)
        setFatigueDriveStatus(isOpenFatgueDrive)
        setIdLingSpeedStatus(isIdlingSpeed)
        setSosAlarmStatus(isSosAlarm)
        setRestrictedDevice(isOpenRestrictedAlarm)
        setAntiInterferenceAlarmStatus(isOpenAntiInterferenceAlarm)
        setFuelStealAlarmStatus(isFuelStealAlarm)
        setHighTemperatureAlarmStatus(isHighTemperature)
        setLowTemperatureAlarmStatus(isLowTemperature)
        setOverTimeAlarmStatus(isOpenOverTimeAlarm)
    }

    private fun getDeviceInfoById(carId: String) {
        mViewModel.getDeviceInfo(carId)

    }

    /**
     * Maps a type code to its tip string. Codes without a case return an empty string.
     */
    private fun getTipsText(type: Int): String {
        return when (type) {
            0 -> getString(R.string.tips_alarm_setting_warning)
            1 -> getString(R.string.tips_alarm_setting_over_speed)
            3 -> getString(R.string.tips_alarm_setting_acc_fires)
            4 -> getString(R.string.tips_alarm_setting_acc_flame_out)
            20 -> getString(R.string.tips_alarm_setting_idle_speed)
            9 -> getString(R.string.tips_alarm_setting_off_line)
            10 -> getString(R.string.tips_alarm_setting_fatigue_drive)
            8 -> getString(R.string.tips_alarm_setting_staic_threshold)
            24 -> getString(R.string.low_voltage_alarm_tip)
            22 -> getString(R.string.aralm_hint22)
            15 -> getString(R.string.sos_hint_info)
            101 -> getString(R.string.aralm_hint23)
            16 -> getString(R.string.steal_fuel_tip)
            6 -> getString(R.string.low_temperature_tips)
            7 -> getString(R.string.high_temperature_tips)
            132 -> getString(R.string.over_time_tips)
            else -> ""
        }
    }

    /**
     * Both ACC rows appear when carStatus is present and either accStatus is above -1 or feature
     * 31 is enabled. For example, accStatus 0 shows them and -1 with feature 31 off hides them. A
     * null carStatus hides them even when the feature is on.
     */
    private fun initACCStatus() {
        val carStatus = mDevice.carStatus
        if (carStatus != null && (carStatus.accStatus > -1 || DeviceModelFeatures.isFunction31Enabled(mDevice.machineType))) {
            mBinding.rlAccFires.visibility = View.VISIBLE
            mBinding.rlAccFlameOut.visibility = View.VISIBLE
            setOpenAccFiresStatus(isOpenAccFires)
            setOpenAccFlameOutStatus(isOpenAccFlameOut)
        } else {
            mBinding.rlAccFires.visibility = View.GONE
            mBinding.rlAccFlameOut.visibility = View.GONE
        }
    }

    /**
     * Confirming a popup stores its value in the matching field and sends the update, turning the
     * alarm on for most types. Cancelling refetches the statuses so that the tapped switch returns
     * to what the server reports.
     */
    private fun initPopWindow() {
        mOverSpeedSettingPop.mListener = object : OverSpeedSettingPop.OnClickSureListener {
            override fun onClickSure(speed: String) {
                mOverSpeed = speed
                // Parses the entered speed and formats it by the app's km setting before it is
                // stored and sent.
                mOverSpeed = normalizeMileageAlarmValue(mOverSpeed)
                addOrUpdateDeviceAlarmStatus(mCarId, 1, true, mOverSpeed)
            }

            override fun onCancel() {
                getDeviceAlarmStatus(mCarId)
            }
        }

        mLowVoltagePop.mListener = object : LowVoltageSettingPop.OnClickSureListener {
            override fun onClickSure(voltage: String) {
                mLowVoltage = voltage
                addOrUpdateDeviceAlarmStatus(mCarId, 24, true, mLowVoltage)
            }

            override fun onCancel() {
                getDeviceAlarmStatus(mCarId)
            }
        }

        mOverTimeAlarmSettingPop.mListener = object : OverTimeAlarmSettingPop.OnClickSureListener {
            override fun onClickSure(time: String) {
                mOverTime = time
                addOrUpdateDeviceAlarmStatus(mCarId, 132, true, mOverTime)
            }

            override fun onCancel() {
                getDeviceAlarmStatus(mCarId)
            }
        }

        mOffLineAlertSettingPop.mListener = object : OverTimeAlarmSettingPop.OnClickSureListener {
            override fun onClickSure(time: String) {
                mOffLineAlertValue = time
                addOrUpdateDeviceAlarmStatus(mCarId, 9, true, mOffLineAlertValue)
            }

            override fun onCancel() {
                getDeviceAlarmStatus(mCarId)
            }
        }

        // A low limit is refused when the high alarm is open and its parsed value is below the
        // input. For example, high 40 and input 45 shows the error toast and sends nothing, while
        // equal values pass. When the other alarm is closed or either value fails to parse, no
        // comparison is made.
        mTemperaturePop.mListener = object : TemperaturePop.OnClickSureListener {
            override fun onClickSure(num: String, temperatureType: Int) {
                if (temperatureType == TemperaturePop.LOW_TEMPERATURE) {
                    val highTemperatureStatus =
                        mBean.firstOrNull { it.type == 7 }
                    if (highTemperatureStatus != null && highTemperatureStatus.isOpen) {
                        val highTemperatureValue = parseAlarmDouble(highTemperatureStatus.value)
                        val inputTemperature = parseAlarmDouble(num)
                        if (highTemperatureValue != null && inputTemperature != null && highTemperatureValue < inputTemperature) {
                            ToastUtils.showShort(R.string.low_temperature_error_tips)
                            return
                        }
                    }
                    // The input is formatted by formatNumberString before it is stored and sent.
                    mLowTemperature = DeviceAppUtils.formatNumberString(num)
                    addOrUpdateDeviceAlarmStatus(
                        mCarId,
                        6,
                        true,
                        mLowTemperature
                    )
                } else if (temperatureType == TemperaturePop.HIGH_TEMPERATURE) {
                    // The same check in reverse: a high limit below an open low limit is refused.
                    val lowTemperatureStatus =
                        mBean.firstOrNull { it.type == 6 }
                    if (lowTemperatureStatus != null && lowTemperatureStatus.isOpen) {
                        val lowTemperatureValue = parseAlarmDouble(lowTemperatureStatus.value)
                        val inputTemperature = parseAlarmDouble(num)
                        if (lowTemperatureValue != null && inputTemperature != null && lowTemperatureValue > inputTemperature) {
                            ToastUtils.showShort(R.string.high_temperature_error_tips)
                            return
                        }
                    }
                    mHighTemperature = DeviceAppUtils.formatNumberString(num)
                    addOrUpdateDeviceAlarmStatus(
                        mCarId,
                        7,
                        true,
                        mHighTemperature
                    )
                }
            }

            override fun onCancel() {
                getDeviceAlarmStatus(mCarId)
            }
        }

        mStaticThresholdSettingPop.mListener = object :
            StaticThresholdSettingPop.OnClickSureListener {
            override fun onClickSure(speed: String) {
                mStaticThreshold = speed
                // Normalized the same way as the over-speed value.
                mStaticThreshold = normalizeMileageAlarmValue(mStaticThreshold)
                addOrUpdateDeviceAlarmStatus(mCarId, 8, true, mStaticThreshold)
            }

            override fun onCancel() {
                getDeviceAlarmStatus(mCarId)
            }
        }

        // This popup is opened only from the switch handler while isOpenFatgueDrive is false, so
        // the negation sends true here.
        fatigueDrivePop.mListener = object : FatigueDriveSettingPop.OnClickSureListener {
            override fun onClickSure(time: String) {
                mFatigueDriveTime = time
                addOrUpdateDeviceAlarmStatus(mCarId, 10, !isOpenFatgueDrive, mFatigueDriveTime)
            }

            override fun onCancel() {
                getDeviceAlarmStatus(mCarId)
            }
        }
        // Like the fatigue popup, it is opened only while its flag is false, so the negation turns
        // the alarm on.
        idlingSpeedPop.mListener = object : IdlingSpeedSettingPop.OnClickSureListener {
            override fun onClickSure(time: String) {
                mIdlingSpeedTime = time
                addOrUpdateDeviceAlarmStatus(mCarId, 20, !isIdlingSpeed, mIdlingSpeedTime)
            }

            override fun onCancel() {
                getDeviceAlarmStatus(mCarId)
            }
        }
        // Opened only while isOpenOffLienAlarm is false, so the negation sends true for type 22.
        mOffLineJudgeSettingPop.mListener = object : OffLineAlarmSettingPop.OnClickSureListener {
            override fun onClickSure(speed: String) {
                mOffLineValue = speed
                addOrUpdateDeviceAlarmStatus(mCarId, 22, !isOpenOffLienAlarm, mOffLineValue)
            }

            override fun onCancel() {
                getDeviceAlarmStatus(mCarId)
            }
        }

        mFuelStealPop.mListener = object : FuelStealSettingPop.OnClickSureListener {
            override fun onClickSure(fuel: String) {
                mFuelSteal = fuel
                addOrUpdateDeviceAlarmStatus(mCarId, 16, true, mFuelSteal)
            }

            override fun onCancel() {
                getDeviceAlarmStatus(mCarId)
            }
        }

    }

    /**
     * Default threshold before any server value: "5" when isFunctionBlocked returns true,
     * otherwise "10".
     */
    private fun initStaticThreshold() {
        if (DeviceAppUtils.isFunctionBlocked()) {
            mStaticThreshold = "5"
        } else {
            mStaticThreshold = "10"
        }
    }

    /**
     * 根据车型、设备或者其他决定哪些状态应该显示
     */
    private fun isShowItem(device: Device) {
        // Every row is decided from machineType and ACC state. An exception is printed and leaves
        // the rows not yet reached as they were.
        try {
            // Uses the same rule as the static-threshold row, with feature 27 in place of 28.
            if (DeviceModelFeatures.isFunction27Enabled(device.machineType) && !MonitorDataManager.getInstance().isCarsLoaded) {
                mBinding.rlOverSpeedAlarm.visibility = View.VISIBLE
            } else {
                mBinding.rlOverSpeedAlarm.visibility = View.GONE
            }
            if (DeviceModelFeatures.isFunction37Enabled(device.machineType)) {
                mBinding.rlLowVoltageAlarm.visibility = View.VISIBLE
            } else {
                mBinding.rlLowVoltageAlarm.visibility = View.GONE
            }
            checkIfHideStaticThreshold(device)
            if (DeviceModelFeatures.isFunction30Enabled(device.machineType)) {
                mBinding.rlOffLineAlarm.visibility = View.VISIBLE
            } else {
                mBinding.rlOffLineAlarm.visibility = View.GONE
            }
            if (DeviceModelFeatures.isFunction29Enabled(device.machineType)) {
                mBinding.rlOfflineAlarm.visibility = View.VISIBLE
            } else {
                mBinding.rlOfflineAlarm.visibility = View.GONE
            }
            // A null carStatus is read as an ACC state of -1, so the model feature decides the row.
            if ((device.carStatus?.accStatus ?: -1) <= -1 && !DeviceModelFeatures.isFunction32Enabled(device.machineType)) {
                rlFatigueDrive.visibility = View.GONE
            } else {
                rlFatigueDrive.visibility = View.VISIBLE
            }
            // Same rule as the fatigue row, with feature 33.
            if ((device.carStatus?.accStatus ?: -1) <= -1 && !DeviceModelFeatures.isFunction33Enabled(device.machineType)) {
                mBinding.rlIdlingSpeed.visibility = View.GONE
            } else {
                mBinding.rlIdlingSpeed.visibility = View.VISIBLE
            }
            if (DeviceModelFeatures.isFunction35Enabled(device.machineType)) {
                mBinding.rlRestrictedDriveWarning.visibility = View.VISIBLE
            } else {
                mBinding.rlRestrictedDriveWarning.visibility = View.GONE
            }

            if (DeviceModelFeatures.isFunction36Enabled(device.machineType)) {
                mBinding.rlAntiInterference.visibility = View.VISIBLE
            } else {
                mBinding.rlAntiInterference.visibility = View.GONE
            }
            if (DeviceModelFeatures.isFunction38Enabled(device.machineType)) {
                mBinding.rlFuelStealAlarm.visibility = View.VISIBLE
            } else {
                mBinding.rlFuelStealAlarm.visibility = View.GONE
            }
            // The high-temperature row uses isFunction34Enabled and the low row uses
            // isFunction34Supported; both rows also appear when isFunction39Or62Enabled is true.
            if (DeviceModelFeatures.isFunction34Enabled(device.machineType) || DeviceModelFeatures.isFunction39Or62Enabled(device.machineType)) {
                mBinding.rlHighTemperatureAlarm.visibility = View.VISIBLE
            } else {
                mBinding.rlHighTemperatureAlarm.visibility = View.GONE
            }
            if (DeviceModelFeatures.isFunction34Supported(device.machineType) || DeviceModelFeatures.isFunction39Or62Enabled(device.machineType)) {
                mBinding.rlLowTemperatureAlarm.visibility = View.VISIBLE
            } else {
                mBinding.rlLowTemperatureAlarm.visibility = View.GONE
            }
            if (DeviceModelFeatures.isFunction46Enabled(device.machineType)) {
                mBinding.rlOverTimeAlarm.visibility = View.VISIBLE
            } else {
                mBinding.rlOverTimeAlarm.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the input unchanged when it cannot be parsed. Otherwise it formats the number with
     * formatDoubleSimple when the app is set to km, or passes it to formatKmToMilesRaw when it is
     * not.
     */
    private fun normalizeMileageAlarmValue(value: String): String {
        val speedKm = parseAlarmDouble(value) ?: return value
        return if (PosApp.getInstance().isKm) {
            DeviceAppUtils.formatDoubleSimple(speedKm)
        } else {
            DeviceAppUtils.formatKmToMilesRaw(speedKm)
        }
    }

    /**
     * Tries a plain parse, then a parse with ',' as the decimal mark, then keeps only digits,
     * separators and a leading '-'. For example, "12,5" gives 12.5 on the second try and "-5°C"
     * gives -5.0 on the third. Null, blank, or text with no digit or separator returns null.
     */
    private fun parseAlarmDouble(value: String?): Double? {
        if (value == null) return null
        val trimmed = value.trim()
        if (trimmed.isEmpty()) return null
        trimmed.toDoubleOrNull()?.let { return it }
        trimmed.replace(',', '.').toDoubleOrNull()?.let { return it }

        val numeric = buildString {
            trimmed.forEachIndexed { index, ch ->
                when {
                    ch.isDigit() -> append(ch)
                    ch == '.' || ch == ',' -> append(ch)
                    ch == '-' && index == 0 -> append(ch)
                }
            }
        }
        if (numeric.isEmpty()) return null

        // indexOf returns the first '.' and the first ','; the later of the two becomes the
        // decimal mark and the other separators are dropped. For example, "1.234,5" gives indices
        // 1 and 5, and the result is "1234.5".
        val decimalIndex = maxOf(numeric.indexOf('.'), numeric.indexOf(','))
        val normalized = buildString {
            numeric.forEachIndexed { index, ch ->
                when {
                    ch.isDigit() || (ch == '-' && index == 0) -> append(ch)
                    (ch == '.' || ch == ',') && index == decimalIndex -> append('.')
                }
            }
        }
        // Input made only of separators or a lone '-' normalizes to text that fails to parse, so
        // the result is null.
        return normalized.toDoubleOrNull()
    }

    private fun setAntiInterferenceAlarmStatus(antiInterferenceAlarmStatus: Boolean) {
        mBinding.scAntiInterferenceStatus.isChecked = antiInterferenceAlarmStatus
    }

    private fun setFatigueDriveStatus(fatigueDriveStatus: Boolean) {
        mBinding.scFatigueDriveStatus.isChecked = fatigueDriveStatus
        // The hour unit is appended even when mFatigueDriveTime is empty.
        tvFatigueDrive.text = if (fatigueDriveStatus) "$mFatigueDriveTime(h)" else ""
    }

    private fun setFuelStealAlarmStatus(fuelStealAlarmStatus: Boolean) {
        mBinding.scFuelStealAlarmStatus.isChecked = fuelStealAlarmStatus
        // The label stays empty when there is no fuel value, so the unit does not appear on its
        // own.
        tvFuelSteal.text =
            if (fuelStealAlarmStatus && !TextUtils.isEmpty(mFuelSteal)) "$mFuelSteal(L/min)" else ""
    }

    private fun setHighTemperatureAlarmStatus(openHighTemperature: Boolean) {
        mBinding.scHighTemperatureAlarmStatus.isChecked = openHighTemperature
        tvHighTemperature.text =
            if (openHighTemperature) "(≥$mHighTemperature°C)" else ""
    }

    private fun setIdLingSpeedStatus(idLingSpeedStatus: Boolean) {
        mBinding.scIdlingSpeed.isChecked = idLingSpeedStatus
        // StringUtils.isSpace treats null, empty and whitespace-only values as absent, so no
        // minute unit is shown alone.
        mBinding.tvIdlingSpeed.text =
            if (idLingSpeedStatus && !StringUtils.isSpace(mIdlingSpeedTime)) "$mIdlingSpeedTime(${getString(R.string.time_unit_minute)})" else ""
    }

    private fun setLowTemperatureAlarmStatus(openLowTemperature: Boolean) {
        mBinding.scLowTemperatureAlarmStatus.isChecked = openLowTemperature
        tvLowTemperature.text =
            if (openLowTemperature) "(≤$mLowTemperature°C)" else ""
    }

    private fun setLowVoltageAlarmStatus(lowVoltageAlarmStatus: Boolean) {
        mBinding.scLowVoltageAlarmStatus.isChecked = lowVoltageAlarmStatus
        tvLowVoltage.text =
            if (lowVoltageAlarmStatus) "$mLowVoltage(V)" else ""
    }

    private fun setOfflineAlarmStatus(offlineAlarmStatus: Boolean) {
        mBinding.scOfflineAlarmStatus.isChecked = offlineAlarmStatus
        // The value and the minute unit are wrapped in parentheses, and the label is empty when
        // there is no value.
        mBinding.tvOfflineAlert.text =
            if (offlineAlarmStatus && mOffLineAlertValue != "") "($mOffLineAlertValue${StringUtils.getString(R.string.time_unit_minute)})" else ""
    }

    private fun setOpenAccFiresStatus(openAccFiresStatus: Boolean) {
        mBinding.scAccFiresStatus.isChecked = openAccFiresStatus
    }

    private fun setOpenAccFlameOutStatus(openAccFlameOutAlarm: Boolean) {
        mBinding.scAccFlameOutStatus.isChecked = openAccFlameOutAlarm
    }

    private fun setOpenOffLineAlarmStatus(openOffLineAlarmStatus: Boolean) {
        mBinding.scOffLineAlarmStatus.isChecked = openOffLineAlarmStatus
        // Unlike the type 9 label, this one shows the value and unit without parentheses, even
        // when the value is empty.
        tvOffLine.text =
            if (openOffLineAlarmStatus) mOffLineValue + getString(R.string.time_unit_minute) else ""
    }

    private fun setOpenOverSpeedAlarmStatus(openOverSpeedAlarmStatus: Boolean) {
        mBinding.scOverSpeedAlarmStatus.isChecked = openOverSpeedAlarmStatus
        // The unit comes from getSpeedUnit(true); mOverSpeed was already normalized to that
        // setting when it was stored.
        tvOverSpeed.text =
            if (openOverSpeedAlarmStatus) mOverSpeed + "(${DeviceAppUtils.getSpeedUnit(true)})" else ""
    }

    private fun setOverTimeAlarmStatus(overTimeAlarm: Boolean) {
        mBinding.scOverTimeAlarmStatus.isChecked = overTimeAlarm
        mBinding.tvOverTime.text =
            if (overTimeAlarm && mOverTime != "") "($mOverTime${StringUtils.getString(R.string.time_unit_minute)})" else ""
    }

    /**
     * The time slots are shown and refilled only when the alarm is open and ranges exist;
     * otherwise the whole block is hidden.
     */
    private fun setRestrictedDevice(restrictedDriveWarning: Boolean) {
        mBinding.scRestrictedDriveWarning.isChecked = restrictedDriveWarning
        if (restrictedDriveWarning && mRestrictedTime.isNotEmpty()) {
            mBinding.llRestrictedDriveWarningTimes.visibility = View.VISIBLE
            addRestrictedView()
        } else {
            mBinding.llRestrictedDriveWarningTimes.visibility = View.GONE
        }
    }


    /**
     * The SOS row is shown only when machineType equals 122, so the result depends on mDevice
     * having been filled by a device-info result.
     */
    private fun setSosAlarmStatus(sosAlarmStatus: Boolean) {
        if (mDevice.machineType == 122) {
            mBinding.rlSos.visibility = View.VISIBLE
            mBinding.scSos.isChecked = sosAlarmStatus
        } else {
            mBinding.rlSos.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setStaticThresholdAlarmStatus(staticThresholdAlarmStatus: Boolean) {
        mBinding.scStaticThresholdStatus.isChecked = staticThresholdAlarmStatus
        tvStaticThreshold.text =
            if (staticThresholdAlarmStatus) mStaticThreshold + "(${DeviceAppUtils.getSpeedUnit(true)})" else ""
    }

    private fun setWarningNoticeStatus(warningNoticeStatus: Boolean) {
        mBinding.scWarningNoticeStatus.isChecked = warningNoticeStatus
    }

    /**
     * Seeds the popup with the current value so that the user edits the stored setting.
     */
    private fun showFatigueDrivePop() {
        fatigueDrivePop.setSpeed(mFatigueDriveTime)
        // Each pop is centred over the window's decor view on every API level. All the show*Pop
        // methods follow this pattern.
        fatigueDrivePop.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    private fun showFuelStealPop() {
        mFuelStealPop.setFuelSteal(mFuelSteal)
        mFuelStealPop.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }


    private fun showIdlingSpeedPop() {
        idlingSpeedPop.setOverSpeed(mIdlingSpeedTime)
        idlingSpeedPop.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    private fun showLowVoltagePop() {
        mLowVoltagePop.setLowVoltage(mLowVoltage)
        mLowVoltagePop.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    private fun showOffLineAlertSettingPop() {
        mOffLineAlertSettingPop.setOverSpeed(mOffLineAlertValue)
        mOffLineAlertSettingPop.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }


    private fun showOffLinePop() {
        mOffLineJudgeSettingPop.setOverSpeed(mOffLineValue)
        mOffLineJudgeSettingPop.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    private fun showOverSpeedPop() {
        mOverSpeedSettingPop.setOverSpeed(mOverSpeed)
        mOverSpeedSettingPop.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    private fun showOverTimeAlarmSettingPop() {
        mOverTimeAlarmSettingPop.setOverSpeed(mOverTime)
        mOverTimeAlarmSettingPop.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    /**
     * Type 8 asks for direction 0 and every other type for direction 1. The offset moves the popup
     * 10dp away from the icon on either side.
     */
    private fun showPopup(view: View, type: Int) {
        if (mPop == null) {
            mPop = TipsQMUIPopup(this, 2)
        }
        mPop?.setTipContent(getTipsText(type))
        mPop?.preferredDirection(if (type == 8) 0 else 1)
        mPop?.offsetYIfTop(SizeUtils.dp2px(10F))
        mPop?.offsetYIfBottom(SizeUtils.dp2px(-10F))
        mPop?.show(view)
    }

    /**
     * With isChange true (opened from the switch while closed), submitting sends the flipped
     * state, which is true. With false (opened from the times row), it keeps the current open
     * state and changes only the ranges.
     */
    private fun showRestrictedDialog(isChange: Boolean = true) {
        val dialog = RestrictedDriveDialog(
            this,
            supportFragmentManager,
            mRestrictedTime
        )
        dialog.setOnSubmitListener {
            // Sorted by start, then by end. Ranges entered as 13:00-18:00 and 08:00-12:00 are
            // stored and sent with 08:00-12:00 first.
            val sortedValues = it.values.sortedWith(compareBy({ it.first }, { it.second }))
            // The display string is updated before the request, and the next status fetch replaces
            // it with the server's value.
            mRestrictedTime = TimeRanges.toDisplayString(sortedValues)
            val value = TimeRanges.formatRanges(sortedValues)
            isChangeOpen = isChange
            addOrUpdateDeviceAlarmStatus(
                mCarId,
                101,
                if (isChange) !isOpenRestrictedAlarm else isOpenRestrictedAlarm,
                value
            )
        }
        // Cancelling after a switch tap flips the switch back so that it matches the unchanged
        // isOpenRestrictedAlarm.
        dialog.setOnNegativeListener {
            if (isChange) {
                mBinding.scRestrictedDriveWarning.isChecked =
                    !mBinding.scRestrictedDriveWarning.isChecked
            }
            isChangeOpen = true
        }
        dialog.show()
    }

    private fun showStaticThresholdPop() {
        mStaticThresholdSettingPop.setSpeed(mStaticThreshold)
        mStaticThresholdSettingPop.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
    }

    /**
     * Loads the stored low or high value into the shared popup before it is shown. The popup
     * reports the type back so that the confirm listener knows which limit to check.
     */
    private fun showTemperaturePop(temperatureType: Int) {
        when (temperatureType) {
            TemperaturePop.LOW_TEMPERATURE -> mTemperaturePop.setTemperature(
                mLowTemperature,
                temperatureType
            )

            TemperaturePop.HIGH_TEMPERATURE -> mTemperaturePop.setTemperature(
                mHighTemperature,
                temperatureType
            )
        }
        XPopup.Builder(this)
            .autoFocusEditText(true)
            .autoOpenSoftInput(true)
            .asCustom(mTemperaturePop)
            .show()
    }


    /**
     * initData sets mCarId here, ahead of the onResume fetches that read it.
     */
    override fun init() {
        initListener()
        initData()
    }

    fun initData() {
        mCarId = intent.getStringExtra("carId") ?: ""
    }

    /**
     * Switches that need a value open their popup when the alarm is off and return without sending
     * anything. When it is on, they send the closed state along with the current value. Switches
     * without a value send the flipped flag and an empty string.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initListener() {
        mBinding.apply {
            scWarningNoticeStatus.setOnClickListener {
                addOrUpdateDeviceAlarmStatus(mCarId, 0, !isOpenWarningNotice, "")
            }
            scOverSpeedAlarmStatus.setOnClickListener {
                if (!isOpenOverSpeedAlarm) {
                    showOverSpeedPop()
                    return@setOnClickListener
                }
                // The stored speed is normalized again before it is sent with the closed state.
                addOrUpdateDeviceAlarmStatus(
                    mCarId,
                    1,
                    !isOpenOverSpeedAlarm,
                    normalizeMileageAlarmValue(mOverSpeed)
                )
            }
            scFatigueDriveStatus.setOnClickListener {
                if (!isOpenFatgueDrive) {
                    showFatigueDrivePop()
                    return@setOnClickListener
                }
                addOrUpdateDeviceAlarmStatus(mCarId, 10, !isOpenFatgueDrive, mFatigueDriveTime)
            }

            scStaticThresholdStatus.setOnClickListener {
                if (!isOpenStaticThreshold) {
                    showStaticThresholdPop()
                    return@setOnClickListener
                }
                addOrUpdateDeviceAlarmStatus(
                    mCarId,
                    8,
                    !isOpenStaticThreshold,
                    normalizeMileageAlarmValue(mStaticThreshold)
                )
            }

            scAccFiresStatus.setOnClickListener {
                addOrUpdateDeviceAlarmStatus(mCarId, 3, !isOpenAccFires, "")
            }

            scAccFlameOutStatus.setOnClickListener {
                addOrUpdateDeviceAlarmStatus(mCarId, 4, !isOpenAccFlameOut, "")
            }

            scOfflineAlarmStatus.setOnClickListener {
                if (!isOpenOfflineAlarm) {
                    showOffLineAlertSettingPop()
                    return@setOnClickListener
                }
                addOrUpdateDeviceAlarmStatus(mCarId, 9, !isOpenOfflineAlarm, mOffLineAlertValue)
            }

            scIdlingSpeed.setOnClickListener {
                if (!isIdlingSpeed) {
                    showIdlingSpeedPop()
                    return@setOnClickListener
                }
                // Closing the idling alarm sends an empty value rather than mIdlingSpeedTime.
                addOrUpdateDeviceAlarmStatus(mCarId, 20, !isIdlingSpeed, "")
            }

            scSos.setOnClickListener {
                addOrUpdateDeviceAlarmStatus(mCarId, 15, !isSosAlarm, "")
            }

            scOffLineAlarmStatus.setOnClickListener {
                if (!isOpenOffLienAlarm) {
                    showOffLinePop()
                    return@setOnClickListener
                }
                addOrUpdateDeviceAlarmStatus(mCarId, 22, !isOpenOffLienAlarm, mOffLineValue)
            }

            scRestrictedDriveWarning.setOnClickListener {
                if (!isOpenRestrictedAlarm) {
                    showRestrictedDialog()
                    return@setOnClickListener
                }
                // The display-form ranges are converted back into the server format when the alarm
                // is switched off.
                addOrUpdateDeviceAlarmStatus(
                    mCarId,
                    101,
                    !isOpenRestrictedAlarm,
                    TimeRanges.formatValue(mRestrictedTime)
                )
            }

            scAntiInterferenceStatus.setOnClickListener {
                addOrUpdateDeviceAlarmStatus(mCarId, 111, !isOpenAntiInterferenceAlarm, "")
            }

            scLowVoltageAlarmStatus.setOnClickListener {
                if (!isLowVoltageAlarm) {
                    showLowVoltagePop()
                    return@setOnClickListener
                }
                addOrUpdateDeviceAlarmStatus(mCarId, 24, !isLowVoltageAlarm, mLowVoltage)
            }

            // Tapping a label opens its popup even while the alarm is on. Confirming then resends
            // the value, with isOpen true for types such as 24, 16, 1 and 8.
            tvLowVoltage.setOnClickListener {
                showLowVoltagePop()
            }

            tvFuelSteal.setOnClickListener {
                showFuelStealPop()
            }

            tvOverSpeed.setOnClickListener {
                showOverSpeedPop()
            }

            tvStaticThreshold.setOnClickListener {
                showStaticThresholdPop()
            }

            scFuelStealAlarmStatus.setOnClickListener {
                if (!isFuelStealAlarm) {
                    showFuelStealPop()
                    return@setOnClickListener
                }
                addOrUpdateDeviceAlarmStatus(mCarId, 16, !isFuelStealAlarm, mFuelSteal)
            }

            scLowTemperatureAlarmStatus.setOnClickListener {
                if (!isLowTemperature) {
                    showTemperaturePop(TemperaturePop.LOW_TEMPERATURE)
                    return@setOnClickListener
                }
                addOrUpdateDeviceAlarmStatus(
                    mCarId,
                    6,
                    !isLowTemperature,
                    mLowTemperature
                )
            }

            scHighTemperatureAlarmStatus.setOnClickListener {
                if (!isHighTemperature) {
                    showTemperaturePop(TemperaturePop.HIGH_TEMPERATURE)
                    return@setOnClickListener
                }
                addOrUpdateDeviceAlarmStatus(
                    mCarId,
                    7,
                    !isHighTemperature,
                    mHighTemperature
                )
            }

            scOverTimeAlarmStatus.setOnClickListener {
                if (!isOpenOverTimeAlarm) {
                    showOverTimeAlarmSettingPop()
                    return@setOnClickListener
                }
                addOrUpdateDeviceAlarmStatus(
                    mCarId,
                    132,
                    !isOpenOverTimeAlarm,
                    mOverTime
                )
            }

            // Opens the dialog in edit mode, so that submitting keeps the current open state.
            llRestrictedDriveWarningTimes.setOnClickListener {
                showRestrictedDialog(false)
            }

            // The this@ qualifier picks the activity's lazy view instead of a member of the apply
            // receiver with the same name.
            this@AlarmRecordSettingActivity.tvLowTemperature.setOnClickListener {
                showTemperaturePop(TemperaturePop.LOW_TEMPERATURE)
            }

            this@AlarmRecordSettingActivity.tvHighTemperature.setOnClickListener {
                showTemperaturePop(TemperaturePop.HIGH_TEMPERATURE)
            }

            // Each info icon shows the tip for its type code through the shared popup.
            findViewById<View>(R.id.iv_warning_notice_icon).setOnClickListener {
                showPopup(
                    it,
                    0
                )
            }
            findViewById<View>(R.id.iv_over_speed_icon).setOnClickListener {
                showPopup(
                    it,
                    1
                )
            }
            findViewById<View>(R.id.iv_acc_fires_icon).setOnClickListener {
                showPopup(
                    it,
                    3
                )
            }
            findViewById<View>(R.id.iv_acc_out_icon).setOnClickListener {
                showPopup(
                    it,
                    4
                )
            }
            findViewById<View>(R.id.iv_fatigue_drive_icon).setOnClickListener {
                showPopup(
                    it,
                    10
                )
            }
            findViewById<View>(R.id.iv_offline_alarm_icon).setOnClickListener {
                showPopup(
                    it,
                    9
                )
            }
            findViewById<View>(R.id.iv_static_threshold_icon).setOnClickListener {
                showPopup(
                    it,
                    8
                )
            }
            findViewById<View>(R.id.iv_idling_speed).setOnClickListener {
                showPopup(
                    it,
                    20
                )
            }
            findViewById<View>(R.id.iv_sos).setOnClickListener {
                showPopup(
                    it,
                    15
                )
            }
            findViewById<View>(R.id.iv_off_line_icon).setOnClickListener {
                showPopup(
                    it,
                    22
                )
            }
            findViewById<View>(R.id.iv_restricted_drive_warning).setOnClickListener {
                showPopup(
                    it,
                    101
                )
            }
            findViewById<View>(R.id.iv_anti_interference_icon).setOnClickListener {
                showPopup(
                    it,
                    111
                )
            }

            findViewById<View>(R.id.iv_fuel_steal_icon).setOnClickListener {
                showPopup(
                    it,
                    16
                )
            }
            findViewById<View>(R.id.iv_low_voltage_icon).setOnClickListener {
                showPopup(
                    it,
                    24
                )
            }

            findViewById<View>(R.id.iv_low_temperature_icon).setOnClickListener {
                showPopup(
                    it,
                    6
                )
            }

            findViewById<View>(R.id.iv_high_temperature_icon).setOnClickListener {
                showPopup(
                    it,
                    7
                )
            }

            ivOverTimeIcon.setOnClickListener {
                showPopup(it, 132)
            }
        }
    }

    /**
     * All three LiveData results are observed with this activity as owner, so a result is
     * delivered only while the activity is at least started.
     */
    override fun initObserver() {
        mViewModel.apply {
            deviceInfoResult.observe(this@AlarmRecordSettingActivity) { result ->
                if (result.isOk) {
                    // The payload is cast to CarAndStatus, which throws if the result carries
                    // another type.
                    getDeviceInfoByIdSuccess(result.data as CarAndStatus)
                } else {
                    getDeviceInfoByIdFailed()
                }
            }

            alarmStatusResult.observe(this@AlarmRecordSettingActivity) { result ->
                if (result.isOk) {
                    // The settings content is shown only after a successful status fetch and is
                    // hidden again when a fetch fails.
                    mBinding.scView.visibility = View.VISIBLE
                    getDeviceAlarmStatusSuccess(result.data as List<AlarmNotification>)
                } else {
                    mBinding.scView.visibility = View.GONE
                    getDeviceAlarmStatusFailed()
                }
            }

            commonResult.observe(this@AlarmRecordSettingActivity) { result ->
                if (result.isOk) {
                    addOrUpdateDeviceAlarmStatusSuccess()
                } else {
                    addOrUpdateDeviceAlarmStatusFailed()
                }
            }
        }
    }

    /**
     * Draws the switches from their default flags before any server data arrives.
     * initStaticThreshold runs first so that the static label uses its default value.
     */
    override fun initView() {
        initStaticThreshold()
        setWarningNoticeStatus(isOpenWarningNotice)
        setOpenOverSpeedAlarmStatus(isOpenOverSpeedAlarm)
        setLowVoltageAlarmStatus(isLowVoltageAlarm)
        setOpenOffLineAlarmStatus(isOpenOffLienAlarm)
        setStaticThresholdAlarmStatus(isOpenStaticThreshold)
        setFatigueDriveStatus(isOpenStaticThreshold)
        setSosAlarmStatus(isSosAlarm)
        setRestrictedDevice(isOpenRestrictedAlarm)
        setFuelStealAlarmStatus(isFuelStealAlarm)

        // Attaches all popup listeners before any tap can open a popup.
        initPopWindow()
    }

    /**
     * Refetching after a failure redraws the switches from the server state and undoes the tapped
     * switch's local change.
     */
    fun addOrUpdateDeviceAlarmStatusFailed() {
        hideProgress()
        isChangeOpen = true
        mViewModel.fetchDeviceAlarmStatus(mCarId)
    }

    /**
     * Refetches after a successful update so that the flags, values and labels pick up what the
     * server stored.
     */
    fun addOrUpdateDeviceAlarmStatusSuccess() {
        hideProgress()
        showToast(getString(R.string.setting_success))
        mViewModel.fetchDeviceAlarmStatus(mCarId)
    }


    fun getDeviceAlarmStatusFailed() {
    }

    fun getDeviceInfoByIdFailed() {
        showToast(getString(R.string.network_error))
    }

    @SuppressLint("SetTextI18n")
    fun getDeviceInfoByIdSuccess(data: CarAndStatus) {
        mCarAndStatus = data
        mDevice.carId = data.carId
        mDevice.carNO = data.carNO
        mDevice.machineName = data.machineName
        mDevice.carStatus = data.carStatus
        // Numeric and boolean fields are converted here, so mDevice.machineType, which every
        // visibility check reads, comes from this conversion.
        mDevice.carType = data.carType.toInt()
        mDevice.imei = data.imei
        mDevice.machineType = data.machineType.toInt()
        mDevice.wireless = data.wireless.toBoolean()
        mDevice.machineTypeAscription = data.machineTypeAscription
        initACCStatus()
        isShowItem(mDevice)
        setFatigueDriveStatus(isOpenFatgueDrive)
        setSosAlarmStatus(isSosAlarm)
    }

}
