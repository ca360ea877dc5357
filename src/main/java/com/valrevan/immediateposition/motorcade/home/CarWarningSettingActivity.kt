/*
 * Shows one car's alarm settings as switches with value labels, and saves each change to the
 * server, one alarm type at a time. init reads carId from the intent and wires the views and
 * popups; each onResume fetches the device info and the alarm list. getDeviceAlarmStatusSuccess
 * copies each entry into the matching Open flag and value field by its numeric type, then repaints
 * every switch. A tap sends the negated flag through addOrUpdateDeviceAlarmStatus. For types 1, 8,
 * 10, 20 and 22, a switch that is off first opens a popup to pick a value. On success
 * onSettingSaved flips the local flag, and every server response triggers a refetch. The same type
 * numbers link the toggles, onSettingSaved, getDeviceAlarmStatusSuccess and getTipsText.
 */
package com.valrevan.immediateposition.motorcade.home

import android.os.Build
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.valrevan.gljdw.R
import com.valrevan.immediateposition.core.base.BaseVMActivity
import com.valrevan.immediateposition.core.util.DeviceAppUtils
import com.valrevan.immediateposition.core.util.map.MapTypeResolver
import com.valrevan.immediateposition.data.constant.DeviceModelFeatures
import com.valrevan.immediateposition.data.entity.UResponse
import com.valrevan.immediateposition.data.entity.alter.AlarmNotification
import com.valrevan.immediateposition.data.entity.car.CarAndStatus
import com.valrevan.immediateposition.data.entity.car.Device
import com.valrevan.immediateposition.data.entity.motorcade.CommonParams
import com.valrevan.immediateposition.databinding.ActivityCarWarningSettingBinding
import com.valrevan.immediateposition.net.ApiClient
import com.valrevan.immediateposition.ui.widget.pop.FatigueDriveSettingPop
import com.valrevan.immediateposition.ui.widget.pop.IdlingSpeedSettingPop
import com.valrevan.immediateposition.ui.widget.pop.OffLineAlarmSettingPop
import com.valrevan.immediateposition.ui.widget.pop.OverSpeedSettingPop
import com.valrevan.immediateposition.ui.widget.pop.StaticThresholdSettingPop
import com.valrevan.immediateposition.ui.widget.pop.TipsQMUIPopup
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 车辆报警设置
 */
class CarWarningSettingActivity : BaseVMActivity<ActivityCarWarningSettingBinding>(), View.OnClickListener {

    /**
     * Each Open flag holds the last isOpen known for one alarm type, and a toggle always sends its
     * negation. They start false, so the switches read off until getDeviceAlarmStatus answers.
     */
    private var warningNoticeOpen = false
    private var overSpeedOpen = false
    private var accFiresOpen = false
    private var accFlameOutOpen = false
    /**
     * offlineAlarmOpen belongs to type 9 and has no value. The similarly named offLineTimeOpen
     * belongs to type 22 and carries the minute value kept in offLineTime.
     */
    private var offlineAlarmOpen = false
    private var staticThresholdOpen = false
    private var idlingSpeedOpen = false
    private var sosOpen = false
    private var offLineTimeOpen = false
    /**
     * Assigned only in getDeviceInfoByIdSuccess, and read only inside that method after the
     * assignment.
     */
    private lateinit var carAndStatus: CarAndStatus
    /**
     * Set in initData. onResume and every toggle and popup callback read it, so init must run
     * before any of them.
     */
    private lateinit var carId: String
    private var fatigueDriveOpen = false

    /**
     * 超速值
     */
    private var overSpeedValue = ""

    /**
     * 静默时长
     */
    private var offLineTime = ""

    /**
     * 静止判定条件
     */
    private var staticThresholdValue = ""

    /**
     * 程序内设备
     **/
    private val device = Device()

    /**
     * 超速设置
     **/
    private val overSpeedPop: OverSpeedSettingPop by lazy {
        // These popups are built lazily, but initPopWindow touches all five while initView runs.
        // So they exist from start-up, not from the first tap.
        OverSpeedSettingPop(this)
    }

    /**
     * 离线报警设置
     **/
    private val offLinePop: OffLineAlarmSettingPop by lazy {
        OffLineAlarmSettingPop(this)
    }

    /**
     * 静止判定条件设置
     */
    private val staticThresholdPop: StaticThresholdSettingPop by lazy {
        StaticThresholdSettingPop(this)
    }

    /**
     * 疲劳驾驶设置
     **/
    private val fatigueDrivePop: FatigueDriveSettingPop by lazy {
        FatigueDriveSettingPop(this)
    }

    /**
     * 怠速设置
     */
    private val idlingSpeedPop: IdlingSpeedSettingPop by lazy {
        IdlingSpeedSettingPop(this)
    }

    /**
     * 疲劳驾驶时长
     */
    private var fatigueDriveValue = ""


    /**
     * 怠速时长
     */
    private var idlingSpeedValue = ""

    /**
     * The order matters: initData sets carId before initView wires the popup callbacks, and before
     * initListener lets taps send requests that use it.
     */
    override fun init() {
        initData()
        initView()
        initListener()
    }

    /**
     * Runs before any server data arrives, so these calls paint the switches from the default
     * false flags and leave the value labels empty.
     */
    override fun initView() {
        /**
         * 初始化静止判定条件值
         */
        initStaticThreshold()

        /**
         * 提醒通知状态
         */
        setWarningNoticeStatus(warningNoticeOpen)

        /**
         * 超速报警状态
         */
        setOpenOverSpeedAlarmStatus(overSpeedOpen)

        /**
         * 离线报警状态
         */
        setOpenOffLineAlarmStatus(offLineTimeOpen)

        /**
         * 静止判定条件状态
         */
        setStaticThresholdAlarmStatus(staticThresholdOpen)

        /**
         *  疲劳驾驶状态
         */
        setFatigueDriveStatus(staticThresholdOpen)



        /**
         * sos 打开报警开关状态
         */
        setSosAlarmStatus(sosOpen)
        // Until this runs, the popups have no confirm, cancel or dismiss listeners, so confirming
        // a value would send nothing.
        initPopWindow()
    }

    /**
     * 初始化设置静止判定条件值
     */
    private fun initStaticThreshold() {
        // The default string is "5" when DeviceAppUtils.isFunctionBlocked() returns true,
        // otherwise "10". getDeviceAlarmStatusSuccess applies the same fallback when type 8 is
        // closed, so the threshold popup always opens with a preset.
        staticThresholdValue = if (DeviceAppUtils.isFunctionBlocked()) {
            "5"
        } else {
            "10"
        }
    }

    /**
     * 提醒通知状态
     */
    private fun setWarningNoticeStatus(isOpen: Boolean) {
        mBinding.scWarningNoticeStatus.isChecked = isOpen
    }

    override fun onClick(v: View?) {

    }

    fun initData() {
        val carIdStr = intent.getStringExtra("carId")
        // A missing extra leaves carId as an empty string, not uninitialised, so later reads of
        // the lateinit field do not throw.
        carId = carIdStr ?: ""
    }

    override fun initObserver() {

    }

    /**
     * Refetching on every resume lets changes made on other screens show up here. The two requests
     * are independent, and their callbacks can arrive in either order.
     */
    override fun onResume() {
        super.onResume()
        // getDeviceInfoByIdSuccess repaints the fatigue and SOS switches from whatever flags are
        // current when it lands. If the alarm list has not arrived yet, those flags are still the
        // earlier values.
        getDeviceInfoById(carId)
        getDeviceAlarmStatus(carId)
    }

    fun initListener() {
        // Each switch sends its own type code through a toggle method. The view's checked state is
        // later written back from the flags by the set...Status and reset...Switch methods, not
        // kept from the tap itself.
        mBinding.scWarningNoticeStatus.setOnClickListener { v -> toggleWarningNotice(v) }
        mBinding.ivBack.setOnClickListener { v -> closePage(v) }
        mBinding.scOverSpeedAlarmStatus.setOnClickListener { v -> toggleOverSpeed(v) }
        mBinding.scFatigueDriveStatus.setOnClickListener { v -> toggleFatigueDrive(v) }
        mBinding.scStaticThresholdStatus.setOnClickListener { v -> toggleStaticThreshold(v) }
        mBinding.scAccFiresStatus.setOnClickListener { v -> toggleAccFires(v) }
        mBinding.scAccFlameOutStatus.setOnClickListener { v -> toggleAccFlameOut(v) }
        mBinding.scOfflineAlarmStatus.setOnClickListener { v -> toggleOfflineAlarm(v) }
        mBinding.scIdlingSpeed.setOnClickListener { v -> toggleIdlingSpeed(v) }
        mBinding.scSos.setOnClickListener { v -> toggleSosAlarm(v) }
        mBinding.scOffLineAlarmStatus.setOnClickListener { v -> toggleOffLineTime(v) }


        // The info icons open the shared tip bubble. The number passed to showPopup is the same
        // alarm type code that getTipsText maps to a string.
        mBinding.ivWarningNoticeIcon.setOnClickListener { v -> showWarningNoticeTips(v) }
        mBinding.ivOverSpeedIcon.setOnClickListener { v -> showOverSpeedTips(v) }
        mBinding.ivAccFiresIcon.setOnClickListener { v -> showAccFiresTips(v) }
        mBinding.ivAccOutIcon.setOnClickListener { v -> showAccFlameOutTips(v) }
        mBinding.ivFatigueDriveIcon.setOnClickListener { v -> showFatigueDriveTips(v) }
        mBinding.ivOfflineAlarmIcon.setOnClickListener { v -> showOfflineAlarmTips(v) }
        mBinding.ivStaticThresholdIcon.setOnClickListener { v -> showStaticThresholdTips(v) }
        mBinding.ivIdlingSpeed.setOnClickListener { v -> showIdlingSpeedTips(v) }
        mBinding.ivSos.setOnClickListener { v -> showSosTips(v) }
        mBinding.ivOffLineIcon.setOnClickListener { v -> showOffLineTips(v) }
    }


    /**
     * 关闭页面
     */
    private fun closePage(v: View) {
        finish()
    }

    /**
     * 提示信息
     */
    private fun showWarningNoticeTips(v: View) {
        showPopup(v, 0)
    }

    /**
     * 开启、关闭提醒通知状态
     */
    private fun toggleWarningNotice(v: View) {
        // The local flag is not changed here. It flips only in onSettingSaved once the server
        // reports success, so a failed save leaves it as it was.
        addOrUpdateDeviceAlarmStatus(carId, 0, !warningNoticeOpen, "")
    }

    /**
     * 开关超速报警
     */
    private fun toggleOverSpeed(v: View) {
        // When the alarm is off, the popup collects a speed first, and its confirm listener sends
        // the enable request. When it is on, the request goes out directly.
        if (!overSpeedOpen) {
            showOverSpeedPop()
        } else {
            // Here !overSpeedOpen is false, so this disables the alarm while still sending the
            // stored overSpeedValue.
            addOrUpdateDeviceAlarmStatus(carId, 1, !overSpeedOpen, overSpeedValue)
        }

    }


    /**
     * 超速提示信息
     */
    private fun showOverSpeedTips(v: View) {
        showPopup(v, 1)
    }


    /**
     * Acc起提示信息
     */
    private fun showAccFiresTips(v: View) {
        showPopup(v, 3)
    }



    /**
     * 开关Acc 起
     */
    private fun toggleAccFires(v: View) {
        // Type 3 is a plain on/off switch, so the value is empty.
        addOrUpdateDeviceAlarmStatus(carId, 3, !accFiresOpen, "")
    }


    /**
     * acc 灭提示信息
     */
    private fun showAccFlameOutTips(v: View) {
        showPopup(v, 4)
    }

    /**
     * 开关Acc 灭
     */
    private fun toggleAccFlameOut(v: View) {
        addOrUpdateDeviceAlarmStatus(carId, 4, !accFlameOutOpen, "")
    }


    /**
     *疲劳驾驶提示
     */
    private fun showFatigueDriveTips(v: View) {
        showPopup(v, 10)
    }



    /**
     * 离线报警提示信息
     */
    private fun showOfflineAlarmTips(v: View) {
        showPopup(v, 9)
    }

    /**
     * 开关离线报警
     */
    private fun toggleOfflineAlarm(v: View) {
        // Type 9 is a plain switch with no value, unlike type 22, which is handled by
        // toggleOffLineTime.
        addOrUpdateDeviceAlarmStatus(carId, 9, !offlineAlarmOpen, "")

    }


    /**
     * 静止判定条件提示信息
     */
    private fun showStaticThresholdTips(v: View) {
        showPopup(v, 8)
    }


    /**
     * 怠速报警提示信息
     */
    private fun showIdlingSpeedTips(v: View) {
        showPopup(v, 20)
    }


    /**
     * sos 提示信息
     */
    private fun showSosTips(v: View) {
        showPopup(v, 15)
    }


    /**
     * 离线报警 提示信息
     */
    private fun showOffLineTips(v: View) {
        showPopup(v, 22)
    }

    /**
     * 静止判定条件状态
     */
    private fun setStaticThresholdAlarmStatus(isOpen: Boolean) {
        mBinding.scStaticThresholdStatus.isChecked = isOpen
        // The label is the formatted value followed by the speed unit in parentheses. For example,
        // staticThresholdValue "10" shows formatStringDistance("10") + "(" + getSpeedUnit(true) +
        // ")". When closed, the label is cleared.
        mBinding.tvStaticThreshold.text = if(isOpen) {
            DeviceAppUtils.formatStringDistance(staticThresholdValue) + "(" + DeviceAppUtils.getSpeedUnit(true) + ")"
        }else{
            ""
        }
    }

    /**
     *  疲劳驾驶状态
     */
    private fun setFatigueDriveStatus(isOpen: Boolean) {
        mBinding.scFatigueDriveStatus.isChecked = isOpen
        // For example, fatigueDriveValue "4" shows "4(h)". Because the value is reset to ""
        // whenever the server reports the alarm closed, an open alarm with a null value shows just
        // "(h)".
        mBinding.tvFatigueDrive.text = if(isOpen) {
            fatigueDriveValue + "(h)"
        }else{
            ""
        }
    }



    /**
     * 静止判定条件设置
     */
    private fun showStaticThresholdPop() {
        // Preloads the popup with the current threshold. The threshold is never empty here,
        // because a closed type 8 falls back to the 5/10 default.
        staticThresholdPop.setSpeed(staticThresholdValue)
        // Below API 24, the anchor is a freshly inflated view of R.layout.activity_for_us that is
        // not attached to the window. From API 24 on, the window's decor view is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val view = layoutInflater.inflate(R.layout.activity_for_us, null)
            staticThresholdPop.showAsDropDown(view, Gravity.CENTER, 0, 0)
        } else {
            staticThresholdPop.showAsDropDown(window.decorView, Gravity.CENTER, 0, 0)
        }
    }

    /**
     * 静止判定条件设置
     */
    private fun toggleStaticThreshold(v: View) {
        // Same pattern as the over-speed switch: off opens the value popup, and on sends a disable
        // request with the current threshold.
        if (!staticThresholdOpen) {
            showStaticThresholdPop()
        } else {
            addOrUpdateDeviceAlarmStatus(carId, 8, !staticThresholdOpen, staticThresholdValue)
        }
    }


    /**
     * 疲劳驾驶设置
     */
    private fun toggleFatigueDrive(v: View) {
        // Off opens the hour picker, and the enable request is sent from its confirm listener. On
        // disables directly, passing the stored hours.
        if (!fatigueDriveOpen) {
            showFatigueDrivePop()
        } else {
            addOrUpdateDeviceAlarmStatus(carId, 10, !fatigueDriveOpen, fatigueDriveValue)
        }
    }

    /**
     * 弹窗关闭后还原超速开关
     */
    private fun resetOverSpeedSwitch() {
        // Runs on every popup dismissal. The switch is forced back off only while the flag is
        // still false, such as after a cancel. An alarm already on is left alone.
        if (!overSpeedOpen) {
            mBinding.scOverSpeedAlarmStatus.isChecked = overSpeedOpen
        }
    }

    /**
     * 弹窗关闭后还原静止判定条件开关
     */
    private fun resetStaticThresholdSwitch() {
        if (!staticThresholdOpen) {
            mBinding.scStaticThresholdStatus.isChecked = staticThresholdOpen
        }
    }

    /**
     * 弹窗关闭后还原离线报警开关
     */
    private fun resetOffLineSwitch() {
        if (!offLineTimeOpen) {
            mBinding.scOffLineAlarmStatus.isChecked = offLineTimeOpen
        }
    }

    /**
     * 弹窗关闭后还原怠速报警开关
     */
    private fun resetIdlingSpeedSwitch() {
        if (!idlingSpeedOpen) {
            mBinding.scIdlingSpeed.isChecked = idlingSpeedOpen
        }
    }


    /**
     * 弹窗关闭后还原疲劳驾驶开关
     */
    private fun resetFatigueDriveSwitch() {
        if (!fatigueDriveOpen) {
            mBinding.scFatigueDriveStatus.isChecked = fatigueDriveOpen
        }
    }


    /**
     * 保存报警设置开关
     */
    private fun addOrUpdateDeviceAlarmStatus(carId: String, type: Int, isOpen: Boolean, value: String) {
        // Progress is shown here and hidden in every result path: onSettingSaved, the non-success
        // branch, and addOrUpdateDeviceAlarmStatusFailed. Retrofit on Android delivers these
        // callbacks on the main thread, so they can touch views.
        showProgress()
        val params = CommonParams().apply {
            this.carId = carId
            this.type = type
            this.isOpen = isOpen
            this.value = value
        }
        ApiClient.getApiService().addOrUpdateDeviceAlarmStatus(params).enqueue(object : Callback<UResponse<String>> {
            override fun onResponse(call: Call<UResponse<String>>, response: Response<UResponse<String>>) {
                // Success means a non-null body with resultCode 1. Anything else hides progress,
                // and shows the server message only if a body exists. A null body, such as from an
                // HTTP error, shows no toast.
                if (response.body() != null && 1 == response.body()!!.resultCode) {
                    onSettingSaved(type)
                } else {
                    hideProgress()
                    response.body()?.let { showToast(it.message) }
                }
                // Refetches after every server reply, success or not, so the switches end up
                // matching the server even when the local flip in onSettingSaved disagrees.
                // onFailure does not refetch.
                getDeviceAlarmStatus(carId)
            }

            override fun onFailure(call: Call<UResponse<String>>, t: Throwable) {
                // A transport failure leaves every flag unchanged and only reports a generic
                // error.
                addOrUpdateDeviceAlarmStatusFailed()
            }
        })
    }



    /**
     * 保存报警设置失败
     */
    fun addOrUpdateDeviceAlarmStatusFailed() {
        hideProgress()
        showToast(getString(R.string.fail))
    }

    /**
     * 保存报警设置成功
     */
    fun onSettingSaved(type: Int) {
        // Flips the flag for the type instead of reading back the sent isOpen. This is correct
        // only because every caller sends the negated flag. For example, overSpeedOpen false,
        // confirm sends true, success flips it to true, and the label then shows overSpeedValue. A
        // type not listed here changes nothing.
        hideProgress()
        showToast(getString(R.string.setting_success))
        when (type) {
            //提醒通知
            0 -> {
                warningNoticeOpen = !warningNoticeOpen
                setWarningNoticeStatus(warningNoticeOpen)
            }

            //超速
            1 -> {
                overSpeedOpen = !overSpeedOpen
                setOpenOverSpeedAlarmStatus(overSpeedOpen)
            }

            // Acc起
            3 -> {
                accFiresOpen = !accFiresOpen
                setOpenAccFiresStatus(accFiresOpen)
            }

            // Acc灭
            4 -> {
                accFlameOutOpen = !accFlameOutOpen
                setOpenAccFlameOutStatus(accFlameOutOpen)
            }

            15 -> {
                sosOpen = !sosOpen
                setSosAlarmStatus(sosOpen)
            }

            // 怠速
            20 -> {
                idlingSpeedOpen = !idlingSpeedOpen
                setIdLingSpeedStatus(idlingSpeedOpen)
            }

            // 离线
            22 -> {
                offLineTimeOpen = !offLineTimeOpen
                setOpenOffLineAlarmStatus(offLineTimeOpen)
            }

            //静止判定条件
            8 -> {
                staticThresholdOpen = !staticThresholdOpen
                setStaticThresholdAlarmStatus(staticThresholdOpen)
            }

            // 离线报警
            9 -> {
                offlineAlarmOpen = !offlineAlarmOpen
                setOfflineAlarmStatus(offlineAlarmOpen)
            }

            //疲劳驾驶
            10 -> {
                fatigueDriveOpen = !fatigueDriveOpen
                setFatigueDriveStatus(fatigueDriveOpen)
            }
        }
    }

    /**
     * sos 报警设置状态
     */
    private fun setSosAlarmStatus(sosAlarm: Boolean) {
        if (122 == device.machineType) {
            mBinding.rlSos.visibility = View.GONE
            mBinding.scSos.isChecked = sosAlarm
        } else {
            mBinding.rlSos.visibility = View.GONE
            mBinding.scSos.isChecked = sosAlarm
        }
    }

    /**
     *  Acc起
     */
    private fun setOpenAccFiresStatus(isOpen: Boolean) {
        // Only the switch state; the ACC rows have no value label.
        mBinding.scAccFiresStatus.isChecked = isOpen
    }

    /**
     *  Acc关
     */
    private fun setOpenAccFlameOutStatus(isOpen: Boolean) {
        mBinding.scAccFlameOutStatus.isChecked = isOpen
    }

    /**
     * 获取设备报警状态成功
     */
    fun getDeviceAlarmStatusSuccess(beans: List<AlarmNotification>) {
        // Each entry overwrites the fields for its type. If a type appears twice, the later entry
        // wins. Types missing from the list keep their previous values, and unknown types are
        // ignored.
        beans.forEach {
            when (it.type) {
                //提醒通知
                0 -> {
                    warningNoticeOpen = it.isOpen
                }
                //超速
                1 -> {
                    overSpeedOpen = it.isOpen
                    // The value is kept only while open. A closed alarm clears it, so the next
                    // popup opens empty, and an open alarm with a null value becomes "".
                    overSpeedValue = if (overSpeedOpen) it.value ?: "" else ""
                }
                // Acc起
                3 -> {
                    accFiresOpen = it.isOpen
                }
                4 -> {
                    accFlameOutOpen = it.isOpen
                }

                15 -> {
                    sosOpen = it.isOpen
                }

                // 怠速
                20 -> {
                    idlingSpeedOpen = it.isOpen
                    idlingSpeedValue = if (idlingSpeedOpen) it.value ?: "" else ""
                }

                22 -> {
                    offLineTimeOpen = it.isOpen
                    offLineTime = if (offLineTimeOpen) it.value ?: "" else ""
                }

                //静止判定条件
                8 -> {
                    staticThresholdOpen = it.isOpen
                    // Unlike the other value alarms, a closed threshold falls back to the 5/10
                    // default instead of "". This keeps showStaticThresholdPop supplied with a
                    // preset.
                    staticThresholdValue = if (staticThresholdOpen) it.value ?: ""
                        else {
                        if (DeviceAppUtils.isFunctionBlocked()) {
                            "5"
                        }else{
                            "10"
                        }
                    }
                }

                // 离线报警
                9 -> {
                    offlineAlarmOpen = it.isOpen
                }

                //疲劳驾驶
                10 -> {
                    fatigueDriveOpen = it.isOpen
                    fatigueDriveValue = if (fatigueDriveOpen) it.value ?: "" else ""
                }
            }
        }
        // Repaints once, after the whole list is applied, so each switch and label reflects the
        // final merged values.
        setWarningNoticeStatus(warningNoticeOpen)
        setOpenOverSpeedAlarmStatus(overSpeedOpen)
        setOpenOffLineAlarmStatus(offLineTimeOpen)
        setOpenAccFiresStatus(accFiresOpen)
        setOpenAccFlameOutStatus(accFlameOutOpen)
        setOfflineAlarmStatus(offlineAlarmOpen)
        setStaticThresholdAlarmStatus(staticThresholdOpen)
        setFatigueDriveStatus(fatigueDriveOpen)
        setIdLingSpeedStatus(idlingSpeedOpen)
        setSosAlarmStatus(sosOpen)
    }

    /**
     * 设置设备属性和状态成功
     */
    fun getDeviceInfoByIdSuccess(data: CarAndStatus) {
        // Copies the server record into device, whose machineType and carStatus drive the
        // model-based row filtering below and setSosAlarmStatus.
        carAndStatus = data
        device.carId = carAndStatus.carId
        device.carNO = carAndStatus.carNO
        device.machineName = carAndStatus.machineName
        device.carStatus = carAndStatus.carStatus
        device.carType = carAndStatus.getCarType().toInt()
        device.imei = carAndStatus.imei
        device.machineType = carAndStatus.machineType.toInt()
        device.wireless = carAndStatus.wireless.toBoolean()
        initACCStatus()
        // isShowItem must run after device is filled, because it reads machineType and
        // carStatus.accStatus from it.
        isShowItem(device)
        setFatigueDriveStatus(fatigueDriveOpen)
        // SOS is repainted here because setSosAlarmStatus branches on device.machineType, which
        // has only just been set.
        setSosAlarmStatus(sosOpen)
    }

    /**
     * 初始化ACC状态参数值
     */
    private fun initACCStatus() {
        // Both ACC rows are shown for every device, and their switches take the flags as they
        // stand now.
        mBinding.rlAccFires.visibility = View.VISIBLE
        mBinding.rlAccFlameOut.visibility = View.VISIBLE
        setOpenAccFiresStatus(accFiresOpen)
        setOpenAccFlameOutStatus(accFlameOutOpen)
    }


    /**
     * 获取设备报警状态
     */
    private fun getDeviceAlarmStatus(carId: String) {
        // The request carries a single carId entry. A reply with a null body or null data is
        // ignored, leaving the flags and switches as they were.
        val map: MutableMap<String, Any?> = HashMap()
        map["carId"] = carId
        ApiClient.getApiService().getDeviceAlarmStatus(map).enqueue(object : Callback<UResponse<List<AlarmNotification>?>> {
            override fun onResponse(call: Call<UResponse<List<AlarmNotification>?>>, response: Response<UResponse<List<AlarmNotification>?>>) {
                if (response.body() != null && response.body()!!.data != null) {
                    getDeviceAlarmStatusSuccess(response.body()!!.data!!)
                }
            }

            override fun onFailure(call: Call<UResponse<List<AlarmNotification>?>>, t: Throwable) {
                getDeviceAlarmStatusFailed()
            }
        })
    }

    /**
     * 获取设备报警状态失败
     */
    fun getDeviceAlarmStatusFailed() {

    }

    /**
     * 设置怠速报警状态
     */
    private fun setIdLingSpeedStatus(isOpen: Boolean) {
        mBinding.scIdlingSpeed.isChecked = isOpen
        // The minute label is only shown when the alarm is open and StringUtils.isSpace(idlingSpeedValue) is
        // false. Otherwise the text is cleared.
        mBinding.tvIdlingSpeed.text = if (isOpen && !StringUtils.isSpace(idlingSpeedValue)) {
            // For example, idlingSpeedValue "3" shows "3(" followed by the time_unit_minute string
            // and ")".
            idlingSpeedValue + "(" + getString(R.string.time_unit_minute) + ")"
        } else {
            ""
        }
    }

    /**
     * 根据车辆属性过滤展示相应功能条目
     */
    private fun isShowItem(device: Device) {
        // If any check throws, the exception is printed and the remaining visibility writes in
        // this block are skipped. Rows already set keep their state.
        try {
            // 设备超速
            if (DeviceModelFeatures.isFunction27Enabled(device.machineType)) {
                mBinding.rlOverSpeedAlarm.visibility = View.VISIBLE
            } else {
                mBinding.rlOverSpeedAlarm.visibility = View.VISIBLE
            }

            /**
             * 静止判定条件
             */
            checkIfHideStaticThreshold(device)
            // 设备静默
            if (DeviceModelFeatures.isFunction30Enabled(device.machineType)) {
                mBinding.rlOffLineAlarm.visibility = View.VISIBLE
            } else {
                mBinding.rlOffLineAlarm.visibility = View.VISIBLE
            }

            // 离线报警
            if (DeviceModelFeatures.isFunction29Enabled(device.machineType)) {
                mBinding.rlOfflineAlarm.visibility = View.VISIBLE
            } else {
                mBinding.rlOfflineAlarm.visibility = View.VISIBLE
            }


            // 疲劳驾驶
            if (device.carStatus.accStatus <= -1 && !DeviceModelFeatures.isFunction32Enabled(device.machineType)) {
                mBinding.rlFatigueDrive.visibility = View.VISIBLE
            } else {
                mBinding.rlFatigueDrive.visibility = View.VISIBLE
            }


            // 怠速
            if (device.carStatus.accStatus <= -1 && !DeviceModelFeatures.isFunction33Enabled(device.machineType)) {
                mBinding.rlIdlingSpeed.visibility = View.VISIBLE
            } else {
                mBinding.rlIdlingSpeed.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 判断是否隐藏静止判定条件
     */
    private fun checkIfHideStaticThreshold(device: Device) {
        // This is the only row isShowItem hides per model. It is visible when isFunction28Enabled
        // accepts the machine type, and GONE otherwise.
        if (DeviceModelFeatures.isFunction28Enabled(device.machineType)) {
            mBinding.rlStaticThreshold.visibility = View.VISIBLE
        } else {
            mBinding.rlStaticThreshold.visibility = View.GONE
        }
    }

    /**
     * 设置超速报警状态
     */
    private fun setOpenOverSpeedAlarmStatus(isOpen: Boolean) {
        mBinding.scOverSpeedAlarmStatus.isChecked = isOpen
        // Built the same way as the static threshold label: formatted speed plus the speed unit in
        // parentheses, or empty when closed.
        mBinding.tvOverSpeed.text = if (isOpen) {
            DeviceAppUtils.formatStringDistance(overSpeedValue) + "(" + DeviceAppUtils.getSpeedUnit(true) + ")"
        } else {
            ""
        }
    }

    /**
     * 设置离线报警时长
     */
    private fun setOpenOffLineAlarmStatus(isOpen: Boolean) {
        mBinding.scOffLineAlarmStatus.isChecked = isOpen
        // Unlike the idling label, the minute unit is appended with no parentheses. For example,
        // "30" is followed directly by the time_unit_minute string.
        mBinding.tvOffLine.text = if (isOpen) {
            offLineTime + getString(R.string.time_unit_minute)
        } else {
            ""
        }
    }

    /**
     * 根据carid获取设备属性和状态接口 只需要车辆详细信息（状态）
     */
    private fun getDeviceInfoById(carId: String) {
        // The second argument comes from MapTypeResolver.resolveMapType(). A reply without data is
        // ignored, and only a transport failure shows the network error toast.
        ApiClient.getApiService().getDeviceInfoById(
            carId,
            MapTypeResolver.resolveMapType()
        ).enqueue(object : Callback<UResponse<CarAndStatus?>> {
            override fun onResponse(call: Call<UResponse<CarAndStatus?>>, response: Response<UResponse<CarAndStatus?>>) {
                if (response.body() != null && response.body()!!.data != null) {
                    getDeviceInfoByIdSuccess(response.body()!!.data!!)
                }
            }

            override fun onFailure(call: Call<UResponse<CarAndStatus?>>, t: Throwable) {
                getDeviceInfoByIdFailed()
            }
        })
    }

    /**
     * 获取设备属性和状态失败
     */
    fun getDeviceInfoByIdFailed() {
        showToast(getString(R.string.network_error))
    }

    /**
     * 疲劳驾驶设置
     */
    private fun showFatigueDrivePop() {
        // Preloads the hour picker with fatigueDriveValue, which is "" whenever the server last
        // reported the alarm closed.
        fatigueDrivePop.setSpeed(fatigueDriveValue)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val view = layoutInflater.inflate(R.layout.activity_for_us, null)
            fatigueDrivePop.showAsDropDown(view, Gravity.CENTER, 0, 0)
        } else {
            fatigueDrivePop.showAsDropDown(window.decorView, Gravity.CENTER, 0, 0)
        }
    }

    /**
     * 根据提示编号获取提示文字内容
     *
     * @param type 提示编号号
     * @return 文字内容
     */
    private fun getTipsText(type: Int): String {
        // The keys are the same alarm type codes sent to the server. Any other number returns "",
        // so the bubble would open with no text.
        return when (type) {
            //提醒通知
            0 -> getString(R.string.tips_alarm_setting_warning)
            //超速
            1 -> getString(R.string.tips_alarm_setting_over_speed)
            // Acc起
            3 -> getString(R.string.tips_alarm_setting_acc_fires)
            // Acc灭
            4 -> getString(R.string.tips_alarm_setting_acc_flame_out)
            // sos
            15 -> getString(R.string.sos_hint_info)
            //怠速
            20 -> getString(R.string.tips_alarm_setting_idle_speed)
            // 离线
            22 -> getString(R.string.aralm_hint22)
            //静止判定条件
            8 -> getString(R.string.tips_alarm_setting_staic_threshold)
            // 离线报警
            9 -> getString(R.string.tips_alarm_setting_off_line)
            //疲劳驾驶
            10 -> getString(R.string.tips_alarm_setting_fatigue_drive)



            else -> ""
        }
    }

    /**
     * 提示弹窗
     **/
    private var tipsPopup: TipsQMUIPopup? = null

    /**
     * 显示提示文字气泡
     */
    private fun showPopup(view: View, type: Int) {
        // A single bubble is created on the first tap and reused afterwards. Each call resets its
        // text, direction and offsets before showing it at the tapped icon.
        if (tipsPopup == null) {
            tipsPopup = TipsQMUIPopup(this, 2)
        }
        tipsPopup?.setTipContent(getTipsText(type))
        // Type 8 passes 0 as the preferred direction, and every other type passes 1.
        tipsPopup?.setPreferredDirection(if (type == 8) 0 else 1)
        tipsPopup?.setPositionOffsetYWhenTop(SizeUtils.dp2px(10f))
        tipsPopup?.setPositionOffsetYWhenBottom(SizeUtils.dp2px(-10f))
        tipsPopup?.show(view)
    }

    /**
     * 超速设置
     */
    private fun showOverSpeedPop() {
        // The popup opens with the speed kept from the last server read, which is "" if over-speed
        // was closed.
        overSpeedPop.setOverSpeed(overSpeedValue)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val view = layoutInflater.inflate(R.layout.activity_for_us, null)
            overSpeedPop.showAsDropDown(view, Gravity.CENTER, 0, 0)
        } else {
            overSpeedPop.showAsDropDown(window.decorView, Gravity.CENTER, 0, 0)
        }
    }

    /**
     * 怠速设置
     */
    private fun showIdlingSpeedPop() {
        // Preloads the idling popup with idlingSpeedValue, "" when the server reported the alarm
        // closed.
        idlingSpeedPop.setOverSpeed(idlingSpeedValue)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val view = layoutInflater.inflate(R.layout.activity_for_us, null)
            idlingSpeedPop.showAsDropDown(view, Gravity.CENTER, 0, 0)
        } else {
            idlingSpeedPop.showAsDropDown(window.decorView, Gravity.CENTER, 0, 0)
        }
    }

    /**
     * 离线设置
     */
    private fun showOffLinePop() {
        // Preloads the offline popup with the stored minutes, "" when type 22 was last reported
        // closed.
        offLinePop.setOverSpeed(offLineTime)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val view = layoutInflater.inflate(R.layout.activity_for_us, null)
            offLinePop.showAsDropDown(view, Gravity.CENTER, 0, 0)
        } else {
            offLinePop.showAsDropDown(window.decorView, Gravity.CENTER, 0, 0)
        }
    }

    /**
     * 设置弹出框的确认、取消及关闭监听
     */
    private fun initPopWindow() {
        // Each confirm stores the picked value in its field before sending, so the label painted
        // after a successful save shows the new value. Each cancel except the idling one refetches
        // the status to restore the switch from the server.
        overSpeedPop.mListener = (object : OverSpeedSettingPop.OnClickSureListener {
            override fun onClickSure(speed: String) {
                overSpeedValue = speed
                // The popup opens only while overSpeedOpen is false, so !overSpeedOpen normally
                // sends true and enables the alarm with the chosen speed.
                addOrUpdateDeviceAlarmStatus(carId, 1, !overSpeedOpen, overSpeedValue)
            }

            override fun onCancel() {
                getDeviceAlarmStatus(carId)
            }

        })

        staticThresholdPop.mListener = (object : StaticThresholdSettingPop.OnClickSureListener {
            override fun onClickSure(speed: String) {
                staticThresholdValue = speed
                // Enables type 8 with the chosen threshold. The stored staticThresholdValue stays
                // at the new value even if the save fails, until the next refetch overwrites it.
                addOrUpdateDeviceAlarmStatus(carId, 8, !staticThresholdOpen, staticThresholdValue)
            }

            override fun onCancel() {
                getDeviceAlarmStatus(carId)
            }

        })
        fatigueDrivePop.mListener = (object : FatigueDriveSettingPop.OnClickSureListener {
            override fun onClickSure(time: String) {
                fatigueDriveValue = time
                addOrUpdateDeviceAlarmStatus(carId, 10, !fatigueDriveOpen, fatigueDriveValue)
            }

            override fun onCancel() {
                getDeviceAlarmStatus(carId)
            }

        })
        idlingSpeedPop.mListener = (object : IdlingSpeedSettingPop.OnClickSureListener {
            override fun onClickSure(time: String) {
                idlingSpeedValue = time
                addOrUpdateDeviceAlarmStatus(carId, 20, !idlingSpeedOpen, idlingSpeedValue)
            }

            override fun onCancel() {
                // Cancelling the idling popup clears the flag and unchecks the switch locally,
                // without asking the server.
                idlingSpeedOpen = false
                mBinding.scIdlingSpeed.isChecked = idlingSpeedOpen
            }

        })

        offLinePop.mListener = (object : OffLineAlarmSettingPop.OnClickSureListener {
            override fun onClickSure(speed: String) {
                offLineTime = speed
                addOrUpdateDeviceAlarmStatus(carId, 22, !offLineTimeOpen, offLineTime)
            }

            override fun onCancel() {
                getDeviceAlarmStatus(carId)
            }

        })

        // Each dismissal, whether it follows confirm, cancel or an outside tap, runs the matching
        // reset, which only touches switches whose flag is still false.
        overSpeedPop.setOnDismissListener { resetOverSpeedSwitch() }

        staticThresholdPop.setOnDismissListener { resetStaticThresholdSwitch() }

        offLinePop.setOnDismissListener { resetOffLineSwitch() }

        idlingSpeedPop.setOnDismissListener { resetIdlingSpeedSwitch() }

        fatigueDrivePop.setOnDismissListener { resetFatigueDriveSwitch() }
    }






    /**
     * 开关怠速
     */
    private fun toggleIdlingSpeed(v: View) {
        // Off opens the minutes popup first. On disables the alarm with an empty value rather than
        // the stored minutes.
        if (!idlingSpeedOpen) {
            showIdlingSpeedPop()
        } else {
            addOrUpdateDeviceAlarmStatus(carId, 20, !idlingSpeedOpen, "")
        }
    }

    /**
     * 开关SOS
     */
    private fun toggleSosAlarm(v: View) {
        // SOS is a plain switch, so it sends the negated flag with no value.
        addOrUpdateDeviceAlarmStatus(carId, 15, !sosOpen, "")
    }

    /**
     * 开关离线时长
     */
    private fun toggleOffLineTime(v: View) {
        // Type 22 follows the value-alarm pattern: off opens the minutes popup, and on disables
        // while passing the stored offLineTime.
        if (!offLineTimeOpen) {
            showOffLinePop()
        } else {
            addOrUpdateDeviceAlarmStatus(carId, 22, !offLineTimeOpen, offLineTime)
        }
    }


    /**
     * 设置离线报警状态
     */
    private fun setOfflineAlarmStatus(isOpen: Boolean) {
        // Type 9 has no label, so only the switch reflects its state.
        mBinding.scOfflineAlarmStatus.isChecked = isOpen
    }

}
